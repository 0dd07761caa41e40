/*
 * Shows stored customers in a swipeable list, filtered by a scrollable category tab row and
 * ordered by a three-entry sort tab row. Both tab rows and incoming EventBus string messages call
 * queryDataByManySelect, which reads the last filter JSON kept in filterValues. With no filter it
 * falls back to queryDataBy2Select; otherwise it builds a greenDAO query with joins to house, car,
 * policy and fund tables. Each query yields a lazy list that replaces the adapter's list, and the
 * previous lazy list is then closed. A query can only run after processLogic has created the
 * adapter, because both query methods read and replace its list.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorromex.greendao.gen.AccfoundDao;
import com.dorromex.greendao.gen.CarDao;
import com.dorromex.greendao.gen.CustomerDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.HouseDao;
import com.dorromex.greendao.gen.InsPolicyDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.base.BaseFragment;
import com.dorromex.xdkhgl.entity.Accfound;
import com.dorromex.xdkhgl.entity.Car;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.House;
import com.dorromex.xdkhgl.entity.InsPolicy;
import com.dorromex.xdkhgl.ui.contact.ContactsActivity;
import com.dorromex.xdkhgl.ui.notice.NoticeActivity;
import com.dorromex.xdkhgl.ui.swipe.SwipeAdapter;
import com.dorromex.xdkhgl.ui.swipe.view.SwipeListView;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.common.TabHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerFragment extends BaseFragment {
    private List<Customer> customers;
    private List<String> mTitleList = new ArrayList<>();
    @BindView(R.id.filer_tab)
    TabLayout mTabLayout;

    private List<String> mDatas;//筛选tab标题


    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.red_dot_2)
    View red_dot_2;
    @BindView(R.id.head_btn2)
    Button headBtn2;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.head_center_title_ly)
    LinearLayout headCenterTitleLy;
    @BindView(R.id.filter_iv)
    ImageView filterIv;
    @BindView(R.id.filter_ly)
    LinearLayout filterLy;
    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;

    @BindView(R.id.customer_filter_tab)
    TabLayout customer_filter_tab;

    @BindView(R.id.swipeListView)
    SwipeListView swipeListView;

    @BindView(R.id.empty_data_rl)
    RelativeLayout emptyDataRl;
    @BindView(R.id.empty_data_add_btn)
    Button emptyDataAddBtn;
    private SwipeAdapter adapter;
    Unbinder unbinder;

    @Override
    protected void setListener() {
        super.setListener();
        // A tap opens CustomerInfoActivity with the tapped customer as the "Customer" extra. The
        // isSliding check keeps a swipe gesture that ends over a row from also opening the detail
        // screen.
        swipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 滑动中不打开客户详情
                if (!adapter.isSliding()) {
                    Intent intent = new Intent();
                    Customer customer = adapter.getItem(position);
                    intent.putExtra("Customer", customer);
                    intent.setClass(getActivity(), CustomerInfoActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // The adapter must exist before queryDataBy2Select runs, because that method reads and
        // swaps the adapter's list. The session is set after the first query and is the same
        // application-wide DaoSession that the queries use.
        adapter = new SwipeAdapter(context);
        adapter.setmItemModels(customers);
        swipeListView.setAdapter(adapter);
        queryDataBy2Select();
        DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
        adapter.setDaoSession(daoSession);
    }

    //按筛选tab和排序tab查询客户
    private void queryDataBy2Select() {
        // Both positions come straight from the tab rows, so they must match the order in which
        // findViewById adds the tabs. TabLayout returns -1 when no tab is selected, and -1 matches
        // no case, so no filter or sort is added. Example: category 3 with sort 1 keeps customers
        // that have a house record of type 1 and Times > 0, newest Tdate first.
        int requirement1 = customer_filter_tab.getSelectedTabPosition();//星标联系人等信息
        int requirement2 = mTabLayout.getSelectedTabPosition();//排序信息
        DaoSession session = XdkhglApplication.getInstance().getDaoSession();
        CustomerDao customerDao = session.getCustomerDao();
        QueryBuilder<Customer> qb = customerDao.queryBuilder();
        switch (requirement1) {
            // Position 0 is the "all" tab and adds no condition.
            case 0:
                break;
            case 1://星标联系人
                qb.where(CustomerDao.Properties.IsStar.eq(1));
                break;
            case 2://保单
                qb.join(CustomerDao.Properties.Id,InsPolicy.class, InsPolicyDao.Properties.Cid);
                break;
            case 3://分期房
                qb.join(CustomerDao.Properties.Id,House.class, HouseDao.Properties.Cid).where(HouseDao.Properties.Type.eq(1));
                break;
            case 4://全款房
                qb.join(CustomerDao.Properties.Id,House.class, HouseDao.Properties.Cid).where(HouseDao.Properties.Type.eq(2));
                break;
            case 5://分期车
                qb.join(CustomerDao.Properties.Id,Car.class, CarDao.Properties.Cid).where(CarDao.Properties.Type.eq(1));
                break;
            case 6://全款车
                qb.join(CustomerDao.Properties.Id,Car.class, CarDao.Properties.Cid).where(CarDao.Properties.Type.eq(2));
                break;
            case 7://公积金信息
                qb.join(CustomerDao.Properties.Id,Accfound.class, AccfoundDao.Properties.Cid);
                break;
            case 8://工薪
                qb.where(CustomerDao.Properties.Career.like("%工薪%"));
                break;
            case 9://教师
                qb.where(CustomerDao.Properties.Career.like("%教师%"));
                break;
            case 10://国企
                qb.where(CustomerDao.Properties.Career.like("%国企%"));
                break;
            case 11://公务员，事业编
                // whereOr here keeps a customer whose Career text contains either of the two
                // terms.
                qb.whereOr(CustomerDao.Properties.Career.like("%公务员%"),CustomerDao.Properties.Career.like("%事业编%"));
                break;
        }

        switch (requirement2) {
            case 0://录入时间
                qb.orderDesc(CustomerDao.Properties.Cdate);
                break;
            case 1://最近联系
                // Sorting by most recent contact also drops every customer whose Times is 0 or
                // less, so this tab can show fewer rows than the other two.
                qb.where(CustomerDao.Properties.Times.gt(0)).orderDesc(CustomerDao.Properties.Tdate);
                break;
            case 2://联系频率
                qb.orderDesc(CustomerDao.Properties.Times);
                break;
        }
        // Joins to houses, cars, policies or fund records yield one row per matching child record,
        // so distinct() keeps each customer once. listLazy() loads entities as the adapter reads
        // them, holding a cursor open until the list is closed.
        List<Customer> mlist = qb.distinct().build().listLazy();
        // The old list is taken before the swap and closed only afterwards, so the adapter never
        // holds a closed LazyList. A plain list, such as the initial null or an eager list, is
        // just dropped.
        List<Customer> old = adapter.getmItemModels();
        adapter.setmItemModels(mlist);
        if (old instanceof LazyList) {
            ((LazyList<Customer>) old).close();
        }
    }

    /**
     * Loads every customer eagerly. It is used only to decide whether the list or the empty-data
     * panel is shown when the view is built.
     */
    private List<Customer> getList() {
        DaoSession session = XdkhglApplication.getInstance().getDaoSession();
        CustomerDao customerDao = session.getCustomerDao();
        QueryBuilder<Customer> qb = customerDao.queryBuilder();
        return qb.list();
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.customer_layout, null);
        // Views must be bound before any of them are touched below; the binding is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // The right header area is made invisible, but its click case in onViewClicked stays
        // wired.
        headRightBtnLy.setVisibility(View.INVISIBLE);
        // Registration here is paired with unregistration in onDestroyView, and both subscriber
        // methods depend on it. EventBus rejects a second registration of the same object while
        // the first is still active.
        EventBus.getDefault().register(this);
        List<Customer> list = getList();
        // The empty-data panel and the list are shown as exact opposites: customers found means
        // list only, and none means panel only.
        if (list != null && list.size() > 0) {
            emptyDataRl.setVisibility(View.GONE);
            swipeListView.setVisibility(View.VISIBLE);
        } else {
            swipeListView.setVisibility(View.GONE);
            emptyDataRl.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * Any String posted on the default EventBus reaches this method and is treated as filter JSON.
     * Without a threadMode it uses EventBus's default POSTING mode, so it runs on the thread that
     * posted.
     */
    @Subscribe
    public void onEnventMessage(String message) {
        queryDataByManySelect(message);
    }

    //多条件查询最终方案
    private String filterValues = "";

    private void queryDataByManySelect(String message) {
        filterValues = message;
        // An empty string or "{}" means no detailed filter, so the red dot is hidden and the
        // simpler two-tab query runs. Any other text must parse as a JSON object, or parseObject
        // fails.
        if (("{}".equals(message) || TextUtils.isEmpty(message))) {//查询全部客户数据
            red_dot_2.setVisibility(View.GONE);
            queryDataBy2Select();
        } else {//多个查询条件数据
            red_dot_2.setVisibility(View.VISIBLE);
            DaoSession session = XdkhglApplication.getInstance().getDaoSession();
            CustomerDao customerDao = session.getCustomerDao();
            QueryBuilder<Customer> qb = customerDao.queryBuilder();
            int requirement1 = customer_filter_tab.getSelectedTabPosition();//信息星标，保单...公积金，工薪...信息
            // getString returns null for a missing key, and TextUtils.isEmpty treats null like "".
            // So each key that is absent or blank adds no condition below.
            JSONObject jo = JSON.parseObject(message);
            //工作
            String career = jo.getString("career");
            String CareerSalary = jo.getString("CareerSalary");
            //分期房
            String house_month = jo.getString("house_month");
            String house_money = jo.getString("house_money");
            String house_bank = jo.getString("house_bank");
            String address1 = jo.getString("address1");
            //全款房
            String house_cer = jo.getString("house_cer");
            String house_prop = jo.getString("house_prop");
            String address2 = jo.getString("address2");
            //保单
            String policyFeePeriod = jo.getString("policyFeePeriod");
            String policyFeeMoney = jo.getString("policyFeeMoney");
            String policyType = jo.getString("policyType");
            String policyCom = jo.getString("policyCom");
            //公积金

            String accFound_time = jo.getString("accFound_time");
            String accFound_month = jo.getString("accFound_month");
            String accFound_money = jo.getString("accFound_money");

            String career2 = "";
            // Only categories 8 to 11 set career2. It is then used as one LIKE substring, so
            // category 11 matches Career text containing the combined literal, not either term
            // separately.
            if (requirement1 == 8 || requirement1 == 9 || requirement1 == 10 || requirement1 == 11) {//工薪、教师、国企、公务员事业单位编制
                switch (requirement1) {
                    case 8:
                        career2 = "工薪";
                        break;
                    case 9:
                        career2 = "教师";
                        break;
                    case 10:
                        career2 = "国企";
                        break;
                    case 11:
                        career2 = "公务员/事业";
                        break;
                }
            }

            // Conditions are added one after another on the same builder, so they are ANDed.
            // Example: category 5 with {"career":"X"} keeps customers with a car of type 1 whose
            // Career contains X.
            if (requirement1 == 5) {
                qb.join(CustomerDao.Properties.Id, Car.class, CarDao.Properties.Cid).where(CarDao.Properties.Type.eq(1));
            }
            if (requirement1 == 6) {
                qb.join(CustomerDao.Properties.Id, Car.class, CarDao.Properties.Cid).where(CarDao.Properties.Type.eq(2));
            }
            if (!TextUtils.isEmpty(career2)) {
                qb.where(CustomerDao.Properties.Career.like("%" + career2 + "%"));
            }
            if (!TextUtils.isEmpty(career)) {
                qb.where(CustomerDao.Properties.Career.like("%" + career + "%"));
            }
            if (!TextUtils.isEmpty(CareerSalary)) {
                // ge compares Salary with the string taken from the JSON, so the comparison
                // follows SQLite's rules for mixing text with the column's type.
                qb.where(CustomerDao.Properties.Salary.ge(CareerSalary));
            }


            if (requirement1 == 3) {
                // Each qb.join call adds another join of the house table under its own alias. For
                // example, house_month and house_money can therefore be met by two different type
                // 1 house records of the same customer, not necessarily by one record.
                qb.join(CustomerDao.Properties.Id, House.class, HouseDao.Properties.Cid).where(HouseDao.Properties.Type.eq(1));
            }
            // Each installment-house field also forces Type 1, so any of these keys limits results
            // to customers with installment houses even when the category tab says otherwise.
            if (!TextUtils.isEmpty(house_month)) {
                qb.join(CustomerDao.Properties.Id, House.class, HouseDao.Properties.Cid)
                        .where(HouseDao.Properties.Type.eq(1))
                        .where(HouseDao.Properties.Months.ge(house_month));
            }
            if (!TextUtils.isEmpty(house_money)) {
                qb.join(CustomerDao.Properties.Id, House.class, HouseDao.Properties.Cid)
                        .where(HouseDao.Properties.Type.eq(1))
                        .where(HouseDao.Properties.Mpay.ge(house_money));
            }
            if (!TextUtils.isEmpty(house_bank)) {
                qb.join(CustomerDao.Properties.Id, House.class, HouseDao.Properties.Cid)
                        .where(HouseDao.Properties.Type.eq(1))
                        .where(HouseDao.Properties.Bank.like("%" + house_bank + "%"));
            }
            if (!TextUtils.isEmpty(address1)) {
                qb.join(CustomerDao.Properties.Id, House.class, HouseDao.Properties.Cid)
                        .where(HouseDao.Properties.Type.eq(1))
                        .where(HouseDao.Properties.Location.like("%" + address1 + "%"));
            }

            if (requirement1 == 4) {
                qb.join(CustomerDao.Properties.Id, House.class, HouseDao.Properties.Cid).where(HouseDao.Properties.Type.eq(2));
            }
            // The full-payment house fields force Type 2 in the same way. If one JSON object has
            // both installment and full-payment fields, a customer needs both kinds of house to
            // match.
            if (!TextUtils.isEmpty(house_cer)) {
                qb.join(CustomerDao.Properties.Id, House.class, HouseDao.Properties.Cid)
                        .where(HouseDao.Properties.Type.eq(2))
                        .where(HouseDao.Properties.IsHaveCer.like("%" + house_cer + "%"));
            }
            if (!TextUtils.isEmpty(house_prop)) {
                qb.join(CustomerDao.Properties.Id, House.class, HouseDao.Properties.Cid)
                        .where(HouseDao.Properties.Type.eq(2))
                        .where(HouseDao.Properties.Property.like("%" + house_prop + "%"));
            }
            if (!TextUtils.isEmpty(address2)) {
                qb.join(CustomerDao.Properties.Id, House.class, HouseDao.Properties.Cid)
                        .where(HouseDao.Properties.Type.eq(2))
                        .where(HouseDao.Properties.Location.like("%" + address2 + "%"));
            }

            if (requirement1 == 2) {
                qb.join(CustomerDao.Properties.Id, InsPolicy.class, InsPolicyDao.Properties.Cid);
            }
            // Policy fields add joins on InsPolicy only when non-empty. Category 2 alone just
            // requires at least one policy record.
            if (!TextUtils.isEmpty(policyFeePeriod)) {
                qb.join(CustomerDao.Properties.Id, InsPolicy.class, InsPolicyDao.Properties.Cid)
                        .where(InsPolicyDao.Properties.Months.ge(policyFeePeriod));
            }
            if (!TextUtils.isEmpty(policyFeeMoney)) {
                qb.join(CustomerDao.Properties.Id, InsPolicy.class, InsPolicyDao.Properties.Cid)
                        .where(InsPolicyDao.Properties.Fee.ge(policyFeeMoney));
            }
            if (!TextUtils.isEmpty(policyType)) {
                qb.join(CustomerDao.Properties.Id, InsPolicy.class, InsPolicyDao.Properties.Cid)
                        .where(InsPolicyDao.Properties.Type.like("%" + policyType + "%"));
            }
            if (!TextUtils.isEmpty(policyCom)) {
                qb.join(CustomerDao.Properties.Id, InsPolicy.class, InsPolicyDao.Properties.Cid)
                        .where(InsPolicyDao.Properties.Inscompany.like("%" + policyCom + "%"));
            }
            if (requirement1 == 7) {
                qb.join(CustomerDao.Properties.Id, Accfound.class, AccfoundDao.Properties.Cid);
            }
            // The fund keys map to different columns: accFound_time filters Months, accFound_month
            // filters Fee, and accFound_money filters Base, each as a lower bound.
            if (!TextUtils.isEmpty(accFound_time)) {
                qb.join(CustomerDao.Properties.Id, Accfound.class, AccfoundDao.Properties.Cid)
                        .where(AccfoundDao.Properties.Months.ge(accFound_time));
            }
            if (!TextUtils.isEmpty(accFound_month)) {
                qb.join(CustomerDao.Properties.Id, Accfound.class, AccfoundDao.Properties.Cid)
                        .where(AccfoundDao.Properties.Fee.ge(accFound_month));
            }
            if (!TextUtils.isEmpty(accFound_money)) {
                qb.join(CustomerDao.Properties.Id, Accfound.class, AccfoundDao.Properties.Cid)
                        .where(AccfoundDao.Properties.Base.ge(accFound_money));
            }
            // Category 1 restricts to starred customers. Categories 0 and 8 to 11 add no join
            // here; 8 to 11 were already handled through career2.
            if (requirement1 == 1) {
                qb.where(CustomerDao.Properties.IsStar.eq(1));
            }

            // The sort switch repeats queryDataBy2Select's rules, including dropping Times of 0 or
            // less on the recent-contact tab.
            int requirement2 = mTabLayout.getSelectedTabPosition();//信息排序
            switch (requirement2) {
                case 0://录入时间
                    qb.orderDesc(CustomerDao.Properties.Cdate);
                    break;
                case 1://最近联系
                    qb.where(CustomerDao.Properties.Times.gt(0)).orderDesc(CustomerDao.Properties.Tdate);
                    break;
                case 2://联系频率
                    qb.orderDesc(CustomerDao.Properties.Times);
                    break;
            }
            // distinct() matters even more here, because several joins to the same child table
            // multiply the rows for one customer.
            List<Customer> mlist = qb.distinct().build().listLazy();
            // The same swap-then-close order as in queryDataBy2Select keeps the adapter from
            // reading a closed lazy list.
            List<Customer> old = adapter.getmItemModels();
            adapter.setmItemModels(mlist);
            if (old instanceof LazyList) {
                ((LazyList<Customer>) old).close();
            }
        }
    }

    @Override
    protected void findViewById(View view) {
        super.findViewById(view);
        // The order of these titles defines positions 0, 1 and 2 used by both sort switches.
        mTitleList.add("录入时间");
        mTitleList.add("最近联系");
        mTitleList.add("联系频率");
        // Tab 0 is selected while it is added, before the listener below is attached, so building
        // the tabs triggers no query. Entry time is therefore the starting sort.
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)), true);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(2)));

        TabHelper.addTabDivider(context, mTabLayout);//给每个tabview之间增加分割线
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a sort tab re-runs the full query with the current filter JSON, so the
                // detailed filter survives a sort change.
                queryDataByManySelect(filterValues);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab also re-runs the query, which acts as a manual
                // refresh.
                queryDataByManySelect(filterValues);
            }
        });
        // The index of each title here must equal its case number in both query methods, from 0
        // for all through 11 for the last career group.
        mDatas = new ArrayList<>();
        mDatas.add("全部");
        mDatas.add("星标");
        mDatas.add("保单");
        mDatas.add("分期房");
        mDatas.add("全款房");
        mDatas.add("分期车");
        mDatas.add("全款车");
        mDatas.add("公积金");
        mDatas.add("工薪");
        mDatas.add("教师");
        mDatas.add("国企");
        mDatas.add("公务员/事业编");
        // Only index 0 is added as selected, and this also happens before the listener is
        // attached, so no query runs while the tabs are built.
        for (int i = 0; i < mDatas.size(); i++) {
            customer_filter_tab.addTab(
                    customer_filter_tab.newTab().setText(mDatas.get(i)), i == 0);
        }
        // Scrollable mode lets all twelve category tabs keep their width instead of being squeezed
        // into the screen.
        customer_filter_tab.setTabMode(TabLayout.MODE_SCROLLABLE);

        customer_filter_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A category change re-runs the query with the same stored filter JSON.
                queryDataByManySelect(filterValues);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                queryDataByManySelect(filterValues);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared, so nothing may touch them past this
        // point. Unregistering right after stops EventBus from calling methods that use those
        // views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * head_left_btn_ly and head_btn1 are bound to this handler but have no case below, so tapping
     * them does nothing.
     */
    @OnClick({R.id.head_left_btn_ly, R.id.head_btn1, R.id.head_btn2, R.id.head_right_btn_ly, R.id.head_center_title_ly, R.id.filter_ly, R.id.empty_data_add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn2://通知
                getActivity().startActivity(new Intent().setClass(getContext(), NoticeActivity.class));
                break;
            case R.id.head_right_btn_ly://通知
                getActivity().startActivity(new Intent().setClass(getContext(), NoticeActivity.class));
                break;
            case R.id.head_center_title_ly://添加客户
                getActivity().startActivity(new Intent().setClass(getContext(), CustomerAddActivity.class));
                break;
            case R.id.filter_ly://筛选
                // The filter screen is started from the fragment rather than the activity, unlike
                // the other cases.
                startActivity(new Intent().setClass(getActivity(), CustomerFilter.class));
                break;
            case R.id.empty_data_add_btn://从通讯录添加
                getActivity().startActivity(new Intent().setClass(getContext(), ContactsActivity.class));
                break;
        }
    }

    /**
     * MAIN mode delivers this on the UI thread, so it can update views directly whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Constants.DATA_STATE event) {
        switch (event) {
            case DATA_CHANGE://客户数据有变化
                Log.e("CustomerFragment", "data changed");
                // The list is shown and the panel hidden unconditionally, even when the re-run
                // query returns no rows. This case is what turns the first-run empty panel into
                // the list once customers are added.
                emptyDataRl.setVisibility(View.GONE);
                swipeListView.setVisibility(View.VISIBLE);
                // The query re-runs with the current tabs and filter JSON, so changed customer
                // data appears under the active filter and sort.
                queryDataByManySelect(filterValues);
                adapter.notifyDataSetChanged();
                break;
        }
    }

}
