/*
 * Lets the user choose which traditional festivals of the current year are checked, and stores
 * those choices as FestivalSet rows for that year. onCreate builds festivalList by pairing the
 * festival-name resource array, position by position, with a per-year date array. It then copies
 * over any types already stored for the year and shows the list through FestivalAdapter, where
 * tapping a row flips its type between 0 and 1. The save button writes the types back, updating
 * stored rows when they line up with the list and inserting new rows otherwise, then closes the
 * screen. The names must be loaded before the dates are paired, and the list must be built before
 * stored types are merged.
 */
package com.dorromex.xdkhgl.ui.relationship;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.FestivalSetDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.Festival;
import com.dorromex.xdkhgl.entity.FestivalSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FestivalSetActivity extends AppCompatActivity {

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
    @BindView(R.id.head_ly)
    LinearLayout headLy;
    @BindView(R.id.festival_set_lv)
    ListView festivalSetLv;
    @BindView(R.id.festival_add_item_ly)
    FrameLayout festivalAddItemLy;
    private DaoSession daoSession;
    private FestivalSetDao festivalSetDao;
    /**
     * Calendar year, read once in onCreate; it selects the date array, and it is written to
     * FestivalSet rows and queried back as a string.
     */
    private int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival_set);
        ButterKnife.bind(this);
        headText.setText("维护设置");
        headBtn2.setText("保存");
        daoSession = XdkhglApplication.getInstance().getDaoSession();
        festivalSetDao = daoSession.getFestivalSetDao();
        // Loaded before getFestivalDate, because getFestivalList compares the date array's length
        // against this array and loops over it.
        festivals = getResources().getStringArray(R.array.tra_festivals);
        year = Calendar.getInstance().get(Calendar.YEAR);
        // Fills festivalList with entries of Type 0; for any year without a case in
        // getFestivalDate the list stays empty and the screen shows no rows.
        getFestivalDate();
        // Must follow getFestivalDate, since the merge only runs when the stored row count equals
        // festivalList's size.
        getFinalFestivalList();
        festivalAdapter = new FestivalAdapter(this,festivalList);
        festivalSetLv.setAdapter(festivalAdapter);
        festivalSetLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any type other than 1 becomes 1, so an unexpected stored value turns into
                // checked on the first tap; notifyDataSetChanged then redraws the checkbox.
                if(festivalList.get(position).getType()==1){
                    festivalList.get(position).setType(0);
                }else{
                    festivalList.get(position).setType(1);
                }
                festivalAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.head_right_btn_ly, R.id.head_btn2, R.id.festival_add_item_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                finish();
                break;
            case R.id.head_right_btn_ly:
            case R.id.head_btn2:
                saveData();
                break;
        }
    }

    /**
     * Returns this year's stored rows, or an empty list when the DAO is missing. detachAll first
     * drops the DAO's cached entities, so the rows are read fresh from the database rather than
     * reused from an earlier query.
     */
    private List<FestivalSet> getFestivalSetList(){
        List<FestivalSet> list=new ArrayList<>();
        if(festivalSetDao!=null){
            festivalSetDao.detachAll();
            list= festivalSetDao.queryBuilder()
                    .where(FestivalSetDao.Properties.Year.eq(Integer.toString(year)))
                    .list();
        }
        return list;
    }

    /**
     * Copies stored types onto festivalList by position, and only when the stored count is
     * non-zero and equals the list size; each pair must also share a name. Example: 10 stored rows
     * against 10 festivals copy each matching type, while 9 stored rows copy nothing and every
     * checkbox stays unchecked.
     */
    private void getFinalFestivalList(){
        List<FestivalSet> list=getFestivalSetList();
        int size=list.size();
        if(size>0&&size==festivalList.size()){
            for(int i=0;i<size;i++){
                if(list.get(i).getName().equals(festivalList.get(i).getName())){
                    festivalList.get(i).setType(list.get(i).getType());
                }
            }
        }
    }
    /**
     * Uses the same positional match as getFinalFestivalList. When the counts match, each row
     * whose name lines up takes the current type and is updated in place. Otherwise every
     * festival, checked or not, is inserted as a new row with its name, date, type and year. The
     * toast and finish run in both branches.
     */
    private void saveData(){
        List<FestivalSet> list=getFestivalSetList();
        int size=list.size();
        if(size>0&&size==festivalList.size()){
            for(int i=0;i<size;i++){
                if(list.get(i).getName().equals(festivalList.get(i).getName())){
                    list.get(i).setType(festivalList.get(i).getType());
                    festivalSetDao.update(list.get(i));
                }
            }
        }else{
            for(int i=0;i<festivalList.size();i++){
                Festival festival=festivalList.get(i);
                FestivalSet festivalSet=new FestivalSet();
                festivalSet.setName(festival.getName());
                festivalSet.setDate(festival.getDate());
                festivalSet.setType(festival.getType());
                festivalSet.setYear(Integer.toString(year));
                festivalSetDao.insert(festivalSet);
            }
        }
        Toast.makeText(this,"数据已保存",Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Chooses the date resource for the current year; a year with no case leaves festivalList as
     * it was.
     */
    private void getFestivalDate(){
        switch (year){
            case 2017:
                String[] date2017 = getResources().getStringArray(R.array.tra_festivals_2017);
                getFestivalList(date2017);
                break;
            case 2018:
                String[] date2018 = getResources().getStringArray(R.array.tra_festivals_2018);
                getFestivalList(date2018);
                break;
            case 2019:
                String[] date2019 = getResources().getStringArray(R.array.tra_festivals_2019);
                getFestivalList(date2019);
                break;
            case 2020:
                String[] date2020 = getResources().getStringArray(R.array.tra_festivals_2020);
                getFestivalList(date2020);
                break;
            case 2021:
                String[] date2021 = getResources().getStringArray(R.array.tra_festivals_2021);
                getFestivalList(date2021);
                break;
            case 2022:
                String[] date2022 = getResources().getStringArray(R.array.tra_festivals_2022);
                getFestivalList(date2022);
                break;
            case 2023:
                String[] date2023 = getResources().getStringArray(R.array.tra_festivals_2023);
                getFestivalList(date2023);
                break;
            case 2024:
                String[] date2024 = getResources().getStringArray(R.array.tra_festivals_2024);
                getFestivalList(date2024);
                break;
            case 2025:
                String[] date2025= getResources().getStringArray(R.array.tra_festivals_2025);
                getFestivalList(date2025);
                break;
            case 2026:
                String[] date2026= getResources().getStringArray(R.array.tra_festivals_2026);
                getFestivalList(date2026);
                break;
            case 2027:
                String[] date2027= getResources().getStringArray(R.array.tra_festivals_2027);
                getFestivalList(date2027);
                break;
        }
    }
    /**
     * Pairs festivals[i] with dates[i]. If the arrays differ in length, nothing is added, so names
     * and dates cannot shift against each other. Each entry starts unchecked (Type 0).
     */
    private void getFestivalList(String[] dates){
        if(dates.length==festivals.length){
            for(int i=0;i<festivals.length;i++){
                Festival festival=new Festival();
                festival.setName(festivals[i]);
                festival.setDate(dates[i]);
                festival.setType(0);
                festivalList.add(festival);
            }
        }
    }
    /**
     * Holds the same list object the activity changes, so a type change followed by
     * notifyDataSetChanged shows up without handing over a new list.
     */
    private class FestivalAdapter extends BaseAdapter {

        private Context mContext;
        private List<Festival> mList;

        public FestivalAdapter(Context context, List<Festival> dataList) {
            mContext = context;
            this.mList = dataList;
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
            // The position doubles as the id, since rows here carry no database id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled row keeps its ViewHolder in the tag, so the findViewById lookups run only
            // once per row view.
            if(convertView==null){
                viewHolder=new ViewHolder();
                convertView= LayoutInflater.from(mContext).inflate(R.layout.item_festival_choose,null);
                viewHolder.tvTitle=convertView.findViewById(R.id.title_tv);
                viewHolder.tvDate=convertView.findViewById(R.id.date_tv);
                viewHolder.cbChecked=convertView.findViewById(R.id.choose_chb);
                convertView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }
            Festival festival=mList.get(position);
            viewHolder.tvTitle.setText(festival.getName());
            viewHolder.tvDate.setText(festival.getDate());
            // Both branches set the checkbox, because a recycled row still shows the state of the
            // festival it displayed before.
            if(festival.getType()==1){
                viewHolder.cbChecked.setChecked(true);
            }else{
                viewHolder.cbChecked.setChecked(false);
            }
            return convertView;
        }

        private class ViewHolder {
            public TextView tvTitle;
            public TextView tvDate;
            public CheckBox cbChecked;
        }

    }


    /**
     * Field initializers run before onCreate, so festivalList already exists when getFestivalList
     * adds to it; festivals and festivalAdapter are assigned in onCreate.
     */
    String[] festivals ;
    ArrayList<Festival> festivalList= new ArrayList<>();
    FestivalAdapter festivalAdapter;
}
