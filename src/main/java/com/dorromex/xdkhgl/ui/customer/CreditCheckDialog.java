/*
 * Bottom-anchored, dialog-style screen for entering one credit check: a check date plus seven text
 * fields. onCreate reads an optional CreditCheck from the "CreditCheck" extra, shows today's date,
 * then overwrites the form with any loaded values. The confirm button, back press and touching
 * outside all go through the overridden finish. It copies the form into the CreditCheck and
 * returns it as the "CreditCheck" extra with result code 1.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.entity.CreditCheck;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CreditCheckDialog extends Activity {
    @BindView(R.id.credit_date_et)
    EditText creditDateEt;
    @BindView(R.id.credit_inv_item1_et)
    EditText creditInvItem1Et;
    @BindView(R.id.credit_inv_item2_tv)
    TextView creditInvItem2Tv;
    @BindView(R.id.credit_inv_item2_et)
    EditText creditInvItem2Et;
    @BindView(R.id.credit_inv_item3_et)
    EditText creditInvItem3Et;
    @BindView(R.id.credit_inv_item4_tv)
    TextView creditInvItem4Tv;
    @BindView(R.id.credit_inv_item4_et)
    EditText creditInvItem4Et;
    @BindView(R.id.credit_inv_item5_et)
    EditText creditInvItem5Et;
    @BindView(R.id.credit_inv_item6_et)
    EditText creditInvItem6Et;
    @BindView(R.id.credit_inv_item7_et)
    EditText creditInvItem7Et;
    @BindView(R.id.credit_sure_btn)
    Button creditSureBtn;

    /**
     * Today's date as yyyy-MM-dd, set once in onCreate. getData falls back to it when the date
     * field is left empty.
     */
    String currdate;
    /**
     * The object that was passed in, or null if none was. getData fills it in place and creates
     * one when it is null.
     */
    CreditCheck creditCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_add_credit);
        ButterKnife.bind(this);
        Window win = this.getWindow();
        // Decor padding with a MATCH_PARENT width leaves a 30-pixel gap around the form while the
        // window sits at the bottom of the screen.
        win.getDecorView().setPadding(30, 30, 30, 30);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        setFinishOnTouchOutside(true);

        Bundle bundle = getIntent().getExtras();
        try {
            // With no extras, bundle is null and the NullPointerException is caught, which leaves
            // creditCheck null. A value of another type fails the cast and ends in the same catch.
            creditCheck = (CreditCheck) bundle.getSerializable("CreditCheck");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        currdate = formatter.format(new Date());
        // Set before setData, so a stored non-empty date replaces it and an empty one leaves
        // today's date.
        creditDateEt.setText(currdate);
        setData(creditCheck);

    }

    @OnClick(R.id.credit_sure_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        CreditCheck check = getData();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CreditCheck", check);
        intent.putExtras(bundle);
        // Every finish sets result 1 with data, so the caller cannot tell a confirm from a
        // dismissal by the code alone.
        setResult(1, intent);
        super.finish();
    }

    private void setData(CreditCheck creditCheck) {
        if (creditCheck != null) {
            if (EmptyUtils.isNotEmpty(creditCheck.getCheckDate())) {
                creditDateEt.setText(creditCheck.getCheckDate());
            }
            // Edit fields 1 to 4 map to over1 to over4, and fields 5 to 7 map to check1 to check3.
            // getData writes them back using the same mapping.
            creditInvItem1Et.setText(creditCheck.getOver1());
            creditInvItem2Et.setText(creditCheck.getOver2());
            creditInvItem3Et.setText(creditCheck.getOver3());
            creditInvItem4Et.setText(creditCheck.getOver4());
            creditInvItem5Et.setText(creditCheck.getCheck1());
            creditInvItem6Et.setText(creditCheck.getCheck2());
            creditInvItem7Et.setText(creditCheck.getCheck3());
        }
    }

    private CreditCheck getData() {
        if (creditCheck == null) {
            creditCheck = new CreditCheck();
        }
        // The saved date is the one shown in creditDateEt, a loaded or typed date included. An
        // emptied field gives today's date.
        String date = creditDateEt.getText().toString();
        creditCheck.setCheckDate(EmptyUtils.isNotEmpty(date) ? date : currdate);
        creditCheck.setOver1(creditInvItem1Et.getText().toString());
        creditCheck.setOver2(creditInvItem2Et.getText().toString());
        creditCheck.setOver3(creditInvItem3Et.getText().toString());
        creditCheck.setOver4(creditInvItem4Et.getText().toString());
        creditCheck.setCheck1(creditInvItem5Et.getText().toString());
        creditCheck.setCheck2(creditInvItem6Et.getText().toString());
        creditCheck.setCheck3(creditInvItem7Et.getText().toString());
        return creditCheck;
    }
}
