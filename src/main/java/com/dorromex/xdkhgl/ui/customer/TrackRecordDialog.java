/*
 * Shows a customer's follow-up records in a full-width window anchored to the bottom of the
 * screen, and lets the user add a record or edit one by tapping it. onCreate reads the customer
 * and the record list from serializable intent extras and hands that same ArrayList to the inner
 * RecordAdapter. saveData then changes the list in place and calls notifyDataSetChanged to redraw
 * it. Between a list tap and the next confirm, the record field holds the tapped entry, which is
 * how saveData tells an edit from a new entry. finish packs the list as the activity result.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.TrackRecord;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrackRecordDialog extends Activity {

    @BindView(R.id.customer_track_lv)
    ListView customerTrackLv;
    @BindView(R.id.add_track_record_rl)
    RelativeLayout addTrackRecordRl;
    @BindView(R.id.track_record_content_et)
    EditText trackRecordContentEt;
    @BindView(R.id.track_record_sure_btn)
    Button trackRecordSureBtn;
    @BindView(R.id.add_track_record_ly)
    LinearLayout addTrackRecordLy;
    @BindView(R.id.customer_track_ly)
    LinearLayout customerTrackLy;

    private DaoSession daoSession;

    Customer customer;
    /**
     * The adapter reads this same list object, so the add and remove calls in saveData are what
     * the list view and the returned result show.
     */
    ArrayList<TrackRecord> trackRecords = new ArrayList<>();
    RecordAdapter recordAdapter;
    /**
     * Non-null only between an item tap and the following save; saveData clears it once the edit
     * is applied.
     */
    TrackRecord record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_track_record);
        ButterKnife.bind(this);
        daoSession = XdkhglApplication.getInstance().getDaoSession();
        // Padding the decor view, then pinning the window to the bottom at full width and content
        // height, makes the activity sit as a panel at the screen's bottom; touching outside it
        // closes the activity.
        Window win = this.getWindow();
        win.getDecorView().setPadding(30, 30, 30, 30);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        this.setFinishOnTouchOutside(true);

        // An exception while reading the extras is only printed, and any field not yet assigned
        // keeps its earlier value.
        try {
            Bundle bundle = getIntent().getExtras();
            customer = (Customer) bundle.getSerializable("Customer");
            trackRecords = (ArrayList<TrackRecord>) bundle.getSerializable("Records");
        } catch (Exception e) {
            e.printStackTrace();
        }
        recordAdapter = new RecordAdapter(this,trackRecords);
        customerTrackLv.setAdapter(recordAdapter);
        // The record list area is left as the layout sets it unless there is at least one record
        // to show.
        if (trackRecords!=null && trackRecords.size()>0){
            customerTrackLy.setVisibility(View.VISIBLE);
        }

        // Tapping a record opens it in the editor
        customerTrackLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns the very object stored in trackRecords, so keeping it here lets
                // saveData remove and re-add that exact entry.
                record = (TrackRecord) recordAdapter.getItem(position);
                trackRecordContentEt.setText(record.getContent());
                addTrackRecordRl.setVisibility(View.GONE);
                addTrackRecordLy.setVisibility(View.VISIBLE);
                customerTrackLy.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.add_track_record_rl, R.id.track_record_sure_btn})
    public void onViewClicked(View view) {
        // Each branch toggles the add row and the editor in opposite directions, hiding the record
        // list while editing and showing it again after a save.
        switch (view.getId()) {
            case R.id.add_track_record_rl:
                addTrackRecordRl.setVisibility(View.GONE);
                addTrackRecordLy.setVisibility(View.VISIBLE);
                customerTrackLy.setVisibility(View.GONE);
                break;
            case R.id.track_record_sure_btn:
                String content = trackRecordContentEt.getText().toString();
                // Text that EmptyUtils reports as empty keeps the editor open and shows a toast
                // instead of saving.
                if (EmptyUtils.isNotEmpty(content)){
                    addTrackRecordRl.setVisibility(View.VISIBLE);
                    addTrackRecordLy.setVisibility(View.GONE);
                    customerTrackLy.setVisibility(View.VISIBLE);
                    saveData();
                }
                else {
                    Toast.makeText(this,"内容不能为空",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void saveData() {
        TrackRecord trackRecord;
        // An edit removes the old entry and re-adds it at the end, so edited records move last:
        // for [A, B, C], editing A gives [B, C, A].
        if (record!=null){
            trackRecord = record;
            trackRecords.remove(record);
            record = null;
        }
        else {
            trackRecord = new TrackRecord();
        }
        trackRecord.setContent(trackRecordContentEt.getText().toString());
        long timeMillis = System.currentTimeMillis();
        // Date and dateTime are filled only when empty, so an edited record keeps its original
        // timestamps, and a new record gets both from the same timeMillis.
        if (EmptyUtils.isEmpty(trackRecord.getDate())){
            trackRecord.setDate(timeMillis);
        }
        // Minute precision; this dateTime string is what each list row shows above the content.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(timeMillis);
        String dateTime = format.format(date);
        if (EmptyUtils.isEmpty(trackRecord.getDateTime())){
            trackRecord.setDateTime(dateTime);
        }
        trackRecords.add(trackRecord);
        if (!customerTrackLy.isShown()){
            customerTrackLy.setVisibility(View.VISIBLE);
        }
        // Clears the editor so the next add starts blank.
        trackRecordContentEt.setText(null);
        addTrackRecordRl.setFocusable(true);

        // Because the adapter shares trackRecords, this alone is enough to display the added or
        // moved entry.
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is consumed and routed to finish; repeats
        // from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Always hands the edited records back to the caller
    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The current list goes under the key "TrackRecords" with result code 1, whether or not
        // anything was changed.
        bundle.putSerializable("TrackRecords", trackRecords);
        intent.putExtras(bundle);
        setResult(1,intent);
        super.finish();
    }

    /**
     * Holds the list by reference, not a copy; item ids are positions, so they shift when saveData
     * moves a record to the end.
     */
    class RecordAdapter extends BaseAdapter {

        Context mContext;
        List<TrackRecord> mData;
        LayoutInflater layoutInflater;

        public RecordAdapter(Context context, List<TrackRecord> data) {
            mContext = context;
            this.mData = data;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row carries its ViewHolder in its tag, so findViewById runs only when a
            // row is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.track_record_item, null);
                holder = new ViewHolder();
                holder.tv1 = convertView.findViewById(R.id.item_tv1);
                holder.tv2 = convertView.findViewById(R.id.item_tv2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TrackRecord record = mData.get(position);
            holder.tv1.setText(record.getDateTime());
            holder.tv2.setText(record.getContent());
            return convertView;
        }

        class ViewHolder {
            public TextView tv1;
            public TextView tv2;
        }
    }
}
