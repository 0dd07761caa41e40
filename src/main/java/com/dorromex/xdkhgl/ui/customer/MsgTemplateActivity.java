/*
 * Shows a two-level list of SMS templates and hands the chosen one back to the screen that started
 * it. On creation it seeds the MsgTemplate table from string-array resources when the table is
 * empty, then loads one list of templates per category name into dataset, keyed by the names in
 * the festival_msg array. The inner adapter reads group names through parentList positions and
 * children through dataset, and records each group's arrow ImageView in mIndicators so the group
 * click handler can update it. Tapping a template's text returns its category title and message in
 * a result Intent and finishes the activity.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.MsgTemplateDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.MsgTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 选择短信模板
 */
public class MsgTemplateActivity extends Activity {

    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.head_btn1)
    Button headBtn1;

    /**
     * Obtained from the application in onCreate before initialData runs, because initialData
     * dereferences it to get the DAO.
     */
    private DaoSession daoSession;

    private ExpandableListView mListView;
    MyExpandableListViewAdapter adapter;
    private LayoutInflater mInflater;

    private List<String> group_list;
    /**
     * Category names from the festival_msg array; index i names group i, is the dataset key for
     * that group and is the Name stored on its seeded rows. Nine entries are read.
     */
    private String[] parentList;  //父节点
    private List<String> child_list;   //子节点
    /**
     * Maps each category name to its templates. Because the keys are names, two equal names in
     * parentList would share one entry and lower getGroupCount.
     */
    private Map<String, List<MsgTemplate>> dataset = new HashMap<>();
    /**
     * These start as empty lists so a category still has a list, with zero children, when the
     * loading queries are skipped.
     */
    private List<MsgTemplate> childrenList1 = new ArrayList<>();
    private List<MsgTemplate> childrenList2 = new ArrayList<>();
    private List<MsgTemplate> childrenList3 = new ArrayList<>();
    private List<MsgTemplate> childrenList4 = new ArrayList<>();
    private List<MsgTemplate> childrenList5 = new ArrayList<>();
    private List<MsgTemplate> childrenList6 = new ArrayList<>();
    private List<MsgTemplate> childrenList7 = new ArrayList<>();
    private List<MsgTemplate> childrenList8 = new ArrayList<>();
    private List<MsgTemplate> childrenList9 = new ArrayList<>();
    /**
     * Maps a group position to the arrow ImageView last bound for that group in getGroupView.
     * setIndicatorState looks positions up here, so a position must have been drawn before its
     * state is set.
     */
    private SparseArray<ImageView> mIndicators = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_template);
        // Binding must come before headRightBtnLy is used on the next lines, since the annotated
        // fields stay null until then.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.head_text)).setText("选择短信模板");
        // INVISIBLE rather than GONE keeps the right slot's space in the header layout.
        headRightBtnLy.setVisibility(View.INVISIBLE);
        daoSession = XdkhglApplication.getInstance().getDaoSession();

        // Runs before the adapter is created, so dataset is already filled when the list first
        // asks for counts.
        initialData();

        mListView = findViewById(R.id.msg_template_elv);
        adapter = new MyExpandableListViewAdapter();
        mListView.setAdapter(adapter);
        // Expand and collapse are handled here; returning true consumes the click so the list does
        // not toggle the group a second time.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Read before the toggle to decide which way to switch the group.
                boolean isExpanded = parent.isGroupExpanded(groupPosition);
                if (isExpanded) {
                    parent.collapseGroup(groupPosition);
                } else {
                    // The true argument animates the expansion.
                    parent.expandGroup(groupPosition, true);
                }
                setIndicatorState(groupPosition, isExpanded);
                return true;
            }

        });
    }

    /**
     * Seeds and loads the templates. Any exception is caught and printed, so a failure leaves
     * dataset with only the keys put before it, and the activity still opens.
     */
    private void initialData() {
        try {
            // Supplies the group names; the nine arrays below hold the message texts for groups 0
            // to 8 in the same order.
            parentList = getResources().getStringArray(R.array.festival_msg);// 父类名称
            String[] msg1 = getResources().getStringArray(R.array.spring_festival_msg);
            String[] msg2 = getResources().getStringArray(R.array.lantern_festival_msg);
            String[] msg3 = getResources().getStringArray(R.array.dragon_boat_festival_msg);
            String[] msg4 = getResources().getStringArray(R.array.mid_autumn_msg);
            String[] msg5 = getResources().getStringArray(R.array.double_ninth_msg);
            String[] msg6 = getResources().getStringArray(R.array.laba_festival_msg);
            String[] msg7 = getResources().getStringArray(R.array.birthday_msg);
            String[] msg8 = getResources().getStringArray(R.array.teacher_day_msg);
            String[] msg9 = getResources().getStringArray(R.array.wealth_god_day_msg);

            MsgTemplateDao msgTemplateDao = daoSession.getMsgTemplateDao();
            // mqb1 to mqb9 each get one where clause later; a separate builder per category keeps
            // the conditions from piling up on one query.
            QueryBuilder<MsgTemplate> qb = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb1 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb2 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb3 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb4 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb5 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb6 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb7 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb8 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb9 = msgTemplateDao.queryBuilder();

            // Unfiltered list of every row, used only to test whether the table has been seeded.
            List<MsgTemplate> list = qb.list();
            if (list.isEmpty()) {
                // Seeds three templates per category, 27 rows in all, so each message array must
                // hold at least three entries. Pass i of category k writes msgk[i] as text and
                // parentList[k-1] as Name; for example i=0 writes msg1[0] under parentList[0],
                // then msg2[0] under parentList[1], and so on. Seeding only happens on an empty
                // table, so later changes to the arrays do not reach a table that already has
                // rows.
                for (int i = 0; i < 3; i++) {
                    String message1 = msg1[i];
                    MsgTemplate msgTemplate1 = new MsgTemplate();
                    msgTemplate1.setMsg(message1);
                    msgTemplate1.setName(parentList[0]);
                    msgTemplateDao.insert(msgTemplate1);

                    String message2 = msg2[i];
                    MsgTemplate msgTemplate2 = new MsgTemplate();
                    msgTemplate2.setMsg(message2);
                    msgTemplate2.setName(parentList[1]);
                    msgTemplateDao.insert(msgTemplate2);

                    String message3 = msg3[i];
                    MsgTemplate msgTemplate3 = new MsgTemplate();
                    msgTemplate3.setMsg(message3);
                    msgTemplate3.setName(parentList[2]);
                    msgTemplateDao.insert(msgTemplate3);

                    String message4 = msg4[i];
                    MsgTemplate msgTemplate4 = new MsgTemplate();
                    msgTemplate4.setMsg(message4);
                    msgTemplate4.setName(parentList[3]);
                    msgTemplateDao.insert(msgTemplate4);

                    String message5 = msg5[i];
                    MsgTemplate msgTemplate5 = new MsgTemplate();
                    msgTemplate5.setMsg(message5);
                    msgTemplate5.setName(parentList[4]);
                    msgTemplateDao.insert(msgTemplate5);

                    String message6 = msg6[i];
                    MsgTemplate msgTemplate6 = new MsgTemplate();
                    msgTemplate6.setMsg(message6);
                    msgTemplate6.setName(parentList[5]);
                    msgTemplateDao.insert(msgTemplate6);

                    String message7 = msg7[i];
                    MsgTemplate msgTemplate7 = new MsgTemplate();
                    msgTemplate7.setMsg(message7);
                    msgTemplate7.setName(parentList[6]);
                    msgTemplateDao.insert(msgTemplate7);

                    String message8 = msg8[i];
                    MsgTemplate msgTemplate8 = new MsgTemplate();
                    msgTemplate8.setMsg(message8);
                    msgTemplate8.setName(parentList[7]);
                    msgTemplateDao.insert(msgTemplate8);

                    String message9 = msg9[i];
                    MsgTemplate msgTemplate9 = new MsgTemplate();
                    msgTemplate9.setMsg(message9);
                    msgTemplate9.setName(parentList[8]);
                    msgTemplateDao.insert(msgTemplate9);
                }
            }
            QueryBuilder<MsgTemplate> mqb = msgTemplateDao.queryBuilder();
            // Re-reads after seeding; when the table is still empty the per-category queries are
            // skipped and the lists keep their empty initial values.
            List<MsgTemplate> mlist = mqb.list();
            if (mlist.size() > 0) {
                // Rows are matched to a group by exact Name equality with the category string, the
                // same value written during seeding.
                mqb1.where(MsgTemplateDao.Properties.Name.eq(parentList[0]));
                childrenList1 = mqb1.list();
                mqb2.where(MsgTemplateDao.Properties.Name.eq(parentList[1]));
                childrenList2 = mqb2.list();
                mqb3.where(MsgTemplateDao.Properties.Name.eq(parentList[2]));
                childrenList3 = mqb3.list();
                mqb4.where(MsgTemplateDao.Properties.Name.eq(parentList[3]));
                childrenList4 = mqb4.list();
                mqb5.where(MsgTemplateDao.Properties.Name.eq(parentList[4]));
                childrenList5 = mqb5.list();
                mqb6.where(MsgTemplateDao.Properties.Name.eq(parentList[5]));
                childrenList6 = mqb6.list();
                mqb7.where(MsgTemplateDao.Properties.Name.eq(parentList[6]));
                childrenList7 = mqb7.list();
                mqb8.where(MsgTemplateDao.Properties.Name.eq(parentList[7]));
                childrenList8 = mqb8.list();
                mqb9.where(MsgTemplateDao.Properties.Name.eq(parentList[8]));
                childrenList9 = mqb9.list();
            }
            // Each category is put even when its list is empty, so all nine groups appear once
            // this point is reached.
            dataset.put(parentList[0], childrenList1);
            dataset.put(parentList[1], childrenList2);
            dataset.put(parentList[2], childrenList3);
            dataset.put(parentList[3], childrenList4);
            dataset.put(parentList[4], childrenList5);
            dataset.put(parentList[5], childrenList6);
            dataset.put(parentList[6], childrenList7);
            dataset.put(parentList[7], childrenList8);
            dataset.put(parentList[8], childrenList9);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter over dataset: group position p maps to key parentList[p], and child positions index
     * into that key's list.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Counts map entries, not parentList entries; with nine distinct names this is 9,
            // which limits group positions to 0 through 8.
            return dataset.size();
        }

        @Override
        public int getChildrenCount(int parentPos) {
            return dataset.get(parentList[parentPos]).size();
        }

        @Override
        public Object getGroup(int parentPos) {
            return dataset.get(parentList[parentPos]);
        }

        @Override
        public Object getChild(int parentPos, int childPos) {
            return dataset.get(parentList[parentPos]).get(childPos);
        }

        @Override
        public long getGroupId(int parentPos) {
            // Ids are bare positions and hasStableIds returns false, so ids carry no meaning
            // across data changes.
            return parentPos;
        }

        @Override
        public long getChildId(int parentPos, int childPos) {
            return childPos;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int parentPos, boolean isExpanded, View view, ViewGroup viewGroup) {
            GroupViewHolder groupViewHolder;
            // view is null when the list has no recycled row to offer; otherwise the holder stored
            // in its tag is reused and findViewById is not repeated.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.template_group_item, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.tvTitle = view.findViewById(R.id.template_group_text);
                groupViewHolder.iv = view.findViewById(R.id.iv_indicator);
                view.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) view.getTag();
            }
            groupViewHolder.tvTitle.setText(parentList[parentPos]);
            // Overwrites this position's entry with the ImageView of the row now showing it, since
            // recycled rows move between positions.
            mIndicators.put(parentPos, groupViewHolder.iv);
            setIndicatorState(parentPos, isExpanded);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            // Final copies let the click listener capture the positions of this binding.
            final int pos = groupPosition;
            final int cpos = childPosition;
            ChildViewHolder childViewHolder;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.template_child_item, null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.ctv = view.findViewById(R.id.template_child_text);
                view.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) view.getTag();
            }
            childViewHolder.ctv.setText(dataset.get(parentList[groupPosition]).get
                    (childPosition).getMsg());

            final TextView ctv = childViewHolder.ctv;
            // The listener is set again on every bind, replacing the one left from the row's
            // previous position.
            childViewHolder.ctv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title joins the group name, the literal 模板 and the 1-based child number;
                    // for example child position 2 in group 0 gives parentList[0] + 模板3.
                    String title = parentList[pos] + "模板" + (cpos + 1);
                    Intent intent = new Intent();
                    intent.putExtra("Title", title);
                    intent.putExtra("Msg", ctv.getText().toString());
                    // Returns result code 0 with the Title and Msg extras to the activity that
                    // started this one.
                    setResult(0, intent);
                    finish();
                }
            });
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows are not selectable; a template is chosen through the TextView click
            // listener set in getChildView.
            return false;
        }

        class GroupViewHolder {
            TextView tvTitle;
            ImageView iv;
        }

        class ChildViewHolder {
            TextView ctv;
        }
    }

    /**
     * Shows the down arrow when isExpanded is true and the right arrow otherwise, on the ImageView
     * registered for that group in mIndicators; the group must have been drawn first or the lookup
     * returns null.
     */
    public void setIndicatorState(int groupPosition, boolean isExpanded) {

        if (isExpanded) {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.jiantou_xia);

        } else {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.jiantou_you);

        }
    }


    @OnClick({R.id.head_left_btn_ly, R.id.head_btn1})
    public void onViewClicked(View view) {
        // Both the back area and head_btn1 close the screen without setting any result.
        switch (view.getId()) {
            case R.id.head_left_btn_ly:
            case R.id.head_btn1:
                finish();
                break;
        }
    }
}
