/*
 * Previews a customer's details, read from a serializable CustomerInfo extra, and sends them as
 * text through WeChatHelper.share. onCreate sets the header, reads the extra and fills one text
 * view per field through setData; the note field stays editable. Each send button first calls
 * buildContent, which writes the text into the wxSendContent field, then passes that field to
 * share, so the build must run before every share. The header's left button or its container
 * closes the screen, while the right button is hidden.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.entity.CustomerInfo;
import com.dorromex.xdkhgl.util.common.WeChatHelper;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;

public class WeixinSendActivity extends AppCompatActivity {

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
    @BindView(R.id.customer_info_name_tv)
    TextView customerInfoNameTv;
    @BindView(R.id.customer_info_phone_tv)
    TextView customerInfoPhoneTv;
    @BindView(R.id.customer_info_loan_amount_tv)
    TextView customerInfoLoanAmountTv;
    @BindView(R.id.customer_info_loan_usage_tv)
    TextView customerInfoLoanUsageTv;
    @BindView(R.id.customer_info_long_to_use_tv)
    TextView customerInfoLongToUseTv;
    @BindView(R.id.customer_info_id_card_num_tv)
    TextView customerInfoIdCardNumTv;
    @BindView(R.id.customer_info_career_tv)
    TextView customerInfoCareerTv;
    @BindView(R.id.customer_info_loan_house_tv)
    TextView customerInfoLoanHouseTv;
    @BindView(R.id.customer_info_house_tv)
    TextView customerInfoHouseTv;
    @BindView(R.id.customer_info_loan_car_tv)
    TextView customerInfoLoanCarTv;
    @BindView(R.id.customer_info_car_tv)
    TextView customerInfoCarTv;
    @BindView(R.id.customer_info_ins_policy_tv)
    TextView customerInfoInsPolicyTv;
    @BindView(R.id.customer_info_acc_found_tv)
    TextView customerInfoAccFoundTv;
    @BindView(R.id.customer_info_debt_tv)
    TextView customerInfoDebtTv;
    @BindView(R.id.customer_info_credit_check_tv)
    TextView customerInfoCreditCheckTv;
    @BindView(R.id.customer_info_note_et)
    EditText customerInfoNoteEt;
    @BindView(R.id.wx_send_content_sc)
    ScrollView wxSendContentSc;
    @BindView(R.id.wx_full_send_btn)
    Button wxFullSendBtn;
    @BindView(R.id.wx_default_send_btn)
    Button wxDefaultSendBtn;

    /**
     * Null when the extra is missing, is not a CustomerInfo or the bundle is absent; setData then
     * fills nothing and buildContent leaves wxSendContent unchanged.
     */
    CustomerInfo customerInfo;
    /**
     * Written only by buildContent, so it stays null until a build runs with a non-null
     * customerInfo.
     */
    String wxSendContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_send);
        ButterKnife.bind(this);

        headText.setText("微信发送预览");
        headBtn2.setText("发送");
        // INVISIBLE keeps the right button's space in the header while hiding it and its container
        // from touch.
        headBtn2.setVisibility(View.INVISIBLE);
        headRightBtnLy.setVisibility(View.INVISIBLE);

        // With no extras the bundle is null, so getSerializable throws inside the try and is
        // caught like a failed cast.
        Bundle bundle = getIntent().getExtras();
        try {
            customerInfo = (CustomerInfo) bundle.getSerializable("CustomerInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setData();
        wxSendContentSc.smoothScrollTo(0, 0);
    }

    /**
     * Copies every field to its view as is, including empty ones, unlike buildContent, which drops
     * empty fields.
     */
    private void setData(){
        if (customerInfo!=null){
            customerInfoNameTv.setText(customerInfo.getName());
            customerInfoPhoneTv.setText(customerInfo.getPhone());
            customerInfoLoanAmountTv.setText(customerInfo.getLoanAmount());
            customerInfoLoanUsageTv.setText(customerInfo.getLoanUsage());
            customerInfoLongToUseTv.setText(customerInfo.getLongToUse());
            customerInfoIdCardNumTv.setText(customerInfo.getIdNum());
            customerInfoCareerTv.setText(customerInfo.getCareerAll());
            customerInfoLoanHouseTv.setText(customerInfo.getLoanHouse());
            customerInfoHouseTv.setText(customerInfo.getHouse());
            customerInfoLoanCarTv.setText(customerInfo.getLoanCar());
            customerInfoCarTv.setText(customerInfo.getCar());
            customerInfoInsPolicyTv.setText(customerInfo.getPolicy());
            customerInfoAccFoundTv.setText(customerInfo.getAccfound());
            customerInfoDebtTv.setText(customerInfo.getDebt());
            customerInfoCreditCheckTv.setText(customerInfo.getCreditCheck());
        }
    }

    // Builds the message text; the phone number is only included when isAll is set
    private void buildContent(boolean isAll) {
        if (customerInfo != null) {
            // The name line is always written, even when empty; each later field gets a labelled
            // line only when non-empty. For example, with isAll false and only the loan amount
            // set, the text is the name line followed by the amount line, each ending in a
            // newline.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("客户姓名:");
            stringBuilder.append(customerInfo.getName());
            stringBuilder.append("\n");
            if (isAll){
                stringBuilder.append("联系方式:");
                stringBuilder.append(customerInfo.getPhone());
                stringBuilder.append("\n");
            }
            // Fields are appended in the same order as the preview's text views.
            if (EmptyUtils.isNotEmpty(customerInfo.getLoanAmount())) {
                stringBuilder.append("申请金额:");
                stringBuilder.append(customerInfo.getLoanAmount());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getLoanUsage())) {
                stringBuilder.append("贷款用途:");
                stringBuilder.append(customerInfo.getLoanUsage());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getLongToUse())) {
                stringBuilder.append("多久后用款:");
                stringBuilder.append(customerInfo.getLongToUse());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getIdNum())) {
                stringBuilder.append("身份证号码:");
                stringBuilder.append(customerInfo.getIdNum());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getCareerAll())) {
                stringBuilder.append("职业:");
                stringBuilder.append(customerInfo.getCareerAll());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getLoanHouse())) {
                stringBuilder.append("分期房:");
                stringBuilder.append(customerInfo.getLoanHouse());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getHouse())) {
                stringBuilder.append("全款房:");
                stringBuilder.append(customerInfo.getHouse());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getLoanCar())) {
                stringBuilder.append("分期车:");
                stringBuilder.append(customerInfo.getLoanCar());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getCar())) {
                stringBuilder.append("全款车:");
                stringBuilder.append(customerInfo.getCar());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getPolicy())) {
                stringBuilder.append("保单:");
                stringBuilder.append(customerInfo.getPolicy());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getAccfound())) {
                stringBuilder.append("公积金:");
                stringBuilder.append(customerInfo.getAccfound());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getDebt())) {
                stringBuilder.append("负债:");
                stringBuilder.append(customerInfo.getDebt());
                stringBuilder.append("\n");
            }
            if (EmptyUtils.isNotEmpty(customerInfo.getCreditCheck())) {
                stringBuilder.append("征信情况:");
                stringBuilder.append(customerInfo.getCreditCheck());
                stringBuilder.append("\n");
            }
            // The note is read live from the EditText, so edits made on this screen are included;
            // it comes last with no trailing newline.
            if (EmptyUtils.isNotEmpty(customerInfoNoteEt.getText().toString())){
                stringBuilder.append("备注:");
                stringBuilder.append(customerInfoNoteEt.getText().toString());
            }
            // The text is handed back through the field, not a return value, and the send cases
            // read it right after this call.
            wxSendContent = stringBuilder.toString();
        }
    }

    /**
     * Only ids equal to one of the cases below do anything; other clicks are ignored.
     */
    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.head_btn2, R.id.head_right_btn_ly, R.id.wx_full_send_btn,
            R.id.wx_default_send_btn})
    public void onViewClicked(View view) {
        // Each tap rebuilds the text, so note edits made between two taps are picked up.
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                finish();
                break;
            // The full and default send cases differ only in the isAll flag passed to
            // buildContent.
            case R.id.wx_full_send_btn:
                buildContent(true);
                WeChatHelper.share(this,wxSendContent);
                break;
            case R.id.wx_default_send_btn:
                buildContent(false);
                WeChatHelper.share(this,wxSendContent);
                break;
        }
    }
}
