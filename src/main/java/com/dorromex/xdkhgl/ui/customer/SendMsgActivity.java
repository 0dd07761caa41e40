/*
 * Lets the user write and send an SMS, with the recipient taken from the "num" extra and the
 * content optionally filled from a template picked in MsgTemplateActivity. Sending goes through
 * SmsManager with PendingIntents that broadcast two custom actions. Receivers registered in
 * onCreate catch those broadcasts: a successful send shows a toast and closes the screen, and a
 * delivery shows a toast. Both receivers are unregistered in onDestroy.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.Manifest;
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
import com.dorromex.xdkhgl.util.currency.EmptyUtils;

import java.util.ArrayList;

public class SendMsgActivity extends AppCompatActivity {
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_btn2)
    Button headBtn2;
    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.msg_receiver_et)
    EditText msgReceiverEt;
    @BindView(R.id.msg_template_choose_rl)
    RelativeLayout msgTemplateChooseRl;
    @BindView(R.id.msg_template_choose_tv)
    TextView msgTemplateChooseTv;
    @BindView(R.id.msg_template_content_et)
    EditText msgTemplateContentEt;

    /**
     * Created once in onCreate and reused for every send and every part of a split message.
     */
    PendingIntent sentPI, deliverPI;
    BroadcastReceiver sentReceiver, deliveredReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_msg);
        ButterKnife.bind(this);

        headText.setText("发送短信");
        headBtn2.setText("发送");
        msgReceiverEt.setText(getIntent().getStringExtra("num"));

        String SENT_SMS_ACTION = "SENT_SMS_ACTION";
        Intent sentIntent = new Intent(SENT_SMS_ACTION);
        // The intent only names the action string, so the receiver registered below with the same
        // action catches it.
        sentPI = PendingIntent.getBroadcast(SendMsgActivity.this, 0, sentIntent, 0);

        // register for delivery event   注册当短信已经被交付到接收方时的事件
        String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
        Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
        deliverPI = PendingIntent.getBroadcast(SendMsgActivity.this, 0, deliverIntent, 0);

        // monitor sent state 监听信息发送状态
        sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only RESULT_OK reacts; any other result code is ignored, so a failed send leaves
                // the screen open with no message.
                switch (getResultCode()) {
                    case AppCompatActivity.RESULT_OK:
                        //已经发送
                        Toast.makeText(SendMsgActivity.this, "短信发送成功", Toast.LENGTH_SHORT).show();
                        // With a split message each part fires this broadcast, so the first
                        // successful part already closes the screen.
                        SendMsgActivity.this.finish();
                        break;
                    default:
                        break;
                }
            }
        };
        // Registered for the whole life of the activity and removed only in onDestroy.
        registerReceiver(sentReceiver, new IntentFilter(SENT_SMS_ACTION));

        // monitor delivered state 监听信息被交付状态
        deliveredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Toast.makeText(SendMsgActivity.this, "收信人已经成功接收", Toast.LENGTH_SHORT).show();
            }
        };
        registerReceiver(deliveredReceiver, new IntentFilter(DELIVERED_SMS_ACTION));
    }

    @OnClick({R.id.head_btn1, R.id.head_right_btn_ly, R.id.head_left_btn_ly, R.id.head_btn2, R.id.msg_template_choose_rl})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                finish();
                break;
            case R.id.head_right_btn_ly:
            case R.id.head_btn2:
                // Checks the recipient first and then the content; only when both are non-empty
                // does sendSMS run.
                String receiver = msgReceiverEt.getText().toString();
                String content = msgTemplateContentEt.getText().toString();
                if (EmptyUtils.isEmpty(receiver)) {
                    Toast.makeText(this, "收件人为空", Toast.LENGTH_SHORT).show();
                } else if (EmptyUtils.isEmpty(content)) {
                    Toast.makeText(this, "短信内容为空", Toast.LENGTH_SHORT).show();
                } else {
                    sendSMS(receiver, content);
                }
                break;
            case R.id.msg_template_choose_rl:
                intent = new Intent();
                intent.setClass(SendMsgActivity.this, MsgTemplateActivity.class);
                // Request code 0 is matched in onActivityResult to fill in the chosen template.
                startActivityForResult(intent, 0);
                break;
        }
    }

    public void sendSMS(String phoneNumber, String message) {
        try {
            // Without the permission this only asks for it, with request code 2, and sends
            // nothing, so the user has to press send again once it is granted.
            if (ActivityCompat.checkSelfPermission(SendMsgActivity.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                String[] perms = {Manifest.permission.SEND_SMS};
                ActivityCompat.requestPermissions(SendMsgActivity.this, perms, 2);
            } else {
                // get the default instance of SmsManager
                SmsManager smsManager = SmsManager.getDefault();

                // if message length is too long messages are divided
                if (message.length() > 70) {
                    // Text longer than 70 characters is split by divideMessage, and each part gets
                    // the same sent and delivered PendingIntent, so the two lists match the number
                    // of parts.
                    ArrayList<String> msgs = smsManager.divideMessage(message);
                    ArrayList<PendingIntent> sentIntents = new ArrayList<>();
                    ArrayList<PendingIntent> deliverIntents = new ArrayList<>();

                    for (int i = 0; i < msgs.size(); i++) {
                        sentIntents.add(sentPI);
                        deliverIntents.add(deliverPI);
                    }

                    smsManager.sendMultipartTextMessage(phoneNumber, null, msgs, sentIntents, deliverIntents);
                } else {
                    smsManager.sendTextMessage(phoneNumber, null, message, sentPI, deliverPI);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while sending is reported with a toast that asks the user to check the
            // SMS permission.
            Toast.makeText(SendMsgActivity.this, "发送短信失败，请检查发送短信权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registrations in onCreate; the null checks cover
        // receivers that were never created.
        super.onDestroy();

        // unregister the receivers
        if (sentReceiver != null) {
            unregisterReceiver(sentReceiver);
        }
        if (deliveredReceiver != null) {
            unregisterReceiver(deliveredReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request 0 with result code 0, the numeric value of RESULT_CANCELED, and
        // reads Title and Msg only when an Intent came back.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                msgTemplateChooseTv.setText(data.getStringExtra("Title"));
                msgTemplateContentEt.setText(data.getStringExtra("Msg"));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 2:
                // Code 2 matches the request made in sendSMS; an empty or denied result shows a
                // toast asking the user to enable the permission.
                if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(SendMsgActivity.this, "请开启应用直接发送短信权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
                break;
        }
    }
}
