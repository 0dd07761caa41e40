/*
 * Shows a list of a customer's alarms passed in through the launching intent and lets the user
 * switch each alarm that has not yet been noticed on or off by tapping its row. It returns the
 * edited list and a reminder time as the activity result. The time comes from the first stored
 * AlarmCommonSet row, or falls back to "09:30" when that table has no rows. The alarms field and
 * the adapter share one list object, so a tap changes the item in place and a data-set change
 * notice redraws it. The back key and a touch outside both end in the overridden finish, which
 * sets the result.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.greendao.gen.AlarmCommonSetDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.AlarmCommonSet;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AlarmDialog extends Activity {

    @BindView(R.id.alarm_set_lv)
    ListView alarmSetLv;
    @BindView(R.id.alarm_empty_data_ly)
    LinearLayout alarmEmptyDataLy;

    /**
     * Starts as an empty list. The intent's list replaces it, and it becomes null when the extras
     * hold no "Alarms" entry.
     */
    ArrayList<Alarm> alarms = new ArrayList<>();
    /**
     * Loaded once in onCreate and sent back under "Time".
     */
    String timeStr;
    Customer customer;
    DaoSession daoSession;
    ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_dialog);
        ButterKnife.bind(this);
        Window win = this.getWindow();
        // Adds 30 px of padding on each side, then makes the window full width and only as tall as
        // its content, pinned to the bottom of the screen.
        win.getDecorView().setPadding(30, 30, 30, 30);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);

        // A touch outside the window also goes through the overridden finish, so the edited alarms
        // are still returned.
        this.setFinishOnTouchOutside(true);
        Bundle bundle = getIntent().getExtras();
        // A missing bundle throws inside the try and the error is only logged, leaving customer
        // null and alarms as the empty list.
        try {
            customer = (Customer) bundle.getSerializable("Customer");
            alarms = (ArrayList<Alarm>) bundle.getSerializable("Alarms");
        } catch (Exception e) {
            e.printStackTrace();
        }
        daoSession = XdkhglApplication.getInstance().getDaoSession();
        AlarmCommonSetDao alarmCommonSetDao = daoSession.getAlarmCommonSetDao();
        QueryBuilder<AlarmCommonSet> commonSetQueryBuilder = alarmCommonSetDao.queryBuilder();
        List<AlarmCommonSet> alarmCommonSetList = commonSetQueryBuilder.list();
        // Only the first row of the common-set table is read, and an empty table means the default
        // time is used.
        if (null != alarmCommonSetList && alarmCommonSetList.size() > 0) {
            AlarmCommonSet commonSet = alarmCommonSetList.get(0);
            timeStr = commonSet.getTime();
        } else
            timeStr = "09:30";
        // With no alarms, no adapter is set and the empty-data layout is shown instead. The
        // adapter then stays null, which the click handler checks for.
        if (alarms != null && alarms.size() > 0) {
            adapter = new ListAdapter(AlarmDialog.this, alarms);
            alarmSetLv.setAdapter(adapter);
        } else
            alarmEmptyDataLy.setVisibility(View.VISIBLE);
        alarmSetLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only alarms with isNoticed 0 can be toggled: type 1 becomes 0 and any other type
                // becomes 1, so type 0 goes to 1 and back to 0 over two taps. An alarm already
                // noticed stays unchanged and a short toast is shown.
                if (alarms.get(position).getIsNoticed() == 0) {
                    if (alarms.get(position).getType() == 1)
                        alarms.get(position).setType(0);
                    else
                        alarms.get(position).setType(1);
                    if (null != adapter)
                        adapter.notifyDataSetChanged();
                }
                else
                    Toast.makeText(AlarmDialog.this, "本条提醒已经提醒过，不能再次开启提醒", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Skips the default back handling and goes straight to finish so the result is set.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Packs the current alarms list and timeStr into the result intent with result code 1, under
     * the keys "Alarms" and "Time", before closing.
     */
    @Override
    public void finish() {
        Intent resultIntent = new Intent();
        Bundle resultBundle = new Bundle();
        resultBundle.putSerializable("Alarms", alarms);
        resultBundle.putString("Time", timeStr);
        resultIntent.putExtras(resultBundle);
        setResult(1, resultIntent);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Only the first back-key event is handled here. Repeats from a held key and all other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Works on the same list object the activity edits, so notifyDataSetChanged is enough to show
     * a toggled alarm.
     */
    class ListAdapter extends BaseAdapter {
        private ArrayList<Alarm> mList;
        private Context mContext;


        public ListAdapter(Context mContext, ArrayList<Alarm> mList) {
            this.mContext = mContext;
            this.mList = mList;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row and caches its views in a ViewHolder tag only when no recycled row is
            // given. A recycled row reuses the cached lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rl_festival_choose, null);
                holder.tvTitle = convertView.findViewById(R.id.title_tv);
                holder.tvDate = convertView.findViewById(R.id.date_tv);
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.cbChecked = convertView.findViewById(R.id.choose_chb);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Alarm alarm = mList.get(position);

            // When the second title part is not empty, it is appended directly, with no separator.
            if (EmptyUtils.isNotEmpty(alarm.getTitle2()))
                holder.tvTitle.setText(alarm.getTitle() + alarm.getTitle2());
            else
                holder.tvTitle.setText(alarm.getTitle());
            StringBuilder sBuffer = new StringBuilder();
            sBuffer.append(alarm.getDateTime());
            if (EmptyUtils.isNotEmpty(timeStr)) {
                sBuffer.append(" ");
                sBuffer.append(timeStr);
            }
            // Drops the last three characters of the date-time text, so an 8-character value shows
            // only its first 5.
            String time = alarm.getDateTime().substring(0, alarm.getDateTime().length() - 3);
            holder.tvDate.setText(time);
            // The box is ticked only for an alarm switched on (type 1) that has not been noticed.
            // A noticed alarm shows unticked whatever its type.
            if (alarm.getIsNoticed() == 0 && alarm.getType() == 1)
                holder.cbChecked.setChecked(true);
            else
                holder.cbChecked.setChecked(false);
            return convertView;
        }

        private class ViewHolder {
            public TextView tvTitle;
            public TextView tvDate;
            public CheckBox cbChecked;
        }
    }
}
