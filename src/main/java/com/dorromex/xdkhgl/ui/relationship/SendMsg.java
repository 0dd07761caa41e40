/*
 * Lets the user send one SMS to a list of customers passed in as the serialized extra
 * "CustomerInfoList". onCreate fills the receiver field from that list, builds the sent and
 * delivered PendingIntents and registers a receiver for each, and onDestroy unregisters both.
 * Tapping the template row starts MsgTemplateActivity, and its result fills the template title and
 * body. The send buttons collect each customer's phone and pass them with the body to sendSMS.
 * sendSMS sends to each number and reports back through the shared PendingIntents, so the sent
 * receiver can close the screen.
 */
package com.dorromex.xdkhgl.ui.relationship;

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
import com.dorromex.xdkhgl.ui.customer.MsgTemplateActivity;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;

import java.util.ArrayList;

public class SendMsg extends AppCompatActivity {

    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_btn2)
    Button headBtn2;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.msg_receiver_et)
    EditText msgReceiverEt;
    @BindView(R.id.msg_receiver_ly)
    LinearLayout msgReceiverLy;
    @BindView(R.id.msg_template_choose_tv)
    TextView msgTemplateChooseTv;
    @BindView(R.id.msg_template_choose_rl)
    RelativeLayout msgTemplateChooseRl;
    @BindView(R.id.msg_template_content_et)
    EditText msgTemplateContentEt;
    /**
     * Recipients as received from the launching intent; the list may be null or empty, and both
     * onCreate and the send branch check for that.
     */
    ArrayList<CustomerInfo> cList;
    String SENT_SMS_ACTION = "SENT_SMS_ACTION";
    String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
    /**
     * Created in onCreate and reused for every number and every message part; both receivers stay
     * registered until onDestroy.
     */
    BroadcastReceiver sentReceiver;
    BroadcastReceiver deliveredReceiver;
    PendingIntent sentPI;
    PendingIntent deliverPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_msg);
        ButterKnife.bind(this);
        headText.setText("发送短信");
        headBtn2.setText("发送");
        // Requires the launching intent to carry an extras bundle; the list itself may be missing,
        // and then the receiver field stays blank.
        cList = (ArrayList<CustomerInfo>) getIntent().getExtras().getSerializable("CustomerInfoList");
        // Builds "name(phone);" for each customer, e.g. customers A with phone 1 and B with phone
        // 2 give "A(1);B(2);" with a trailing semicolon.
        StringBuilder sb = new StringBuilder();
        if (cList != null && cList.size() > 0) {
            for (CustomerInfo ci : cList) {
                sb.append(ci.getName());
                sb.append("(");
                sb.append(ci.getPhone());
                sb.append(")");
                sb.append(";");
            }
            msgReceiverEt.setText(sb.toString());
        }
        //发送广播
        String SENT_SMS_ACTION = "SENT_SMS_ACTION";
        Intent sentIntent = new Intent(SENT_SMS_ACTION);
        // Both calls use request code 0 and no flags, but the two intents differ by action, so
        // they map to two distinct PendingIntents.
        sentPI = PendingIntent.getBroadcast(this, 0, sentIntent, 0);
        //发送对方成功接收广播
        String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
        Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
        deliverPI = PendingIntent.getBroadcast(this, 0, deliverIntent, 0);
        sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only RESULT_OK acts: it toasts and finishes, so with several numbers or parts
                // the first successful report closes the screen, and other result codes are
                // ignored.
                switch (getResultCode()) {
                    case Activity.RESULT_OK://发送短信
                        Toast.makeText(SendMsg.this, "短信发送成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
        registerReceiver(sentReceiver, new IntentFilter(SENT_SMS_ACTION));//注册广播接收发送短信状态

        //短信发送成功后
        deliveredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Toasts on every delivery report without reading its result code.
                Toast.makeText(SendMsg.this, "收信人已经成功接收", Toast.LENGTH_SHORT).show();
            }
        };
        registerReceiver(deliveredReceiver, new IntentFilter(DELIVERED_SMS_ACTION));//注册广播接收发送短信成功
    }

    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.head_btn2, R.id.head_right_btn_ly, R.id.msg_template_choose_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                finish();
                break;
            case R.id.head_right_btn_ly:
            case R.id.head_btn2:
                // Phones come from cList, not from the editable receiver field, so editing that
                // text does not change who receives the message.
                ArrayList<String> phones = new ArrayList();
                if (cList != null && cList.size() > 0) {
                    for (CustomerInfo customerInfo : cList)
                        phones.add(customerInfo.getPhone());
                    String body = msgTemplateContentEt.getText().toString();
                    sendSMS(phones, body);
                } else
                    Toast.makeText(SendMsg.this, "收件人为空,无法发送本短信", Toast.LENGTH_SHORT).show();
                break;
            case R.id.msg_template_choose_rl:
                Intent intent = new Intent();
                intent.setClass(this, MsgTemplateActivity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in onViewClicked; the template
        // screen must return result code 0 with "Title" and "Msg" extras.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            msgTemplateChooseTv.setText(data.getStringExtra("Title"));
            msgTemplateContentEt.setText(data.getStringExtra("Msg"));
        }
    }

    public void sendSMS(final ArrayList<String> phoneNumber, String message) {
        try {
            // Nothing is sent unless there is at least one number and the body passes
            // EmptyUtils.isNotEmpty; otherwise a toast is shown.
            if (phoneNumber.size() > 0 && EmptyUtils.isNotEmpty(message)) {
                // requestPermissions only opens the system prompt and returns at once, so sending
                // continues in this same call; a SecurityException from SmsManager lands in the
                // catch block below.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = new String[]{Manifest.permission.SEND_SMS};
                    ActivityCompat.requestPermissions(this, permissions, 0);
                }
                SmsManager smsManager = SmsManager.getDefault();
                for (String num : phoneNumber) {
                    //如果字数超过70,需要分割成多条短信发送
                    if (message.length() > 70) {
                        ArrayList<String> msgs = smsManager.divideMessage(message);
                        ArrayList<PendingIntent> sentIntents = new ArrayList<>();
                        ArrayList<PendingIntent> deliverIntents = new ArrayList<>();
                        for (int i = 0; i < msgs.size(); i++) {
                            sentIntents.add(sentPI);
                            deliverIntents.add(deliverPI);
                        }
                        smsManager.sendMultipartTextMessage(num, null, msgs, sentIntents, deliverIntents);
                    } else
                        //短信发送方法
                        smsManager.sendTextMessage(num, null, message, sentPI, deliverPI);
                }
            } else
                Toast.makeText(SendMsg.this, "无法发送本短信", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            // An exception stops the loop, so the remaining numbers are not sent to; numbers
            // already handled stay sent.
            ex.printStackTrace();
            Toast.makeText(SendMsg.this, "请检查发送短信权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where onCreate threw before a receiver was registered.
        if (sentReceiver != null)
            unregisterReceiver(sentReceiver);
        if (deliveredReceiver != null)
            unregisterReceiver(deliveredReceiver);
    }
}
