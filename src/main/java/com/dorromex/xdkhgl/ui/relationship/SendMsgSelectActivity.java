/*
 * Shows the customers passed in as "CustomerInfoList" as a checkable list and forwards the checked
 * ones to SendMsg. Each CustomerInfo carries its own checked flag. Row taps and the select-all
 * button both flip that flag, and ContactAllAdapter reads it when drawing rows, so list and model
 * match after each notifyDataSetChanged. The confirm button copies the checked customers into a
 * new list and starts SendMsg with it, leaving this screen on the back stack.
 */
package com.dorromex.xdkhgl.ui.relationship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.entity.CustomerInfo;

import java.util.ArrayList;
import java.util.List;

public class SendMsgSelectActivity extends AppCompatActivity {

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
    @BindView(R.id.msg_contacts_empty)
    ImageView msgContactsEmpty;
    @BindView(R.id.lv_msg_contacts)
    ListView lvMsgContacts;
    @BindView(R.id.msg_bottom_sure_btn)
    Button msgBottomSureBtn;
    @BindView(R.id.msg_bottom_select_btn)
    Button msgBottomSelectBtn;
    @BindView(R.id.msg_bottom_ly)
    LinearLayout msgBottomLy;
    /**
     * The same list object the adapter shows; the checked flags set here are what getSelectedList
     * later reads.
     */
    ArrayList<CustomerInfo> cList;
    ContactAllAdapter allAdapter;
    /**
     * Mode of the next select-all press: 0 checks every row and 1 clears every row. Single row
     * taps never change it.
     */
    int select = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_msg);
        ButterKnife.bind(this);
        headText.setText("选择联系人");
        headRightBtnLy.setVisibility(View.INVISIBLE);
        cList = (ArrayList<CustomerInfo>) getIntent().getExtras().getSerializable("CustomerInfoList");
        // With a null or empty list no adapter is set, so no rows appear and allAdapter stays
        // null, which selectAll checks for.
        if (cList != null && cList.size() > 0) {
            allAdapter = new ContactAllAdapter(this, cList);
            lvMsgContacts.setAdapter(allAdapter);
        }
        lvMsgContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Toggles the tapped customer's flag, then redraws so that row's checkbox follows
                // the model.
                if (cList.get(position).isChecked()) {
                    cList.get(position).setChecked(false);
                } else {
                    cList.get(position).setChecked(true);
                }
                allAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.msg_bottom_sure_btn, R.id.msg_bottom_select_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                finish();
                break;

            case R.id.msg_bottom_sure_btn:
                Intent intent = new Intent();
                intent.setClass(SendMsgSelectActivity.this, SendMsg.class);
                Bundle bundle = new Bundle();
                // This may be an empty list when nothing is checked; SendMsg then shows its
                // empty-recipient toast when the user taps send.
                bundle.putSerializable("CustomerInfoList", getSelectedList());
                intent.putExtras(bundle);
                // No finish here, so returning from SendMsg shows this list with its checks
                // intact.
                startActivity(intent);
                break;
            case R.id.msg_bottom_select_btn:
                selectAll();
                break;
        }
    }

    private ArrayList<CustomerInfo> getSelectedList() {
        // Returns a new list in cList order holding only the customers whose checked flag is set.
        ArrayList<CustomerInfo> list = new ArrayList<>();
        if (cList != null && cList.size() > 0) {
            for (CustomerInfo ci : cList) {
                if (ci.isChecked())
                    list.add(ci);
            }
        }
        return list;
    }


    /**
     * Flips every row and the button label between select-all and clear-all. With an empty or
     * missing list the label stays the same, but select still flips.
     */
    private void selectAll() {
        for (int i = 0; cList != null && i < cList.size(); i++) {
            if (select == 0) {
                cList.get(i).setChecked(true);
                msgBottomSelectBtn.setText("取消全选");
            } else if (select == 1) {
                msgBottomSelectBtn.setText("全选");
                cList.get(i).setChecked(false);
            }
        }

        // Flips once after the loop, so one press applies one mode to every row: the first press
        // checks all and sets select to 1, the second clears all and sets it back to 0.
        if (select == 0)
            select = 1;
        else
            select = 0;

        if (allAdapter != null)
            allAdapter.notifyDataSetChanged();
    }
    private class ContactAllAdapter extends BaseAdapter {
        private Context mContext;
        private List<CustomerInfo> mList;

        public ContactAllAdapter(Context context, List<CustomerInfo> set) {
            super();
            mContext = context;

            mList = set;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id is only valid while the list order stays the same.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            ViewHolder viewHolder;
            // Inflates a new row only when none is recycled and caches its three child views in
            // the tag; recycled rows reuse the cached views.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_choose, null);
                viewHolder.tvTitle = view.findViewById(R.id.title);
                viewHolder.tvNumber = view.findViewById(R.id.number);
                viewHolder.cbChecked = view.findViewById(R.id.cbChecked);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            CustomerInfo customer = mList.get(position);
            viewHolder.tvTitle.setText(customer.getName());
            viewHolder.tvNumber.setText(customer.getPhone());

            // Both branches set the checkbox because a recycled row may still show the previous
            // customer's state.
            if (customer.isChecked()) {
                viewHolder.cbChecked.setChecked(true);
            } else
                viewHolder.cbChecked.setChecked(false);

            return view;
        }

        private class ViewHolder {
            public TextView tvTitle, tvNumber;
            public CheckBox cbChecked;
        }

    }
}
