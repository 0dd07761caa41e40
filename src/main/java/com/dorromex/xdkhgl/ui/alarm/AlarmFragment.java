/*
 * Lists the customers whose reminders fall in a chosen time window and lets the user narrow them
 * by category and by window. A category tab row, a day tab row and a popup list all end in
 * queryDataBy2Select. The category tab supplies a title substring and the shared selectdays field
 * supplies a date range, and together they build a greenDAO join from customers to their type-1
 * alarms. findViewById creates the adapter that every query fills, and it registers for EventBus
 * DATA_CHANGE events, which also rerun the query. onResume redraws a red dot from alarms whose
 * IsNoticed is 1, and onDestroyView releases the view bindings and the subscription.
 */
package com.dorromex.xdkhgl.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorromex.greendao.gen.AlarmDao;
import com.dorromex.greendao.gen.CustomerDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.base.BaseFragment;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.ui.customer.CustomerInfoActivity;
import com.dorromex.xdkhgl.ui.notice.NoticeActivity;
import com.dorromex.xdkhgl.ui.swipe.SwipeAdapter;
import com.dorromex.xdkhgl.ui.swipe.view.SwipeListView;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.common.TabHelper;
import com.dorromex.xdkhgl.util.currency.SizeUtils;
import com.dorromex.xdkhgl.util.currency.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.QueryBuilder;

