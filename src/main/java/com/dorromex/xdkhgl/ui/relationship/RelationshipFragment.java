/*
 * Lists customers that have Relationship records, filtered by two rows of tabs, and opens the
 * detail or messaging screens from that list. The first tab row picks an occasion title matched
 * against Relationship.Title, and the second picks how long ago the customer's Tdate must be.
 * Every tab change and every DATA_CHANGE event reruns queryBySelect, which rebuilds the query and
 * hands the result to the SwipeAdapter. A RelationshipMessage on the EventBus selects the matching
 * title tab and scrolls it into view. The fragment registers with EventBus when its layout is
 * inflated and unregisters in onDestroyView.
 */
package com.dorromex.xdkhgl.ui.relationship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorromex.greendao.gen.CustomerDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.RelationshipDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.base.BaseFragment;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.CustomerInfo;
import com.dorromex.xdkhgl.entity.Relationship;
import com.dorromex.xdkhgl.ui.customer.CustomerInfoActivity;
import com.dorromex.xdkhgl.ui.more.MsgTemplateModifyActivity;
import com.dorromex.xdkhgl.ui.swipe.SwipeAdapter;
import com.dorromex.xdkhgl.ui.swipe.view.SwipeListView;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.common.TabHelper;
import com.dorromex.xdkhgl.util.currency.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.QueryBuilder;

public class RelationshipFragment extends BaseFragment {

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
    @BindView(R.id.head_center_title_ly)
    LinearLayout headCenterTitleLy;
    @BindView(R.id.relationship_filter_1)
    TabLayout relationship_filter_1;
    @BindView(R.id.relationship_filter_2)
    TabLayout relationship_filter_2;
    @BindView(R.id.relation_list)
    SwipeListView relation_list;

    private SwipeAdapter adapter;
    @BindView(R.id.empty_data_iv)
    View empty_data_iv;

    private List<String> mTitleList = new ArrayList<String>();//tab名的列表
    private List<String> mDatas;//tab名的列表

