/*
 * Shows a customer's details as an editable SMS draft and sends it to contacts picked on another
 * screen. onCreate reads the CustomerInfo extra, builds the draft in setData and registers
 * receivers for sent and delivered reports. Tapping the receiver row opens ContactsActivity, and
 * onActivityResult stores the chosen list in cmlist and shows it. The send buttons collect the
 * contacts' numbers and pass them with the edited text to sendSMS. Its reports come back through
 * shared PendingIntents, a successful sent report closes the screen, and onDestroy unregisters
 * both receivers.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.entity.CustomerInfo;
import com.dorromex.xdkhgl.ui.contact.ContactsActivity;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;

import java.util.ArrayList;

public class MessageSendActivity extends AppCompatActivity {

    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.head_btn2)
    Button headBtn2;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.msg_receiver_tv)
    TextView msgReceiverTv;
    @BindView(R.id.msg_receiver_rl)
    RelativeLayout msgReceiverRl;
    @BindView(R.id.msg_content_et)
    EditText msgContentEt;


    /**
     * Customer passed in the "CustomerInfo" extra. It is null when the extra is missing or the
     * cast fails, and setData then shows a placeholder.
     */
    CustomerInfo customerInfo;


    /**
     * These action strings are used both by the PendingIntents built in onCreate and by the
     * receivers' IntentFilters. Both sides must use the same value, or the reports never reach the
     * receivers.
     */
    String SENT_SMS_ACTION = "SENT_SMS_ACTION";
    String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
    /**
     * Built once in onCreate and reused for every recipient and every message part. All sent
     * reports therefore arrive at sentReceiver and all delivery reports at deliveredReceiver,
     * without saying which number or part they belong to.
     */
    PendingIntent sentPI;
    PendingIntent deliverPI;
    /**
     * Recipients returned by ContactsActivity. It stays null until a pick comes back, and the send
     * branch checks for that before building the number list.
     */
    ArrayList<CustomerInfo> cmlist;
    BroadcastReceiver sentReceiver, deliveredReceiver;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_send);
        ButterKnife.bind(this);

        headText.setText("短信发送预览");
        headBtn2.setText("发送");


        //获取传递过来的信息
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle makes getSerializable throw, and the catch leaves customerInfo
        // null so setData still runs.
        try {
            customerInfo = (CustomerInfo) bundle.getSerializable("CustomerInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setData();


        // The two intents differ only in action, so getBroadcast with the same request code 0
        // still yields two distinct PendingIntents.
        Intent sentIntent = new Intent(SENT_SMS_ACTION);
        sentPI = PendingIntent.getBroadcast(this, 0, sentIntent, 0);
        Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
        deliverPI = PendingIntent.getBroadcast(this, 0, deliverIntent, 0);
        sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive (Context context, Intent intent) {
                // Only RESULT_OK is handled, with a success toast and finish(); any other code
                // falls through without feedback. With several recipients or parts, the first
                // successful report closes the screen, and onDestroy then unregisters the
                // receivers, so later reports go unseen.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        Toast.makeText(MessageSendActivity.this, "短信发送成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }
        };
        // Registered here and released in onDestroy, so reports are received only while this
        // screen exists.
        registerReceiver(sentReceiver, new IntentFilter(SENT_SMS_ACTION));
        // Shows the same toast for every delivery report, whatever its result code.
        deliveredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive (Context context, Intent intent) {
                Toast.makeText(MessageSendActivity.this, "收信人已经成功接收", Toast.LENGTH_SHORT).show();
            }
        };
        registerReceiver(deliveredReceiver, new IntentFilter(DELIVERED_SMS_ACTION));


    }

    /**
     * Builds a one-line summary from the customer's fields in a fixed order and puts it in the
     * editable message box. Each optional field is appended only when non-empty, with embedded
     * newlines removed. A field gets a leading comma only when the field just before it in the
     * chain is non-empty. Example: name A, phone 123, age 30, gender 男, no marriage and loan
     * amount 5 give "A(123),30岁,男申请金额5"; the amount gets no comma because marriage is empty.
     */
    private void setData () {

        if (customerInfo == null) {
            msgContentEt.setText("暂无数据");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(customerInfo.getName());
            // Name and parenthesised phone are always written, even when the phone is empty. The
            // phone only decides whether the age gets a leading comma.
            stringBuilder.append("(" + customerInfo.getPhone() + ")");
            if (EmptyUtils.isNotEmpty(customerInfo.getAge())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getPhone())) {
                    // An age of "0" is treated as no age, so it is not printed.
                    if (!customerInfo.getAge().equals("0")) {
                        stringBuilder.append(",");
                        stringBuilder.append(customerInfo.getAge() + "岁");
                    }
                } else {
                    if (!customerInfo.getAge().equals("0")) {
                        stringBuilder.append(customerInfo.getAge() + "岁");
                    }
                }
            }
            // Gender tests the age for being non-empty and not "0", so a zero age also keeps the
            // comma off the gender.
            if (EmptyUtils.isNotEmpty(customerInfo.getGender())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getAge()) && !customerInfo.getAge().equals("0")) {
                    stringBuilder.append(",");
                    stringBuilder.append(customerInfo.getGender());
                } else {
                    stringBuilder.append(customerInfo.getGender());
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getMarriage())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getGender())) {
                    stringBuilder.append(",");
                    stringBuilder.append(customerInfo.getMarriage());
                } else {
                    stringBuilder.append(customerInfo.getMarriage());
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getLoanAmount())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getMarriage())) {
                    stringBuilder.append(",");
                    // replaceAll strips newlines from multi-line values so the summary stays on
                    // one line.
                    stringBuilder.append("申请金额" + customerInfo.getLoanAmount().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("申请金额" + customerInfo.getLoanAmount().replaceAll("\n", ""));
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getLoanUsage())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getLoanAmount())) {
                    stringBuilder.append(",");
                    stringBuilder.append("用于");
                    stringBuilder.append(customerInfo.getLoanUsage().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("用于");
                    stringBuilder.append(customerInfo.getLoanUsage().replaceAll("\n", ""));
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getLongToUse())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getLoanUsage())) {
                    stringBuilder.append(",");
                    stringBuilder.append(customerInfo.getLongToUse().replaceAll("\n", ""));
                } else {
                    stringBuilder.append(customerInfo.getLongToUse().replaceAll("\n", ""));
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getCareerAll())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getLongToUse())) {
                    stringBuilder.append(",");
                    stringBuilder.append("职业:" + customerInfo.getCareerAll().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("职业:" + customerInfo.getCareerAll().replaceAll("\n", ""));
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getLoanHouse())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getCareerAll())) {
                    stringBuilder.append(",");
                    stringBuilder.append("分期房:" + customerInfo.getLoanHouse().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("分期房:" + customerInfo.getLoanHouse().replaceAll("\n", ""));
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getHouse())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getLoanHouse())) {
                    stringBuilder.append(",");
                    stringBuilder.append("全款房:" + customerInfo.getHouse().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("全款房:" + customerInfo.getHouse().replaceAll("\n", ""));
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getLoanCar())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getHouse())) {
                    stringBuilder.append(",");
                    stringBuilder.append("分期车:" + customerInfo.getLoanCar().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("分期车:" + customerInfo.getLoanCar().replaceAll("\n", ""));
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getCar())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getLoanCar())) {
                    stringBuilder.append(",");
                    stringBuilder.append("全款车:" + customerInfo.getCar().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("全款车:" + customerInfo.getCar().replaceAll("\n", ""));
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getPolicy())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getCar())) {
                    stringBuilder.append(",");
                    stringBuilder.append("保单:" + customerInfo.getPolicy().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("保单:" + customerInfo.getPolicy().replaceAll("\n", ""));
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getAccfound())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getPolicy())) {
                    stringBuilder.append(",");
                    stringBuilder.append("公积金:" + customerInfo.getAccfound().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("公积金:" + customerInfo.getAccfound().replaceAll("\n", ""));
                }
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getDebt())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getAccfound())) {
                    stringBuilder.append(",");
                    stringBuilder.append("负债:" + customerInfo.getDebt().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("负债:" + customerInfo.getDebt().replaceAll("\n", ""));
                }
            }
            // Credit check is the last field, and only the debt field decides whether it gets a
            // comma.
            if (EmptyUtils.isNotEmpty(customerInfo.getCreditCheck())) {
                if (EmptyUtils.isNotEmpty(customerInfo.getDebt())) {
                    stringBuilder.append(",");
                    stringBuilder.append("征信情况:");
                    stringBuilder.append(customerInfo.getCreditCheck().replaceAll("\n", ""));
                } else {
                    stringBuilder.append("征信情况:");
                    stringBuilder.append(customerInfo.getCreditCheck().replaceAll("\n", ""));
                }
            }
            // The box stays editable, and the send buttons read its current text rather than this
            // built string.
            msgContentEt.setText(stringBuilder.toString());

        }

    }

    /**
     * All five bound views route here. The back layout and head_btn1 just close the screen, while
     * the right layout and head_btn2 share the send branch.
     */
    @OnClick({R.id.head_left_btn_ly, R.id.msg_receiver_rl, R.id.head_right_btn_ly, R.id.head_btn2, R.id.head_btn1})
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.head_left_btn_ly:
                finish();
                break;
            case R.id.msg_receiver_rl:
                Intent intent = new Intent();
                intent.setClass(this, ContactsActivity.class);
                intent.putExtra("FromType", 1);
                // Request code 0 pairs with onActivityResult, which accepts only request 0
                // together with result code 1.
                startActivityForResult(intent, 0);
                break;
            case R.id.head_btn1:
                finish();
                break;

            case R.id.head_right_btn_ly:
            case R.id.head_btn2:
                ArrayList<String> phones = new ArrayList<>();
                // Nothing is sent until contacts have been picked.
                if (cmlist == null || cmlist.size() <= 0) {
                    Toast.makeText(this, "收件人为空,无法发送本短信", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A contact without a number is skipped: SmsManager throws on an empty address,
                // which would stop the sends to the recipients after it.
                for (CustomerInfo customerInfo : cmlist) {
                    if (EmptyUtils.isNotEmpty(customerInfo.getPhone())) {
                        phones.add(customerInfo.getPhone());
                    }
                }
                String body = msgContentEt.getText().toString();
                // If every picked contact lacks a number, phones is empty and sendSMS shows its
                // own failure toast.
                sendSMS(phones, body);
                break;
            default:
                break;
        }
    }


    /**
     * Sends the same text to each number in turn, splitting it when needed, with reports routed to
     * the receivers registered in onCreate. An empty list or empty text stops with a toast before
     * any send.
     */
    public void sendSMS (ArrayList<String> phoneNumber, String message) {
        try {
            if (phoneNumber == null || phoneNumber.size() <= 0 || !EmptyUtils.isNotEmpty(message)) {
                Toast.makeText(this, "无法发送本短信", Toast.LENGTH_SHORT).show();
                return;
            }

            // requestPermissions only starts the permission dialog and returns at once, so the
            // sends below run immediately. A missing permission then surfaces as an exception,
            // which the catch answers with the permission toast.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS)
                    != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                String[] permissions = {Manifest.permission.SEND_SMS};
                ActivityCompat.requestPermissions(this, permissions, 0);
            }
            SmsManager smsManager = SmsManager.getDefault();
            for (String num : phoneNumber) {
                // Texts over 70 characters go out as multipart messages; 70 is the single-part
                // limit for the 16-bit encoding that Chinese text needs. divideMessage splits the
                // text, and each part list gets one copy of the shared PendingIntent per part. A
                // text split into three parts therefore produces three sent reports per recipient.
                if (message.length() > 70) {
                    ArrayList<String> msgs = smsManager.divideMessage(message);
                    ArrayList<PendingIntent> sentPis = new ArrayList<PendingIntent>();
                    ArrayList<PendingIntent> deliverPis = new ArrayList<PendingIntent>();
                    for (int i = 0; i < msgs.size(); i++) {
                        sentPis.add(sentPI);
                        deliverPis.add(deliverPI);
                    }
                    smsManager.sendMultipartTextMessage(num, null, msgs,
                            sentPis, deliverPis);
                } else {
                    smsManager.sendTextMessage(num, null, message, sentPI,
                            deliverPI);
                }
            }

        } catch (Exception e) {
            // Any exception during a send stops the loop, so the remaining recipients are skipped,
            // and the permission toast is shown whatever the cause.
            e.printStackTrace();
            Toast.makeText(this, "检查发送短信权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Releases the two receivers registered in onCreate.
        if (sentReceiver != null) {
            unregisterReceiver(sentReceiver);
        }
        if (deliveredReceiver != null) {
            unregisterReceiver(deliveredReceiver);
        }
    }

    //当前页面接收
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact picker's reply (request 0, result 1) is handled. Other results,
        // including a cancel, leave cmlist as it was.
        if (requestCode == 0 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            // A new pick replaces the whole list rather than adding to it.
            cmlist = (ArrayList<CustomerInfo>) bundle.getSerializable("Contacts");
            Log.e("MessageSendActivity", cmlist.size() + "数据");
            StringBuilder stringBuilder = new StringBuilder();
            // Each recipient is shown as name(phone) followed by a semicolon; two picks A/1 and
            // B/2 give "A(1);B(2);". An empty list leaves the receiver row unchanged.
            if (cmlist != null && cmlist.size() > 0) {
                for (CustomerInfo ci : cmlist) {
                    stringBuilder.append(ci.getName());
                    stringBuilder.append("(");
                    stringBuilder.append(ci.getPhone());
                    stringBuilder.append(")");
                    stringBuilder.append(";");
                }
                msgReceiverTv.setText(stringBuilder.toString());
            }

        }
    }
}
