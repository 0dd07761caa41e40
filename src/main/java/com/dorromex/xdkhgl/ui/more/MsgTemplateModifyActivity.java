/*
 * Shows message templates grouped by category in an expandable list and lets the user edit one
 * template's text, saving it through the greenDAO MsgTemplateDao. onCreate runs initialData before
 * attaching the adapter, because the adapter reads dataset and parentList directly. initialData
 * seeds the table from string-array resources when it is empty. It then queries each category's
 * rows by name into dataset, keyed by the category title from parentList. Tapping a child row
 * stores that row in myTemplate and swaps the list panel for an edit panel; the confirm button
 * writes the edited text back, reloads dataset and refreshes the list.
 */
package com.dorromex.xdkhgl.ui.more;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class MsgTemplateModifyActivity extends Activity {
    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.head_ly)
    LinearLayout headLy;
    @BindView(R.id.msg_template_elv)
    ExpandableListView msgTemplateElv;
    @BindView(R.id.msg_template_rl)
    RelativeLayout msgTemplateRl;
    @BindView(R.id.msg_content_et)
    EditText msgContentEt;
    @BindView(R.id.msg_modify_sure_btn)
    Button msgModifySureBtn;
    @BindView(R.id.msg_modify_ly)
    LinearLayout msgModifyLy;
    @BindView(R.id.msg_template_add_btn)
    Button msgTemplateAddBtn;

    /**
     * Found by the same view id as msgTemplateElv, so both fields point at one list; the adapter
     * and the group click listener are attached through this one.
     */
    private ExpandableListView mListView;
    /**
     * Created once in onCreate; calling notifyDataSetChanged on it is how the list picks up the
     * lists that initialData replaces.
     */
    MyExpandableListViewAdapter adapter;
    private DaoSession daoSession;
    //存放父标题
    private String[] parentList;
    // 存放数据
    private Map<String, List<MsgTemplate>> dataset = new HashMap<>();

    /**
     * One result list per category, matched by index to parentList entries 0 to 8. They start
     * empty, so a category shows no children if its query is skipped or fails. initialData assigns
     * new list objects to them on each call.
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
     * The template row being edited. It is replaced by the row the user taps in getChildView and
     * written back by the confirm button, so it is saved under the id of the tapped row.
     */
    private MsgTemplate myTemplate = new MsgTemplate();
    // 每个group的状态图片view的集合
    private SparseArray<ImageView> mIndicators = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_template_modify);
        ButterKnife.bind(this);
        ((TextView)findViewById(R.id.head_text)).setText("短信模板修改");
        // INVISIBLE rather than GONE, so the right header slot is hidden but still takes up its
        // layout space.
        headRightBtnLy.setVisibility(View.INVISIBLE);
        daoSession = XdkhglApplication.getInstance().getDaoSession();
        // Must run before the adapter is set, because the adapter sizes and fills the list
        // straight from dataset and parentList.
        initialData();
        mListView = findViewById(R.id.msg_template_elv);
        adapter = new MyExpandableListViewAdapter();
        mListView.setAdapter(adapter);

        // Expands and collapses groups itself and returns true, so the list's own default toggle
        // does not also run and undo it.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                boolean isExpanded = parent.isGroupExpanded(groupPosition);
                // 如果扩张
                if (isExpanded) {
                    parent.collapseGroup(groupPosition);
                    // 如果没扩张
                } else {
                    parent.expandGroup(groupPosition, true);
                }
                // isExpanded was read before toggling and is passed unchanged. A group that was
                // collapsed (false) therefore gets the jiantou_you image here. getGroupView sets
                // the image again from the list's current state whenever it redraws that group.
                MsgTemplateModifyActivity.this.setIndicatorState(groupPosition, isExpanded);
                return true;
            }
        });
    }

    /**
     * Fills dataset from the database, seeding the table first if it has no rows. All steps sit in
     * one try block, so a failure, such as a message array with fewer than three entries, is only
     * printed. dataset then keeps whatever had been put into it before (on a first call, nothing,
     * which means zero groups).
     */
    private void initialData() {
        try {

            // Supplies both the group titles and the Name value each stored template is filed
            // under, so title k must stay in step with the k-th message array below and there must
            // be at least nine titles.
            parentList = getResources().getStringArray(R.array.festival_msg);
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
            QueryBuilder<MsgTemplate> qb = msgTemplateDao.queryBuilder();
            // One builder per category, because where() adds its condition to the builder it is
            // called on; reusing a single builder would combine all nine name conditions.
            QueryBuilder<MsgTemplate> mqb1 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb2 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb3 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb4 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb5 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb6 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb7 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb8 = msgTemplateDao.queryBuilder();
            QueryBuilder<MsgTemplate> mqb9 = msgTemplateDao.queryBuilder();
            List<MsgTemplate> list = qb.list();
            // Seeding runs only when the table has no rows, so it happens once per database. With
            // nine categories and three messages each it inserts 27 rows, interleaved by loop
            // index: the first message of every category, then the second, then the third.
            if (list.isEmpty()) {
                // Reads indices 0, 1 and 2 of each message array, so every array needs at least
                // three strings; any entries past the third are never stored.
                for(int i = 0; i < 3 ; i++){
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
            List<MsgTemplate> mlist = mqb.list();

            // If the table is still empty at this point, the per-category lists keep their current
            // contents and are not queried.
            if (mlist.size()>0) {
                // Rows are fetched by exact match of Name against the title, so a template appears
                // under a group only if its stored name equals the current parentList text.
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

            // The titles are the keys, so putting them again on a later call replaces the old
            // lists instead of adding groups. Two equal titles would share one entry and leave
            // fewer groups than titles.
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
     * 设置组视图的图片
     *
     */
    public void setIndicatorState(int groupPosition, boolean isExpanded) {
        // 如果扩张
        if (isExpanded) {
            // Reads the indicator that getGroupView stored for this position, so it must not run
            // for a group whose view has not been built yet. true shows jiantou_xia and false
            // shows jiantou_you.
            mIndicators.get(groupPosition).setImageResource(R.mipmap.jiantou_xia);
            // 如果没扩张
        } else {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.jiantou_you);
        }
    }

    /**
     * Both header controls close the screen; the confirm button saves the edited template.
     */
    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.msg_modify_sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                finish();
                break;
            case R.id.msg_modify_sure_btn:
                msgModifyLy.setVisibility(View.GONE);
                msgTemplateRl.setVisibility(View.VISIBLE);
                long id = myTemplate.getId();
                String content = msgContentEt.getText().toString();
                myTemplate.setMsg(content);
                MsgTemplateDao msgTemplateDao = daoSession.getMsgTemplateDao();
                // update writes myTemplate by its key, so it changes the tapped row. The new text
                // is whatever the EditText holds now, which may differ from what getChildView put
                // there.
                msgTemplateDao.update(myTemplate);
                // Re-queries every category so the list shows the saved text; no seeding happens,
                // since the table is no longer empty. notifyDataSetChanged then makes the list
                // redraw.
                initialData();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Exposes dataset to the list: a group position indexes parentList, whose title keys dataset,
     * and a child position indexes the list stored under that title.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int parentPos, int childPos) {
            return dataset.get(parentList[parentPos]).get(childPos);
        }

        @Override
        public int getGroupCount() {
            // Counts map entries, not parentList entries. The two agree when all nine titles are
            // distinct and initialData has completed.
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
        public long getGroupId(int parentPos) {
            // Ids are bare positions and shift when the data changes, which is why hasStableIds
            // reports false.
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

            GroupViewHolder groupViewHolder = null;
            // Inflates only when no recycled view is offered; a recycled view already carries its
            // holder in its tag, which saves the findViewById lookups.
            if (view == null) {
                /***
                 * 获取组视图
                 */
                LayoutInflater infalInflater = (LayoutInflater) MsgTemplateModifyActivity.this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = infalInflater.inflate(R.layout.template_group_item, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.tvTitle = view.findViewById(R.id.template_group_text);
                groupViewHolder.iv = view.findViewById(R.id.iv_indicator);
                view.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) view.getTag();
            }

            groupViewHolder.tvTitle.setText(parentList[parentPos]);
            /***
             * 把每个分组的状态图片添加到集合里
             */
            mIndicators.put(parentPos, groupViewHolder.iv);
            // Group views are recycled, so one ImageView may be stored under several positions,
            // and the entry written by the latest call wins. The image is then set from the
            // expanded state that the list itself passes in.
            setIndicatorState(parentPos, isExpanded);

            return view;
        }


        @Override
        public View getChildView(int parentPos, int childPos, boolean isLastChild, View view,
                                 ViewGroup viewGroup) {

            ChildViewHolder childViewHolder = null;
            if (view == null) {
                /***
                 * 获取子视图
                 */
                LayoutInflater infalInflater = (LayoutInflater) MsgTemplateModifyActivity.this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = infalInflater.inflate(R.layout.template_child_item, null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.ctv = view.findViewById(R.id.template_child_text);
                view.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) view.getTag();
            }

            // The text is always read from dataset, not kept from the recycled view, so a reused
            // view shows the correct template.
            childViewHolder.ctv.setText(dataset.get(parentList[parentPos]).get(childPos).getMsg());

            // Positions are copied into finals so that the click listener, set again on every
            // bind, acts on the row this view currently shows.
            final int pos = parentPos;
            final int cpos = childPos;
            final TextView ctv = childViewHolder.ctv;
            childViewHolder.ctv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Looks the template up at click time, so it sees the lists from the latest
                    // reload. It fills the editor with the row's displayed text, then hides the
                    // list.
                    myTemplate = dataset.get(parentList[pos]).get(cpos);
                    msgContentEt.setText(ctv.getText().toString());
                    msgModifyLy.setVisibility(View.VISIBLE);
                    msgTemplateRl.setVisibility(View.GONE);
                }
            });

            return view;
        }

        @Override
        public boolean isChildSelectable(int parentPos, int childPos) {
            // Children are not selectable through the list; taps are handled by the click listener
            // on each child's TextView instead.
            return false;
        }

        /***
         * ViewHodler（组）
         *
         */
        class GroupViewHolder {
            /**
             * Holds the title and indicator views of one group row, cached in that row's tag.
             */
            TextView tvTitle;
            ImageView iv;
        }

        /***
         * ViewHodler（子）
         *
         */
        class ChildViewHolder {
            /**
             * Holds the text view of one child row, cached in that row's tag.
             */
            TextView ctv;
        }
    }
}
