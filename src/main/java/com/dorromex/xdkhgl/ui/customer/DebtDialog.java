/*
 * Edits a customer's debts in an activity anchored at the bottom of the screen, across four tabs:
 * bank loans, company loans, credit card and guarantee. The loan lists, card and guarantee arrive
 * in the launching intent. Each loan list is shown through two adapters over the same list object:
 * a read-only display list and an edit list with delete icons. The user adds a loan by picking a
 * product in a single-choice grid and typing a sum. Running totals are kept in step with every add
 * and delete by BigDecimal arithmetic on the decimal sum strings. state and compState record
 * whether each loan tab is displaying, editing or adding, the bottom confirm button acts on them,
 * and every close goes through finish, which sends the four objects back.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.CreditCard;
import com.dorromex.xdkhgl.entity.Guarantee;
import com.dorromex.xdkhgl.entity.Loan;
import com.dorromex.xdkhgl.ui.notice.TextHelper;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;
import com.dorromex.xdkhgl.widget.AutoMeasureHeightGridView;
import com.dorromex.xdkhgl.widget.AutoMeasureHeightListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;

public class DebtDialog  extends Activity {

	@BindView(R.id.customer_bottom_iv1)
	ImageView customerBottomIv1;
	@BindView(R.id.customer_bottom_btn1)
	Button customerBottomBtn1;
	@BindView(R.id.customer_bottom_btn2)
	Button customerBottomBtn2;
	@BindView(R.id.customer_bottom_btn3)
	Button customerBottomBtn3;
	@BindView(R.id.customer_debt_rl1)
	RelativeLayout customerDebtRl1;
	@BindView(R.id.customer_debt_rl2)
	RelativeLayout customerDebtRl2;
	@BindView(R.id.customer_debt_rl3)
	RelativeLayout customerDebtRl3;
	@BindView(R.id.customer_debt_rl4)
	RelativeLayout customerDebtRl4;
	@BindView(R.id.tab_name_tv1)
	TextView tabNameTv1;
	@BindView(R.id.tab_name_tv2)
	TextView tabNameTv2;
	@BindView(R.id.tab_name_tv3)
	TextView tabNameTv3;
	@BindView(R.id.tab_name_tv4)
	TextView tabNameTv4;
	@BindView(R.id.tab_bottom_line1)
	View tabBottomLine1;
	@BindView(R.id.tab_bottom_line2)
	View tabBottomLine2;
	@BindView(R.id.tab_bottom_line3)
	View tabBottomLine3;
	@BindView(R.id.tab_bottom_line4)
	View tabBottomLine4;
	@BindView(R.id.debt_bottom_ly)
	LinearLayout debtBottomLy;
	@BindView(R.id.debt_bank_ly)
	LinearLayout debtBankLy;
	@BindView(R.id.debt_bank_product_display_lv)
	AutoMeasureHeightListView debtBankProductDisplayLv;
	@BindView(R.id.debt_bank_product_lv)
	AutoMeasureHeightListView debtBankProductLv;
	@BindView(R.id.debt_bank_product_add_ly)
	LinearLayout debtBankProductAddLy;
	@BindView(R.id.debt_product_et)
	EditText debtProductEt;
	@BindView(R.id.debt_product_tv)
	TextView debtProductTv;
	@BindView(R.id.debt_product_all_tv)
	TextView debtProductAllTv;
	@BindView(R.id.debt_product_all_arrow_chb)
	CheckBox debtProductAllArrowChb;
	@BindView(R.id.debt_product_rl)
	RelativeLayout debtProductRl;
	@BindView(R.id.debt_product_grv)
	AutoMeasureHeightGridView debtProductGrv;
	@BindView(R.id.debt_product_ly)
	LinearLayout debtProductLy;
	@BindView(R.id.debt_bank_product_et)
	EditText debtBankProductEt;
	@BindView(R.id.debt_bank_sum_et)
	EditText debtBankSumEt;
	@BindView(R.id.debt_bank_all_sum_et)
	EditText debtBankAllSumEt;
	@BindView(R.id.debt_company_ly)
	LinearLayout debtCompanyLy;
	@BindView(R.id.debt_company_product_display_lv)
	AutoMeasureHeightListView debtCompanyProductDisplayLv;
	@BindView(R.id.debt_company_product_lv)
	AutoMeasureHeightListView debtCompanyProductLv;
	@BindView(R.id.debt_company_product_add_ly)
	LinearLayout debtCompanyProductAddLy;
	@BindView(R.id.debt_company_product_et)
	EditText debtCompanyProductEt;
	@BindView(R.id.debt_company_all_tv)
	TextView debtCompanyAllTv;
	@BindView(R.id.debt_company_all_arrow_chb)
	CheckBox debtCompanyAllArrowChb;
	@BindView(R.id.debt_company_rl)
	RelativeLayout debtCompanyRl;
	@BindView(R.id.debt_company_grv)
	AutoMeasureHeightGridView debtCompanyGrv;
	@BindView(R.id.debt_company_product_ly)
	LinearLayout debtCompanyProductLy;
	@BindView(R.id.debt_company_et)
	EditText debtCompanyEt;
	@BindView(R.id.debt_company_sum_et)
	EditText debtCompanySumEt;
	@BindView(R.id.debt_company_all_sum_et)
	EditText debtCompanyAllSumEt;
	@BindView(R.id.debt_company_tv)
	TextView debtCompanyTv;
	@BindView(R.id.debt_credit_card_ly)
	LinearLayout debtCreditCardLy;
	@BindView(R.id.credit_card_average_et)
	EditText creditCardAverageEt;
	@BindView(R.id.credit_card_limit_et)
	EditText creditCardLimitEt;
	@BindView(R.id.credit_card_usage_et)
	EditText creditCardUsageEt;
	@BindView(R.id.credit_card_num_et)
	EditText creditCardNumEt;
	@BindView(R.id.credit_card_agencies_num_et)
	EditText creditCardAgenciesNumEt;
	@BindView(R.id.debt_guarantee_ly)
	LinearLayout debtGuaranteeLy;
	@BindView(R.id.debt_guarantee_num_et)
	EditText debtGuaranteeNumEt;
	@BindView(R.id.debt_guarantee_sum_et)
	EditText debtGuaranteeSumEt;
	@BindView(R.id.credit_card_sure_btn)
	Button creditCardSureBtn;
	@BindView(R.id.guarantee_sure_btn)
	Button guaranteeSureBtn;

	/**
	 * Selected tab, set by setTabState: 1 bank loans, 2 company loans, 3 credit card, 4 guarantee;
	 * the bottom buttons act only for 1 and 2.
	 */
	private int location = 1;
	/**
	 * Bank tab mode: 0 shows the display list, 1 the edit list with delete icons, 2 the add form
	 * and product grid. The confirm button branches on it, and the card and guarantee buttons
	 * close only while it and compState are both 0.
	 */
	private int state = 0;
	/**
	 * Same three modes as state, for the company tab.
	 */
	private int compState = 0;

	/**
	 * 1 until the first credit card confirm copies the fields into creditCard; 0 afterwards, when
	 * that button only tries to close.
	 */
	private int cardState = 1;
	/**
	 * Guarantee counterpart of cardState.
	 */
	private int guarState = 1;

	/**
	 * Bank loans (type 1) and company loans (type 2). onCreate replaces them with the intent's
	 * lists before the adapters are built, so each adapter pair holds these exact list objects.
	 */
	private ArrayList<Loan> loans1 = new ArrayList<Loan>();
	private ArrayList<Loan> loans2 = new ArrayList<Loan>();
	private CreditCard creditCard = new CreditCard();
	private Guarantee guarantee = new Guarantee();
    /**
     * Running totals of the loan sums in each list, built once in setData and then adjusted by
     * each add and delete.
     */
    private double bankAll,companyAll;

	/**
	 * Single-choice product grids: 1 for bank, 2 for company.
	 */
	private GridViewAdapter myAdapter1;
	private GridViewAdapter myAdapter2;
    /**
     * Edit adapters (3 and 5) and display adapters (4 and 6) are built over the same list, so each
     * change to a list notifies both adapters of its pair.
     */
    private ListViewEditAdapter myAdapter3;
    private ListViewAdapter myAdapter4;
    private ListViewEditAdapter myAdapter5;
    private ListViewAdapter myAdapter6;

	private DaoSession daoSession;

	/**
	 * One Boolean per grid entry, true for the selected product; filled in onCreate before the
	 * grid adapters index it by position.
	 */
	private ArrayList checkList1 = new ArrayList();
	private ArrayList checkList2 = new ArrayList();

	/**
	 * Binds views, shapes the window, loads the incoming data, builds the six adapters and the
	 * watchers, and only then calls setData, so setData's setText calls already pass through the
	 * watchers.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_debt_dialog);
		// Must follow setContentView so the @BindView fields find their views.
		ButterKnife.bind(this);

		// The window fills the width, wraps its content height and sits at the bottom; the decor
		// view gets 30 pixels of padding on each side.
		Window win = getWindow();
		win.getDecorView().setPadding(30, 30, 30, 30);
		// 获得窗口属性
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// 设置窗口位置靠下
		lp.gravity = Gravity.BOTTOM;
		// 设置窗口属性
		win.setAttributes(lp);
		// 点击外面消失
		setFinishOnTouchOutside(true);

		customerBottomIv1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bianji));

		Bundle bundle = getIntent().getExtras();
		// The four reads share one try. A failure, such as a missing extras bundle, skips every
		// read after it, and those fields keep their initial empty objects.
		try {
			creditCard = (CreditCard) bundle.getSerializable("CreditCard");
			guarantee = (Guarantee) bundle.getSerializable("Guarantee");
			loans1 = (ArrayList<Loan>) bundle.getSerializable("Loans1");
			loans2 = (ArrayList<Loan>) bundle.getSerializable("Loans2");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Used only when a stored loan is deleted from an edit list.
		daoSession = ((XdkhglApplication) getApplication()).getDaoSession();

		String[] datas1 = getResources().getStringArray(R.array.debt_products);
		GridView gridview1 = findViewById(R.id.debt_product_grv);
		for (int i = 0; i < datas1.length; i++) {
			checkList1.add(false);
		}
		// The which argument 1 ties this grid to checkList1 and to debtBankProductEt.
		myAdapter1 = new GridViewAdapter(this, datas1,1);
		gridview1.setAdapter(myAdapter1);

		String[] datas2 = getResources().getStringArray(R.array.debt_company);
		GridView gridview2 = findViewById(R.id.debt_company_grv);
		for (int i = 0; i < datas2.length; i++) {
			checkList2.add(false);
		}
		myAdapter2 = new GridViewAdapter(this, datas2,2);
		gridview2.setAdapter(myAdapter2);

		// Bank edit list and display list share loans1; setData and the mode buttons decide which
		// of the two is visible.
		ListView listview1 = findViewById(R.id.debt_bank_product_lv);
		myAdapter3 = new ListViewEditAdapter(this, loans1,1);
		listview1.setAdapter(myAdapter3);

		ListView listview2 = findViewById(R.id.debt_bank_product_display_lv);
		myAdapter4 = new ListViewAdapter(this, loans1,1);
		listview2.setAdapter(myAdapter4);

		ListView listview3 = findViewById(R.id.debt_company_product_lv);
		myAdapter5 = new ListViewEditAdapter(this, loans2,2);
		listview3.setAdapter(myAdapter5);

		ListView listview4 = findViewById(R.id.debt_company_product_display_lv);
		myAdapter6 = new ListViewAdapter(this, loans2,2);
		listview4.setAdapter(myAdapter6);

		// Any change to the limit recomputes usage as average divided by limit. The usage field is
		// cleared first, so it stays blank while either field is empty or a lone ".", and also
		// when parsing throws.
		creditCardLimitEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					creditCardUsageEt.setText("");
					String average = creditCardAverageEt.getText().toString();
					String limit = s.toString();
					String usage ="";
					if(EmptyUtils.isNotEmpty(limit)&& EmptyUtils.isNotEmpty(average)&&!limit.equals(".")&&!average.equals(".")){
						// With average 3000 and limit 10000, getPercent gives 0.30, shown as 30%
						// in an English locale.
						usage = getPercent(Double.parseDouble(average), Double.parseDouble(limit));
						creditCardUsageEt.setText(usage);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Mirror of the limit watcher, triggered by the average field and reading the limit from
		// its view.
		creditCardAverageEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					creditCardUsageEt.setText("");
					String limit = creditCardLimitEt.getText().toString();
					String average = s.toString();
					String usage ="";
					if(EmptyUtils.isNotEmpty(limit)&& EmptyUtils.isNotEmpty(average)&&!limit.equals(".")&&!average.equals(".")){
						usage = getPercent(Double.parseDouble(average), Double.parseDouble(limit));
						creditCardUsageEt.setText(usage);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		//对EditText内容进行监听变化
		debtBankAllSumEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The text is read before any setText, and each setText re-enters this watcher
				// with the new text. setData writes bankAll in plain decimal form, so a total of
				// 1500 arrives as "1500.0" and is passed to no_dot0. A plain "0" is blanked.
				String num = debtBankAllSumEt.getText().toString();
				if(num.endsWith(".0")){
					debtBankAllSumEt.setText(TextHelper.no_dot0(num));
				}
				if(num.equals("0")){
					debtBankAllSumEt.setText("");
				}
			}
		});
		//对EditText内容进行监听变化
		debtCompanyAllSumEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same trimming as the bank total. Blanking re-enters with empty text, which
				// matches neither test, so the re-entry stops there.
				String num = debtCompanyAllSumEt.getText().toString();
				if(num.endsWith(".0")){
					debtCompanyAllSumEt.setText(TextHelper.no_dot0(num));
				}
				if(num.equals("0")){
					debtCompanyAllSumEt.setText("");
				}
			}
		});

		// Runs after the watchers exist: setting the average recomputes usage, and the stored
		// usage written right after replaces that result.
		setData();

	}


	/**
	 * Copies the incoming card and guarantee into their fields, sums each loan list into its total
	 * and puts both loan tabs in display mode. It adds onto bankAll and companyAll, so it relies
	 * on running once, from onCreate, while both are still 0.
	 */
	private void setData(){
		if(creditCard!=null){
			creditCardLimitEt.setText(creditCard.getSum());
			// A count of 0 is shown as a blank field rather than as 0.
			creditCardNumEt.setText(creditCard.getAmount() == 0 ? "" : String.valueOf(creditCard.getAmount()));
			creditCardAgenciesNumEt.setText(creditCard.getOrgs() == 0 ? "" : String.valueOf(creditCard.getOrgs()));
			creditCardAverageEt.setText(creditCard.getAverage());
			creditCardUsageEt.setText(creditCard.getUsage());
		}
		if(guarantee!=null){
			debtGuaranteeNumEt.setText(guarantee.getAmount() == 0 ? "" : String.valueOf(guarantee.getAmount()));
			debtGuaranteeSumEt.setText(guarantee.getSum());
		}
        // Each sum is added as a decimal string, so two loans of 0.1 and 0.2 total exactly 0.3.
        for(Loan loan:loans1){
            bankAll = add(bankAll,loan.getSum());
        }
        for(Loan loan:loans2){
            companyAll = add(companyAll,loan.getSum());
        }
        myAdapter3.notifyDataSetChanged();
        myAdapter4.notifyDataSetChanged();
		debtBankProductAddLy.setVisibility(View.GONE);
		debtProductLy.setVisibility(View.GONE);
		debtBankProductDisplayLv.setVisibility(View.VISIBLE);
		debtBankProductLv.setVisibility(View.GONE);
        // toPlainString avoids exponent form: a total of 1.0E7 is written as 10000000, and 1500.0
        // as 1500.0, which the watcher then trims.
        debtBankAllSumEt.setText(BigDecimal.valueOf(bankAll).toPlainString());
        myAdapter5.notifyDataSetChanged();
        myAdapter6.notifyDataSetChanged();
		debtCompanyProductAddLy.setVisibility(View.GONE);
		debtCompanyProductLy.setVisibility(View.GONE);
		debtCompanyProductDisplayLv.setVisibility(View.VISIBLE);
		debtCompanyProductLv.setVisibility(View.GONE);
        debtCompanyAllSumEt.setText(BigDecimal.valueOf(companyAll).toPlainString());
	}


	/**
	 * Adds a decimal string to a double through BigDecimal. Double.toString first turns v1 into
	 * its shortest decimal form, so add(0.1, "0.2") is 0.3 rather than 0.30000000000000004. v2
	 * must parse as a decimal; otherwise the BigDecimal constructor throws NumberFormatException.
	 */
	private double add(double v1,String v2){
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(v2);
		return b1.add(b2).doubleValue();
	}


	/**
	 * Subtracts a decimal string in the same way; sub(1500.0, "200.5") is 1299.5.
	 */
	private double sub(double v1,String v2){
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(v2);
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * Formats v1 / v2 as a percentage; the watchers pass average as v1 and limit as v2.
	 */
	private String getPercent(double v1,double v2){
		// new BigDecimal(double) keeps the exact binary value, so the quotient is first taken to
		// 10 places rounding up, then to 2 places half up. For 1 and 3 that gives 0.3333333334,
		// then 0.33, then 33%.
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		//百分率格式
		NumberFormat num = NumberFormat.getPercentInstance();
		String str = "";
		// compareTo ignores scale, so any zero divisor returns a fixed message instead of letting
		// divide throw ArithmeticException.
		int i = b2.compareTo(new BigDecimal(0));
		if (i == 0) {
			str = "无法计算";
		}else{
			BigDecimal divide=b1.divide(b2,10, RoundingMode.CEILING);//10是指精确到小数点后10位
			BigDecimal bb=divide.setScale(2, BigDecimal.ROUND_HALF_UP);//精确到小数点后2位
			str = num.format(bb);
		}
		return str;
	}


	/**
	 * Back does not close directly: saveData packs the result and then calls finish.
	 */
	@Override
	public void onBackPressed() {
		saveData(1);
	}


	/**
	 * Touching outside the window reaches here directly, without saveData, so the result is set
	 * here on every exit. Every path that sets a result uses result code 1.
	 */
	@Override
	public void finish() {
		//回传数据
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("Loans1", loans1);
		bundle.putSerializable("Loans2", loans2);
		// The card goes back under "Card", while onCreate reads it from "CreditCard"; the other
		// three keys are the same in both directions.
		bundle.putSerializable("Card", creditCard);
		bundle.putSerializable("Guarantee", guarantee);
		intent.putExtras(bundle);
		setResult(1, intent);
		super.finish();
	}


	/**
	 * A first back press is routed to onBackPressed and consumed by returning true; repeats from a
	 * held key go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			onBackPressed();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}


	/**
	 * 点击更新checkBox的状态,which为第几个gridView
	 *
	 */
	public void checkPosition(int position,int which) {
		switch (which){
			case 1:
				// Keeps exactly one true entry, the clicked position, and clears every other one.
				// With four products and position 2 the list becomes false, false, true, false; a
				// position outside the list leaves all entries false.
				for (int x = 0; x < checkList1.size(); x++) {
					if (position == x) {
						checkList1.set(x, true);
					} else {
						checkList1.set(x, false);
					}
				}
				// The redraw runs getView for the visible cells, which reapplies each checked
				// state while the listener is detached.
				myAdapter1.notifyDataSetChanged();
				break;
			case 2:
				for (int x = 0; x < checkList2.size(); x++) {
					if (position == x) {
						checkList2.set(x, true);
					} else {
						checkList2.set(x, false);
					}
				}
				myAdapter2.notifyDataSetChanged();
				break;
		}
	}


	/**
	 * Returns false only when all five credit card fields are empty, so a single filled field is
	 * enough to save.
	 */
	private boolean checkCreditCardNotEmpty() {
		boolean b1 = EmptyUtils.isNotEmpty(creditCardLimitEt.getText().toString());
		boolean b2 = EmptyUtils.isNotEmpty(creditCardNumEt.getText().toString());
		boolean b3 = EmptyUtils.isNotEmpty(creditCardAgenciesNumEt.getText().toString());
		boolean b4 = EmptyUtils.isNotEmpty(creditCardAverageEt.getText().toString());
		boolean b5 = EmptyUtils.isNotEmpty(creditCardUsageEt.getText().toString());

		boolean flag = true;
		if (!b1 && !b2 && !b3 && !b4 && !b5) {
			flag = false;
		}
		return flag;
	}


	/**
	 * Both cases build the same bundle and result and then call finish, which sets an identical
	 * result again before closing.
	 */
	private void saveData(int which){
		switch (which){
			case 1:
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("Loans1", loans1);
				bundle.putSerializable("Loans2", loans2);
				bundle.putSerializable("Card", creditCard);
				bundle.putSerializable("Guarantee", guarantee);
				intent.putExtras(bundle);
				setResult(1, intent);
				finish();
				break;
			case 2:
				Intent intent2 = new Intent();
				Bundle bundle2 = new Bundle();
				bundle2.putSerializable("Loans1", loans1);
				bundle2.putSerializable("Loans2", loans2);
				bundle2.putSerializable("Card", creditCard);
				bundle2.putSerializable("Guarantee", guarantee);
				intent2.putExtras(bundle2);
				setResult(1, intent2);
				finish();
				break;
		}

	}


	@OnClick({R.id.customer_bottom_btn1, R.id.customer_bottom_btn2, R.id.customer_bottom_btn3, R.id.customer_debt_rl1, R.id.customer_debt_rl2,
			R.id.customer_debt_rl3, R.id.customer_debt_rl4, R.id.debt_product_all_tv, R.id.debt_product_all_arrow_chb, R.id.debt_company_all_tv,
			R.id.debt_company_all_arrow_chb,R.id.credit_card_sure_btn, R.id.guarantee_sure_btn})
	public void onViewClicked(View view) {
		// location picks the loan tab, and state or compState picks what the confirm button (btn3)
		// does: leave edit mode, add a loan, or save and close.
		switch (view.getId()) {
			case R.id.customer_debt_rl1:
				setTabState(1);
				break;
			case R.id.customer_debt_rl2:
				setTabState(2);
				break;
			case R.id.customer_debt_rl3:      //信用卡
				setTabState(3);
				break;
			case R.id.customer_debt_rl4:      //担保
				setTabState(4);
				break;
			// Edit mode: swaps the display list for the edit list with delete icons and hides the
			// add form.
			case R.id.customer_bottom_btn1:
				if (location == 1) {
					state = 1;
					myAdapter3.notifyDataSetChanged();
					debtBankProductDisplayLv.setVisibility(View.GONE);
					debtBankProductLv.setVisibility(View.VISIBLE);
					debtBankProductAddLy.setVisibility(View.GONE);
					debtProductLy.setVisibility(View.GONE);
				} else if (location == 2) {
					compState = 1;
					myAdapter5.notifyDataSetChanged();
					debtCompanyProductDisplayLv.setVisibility(View.GONE);
					debtCompanyProductLv.setVisibility(View.VISIBLE);
					debtCompanyProductAddLy.setVisibility(View.GONE);
					debtCompanyProductLy.setVisibility(View.GONE);
				}
				break;
			// Add mode: shows the product grid and add form above the display list.
			case R.id.customer_bottom_btn2:
				if (location == 1) {
					state = 2;
					myAdapter4.notifyDataSetChanged();
					debtBankProductAddLy.setVisibility(View.VISIBLE);
					debtProductLy.setVisibility(View.VISIBLE);
					debtBankProductDisplayLv.setVisibility(View.VISIBLE);
					debtBankProductLv.setVisibility(View.GONE);
				} else if (location == 2) {
					compState = 2;
					myAdapter6.notifyDataSetChanged();
					debtCompanyProductAddLy.setVisibility(View.VISIBLE);
					debtCompanyProductLy.setVisibility(View.VISIBLE);
					debtCompanyProductDisplayLv.setVisibility(View.VISIBLE);
					debtCompanyProductLv.setVisibility(View.GONE);
				}
				break;
			// Confirm button, whose action depends on the current mode.
			case R.id.customer_bottom_btn3:
				if (location == 1) {
					if (state == 1) {                // 编辑返回,将已添加的显示出来
						debtBankProductAddLy.setVisibility(View.GONE);
						debtProductLy.setVisibility(View.GONE);
						debtBankProductDisplayLv.setVisibility(View.VISIBLE);
						debtBankProductLv.setVisibility(View.GONE);
						state = 0;
					} else if(state == 2){
						String product = debtBankProductEt.getText().toString();
						String sum = debtBankSumEt.getText().toString();
						// A loan is appended only when a product was picked from the grid and a
						// sum was typed; each missing part gets its own toast, and a lone "." counts
						// as no sum. Only the sum is cleared afterwards, so the product field keeps
						// its text for the next addition.
						if(EmptyUtils.isNotEmpty(product)&&EmptyUtils.isNotEmpty(sum)&&!sum.equals(".")){
							Loan loan = new Loan();
							loan.setSum(sum);
							loan.setName(product);
							loan.setType(1);
							loans1.add(loan);
							myAdapter4.notifyDataSetChanged();
							myAdapter3.notifyDataSetChanged();

							// The running total is updated incrementally. The sum parses as a
							// decimal, since a lone "." was refused above.
							bankAll = add(bankAll,sum);
							debtBankAllSumEt.setText(BigDecimal.valueOf(bankAll).toPlainString());
							debtBankSumEt.setText("");
							debtBankProductAddLy.setVisibility(View.GONE);
							debtProductLy.setVisibility(View.GONE);
							state =0;
						}else {
							if(EmptyUtils.isEmpty(product)){
								Toast.makeText(this,"请点击选择产品",Toast.LENGTH_SHORT).show();
							}
							if(EmptyUtils.isEmpty(sum)||sum.equals(".")){
								Toast.makeText(this,"请填写负债金额",Toast.LENGTH_SHORT).show();
							}
						}
					}else {
						// In display mode confirm closes the activity through saveData; the toast
						// is shown after finish has been requested.
						saveData(1);
						Toast.makeText(this,"已保存全部数据",Toast.LENGTH_SHORT).show();
					}
				} else if (location == 2) {
					if (compState == 1) {                // 编辑返回,将已添加的显示出来
						debtCompanyProductAddLy.setVisibility(View.GONE);
						debtCompanyProductLy.setVisibility(View.GONE);
						debtCompanyProductDisplayLv.setVisibility(View.VISIBLE);
						debtCompanyProductLv.setVisibility(View.GONE);
						compState = 0;
					}else if(compState == 2){
						// Company counterpart of the bank add branch, appending to loans2 with
						// type 2 and updating companyAll.
						String product = debtCompanyProductEt.getText().toString();
						String sum = debtCompanySumEt.getText().toString();
						if(EmptyUtils.isNotEmpty(product)&&EmptyUtils.isNotEmpty(sum)&&!sum.equals(".")){
							Loan loan = new Loan();
							loan.setSum(sum);
							loan.setName(product);
							loan.setType(2);
							loans2.add(loan);
							myAdapter6.notifyDataSetChanged();
							myAdapter5.notifyDataSetChanged();

							companyAll = add(companyAll,sum);
							debtCompanyAllSumEt.setText(BigDecimal.valueOf(companyAll).toPlainString());
							debtCompanySumEt.setText("");
							debtCompanyProductAddLy.setVisibility(View.GONE);
							debtCompanyProductLy.setVisibility(View.GONE);
							compState =0;
						}else {
							if(EmptyUtils.isEmpty(product)){
								Toast.makeText(this,"请点击选择产品",Toast.LENGTH_SHORT).show();
							}
							if(EmptyUtils.isEmpty(sum)||sum.equals(".")){
								Toast.makeText(this,"请填写负债金额",Toast.LENGTH_SHORT).show();
							}
						}
					}
					else if (compState == 0) {
						saveData(1);
						Toast.makeText(this,"已保存全部数据",Toast.LENGTH_SHORT).show();
					}
				}
				break;
			// Collapses the add form and returns to mode 0 without adding; the list views, the
			// grid selection and the product text are left as they are.
			case R.id.debt_product_all_tv:
			case R.id.debt_product_all_arrow_chb:
				debtBankProductAddLy.setVisibility(View.GONE);
				debtProductLy.setVisibility(View.GONE);
				state =0;
				break;
			case R.id.debt_company_all_tv:
			case R.id.debt_company_all_arrow_chb:
				debtCompanyProductAddLy.setVisibility(View.GONE);
				debtCompanyProductLy.setVisibility(View.GONE);
				compState =0;
				break;
			case R.id.credit_card_sure_btn:
				try {
					// The first press copies the fields into creditCard; later presses close only
					// when neither loan tab is in edit or add mode.
					if(cardState==1){
						if (checkCreditCardNotEmpty()) {
							String limit = creditCardLimitEt.getText().toString();
							String num = creditCardNumEt.getText().toString();
							String agenciesNum = creditCardAgenciesNumEt.getText().toString();
							String average = creditCardAverageEt.getText().toString();
							String usage = creditCardUsageEt.getText().toString();
							// The sum is set before the counts are parsed, so if parseInt throws,
							// creditCard keeps the new sum, cardState stays 1 and no toast
							// appears.
							creditCard.setSum(limit);
							// A blank count keeps the card's previous value instead of becoming 0.
							if(EmptyUtils.isNotEmpty(num))
								creditCard.setAmount(Integer.parseInt(num));
							if(EmptyUtils.isNotEmpty(agenciesNum))
								creditCard.setOrgs(Integer.parseInt(agenciesNum));
							creditCard.setAverage(average);
							creditCard.setUsage(usage);
							cardState =0;
							Toast.makeText(this,"信用卡信息已保存",Toast.LENGTH_SHORT).show();
						}
					}else {
						if(state==0&&compState==0){
							saveData(1);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
			case R.id.guarantee_sure_btn:
				try {
					// Saves when either guarantee field is filled; as with the card, later presses
					// close only while state and compState are both 0.
					if(guarState==1){
						String guaranteeNum = debtGuaranteeNumEt.getText().toString();
						String guaranteeSum = debtGuaranteeSumEt.getText().toString();
						if(EmptyUtils.isNotEmpty(guaranteeNum) || EmptyUtils.isNotEmpty(guaranteeSum)){
							if(EmptyUtils.isNotEmpty(guaranteeNum))
								guarantee.setAmount(Integer.parseInt(guaranteeNum));
							// The sum is stored even when blank, so a save with only a count
							// clears any earlier sum.
							guarantee.setSum(guaranteeSum);
							guarState=0;
							Toast.makeText(this,"担保信息已保存",Toast.LENGTH_SHORT).show();
						}
					}else {
						if(state==0&&compState==0){
							saveData(1);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
		}
	}


	/**
	 * 切换标签状态
	 *
	 */
	private void setTabState(int which) {
		// Highlights the chosen tab's title and underline, shows its panel and hides the other
		// three. It does not reset state or compState, so an unfinished add or edit on a loan tab
		// is still in place when that tab is shown again.
		switch (which) {
			case 1:     //银行
				location = 1;
				tabNameTv1.setTextColor(getResources().getColor(R.color.colorAccent));
				tabNameTv2.setTextColor(getResources().getColor(R.color.form_text_color));
				tabNameTv3.setTextColor(getResources().getColor(R.color.form_text_color));
				tabNameTv4.setTextColor(getResources().getColor(R.color.form_text_color));
				tabBottomLine1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
				tabBottomLine2.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				tabBottomLine3.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				tabBottomLine4.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				debtBankLy.setVisibility(View.VISIBLE);
				debtCompanyLy.setVisibility(View.GONE);
				debtCreditCardLy.setVisibility(View.GONE);
				debtGuaranteeLy.setVisibility(View.GONE);
				debtBottomLy.setVisibility(View.VISIBLE);
				break;
			case 2:    //公司
				location = 2;
				tabNameTv1.setTextColor(getResources().getColor(R.color.form_text_color));
				tabNameTv2.setTextColor(getResources().getColor(R.color.colorAccent));
				tabNameTv3.setTextColor(getResources().getColor(R.color.form_text_color));
				tabNameTv4.setTextColor(getResources().getColor(R.color.form_text_color));
				tabBottomLine1.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				tabBottomLine2.setBackgroundColor(getResources().getColor(R.color.colorAccent));
				tabBottomLine3.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				tabBottomLine4.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				debtBankLy.setVisibility(View.GONE);
				debtCompanyLy.setVisibility(View.VISIBLE);
				debtCreditCardLy.setVisibility(View.GONE);
				debtGuaranteeLy.setVisibility(View.GONE);
				debtBottomLy.setVisibility(View.VISIBLE);
				break;
			case 3:
				location = 3;
				tabNameTv1.setTextColor(getResources().getColor(R.color.form_text_color));
				tabNameTv2.setTextColor(getResources().getColor(R.color.form_text_color));
				tabNameTv3.setTextColor(getResources().getColor(R.color.colorAccent));
				tabNameTv4.setTextColor(getResources().getColor(R.color.form_text_color));
				tabBottomLine1.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				tabBottomLine2.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				tabBottomLine3.setBackgroundColor(getResources().getColor(R.color.colorAccent));
				tabBottomLine4.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				debtBankLy.setVisibility(View.GONE);
				debtCompanyLy.setVisibility(View.GONE);
				debtCreditCardLy.setVisibility(View.VISIBLE);
				debtGuaranteeLy.setVisibility(View.GONE);
				// The credit card and guarantee tabs hide the bottom bar; they use their own
				// confirm buttons.
				debtBottomLy.setVisibility(View.GONE);
				break;
			case 4:
				location = 4;
				tabNameTv1.setTextColor(getResources().getColor(R.color.form_text_color));
				tabNameTv2.setTextColor(getResources().getColor(R.color.form_text_color));
				tabNameTv3.setTextColor(getResources().getColor(R.color.form_text_color));
				tabNameTv4.setTextColor(getResources().getColor(R.color.colorAccent));
				tabBottomLine1.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				tabBottomLine2.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				tabBottomLine3.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
				tabBottomLine4.setBackgroundColor(getResources().getColor(R.color.colorAccent));
				debtBankLy.setVisibility(View.GONE);
				debtCompanyLy.setVisibility(View.GONE);
				debtCreditCardLy.setVisibility(View.GONE);
				debtGuaranteeLy.setVisibility(View.VISIBLE);
				debtBottomLy.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 自定义adapter，产品选择网格
	 */
	private class GridViewAdapter extends BaseAdapter {

		/**
		 * Grid of product names from a string array. The selection lives in the activity's
		 * checkList1 or checkList2, chosen by mwhich, and is redrawn from there on each getView.
		 */
		private LayoutInflater inflater;
		private Context mContext;
		private String[] mdatas;
		private int mwhich;

		public GridViewAdapter(Context context, String[] datas,int which) {
			this.mContext = context;
			this.mdatas = datas;
			this.inflater = LayoutInflater.from(context);
			this.mwhich = which;
		}

		@Override
		public int getCount() {
			return mdatas.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses cells through ViewHolder and redraws each one from the selection list: the
		 * selected cell shows its icon and accent text, the others hide the icon and use the
		 * normal text color.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.grid_item_layout, null);
				holder = new ViewHolder();
				holder.chb = convertView.findViewById(R.id.grid_item_text);
				holder.iv = convertView.findViewById(R.id.grid_item_iv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.chb.setText(mdatas[position]);
			final int mposition = position;
			final CheckBox mchb = holder.chb;
			final ImageView miv = holder.iv;
			// A recycled cell still carries the listener of the position it showed before, so it is
			// removed before setChecked.
			holder.chb.setOnCheckedChangeListener(null);
			// mwhich picks which selection list supplies the checked state.
			switch (mwhich){
				case 1:
					holder.chb.setChecked((boolean) checkList1.get(position));
					if((boolean) checkList1.get(position)){
						miv.setVisibility(View.VISIBLE);
						mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
					}else {
						miv.setVisibility(View.INVISIBLE);
						mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
					}
					break;
				case 2:
					holder.chb.setChecked((boolean) checkList2.get(position));
					if((boolean) checkList2.get(position)){
						miv.setVisibility(View.VISIBLE);
						mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
					}else {
						miv.setVisibility(View.INVISIBLE);
						mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
					}
					break;
			}
			// Checking a cell makes it the only selection and writes its name into the product
			// field that the add branch reads; unchecking clears just that entry.
			holder.chb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					switch (mwhich){
						case 1:
							if (isChecked) {
								miv.setVisibility(View.VISIBLE);
								mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
								checkPosition(mposition,1);
								debtBankProductEt.setText(mdatas[mposition]);
							} else {
								miv.setVisibility(View.INVISIBLE);
								mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
								checkList1.set(mposition, false);
							}
							break;
						case 2:
							if (isChecked) {
								miv.setVisibility(View.VISIBLE);
								mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
								checkPosition(mposition,2);
								debtCompanyProductEt.setText(mdatas[mposition]);
							} else {
								miv.setVisibility(View.INVISIBLE);
								mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
								checkList2.set(mposition, false);
							}
							break;
					}
				}
			});

			// A click toggles the box before this listener runs. Clicking the selected cell
			// therefore first unchecks it, and then checkPosition selects it again, so it stays
			// selected.
			holder.chb.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					checkPosition(mposition,mwhich);
				}
			});

			return convertView;
		}

		public final class ViewHolder {
			public CheckBox chb;
			public ImageView iv;
		}
	}

	/**
	 * 自定义adapter，显示Loan,编辑
	 */
	private class ListViewEditAdapter extends BaseAdapter {

		/**
		 * Editable loan list: names and sums are shown in non-focusable fields, and each row has a
		 * delete icon.
		 */
		private LayoutInflater inflater;
		private Context mContext;
		/**
		 * This is the loans1 or loans2 list itself, so removing an entry from the activity's list
		 * also removes it here.
		 */
		private ArrayList<Loan> mdatas1;
		private int mwhich;

		public ListViewEditAdapter(Context context, ArrayList<Loan> datas1,int which) {
			this.mContext = context;
			this.mdatas1 = datas1;
			this.inflater = LayoutInflater.from(context);
			this.mwhich = which;
		}

		@Override
		public int getCount() {
			return mdatas1.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.debt_item_layout, null);
				holder = new ViewHolder();
				holder.iv = convertView.findViewById(R.id.product_item_del_iv);
				holder.et1 = convertView.findViewById(R.id.product_name_et);
				holder.et2 = convertView.findViewById(R.id.product_sum_et);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.et1.setText(mdatas1.get(position).getName());
			holder.et2.setText(mdatas1.get(position).getSum());
			holder.et1.setFocusable(false);
			holder.et2.setFocusable(false);

			// The click reads the position back from the icon's tag, which is rewritten on every
			// bind of a reused row.
			holder.iv.setTag(position);
			holder.iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Deletion order: the sum leaves the total first, then a loan with a positive
					// id is deleted from the database, then it leaves the list. Removing 200.5
					// from a total of 1500.0 shows 1299.5.
					int pos = (int) v.getTag();
					switch (mwhich){
						case 1:
							bankAll = sub(bankAll,mdatas1.get(pos).getSum());
							debtBankAllSumEt.setText(TextHelper.no_dot0(BigDecimal.valueOf(bankAll).toPlainString()));
							try {
								// Only loans with a non-null, positive id are deleted through the
								// LoanDao; the add branch never sets an id.
								if(mdatas1.get(pos).getId()!=null && mdatas1.get(pos).getId() > 0){
									daoSession.getLoanDao().delete(mdatas1.get(pos));
								}
								loans1.remove(pos);
							}catch (Exception e){
								e.printStackTrace();
								break;
							}
							myAdapter3.notifyDataSetChanged();
							myAdapter4.notifyDataSetChanged();
							// Once the list is empty, state returns to 0, so the next confirm
							// press saves and closes instead of leaving edit mode.
							if(loans1.size()==0)
								state = 0;
							break;
						case 2:
							companyAll = sub(companyAll,mdatas1.get(pos).getSum());
							debtCompanyAllSumEt.setText(TextHelper.no_dot0(BigDecimal.valueOf(companyAll).toPlainString()));
							try {
								if(mdatas1.get(pos).getId()!=null && mdatas1.get(pos).getId() > 0){
									daoSession.getLoanDao().delete(mdatas1.get(pos));
								}
								loans2.remove(pos);
							}catch (Exception e){
								e.printStackTrace();
								break;
							}
							myAdapter5.notifyDataSetChanged();
							myAdapter6.notifyDataSetChanged();
							if(loans2.size()==0)
								compState = 0;
							break;
					}
				}
			});
			return convertView;
		}

		public final class ViewHolder {
			public EditText et1;
			public EditText et2;
			public ImageView iv;
		}
	}

	/**
	 * 自定义adapter，显示Loan
	 */
	private class ListViewAdapter extends BaseAdapter {

		/**
		 * Read-only loan list showing each loan's name and sum as text.
		 */
		private LayoutInflater inflater;
		private Context mContext;
		private ArrayList<Loan> mdatas1;
		private int mwhich;

		public ListViewAdapter(Context context, ArrayList<Loan> datas1,int which) {
			this.mContext = context;
			this.mdatas1 = datas1;
			this.inflater = LayoutInflater.from(context);
			this.mwhich = which;
		}

		@Override
		public int getCount() {
			return mdatas1.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.debt_item_display_layout, null);
				holder = new ViewHolder();
				holder.tv1 = convertView.findViewById(R.id.product_name_tv);
				holder.tv2 = convertView.findViewById(R.id.product_sum_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv1.setText(mdatas1.get(position).getName());
			holder.tv2.setText(mdatas1.get(position).getSum());

			return convertView;
		}

		public final class ViewHolder {
			public TextView tv1;
			public TextView tv2;
		}
	}

}
