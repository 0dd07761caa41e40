/*
 * Collects feedback text plus one of two category titles and posts them with the token stored in
 * preferences. Listeners on the two radio buttons keep the title field in step with whichever
 * button is checked. Submit rejects blank text, then either posts the feedback and closes on
 * success, or, when there is no token, sends the user to login.
 */
package com.dorromex.xdkhgl.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.net.JsonCallback;
import com.dorromex.xdkhgl.net.LazyResponse;
import com.dorromex.xdkhgl.net.OkGoRequest;
import com.dorromex.xdkhgl.ui.mine.login.LoginActivity;
import com.dorromex.xdkhgl.util.PreferencesUtils;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class FeedBackActivity extends Activity {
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
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.submit_feedback_btn)
    Button submitFeedbackBtn;
    @BindView(R.id.feedback_type1_rb)
    RadioButton feedbackType1Rb;
    @BindView(R.id.feedback_type2_rb)
    RadioButton feedbackType2Rb;

    /**
     * Category sent with the feedback; it starts as the value the first button's listener sets
     * when that button is checked.
     */
    String title = "程序错误";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_feedback_layout);
        ButterKnife.bind(this);

        headText.setText(getResources().getString(R.string.feedback));
        headRightBtnLy.setVisibility(View.INVISIBLE);
        // Each listener writes title both when its button is checked and when it is cleared, using
        // the other category on clear, so the pair agrees whichever event fires last. For example,
        // switching to button 2 makes button 1 write the second title and button 2 write it too.
        feedbackType1Rb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    title = "程序错误";
                } else {
                    title = "功能建议";
                }
            }
        });

        feedbackType2Rb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    title = "功能建议";
                } else {
                    title = "程序错误";
                }
            }
        });
    }

    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.submit_feedback_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                finish();
                break;
            case R.id.submit_feedback_btn:
                // 提交
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    Toast.makeText(this, "请输入您的反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The token is read from stored preferences; an empty or missing value means the
                // user is treated as logged out.
                String token = PreferencesUtils.getString(getApplicationContext(), "token");
                if (EmptyUtils.isNotEmpty(token)) {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("title", title);
                    httpParams.put("token", token);
                    httpParams.put("content", edtContent.getText().toString());
                    // On success a toast is shown and the screen closes; errors get only the base
                    // JsonCallback handling, and the screen stays open with the text intact.
                    OkGoRequest.post("http://crm.example/Api/Member/feedback", this, httpParams, new JsonCallback<LazyResponse<Void>>(this, true) {
                        @Override
                        public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                            super.onSuccess(voidLazyResponse, call, response);
                            Toast.makeText(FeedBackActivity.this, "反馈成功", Toast.LENGTH_SHORT).show();
                            FeedBackActivity.this.finish();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
                } else {
                    // Without a token the login screen opens on top, and this screen stays open
                    // with the typed feedback.
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                }
                break;
        }
    }
}