    Unbinder unbinder;
    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.relationship_layout, null);
        // Binding and EventBus registration happen here so that onDestroyView can undo both.
        unbinder= ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void processLogic() {
        // Initial load; it reads the selected position of both tab rows, so the tabs must already
        // have been added in findViewById.
        queryBySelect();
    }

    @Override
    protected void findViewById(View view) {
        super.findViewById(view);
        TextView title = view.findViewById(R.id.head_text);
        title.setText("关系维护");

        adapter = new SwipeAdapter(context);
        DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
        adapter.setDaoSession(daoSession);
        relation_list.setAdapter(adapter);

        relation_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Taps are ignored while a row is being swiped, so opening a swipe menu does not
                // also open the customer detail.
                if (!adapter.isSliding()) {
                    Intent intent = new Intent();
                    Customer customer = adapter.getItem(position);
                    intent.putExtra("Customer", customer);
                    intent.setClass(getActivity(), CustomerInfoActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });

        mTitleList.add("全部");
        mTitleList.add("1年以上未联系");
        mTitleList.add("2年以上");
        mTitleList.add("3年以上");//添加tab名称
        // Only the first tab is added as selected. The listener is attached after the tabs, so
        // this first selection does not run a query.
        for (int i = 0; i < mTitleList.size(); i++) {
            relationship_filter_2.addTab(relationship_filter_2.newTab().setText(mTitleList.get(i)),i==0);
        }
        TabHelper.addTabDivider(context,relationship_filter_2);
        relationship_filter_2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                queryBySelect();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again also requeries, which acts as a manual refresh.
                queryBySelect();
            }
        });

        // Positions in mDatas match tab positions in relationship_filter_1; queryBySelect and
        // onMessage both rely on this to map between a tab and its title.
        mDatas = new ArrayList<String>();
        mDatas.add("全部");
        mDatas.add("生日");
        mDatas.add("教师节");
        mDatas.add("春节");
        mDatas.add("元宵节");
        mDatas.add("端午节");
        mDatas.add("财神节");
        mDatas.add("中秋节");
        mDatas.add("重阳节");
        mDatas.add("腊八节");//添加tab名称
        relationship_filter_1.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < mDatas.size(); i++) {
            relationship_filter_1.addTab(relationship_filter_1.newTab().setText(mDatas.get(i)),i==0);
        }
        relationship_filter_1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                    queryBySelect();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                queryBySelect();
            }
        });
    }

    @Subscribe
    public void onMessage(RelationshipMessage msg){
        // With default EventBus delivery, this runs on the posting thread. A title not found in
        // mDatas is ignored; selecting a tab fires onTabSelected, which requeries.
        if(msg!=null && msg.festival!=null){
            int index = mDatas.indexOf(msg.festival);
            if(index!=-1){
                relationship_filter_1.getTabAt(index).select();
                recomputeTlOffset1(context, relationship_filter_1, mDatas, index);
            }
        }
    }

    private  void recomputeTlOffset1(Context context, TabLayout tab, List<String> tabTitleList, int position) {
        if (tab.getTabAt(position) != null) {
            tab.getTabAt(position).select();
        }
        // Scales the estimated offset by the display density to get pixels. The scroll is posted
        // so that it runs after work already queued on the tab strip.
        final int finalWidth=(int)(getTablayoutOffsetWidth(tabTitleList,position)* context.getResources().getDisplayMetrics().density);
        tab.post(new Runnable() {
            @Override
            public void run() {
                tab.smoothScrollTo(finalWidth, 0);
            }
        });
    }

    private int getTablayoutOffsetWidth(List<String> tabTitleList, int position) {
        String titleText="";
        for (int i=0; i < position; i++) {
            titleText+=tabTitleList.get(i);
        }
        // Estimates a tab's horizontal offset from the titles before it: 14 per character plus 12
        // per preceding tab. Example: position 2, after 全部 and 生日, gives 4*14 + 2*12 = 80 before
        // density scaling.
        return titleText.length()*14+(position)*12;
    }

    /**
     * Rebuilds the whole customer query from both tab rows on every call, so every filtering rule
     * for the list lives here.
     */
    private void queryBySelect() {
        int selecter_1 = relationship_filter_1.getSelectedTabPosition();
        int selecter_2 = relationship_filter_2.getSelectedTabPosition();
        DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
        QueryBuilder<Customer>  qb = daoSession.getCustomerDao().queryBuilder();
        final long oneDayMills = 86400000;
        long now = TimeUtils.getNowTimeMills();
        int days = 0;
        String typestr = "";
        // Title tab 0 (全部) leaves typestr empty and skips the title filter below.
        if(selecter_1 != 0){
            typestr  =mDatas.get(selecter_1);
        }

        // Age tab 0 keeps days at 0, and the age filter below is then skipped.
        switch (selecter_2){
            case 1:
                //1年以上未联系
                days = 365;
                break;
            case 2:
                //2年
                days = 365*2;
                break;
            case 3:
                //3年
                days = 365*3;
                break;
            default:
                break;

        }
        if(selecter_1 != 0) {
            // Both branches join Customer.Id to Relationship.Cid, so even the 全部 tab lists only
            // customers with at least one Relationship row; the LIKE matches the title anywhere
            // inside Relationship.Title.
            qb.join(CustomerDao.Properties.Id, Relationship.class, RelationshipDao.Properties.Cid)
                    .where(RelationshipDao.Properties.Title.like("%"+typestr+"%"));
        }else{
            qb.join(CustomerDao.Properties.Id, Relationship.class, RelationshipDao.Properties.Cid);
        }

        if(selecter_2 != 0) {
            // oneDayMills is a long, so days is promoted and the product cannot overflow an int:
            // 365 days gives 31,536,000,000 ms before now. Customers whose Tdate is 0 are left out
            // of these tabs.
            qb.where(CustomerDao.Properties.Tdate.lt(now - days * oneDayMills),CustomerDao.Properties.Tdate.notEq(0));
        }
        // distinct removes a customer repeated by the join when several Relationship rows match;
        // results are sorted by Times, highest first.
        qb.orderDesc(CustomerDao.Properties.Times).distinct();
        LazyList<Customer> list = qb.listLazy();

        // The empty-state view is switched from the same result that is passed to the adapter.
        if (list == null || list.size() == 0) {
            empty_data_iv.setVisibility(View.VISIBLE);
        } else {
            empty_data_iv.setVisibility(View.GONE);
        }

        adapter.setmItemModels(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.head_right_btn_ly, R.id.head_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                startActivity(new Intent().setClass(getActivity(),MsgTemplateModifyActivity.class));
                break;
            case R.id.head_right_btn_ly:
            case R.id.head_btn2:
                // Sends exactly the customers currently shown under the active filters, each
                // wrapped as a serializable CustomerInfo in the CustomerInfoList extra.
                List<Customer> customers = adapter.getmItemModels();
                ArrayList<CustomerInfo> list = new ArrayList<>();
                for(Customer customer: customers){
                    CustomerInfo cifo = new CustomerInfo(customer);
                    list.add(cifo);
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(),SendMsgSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerInfoList",list);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Constants.DATA_STATE state){
        // Delivered on the main thread because queryBySelect changes views; other states are
        // ignored.
        switch (state){
            case DATA_CHANGE:
                Log.e("RelationshipFragment","data changed");
                queryBySelect();
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
