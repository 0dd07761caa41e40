/*
 * Shows the call log and SMS history for one phone number, taken from the starting intent's "num"
 * extra; the "name" extra is only displayed. onCreate fills the shared list field by running two
 * loaders in order: calls first (newest first), then messages (newest first). It then hands that
 * same list to ContactRecordAdapter, so calls and messages are not merged by date. Each loader
 * asks for its runtime permission when it is missing and still runs its query. When a result
 * arrives, onRequestPermissionsResult clears the list, runs both loaders again in the same order
 * and redraws. Each ContactRecord has type 1 for a call or 2 for a message, and the adapter uses
 * that to pick an icon and to decide whether to show the message text.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.entity.ContactRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContactRecordActivity extends Activity {

    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_btn2)
    Button headBtn2;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.contact_record_phone_tv)
    TextView contactRecordPhoneTv;
    @BindView(R.id.contact_record_lv)
    ListView contactRecordLv;
    @BindView(R.id.contact_record_name_tv)
    TextView contactRecordNameTv;
    /**
     * Shared by both loaders and the adapter. The adapter holds this same list object, so clearing
     * and refilling it in place is what lets notifyDataSetChanged show the new rows. Assigning a
     * new list to this field would leave the adapter on the old one.
     */
    ArrayList<ContactRecord> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_record);
        ButterKnife.bind(this);
        headText.setText("通讯记录");
        headBtn2.setText("编辑");
        // INVISIBLE keeps the right header button's space in the layout, and its click cases below
        // do nothing anyway.
        headRightBtnLy.setVisibility(View.INVISIBLE);
        String name=getIntent().getStringExtra("name");
        String num = getIntent().getStringExtra("num");
        contactRecordNameTv.setText(name);
        contactRecordPhoneTv.setText(num);
        // Both loaders fill the list before the adapter is built. After a permission grant,
        // onRequestPermissionsResult loads the list again and redraws it.
        getCallsFromPhone(num);
        getSmsInPhone(num);
        ContactRecordAdapter adapter = new ContactRecordAdapter(this, list);
        contactRecordLv.setAdapter(adapter);
    }

    /**
     * The left button and its surrounding layout both close the screen. The two right-side ids are
     * wired but have empty cases.
     */
    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.head_btn2, R.id.head_right_btn_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                finish();
                break;
            case R.id.head_btn2:
                break;
            case R.id.head_right_btn_ly:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both requests (codes 0 and 1) arrive here, and only the first result entry is checked,
        // so granting either permission reloads both lists. The loader whose permission is still
        // missing asks for it again and shows its failure toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Clearing first stops rows from the earlier, possibly partial load from appearing
            // twice.
            list.clear();
            getCallsFromPhone(getIntent().getStringExtra("num"));
            getSmsInPhone(getIntent().getStringExtra("num"));
            ((BaseAdapter) contactRecordLv.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Adds one ContactRecord per call-log entry for phonenum, newest first. Each record has type
     * 1, and ptype holds the raw CallLog TYPE. Without READ_CALL_LOG the query throws, the catch
     * shows a toast and no calls are added.
     */
    private void getCallsFromPhone(String phonenum) {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                // requestPermissions returns at once. The query below does not wait for the user's
                // answer; onRequestPermissionsResult loads again after a grant.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG}, 0);
            }
            // 查询通话记录的uri
            ContentResolver cr = getContentResolver();
            // CONTENT_FILTER_URI with the number appended lets the call-log provider pick the
            // matching calls, so no selection is passed. The null projection returns every column.
            Uri uri = Uri.withAppendedPath(CallLog.Calls.CONTENT_FILTER_URI, phonenum);
            //按照时间顺序倒序查询通话记录
            Cursor cur = cr.query(uri, null, null, null,
                    "date DESC");
            if (cur != null) {
                Log.e("CustomerInfo", "电话记录数量" + cur.getCount());
                // =================通话记录 bean set========================
                while (cur.moveToNext()) {
                    String name = cur.getString(cur.getColumnIndex(CallLog.Calls.CACHED_NAME));
                    // 电话号码
                    String num = cur.getString(cur.getColumnIndex(CallLog.Calls.NUMBER));
                    // DATE is in epoch milliseconds. The record keeps this raw value, and the
                    // adapter formats it again for display.
                    long dateLong = cur.getLong(cur.getColumnIndex(CallLog.Calls.DATE));
                    String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dateLong));      //通话日期
                    // CallLog DURATION is in seconds.
                    int duration = cur.getInt(cur.getColumnIndex(CallLog.Calls.DURATION));                  //通话时长
                    int type = cur.getInt(cur.getColumnIndex(CallLog.Calls.TYPE));                          //通话类型：1呼入 2呼出、3未接
                    // Every type, missed calls (3) and any other value included, takes the same
                    // branch. ptype keeps the raw value, and the adapter only shows an icon for 1
                    // and 2.
                    switch (type) {
                        case 1:
                        case 2:
                        default:
                            ContactRecord record = new ContactRecord();
                            // Type 1 marks a call row for the adapter, and the call direction goes
                            // in ptype.
                            record.setType(1);
                            record.setPtype(type);
                            record.setDuration(duration);
                            record.setPhone(num);
                            record.setCdate(dateLong);
                            list.add(record);
                            break;
                    }
                }
                if (cur != null) {
                    cur.close();
                    cur = null;
                }
            }
        } catch (Exception e) {
            // Any failure ends here, a SecurityException from a missing permission included.
            // Records added before the failure stay in the list.
            e.printStackTrace();
            Toast.makeText(this, "获取电话记录失败，请检查权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds one ContactRecord per SMS whose address contains num anywhere, newest first. Each
     * record has type 2, mtype from the sms type column and the body as content.
     */
    private void getSmsInPhone(String num) {
        final String SMS_URI_ALL = "content://sms/";

        StringBuilder smsBuilder = new StringBuilder();
        Cursor cur = null;
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, 1);
            }
            Uri uri = Uri.parse(SMS_URI_ALL);
            String[] projection = new String[]{"_id", "address", "person", "body", "date", "type"};
            String where = "address like ?";
            // The % wildcards make this a substring match: num 12345 matches both 12345 and
            // 0012345. A null num becomes the text "null" inside the pattern.
            String[] whereArgs = new String[]{"%" + num + "%"};
            cur = getContentResolver().query(uri, projection, where, whereArgs, "date desc");

            // moveToFirst returning false means no row matched. A null cursor throws here instead,
            // and the catch below handles it.
            if (cur.moveToFirst()) {
                // Indexes are looked up once, outside the loop, and refer to columns in the
                // projection above.
                int index_Address = cur.getColumnIndex("address");
                int index_Person = cur.getColumnIndex("person");
                int index_Body = cur.getColumnIndex("body");
                int index_Date = cur.getColumnIndex("date");
                int index_Type = cur.getColumnIndex("type");

                do {
                    String strAddress = cur.getString(index_Address);
                    int intPerson = cur.getInt(index_Person);
                    String strbody = cur.getString(index_Body);
                    long longDate = cur.getLong(index_Date);
                    int intType = cur.getInt(index_Type);

                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    Date d = new Date(longDate);
                    String strDate = dateFormat.format(d);

                    String strType = "null";
                    if (intType == 1) {
                        strType = "接收";
                    } else if (intType == 2) {
                        strType = "发送";
                    }

                    smsBuilder.append("[ ");
                    smsBuilder.append(strAddress + ", ");
                    smsBuilder.append(intPerson + ", ");
                    smsBuilder.append(strbody + ", ");
                    smsBuilder.append(strDate + ", ");
                    smsBuilder.append(strType);
                    smsBuilder.append(" ]\n\n");

                    ContactRecord record = new ContactRecord();
                    // Type 2 marks a message row. mtype 1 (received) and 2 (sent) are the values
                    // the adapter maps to icons.
                    record.setType(2);
                    record.setPhone(strAddress);
                    record.setCdate(longDate);
                    record.setMtype(intType);
                    record.setContent(strbody);
                    list.add(record);
                } while (cur.moveToNext());

                if (!cur.isClosed()) {
                    cur.close();
                    cur = null;
                }
            } else {
                smsBuilder.append("no result!");
            }
            smsBuilder.append("getSmsInPhone has executed!");
        } catch (Exception e) {
            e.printStackTrace();
            // A failure partway through keeps the messages already added to the list.
            Toast.makeText(this, "获取短信记录失败，请检查权限", Toast.LENGTH_SHORT).show();
        } finally {
            // Closes the cursor when no message matched or reading failed.
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
    }

    /**
     * Reads the activity's list by reference on every call, so in-place changes appear once
     * notifyDataSetChanged is called.
     */
    private class ContactRecordAdapter extends BaseAdapter {
        private Context mContext;
        private List<ContactRecord> mList;

        public ContactRecordAdapter(Context mContext, List<ContactRecord> list) {
            this.mContext = mContext;
            this.mList = list;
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
            // The position doubles as the id, because records carry no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates only when no recycled view is offered. The holder stored in the view's tag
            // caches its three child views.
            if (convertView == null){
                viewHolder=new ViewHolder();
                convertView=LayoutInflater.from(mContext).inflate(R.layout.contact_record_item,null);
                viewHolder.typeIv=convertView.findViewById(R.id.record_type_iv);
                viewHolder.dateTv=convertView.findViewById(R.id.record_date_tv);
                viewHolder.contentTv=convertView.findViewById(R.id.record_content_tv);
                convertView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder) convertView.getTag();
            }
            ContactRecord record = mList.get(position);
            // Rows are recycled, so each branch sets the icon and contentTv visibility itself.
            // Otherwise a row could keep the icon or message text from a reused view; a missed
            // call or another type has no icon.
            if (record.getType()==1){
                if (record.getPtype()==1){
                    viewHolder.typeIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.laidian));
                }else if (record.getPtype()==2){
                    viewHolder.typeIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.qudian));
                }else{
                    viewHolder.typeIv.setBackgroundDrawable(null);
                }
                viewHolder.contentTv.setVisibility(View.GONE);
            }else if (record.getType()==2){
                if (record.getMtype()==1){
                    viewHolder.typeIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.laiduanxin));
                }else if (record.getMtype()==2){
                    viewHolder.typeIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.quduanxin));
                }else{
                    viewHolder.typeIv.setBackgroundDrawable(null);
                }
                viewHolder.contentTv.setVisibility(View.VISIBLE);
                viewHolder.contentTv.setText(record.getContent());
            }
            // Calls and messages share this 24-hour pattern in the device's time zone. For
            // example, cdate 0 shows as 1970-01-01 08:00:00 in a UTC+8 zone.
            String date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(record.getCdate()));
            viewHolder.dateTv.setText(date);
            return convertView;
        }

        /**
         * Caches a row's child views so getView skips findViewById on recycled rows.
         */
        private class ViewHolder{
            public TextView dateTv;
            public TextView contentTv;
            public ImageView typeIv;
        }
    }
}
