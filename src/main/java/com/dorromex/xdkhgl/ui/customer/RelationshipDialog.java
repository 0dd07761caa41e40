/*
 * Shows a bottom-anchored, full-width dialog-style screen that lists dated entries for the current
 * year for one customer, received as the serializable "Customer" extra. The user ticks or unticks
 * entries by tapping them. getFestivalsets builds the list from the first source that has data:
 * this customer's Relationship rows for the year, then stored FestivalSet rows for the year, then
 * the year's resource arrays, which are also saved to the database. The same list object is shared
 * by the adapter, the click listener and finish, which hands it back under "FestivalSets" with
 * result code 1 however the screen closes.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.annotation.SuppressLint;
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.FestivalSetDao;
import com.dorromex.greendao.gen.RelationshipDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.Festival;
import com.dorromex.xdkhgl.entity.FestivalSet;
import com.dorromex.xdkhgl.entity.Relationship;
import com.dorromex.xdkhgl.util.common.IdcardInfoExtractor;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class RelationshipDialog extends Activity {
    @BindView(R.id.relation_festival_set_lv)
    ListView festivalSetLv;
    /**
     * Holds the festival names from R.array.tra_festivals; it is filled only on the seeding path
     * and must be set before getFestivalList runs, because that method compares its length against
     * the dates.
     */
    String[] festivalNames;
    /**
     * Scratch list that getFestivalList appends to; getFestivalsets then turns each entry into a
     * FestivalSet.
     */
    ArrayList<Festival> festivalList = new ArrayList<>();
    Customer customer;
    /**
     * Shared by the adapter, the click listener and finish, so a toggle made here is exactly what
     * the caller receives back.
     */
    ArrayList<FestivalSet> festivalSetArrayList;
    ListAdapter adapter;

    private DaoSession daoSession;
    private int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.relationship_dialog);
        ButterKnife.bind(this);
        Window win = this.getWindow();
        // Adds 30 px of padding on every side, then widens the window to the screen width, fits it
        // to its content and pins it to the bottom edge.
        win.getDecorView().setPadding(30, 30, 30, 30);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        // A touch outside the window calls finish, which goes through the override below, so the
        // current list is still returned.
        setFinishOnTouchOutside(true);

        Bundle bundle = getIntent().getExtras();
        try {
            // If the extras or the cast fail, the exception is only printed and customer stays
            // null; the relationship query in getFestivalsets then throws, and that method returns
            // an empty list.
            customer = (Customer) bundle.getSerializable("Customer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        // Every lookup and every generated date uses this year, so the screen only ever shows the
        // current calendar year.
        year = c.get(Calendar.YEAR);

        daoSession = XdkhglApplication.getInstance().getDaoSession();
        festivalSetArrayList = getFestivalsets();
        adapter = new ListAdapter(this, festivalSetArrayList);
        festivalSetLv.setAdapter(adapter);
        festivalSetLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Toggles the entry: a type of 1 becomes 0, and any other value, including one
                // never set, becomes 1; the change only updates memory and nothing is written to
                // the database here.
                if (festivalSetArrayList.get(position).getType() == 1) {
                    festivalSetArrayList.get(position).setType(0);
                } else {
                    festivalSetArrayList.get(position).setType(1);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The later sources are used only when the earlier ones are empty. With Relationship rows for
     * the customer and year, each becomes a ticked entry whose date is formatted by stampToDate,
     * and no birthday or teacher entry is added. Otherwise the stored FestivalSet rows for the
     * year are used, or, if there are none, seeded entries; then a birthday entry and possibly a
     * Teacher's Day entry are appended. Any exception is printed, and whatever had been collected
     * up to that point is returned.
     */
    private ArrayList<FestivalSet> getFestivalsets() {
        ArrayList<FestivalSet> festivalSets = new ArrayList<>();
        try {
            FestivalSetDao festivalSetDao = daoSession.getFestivalSetDao();
            RelationshipDao relationshipDao = daoSession.getRelationshipDao();
            // detachAll clears greenDAO's identity scope, so the query builds fresh objects
            // instead of returning cached instances that may have been changed in memory earlier.
            relationshipDao.detachAll();
            QueryBuilder<Relationship> relationshipQuery = relationshipDao.queryBuilder();
            relationshipQuery.where(RelationshipDao.Properties.Cid.in(customer.getId()),
                    RelationshipDao.Properties.Year.eq(String.valueOf(year)));
            List<Relationship> rlist = relationshipQuery.list();

            if (rlist != null && rlist.size() > 0) {
                for (Relationship relationship : rlist) {
                    FestivalSet festivalSet = new FestivalSet();
                    // A saved relationship counts as already chosen, so it starts ticked.
                    festivalSet.setType(1);
                    festivalSet.setName(relationship.getTitle());
                    festivalSet.setDate(stampToDate(relationship.getDate()));
                    festivalSet.setYear(relationship.getYear());
                    festivalSets.add(festivalSet);
                }
            } else {
                festivalSetDao.detachAll();
                QueryBuilder<FestivalSet> festivalSetQuery = festivalSetDao.queryBuilder();
                festivalSetQuery.where(FestivalSetDao.Properties.Year.in(String.valueOf(year)));
                List<FestivalSet> list = festivalSetQuery.list();
                if (list != null && list.size() > 0) {
                    for (FestivalSet festivalSet : list) {
                        // Setting the year on these loaded entities only changes memory, because
                        // no update call follows.
                        festivalSet.setYear(String.valueOf(year));
                        festivalSets.add(festivalSet);
                    }
                } else {
                    // Seeding path: names come from one array and dates from a per-year array; the
                    // entries start unticked (type 0) and are inserted, so the next visit finds
                    // them in the stored-rows branch.
                    festivalNames = getResources().getStringArray(R.array.tra_festivals);
                    getFestivalListData();
                    for (Festival festival : festivalList) {
                        FestivalSet festivalSet = new FestivalSet();
                        festivalSet.setName(festival.getName());
                        festivalSet.setDate(festival.getDate());
                        festivalSet.setType(0);
                        festivalSet.setYear(String.valueOf(year));
                        festivalSets.add(festivalSet);
                        festivalSetDao.insert(festivalSet);
                    }
                }

                // The birthday and Teacher's Day entries are only added to the returned list and
                // are never inserted, so they are rebuilt on every visit that reaches this branch.
                if (customer != null) {
                    String idNum = customer.getIdNum();
                    if (EmptyUtils.isNotEmpty(idNum)) {
                        IdcardInfoExtractor extractor = new IdcardInfoExtractor(idNum);
                        // Pads month and day to two digits; for example, month 3 and day 7 in 2024
                        // give "2024-03-07".
                        String month = String.valueOf(extractor.getMonth());
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        String day = String.valueOf(extractor.getDay());
                        if (day.length() == 1) {
                            day = "0" + day;
                        }

                        FestivalSet festivalSet = new FestivalSet();
                        festivalSet.setName("生日");
                        festivalSet.setDate(year + "-" + month + "-" + day);
                        festivalSet.setYear(String.valueOf(year));
                        festivalSets.add(festivalSet);
                    }

                    String career = customer.getCareer();
                    // Adds a Teacher's Day entry dated September 10 of the current year when the
                    // trimmed career is exactly "教师" (teacher).
                    if(EmptyUtils.isNotEmpty(career) && career.trim().equals("教师")){
                        FestivalSet festivalSet = new FestivalSet();
                        festivalSet.setName("教师节");
                        festivalSet.setDate(year + "-09-10");
                        festivalSet.setYear(String.valueOf(year));
                        festivalSets.add(festivalSet);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return festivalSets;
    }

    @Override
    public void onBackPressed() {
        // Closes through the finish override, so the list is returned with the result.
        finish();
    }

    @Override
    public void finish() {
        // Every way of closing the screen passes through here, so the caller always gets the list,
        // ticked or not, with result code 1.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FestivalSets", festivalSetArrayList);
        data.putExtras(bundle);
        setResult(1, data);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled; repeats produced by holding the key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Chooses the date array for the current year. For a year outside 2017 to 2027 no case
     * matches, festivalList stays empty, and the seeding loop adds and inserts nothing.
     */
    private void getFestivalListData() {
        String[] date;
        switch (year) {
            case 2017:
                date = getResources().getStringArray(R.array.tra_festivals_2017);
                getFestivalList(date);
                break;
            case 2018:
                date = getResources().getStringArray(R.array.tra_festivals_2018);
                getFestivalList(date);
                break;
            case 2019:
                date = getResources().getStringArray(R.array.tra_festivals_2019);
                getFestivalList(date);
                break;
            case 2020:
                date = getResources().getStringArray(R.array.tra_festivals_2020);
                getFestivalList(date);
                break;
            case 2021:
                date = getResources().getStringArray(R.array.tra_festivals_2021);
                getFestivalList(date);
                break;
            case 2022:
                date = getResources().getStringArray(R.array.tra_festivals_2022);
                getFestivalList(date);
                break;
            case 2023:
                date = getResources().getStringArray(R.array.tra_festivals_2023);
                getFestivalList(date);
                break;
            case 2024:
                date = getResources().getStringArray(R.array.tra_festivals_2024);
                getFestivalList(date);
                break;
            case 2025:
                date = getResources().getStringArray(R.array.tra_festivals_2025);
                getFestivalList(date);
                break;
            case 2026:
                date = getResources().getStringArray(R.array.tra_festivals_2026);
                getFestivalList(date);
                break;
            case 2027:
                date = getResources().getStringArray(R.array.tra_festivals_2027);
                getFestivalList(date);
                break;
        }
    }

    private void getFestivalList(String[] date) {
        // Names and dates are paired by index, so the entries are built only when both arrays have
        // the same length; otherwise nothing is added.
        if (date.length == festivalNames.length) {
            for (int i = 0; i < festivalNames.length; i++) {
                Festival festival = new Festival();
                festival.setName(festivalNames[i]);
                festival.setDate(date[i]);
                festival.setType(1);
                festivalList.add(festival);
            }
        }
    }

    /**
     * Renders the shared list; each row shows name and date, and its checkbox is ticked exactly
     * when the type is 1.
     */
    class ListAdapter extends BaseAdapter {
        private Context mContext;
        private List<FestivalSet> mList;

        public ListAdapter(Context context, List<FestivalSet> al) {
            mContext = context;
            mList = al;
        }

        class ViewHolder {
            public TextView tvTitle;
            public TextView tvDate;
            public CheckBox cbChecked;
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
            // Uses the position as the id, so ids follow list order rather than database keys.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates the row and looks up its views only for a new row; recycled rows reuse the
            // ViewHolder stored in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rl_festival_choose, null);
                viewHolder.tvTitle = convertView.findViewById(R.id.title_tv);
                viewHolder.tvDate = convertView.findViewById(R.id.date_tv);
                viewHolder.tvDate.setVisibility(View.VISIBLE);
                viewHolder.cbChecked = convertView.findViewById(R.id.choose_chb);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            FestivalSet festivalSet = mList.get(position);
            viewHolder.tvTitle.setText(festivalSet.getName());
            viewHolder.tvDate.setText(festivalSet.getDate());
            // The checkbox is set on every bind, so a recycled row never keeps the state of the
            // entry it showed before.
            if (festivalSet.getType() == 1) {
                viewHolder.cbChecked.setChecked(true);
            } else {
                viewHolder.cbChecked.setChecked(false);
            }
            return convertView;
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone; for example, 0
     * gives "1970-01-01" under UTC.
     */
    public static String stampToDate(Long lt) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }
}
