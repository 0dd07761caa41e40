/*
 * Shows customer reminder and festival notices in two tabs: unread, which queries state 1, and
 * read, which queries state 2. Each time the activity resumes or a tab is selected or reselected,
 * loadData asks NoticeHelper.getNoticeHistory for that state and refills one shared list that the
 * adapter also holds. Tapping a row opens the customer's detail page. On the unread tab the tap
 * also saves isNoticed 2 on the records behind the row. The header's right button, once confirmed,
 * saves isNoticed 3 on every shown record.
 */
package com.dorromex.xdkhgl.ui.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.base.BaseActivity;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.Relationship;
import com.dorromex.xdkhgl.ui.customer.CustomerInfoActivity;
import com.dorromex.xdkhgl.ui.dialog.CenterActionDialog;
import com.dorromex.xdkhgl.ui.swipe.view.SwipeListView;
import com.dorromex.xdkhgl.util.common.TabHelper;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity {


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
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.notice_list)
    SwipeListView notice_list;
    @BindView(R.id.blankVew)
    View blankVew;
    /**
     * The same list object is handed to the adapter in initView, and loadData clears and refills
     * it in place, so the adapter and the click handler both see the current rows.
     */
    private List<NoticeBean> notices;
    private NoticeSwipeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        headText.setText("消息通知");
        headRightBtnLy.setVisibility(View.VISIBLE);
        // initView creates notices and adapter, so it must run before the first onResume, whose
        // loadData dereferences both.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up records saved while away, such as alarms marked read
        // after returning from the customer page.
        loadData();
    }

    private void loadData() {
        if (notices.size() != 0) {
            notices.clear();
        }
        int pos = tab.getSelectedTabPosition();
        // The state stays 0 only when no tab is selected, because getSelectedTabPosition then
        // returns -1.
        int state = 0;
        switch (pos) {
            case 0://未读
                state = 1;
                break;
            case 1://已读
                state = 2;
                break;

        }
        notices.addAll(NoticeHelper.getNoticeHistory(state));
        // The blank view shows exactly when the query returns no notices, for example right after
        // clearing.
        if (notices.size() > 0) {
            blankVew.setVisibility(View.GONE);
        } else {
            blankVew.setVisibility(View.VISIBLE);
        }
        adapter.setmItemModels(notices);
        adapter.notifyDataSetChanged();
        adapter.setShowType(state);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void processLogic() {

    }

    private void initView() {
        // The first tab is added already selected, before the listener is registered, so this
        // selection does not call loadData while notices and adapter are still null.
        tab.addTab(tab.newTab().setText("未读"), true);
        tab.addTab(tab.newTab().setText("已读"));
        tab.setTabMode(TabLayout.MODE_FIXED);
        tab.setTabGravity(TabLayout.GRAVITY_FILL);
        tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tab.setTabTextColors(getResources().getColor(R.color.form_text_color), getResources()
                .getColor(R.color.colorAccent));
        TabHelper.addTabDivider(this, tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab also reloads, which works as a manual refresh.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                loadData();
            }
        });


        notices = new ArrayList<>();
        adapter = new NoticeSwipeAdapter(ctx);
        adapter.setDaoSession(XdkhglApplication.getInstance().getDaoSession());
        notice_list.setAdapter(adapter);
        adapter.setmItemModels(notices);

        notice_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Clicks are ignored while the adapter reports a slide in progress, so a swipe on
                // a row does not also open the customer page.
                if (!adapter.isSliding()) {
                    Intent intent = new Intent();
                    NoticeBean notice = notices.get(position);
                    Customer customer = null;
                    // Type 0 notices carry their customer in the alarm info and type 1 in the
                    // relationship info; any other type leaves customer null, and the click then
                    // does nothing.
                    if (notice.getType() == 0) {//提醒
                        customer = notice.getAlarmInfo().getCustomer();
                    }
                    if (notice.getType() == 1) {//节日
                        customer = notice.getRelationshipInfo().getCustomer();
                    }
                    if (customer != null) {
                        intent.putExtra("Customer", customer);
                        intent.setClass(ctx, CustomerInfoActivity.class);
                        ctx.startActivity(intent);

                        // Only rows on the unread tab are marked, because rows on the read tab
                        // already hold state 2; when the customer page returns, onResume reloads
                        // and the row has moved to the read tab.
                        if (tab.getSelectedTabPosition() == 0) {
                            if (notice.getType() == 0) {//提醒
                                // Every alarm grouped into this notice is marked, not only one.
                                List<Alarm> alarms = notice.getAlarmInfo().getAlarms();
                                for (Alarm alarm : alarms) {
                                    alarm.setIsNoticed(2);
                                    XdkhglApplication.getInstance().getDaoSession().getAlarmDao().save(alarm);
                                }
                            } else {//节日
                                Relationship r = notice.getRelationshipInfo().getRelationship();
                                r.setIsNoticed(2);
                                XdkhglApplication.getInstance().getDaoSession().getRelationshipDao().save(r);
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.head_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                finish();
                break;
            case R.id.head_btn2:
                // The clear runs only from sureAction, so cancelling the dialog changes nothing.
                CenterActionDialog dialog = new CenterActionDialog(ctx);
                dialog.setActionString("清空消息", "确认", "取消");
                dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
                    @Override
                    public void sureAction() {
                        clearNoticeList();
                    }

                    @Override
                    public void cancelAction() {

                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Saves state 3 only on the records behind the selected tab's rows. loadData asks only for
     * states 1 or 2, so these rows leave both tabs, and the reload shows the blank view. The other
     * tab's records stay untouched.
     */
    private void clearNoticeList() {
        if (notices != null) {
            for (NoticeBean n : notices) {
                if (n.getType() == 0) {//提醒
                    List<Alarm> alarms = n.getAlarmInfo().getAlarms();
                    for (Alarm a : alarms) {
                        a.setIsNoticed(3);
                        XdkhglApplication.getInstance().getDaoSession().getAlarmDao().save(a);
                    }
                } else {//节日
                    Relationship r = n.getRelationshipInfo().getRelationship();
                    r.setIsNoticed(3);
                    XdkhglApplication.getInstance().getDaoSession().getRelationshipDao().save(r);
                }
            }
        }
        loadData();
    }
}