public class AlarmFragment extends BaseFragment {


    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_center_title_ly)
    LinearLayout headCenterTitleLy;
    @BindView(R.id.head_btn2)
    ImageView headBtn2;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.alarm_more_rl)
    LinearLayout alarmMoreRl;
    @BindView(R.id.alarm_filter_2)
    TabLayout alarm_filter_2;
    @BindView(R.id.alarm_filter_1)
    TabLayout alarm_filter_1;
    @BindView(R.id.alarm_list)
    SwipeListView alarm_list;
    @BindView(R.id.head_text)
    TextView head_text;
    @BindView(R.id.empty_data_iv)
    View empty_data_iv;
    @BindView(R.id.red_dot)
    View red_dot;
    @BindView(R.id.red_dot_2)
    View red_dot_2;
    /**
     * Returned by ButterKnife.bind in getLayout; onDestroyView calls unbind on it, which nulls
     * every bound view field above.
     */
    Unbinder unbinder;


    /**
     * Created in findViewById; queryDataBy2Select hands it a new list on every query, so every
     * query path needs it to exist first.
     */
    private SwipeAdapter adapter;


    @Override
    protected void processLogic() {
        // Passes the tapped Customer to CustomerInfoActivity under the extra key "Customer".
        alarm_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (!adapter.isSliding()) {    //在滑动的时候不响应item点击事件
                    Intent intent = new Intent();
                    Customer customer = adapter.getItem(position);
                    intent.putExtra("Customer", customer);
                    intent.setClass(getActivity(), CustomerInfoActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });
        // Fills the list for the starting filters: category 全部 with no title filter, and
        // selectdays 1, which is today only.
        queryDataBy2Select();
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so no parent applies the root element's layout params here;
        // binding must happen before the next line reads headRightBtnLy.
        View rootView = inflater.inflate(R.layout.alarm_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        headRightBtnLy.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    protected void findViewById(View rootView) {
        super.findViewById(rootView);
        head_text.setText("提醒");
        // The position of each label here is the tab position that onTabSelected maps to
        // selectdays 1, 3 or 5. A recreated view starts the list afresh, as mDatas below.
        mTitleList = new ArrayList<>();
        mTitleList.add("当天");
        mTitleList.add("距3天");
        mTitleList.add("距5天");
        // Tabs are added before the listener is attached, so selecting tab 0 during setup starts
        // no query while the adapter does not exist yet.
        initAlarm_filter_2(0);

        mDatas = new ArrayList<>();
        mDatas.add("全部");
        mDatas.add("用款");
        mDatas.add("保单");
        mDatas.add("分期房");
        mDatas.add("分期车");
        mDatas.add("公积金");
        // Scrollable, so the six category labels scroll sideways rather than being squeezed into
        // the width.
        alarm_filter_1.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < mDatas.size(); i++) {
            // The tab at position 0, 全部, starts out selected, and the query reads its position as
            // no title filter.
            alarm_filter_1.addTab(alarm_filter_1.newTab().setText(mDatas.get(i)), i == 0);
        }
        // Any category change reruns the query with the current selectdays; reselecting the same
        // category does nothing.
        alarm_filter_1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                queryDataBy2Select();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Besides its rows, the adapter is given the DaoSession; the rows themselves come from
        // queryDataBy2Select.
        adapter = new SwipeAdapter(context);
        adapter.setmItemModels(alarms);
        alarm_list.setAdapter(adapter);
        DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
        adapter.setDaoSession(daoSession);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so each new view needs that teardown first.
        EventBus.getDefault().register(this);
    }

    /**
     * 列表
     */

    private List<Customer> alarms;


    /**
     * 条件1
     */
    private List<String> mDatas;

    /**
     * Day tab labels read by initAlarm_filter_2.
     */
    private List<String> mTitleList = new ArrayList<>();
    /**
     * 条件2
     */
    private int selectdays = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from NoticeActivity or AlarmSettingActivity
        // recounts the red dot.
        showRedPoint();
    }

    private void showRedPoint() {
        DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
        // The count is the size of the full list of alarms whose IsNoticed is 1; one such alarm is
        // enough to show the dot.
        int count = daoSession.getAlarmDao().queryBuilder().where(AlarmDao.Properties.IsNoticed.eq(1)).list().size();
        if (count > 0) {
            red_dot.setVisibility(View.VISIBLE);
        } else {
            red_dot.setVisibility(View.GONE);
        }
    }

    /**
     * select is the index of the day tab selected at start; the only call passes 0, which matches
     * selectdays starting at 1.
     */
    private void initAlarm_filter_2(int select) {
        for (int i = 0; i < mTitleList.size(); i++) {
            alarm_filter_2.addTab(alarm_filter_2.newTab().setText(mTitleList.get(i)), i == select);
        }
        // Indicator and text colors are set here and again in both handlers, because a popup
        // choice makes them transparent and grey.
        alarm_filter_2.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        alarm_filter_2.setTabTextColors(getResources().getColor(R.color.form_text_color), getResources().getColor(R.color.colorAccent));

        TabHelper.addTabDivider(context, alarm_filter_2);
        alarm_filter_2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                alarm_filter_2.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
                alarm_filter_2.setTabTextColors(getResources().getColor(R.color.form_text_color), getResources().getColor(R.color.colorAccent));
                // A position outside 0 to 2 matches no case and leaves selectdays unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        selectdays = 1;
                        break;
                    case 1:
                        selectdays = 3;
                        break;
                    case 2:
                        selectdays = 5;
                        break;
                }
                queryDataBy2Select();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Needed when returning from a popup choice: the old tab is still the selected one, so
            // tapping it fires only this callback, which must restore the colors and the day
            // window itself.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                alarm_filter_2.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
                alarm_filter_2.setTabTextColors(getResources().getColor(R.color.form_text_color), getResources().getColor(R.color.colorAccent));
                switch (tab.getPosition()) {
                    case 0:
                        selectdays = 1;
                        break;
                    case 1:
                        selectdays = 3;
                        break;
                    case 2:
                        selectdays = 5;
                        break;
                }
                queryDataBy2Select();
            }
        });
    }

    /**
     * 通过条件筛选数据
     */
    private void queryDataBy2Select() {
        // The second red dot marks a window picked from the popup: 10, 30, 60, 90 and -90 lie
        // outside 0 to 5 and show it, while the tab values 1, 3 and 5 hide it.
        if (selectdays <= 5 && selectdays >= 0) {
            red_dot_2.setVisibility(View.GONE);
        } else {
            red_dot_2.setVisibility(View.VISIBLE);
        }

        // Category tab position; 0 is 全部 and leaves title empty, so the like pattern becomes %%
        // and matches every non-null title.
        int requirement1 = alarm_filter_1.getSelectedTabPosition();
        DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
        QueryBuilder<Customer> qb = daoSession.getCustomerDao().queryBuilder();
        String title = "";
        if (requirement1 != 0) {
            title = mDatas.get(requirement1);
        }
        // The int product is 86,400,000, within int range; it is widened to long, so the products
        // by day counts below are computed in long.
        long oneDayMills = 24 * 60 * 60 * 1000;
        long today = TimeUtils.getTodayTimeBeginMillis();
        // Positive selectdays is a window starting at today's midnight. 1 covers 1 day; larger
        // values get one extra day, so 3 reaches today + 4 days and 10 reaches today + 11 days.
        // between is inclusive at both ends, so the window ends 1 ms before that midnight.
        if (selectdays > 0) {
            // The join keeps customers with at least one type-1 alarm whose title and date both
            // match, linking the alarm's Cid to the customer's Id.
            qb.join(CustomerDao.Properties.Id, Alarm.class, AlarmDao.Properties.Cid).where(AlarmDao.Properties.Type.eq(1))
                    .where(AlarmDao.Properties.Title.like("%" + title + "%")).where(AlarmDao.Properties.Date.between(today, today + (selectdays + (selectdays > 1 ? 1 : 0)) * oneDayMills - 1));
        } else {
            // Negative selectdays means beyond a distance: -90 gives tselectdays 90, so only
            // alarms dated strictly after today + 91 days match, the point where the 90-day window
            // ends.
            int tselectdays = -selectdays;
            qb.join(CustomerDao.Properties.Id, Alarm.class, AlarmDao.Properties.Cid).where(AlarmDao.Properties.Type.eq(1))
                    .where(AlarmDao.Properties.Title.like("%" + title + "%")).where(AlarmDao.Properties.Date.gt(today + (tselectdays + 1) * oneDayMills));
        }
        // distinct stops a customer with several matching alarms from appearing more than once;
        // the newest Cdate comes first.
        qb.distinct().orderDesc(CustomerDao.Properties.Cdate);
        // listLazy loads entities as they are accessed rather than all at once, and the adapter
        // reads the rows through this list.
        LazyList<Customer> mlist = qb.build().listLazy();
        // When no customer matches, the empty image is shown, yet the adapter still receives the
        // empty list.
        if (mlist != null && mlist.size() != 0) {
            empty_data_iv.setVisibility(View.GONE);
        } else {
            empty_data_iv.setVisibility(View.VISIBLE);
        }
        adapter.setmItemModels(mlist);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; dropping the subscription here as well stops
        // onMessageEvent from querying into a destroyed view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.head_btn2, R.id.head_right_btn_ly, R.id.alarm_more_rl})
    public void onViewClicked(View view) {
        // Both left header views open AlarmSettingActivity, both right ones open NoticeActivity,
        // and the more area opens the popup of longer windows.
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                startActivity(new Intent().setClass(getContext(), AlarmSettingActivity.class));
                break;
            case R.id.head_right_btn_ly:
            case R.id.head_btn2:
                startActivity(new Intent().setClass(getActivity(),
                        NoticeActivity.class));
                break;
            case R.id.alarm_more_rl:
                showPopupWindow1();
                break;
        }
    }

    PopupWindow mPopWindow1;


    private void showPopupWindow1() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.white_popuplayout, null);
        // A new window is built on every open; mPopWindow1 holds the latest one so the item
        // listener can dismiss it.
        mPopWindow1 = new PopupWindow(contentView);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int border = SizeUtils.dp2px(getActivity(), 50);
        // Width is half the screen less 50dp; on a 1080px screen where 50dp is 150px, that is
        // 390px, placed at x 690 and y 165dp.
        mPopWindow1.setWidth(screenWidth / 2 - border);
        mPopWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow1.setOutsideTouchable(false);

        // Focusable, so the window takes the key and touch focus while it is open.
        mPopWindow1.setFocusable(true);
        int ypos = SizeUtils.dp2px(getActivity(), 165);
        mPopWindow1.showAtLocation(alarmMoreRl, Gravity.NO_GRAVITY, screenWidth / 2 + border, ypos);

        ArrayList<String> list1 = new ArrayList<>();
        list1.add("距10天");
        list1.add("距1个月");
        list1.add("距2个月");
        list1.add("距3个月");
        list1.add("3个月以上");


        ListView lv1 = contentView.findViewById(R.id.popup_lv);
        PopListViewAdapter adapter = new PopListViewAdapter(getActivity(), list1, -1);
        lv1.setAdapter(adapter);
        // Highlights the row for the current selectdays; a tab value such as 1, 3 or 5 matches no
        // case, so the index stays -1 and no row is highlighted.
        switch (selectdays) {
            case 10:
                adapter.setMwhich(0);
                break;
            case 30:
                adapter.setMwhich(1);
                break;
            case 60:
                adapter.setMwhich(2);
                break;
            case 90:
                adapter.setMwhich(3);
                break;
            case -90:
                adapter.setMwhich(4);
                break;

        }
        mPopWindow1.showAsDropDown(alarmMoreRl);

        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopWindow1.dismiss();
                // A transparent indicator and equal text colors make no day tab look selected
                // while a popup window governs selectdays; the day tab handlers restore the
                // colors.
                alarm_filter_2.setSelectedTabIndicatorColor(Color.TRANSPARENT);
                alarm_filter_2.setTabTextColors(getResources().getColor(R.color.form_text_color), getResources().getColor(R.color.form_text_color));
                // Rows 0 to 4 map to 10, 30, 60, 90 and -90, the same values the highlight switch
                // above reads back.
                switch (position) {
                    case 0:
                        selectdays = 10;
                        break;
                    case 1:
                        selectdays = 30;
                        break;
                    case 2:
                        selectdays = 60;
                        break;
                    case 3:
                        selectdays = 90;
                        break;
                    case 4:
                        selectdays = -90;
                        break;
                }
                queryDataBy2Select();
            }
        });
    }

    /**
     * Shows the popup labels with at most one highlighted row; mwhich is that row's position, and
     * -1 means none.
     */
    private class PopListViewAdapter extends BaseAdapter {
        private int mwhich = -1;
        private Context mContext;
        private ArrayList<String> mdatas;
        private LayoutInflater inflater;

        public PopListViewAdapter(Context context, ArrayList<String> data, int which) {
            this.mContext = context;
            this.mdatas = data;
            this.inflater = LayoutInflater.from(context);
            this.mwhich = which;
        }

        public int getMwhich() {
            return mwhich;
        }

        /**
         * Redraws the list so the new highlight shows at once.
         */
        public void setMwhich(int mwhich) {
            this.mwhich = mwhich;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mdatas.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused through a ViewHolder tag, so both colors are set on every call; a
            // reused row that was highlighted would otherwise keep the accent.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.pop_item_layout, null);

                holder = new ViewHolder();
                holder.tv = convertView.findViewById(R.id.pop_item_name_tv);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(mdatas.get(position));
            if (mwhich == position) {
                holder.tv.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                holder.tv.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tv.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv.setTextColor(context.getResources().getColor(R.color.form_text_color));

            }
            return convertView;
        }

        public final class ViewHolder {
            public TextView tv;
        }
    }



    /**
     * Delivered on the main thread because the query updates views; only DATA_CHANGE is handled
     * and every other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Constants.DATA_STATE state) {
        switch (state) {
            case DATA_CHANGE:
                Log.e("AlarmFragment", "data changed");
                queryDataBy2Select();
                adapter.notifyDataSetChanged();
                break;
        }
    }


}
