/*
 * Backs a customer list in which each row is a SwipeView wrapping the inflated item layout.
 * getView fills a row from a Customer and, when a DaoSession was supplied, queries House, Car,
 * InsPolicy and Accfound records by the customer id. The dial button places a call, then writes an
 * incremented contact count and the current time back through CustomerDao. Every row's slide
 * listener writes to the same adapter fields, so isSliding, isOn and isAllOn reflect the latest
 * slide event of any row, and mOldSwipeView lets a new slide collapse the row opened before.
 * setDaoSession must run before rows are bound, or the database work is skipped.
 */
package com.dorromex.xdkhgl.ui.swipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorromex.greendao.gen.AccfoundDao;
import com.dorromex.greendao.gen.CarDao;
import com.dorromex.greendao.gen.CustomerDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.HouseDao;
import com.dorromex.greendao.gen.InsPolicyDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.entity.Accfound;
import com.dorromex.xdkhgl.entity.Car;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.House;
import com.dorromex.xdkhgl.entity.InsPolicy;
import com.dorromex.xdkhgl.ui.swipe.view.OnSlideListener;
import com.dorromex.xdkhgl.ui.swipe.view.SwipeListView;
import com.dorromex.xdkhgl.ui.swipe.view.SwipeView;
import com.dorromex.xdkhgl.util.common.DateHelper;
import com.dorromex.xdkhgl.util.common.PhoneHelper;
import com.dorromex.xdkhgl.util.common.WeChatHelper;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SwipeAdapter extends BaseAdapter {
    /**
     * Backing list, held by reference rather than copied; null is allowed and makes getCount
     * return 0.
     */
    private List<Customer> mItemModels;
    /**
     * Last row reported fully open, shared by every row's listener so that a slide on a different
     * row can collapse it first.
     */
    private SwipeView mOldSwipeView;
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Optional; while it is null, getView runs no queries and the dial button places the call
     * without recording it.
     */
    private DaoSession daoSession;
    /**
     * These three flags are shared by every row and overwritten by each slide event; callers read
     * them through the getters below to learn the state of the last row that moved.
     */
    private boolean isSliding;
    private boolean isOn;
    private boolean isAllOn;

    /**
     * Shown as a short toast when the chat id lookup for the customer's phone returns 0 in either
     * the left or the right button handler.
     */
    String tip = "请确定该客户是您的微信好友,请检查本软件读取联系人的权限,或尝试将此客户同步到通讯录再试";

    public SwipeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public List<Customer> getmItemModels() {
        return mItemModels;
    }

    public void setmItemModels(List<Customer> mItemModels) {
        // Triggers a rebind, so every visible row calls getView again against the new list.
        this.mItemModels = mItemModels;
        notifyDataSetChanged();
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public boolean isSliding() {
        return isSliding;
    }

    public boolean isOn() {
        return isOn;
    }

    public boolean isAllOn() {
        return isAllOn;
    }

    /**
     * Collapses the row held in SwipeListView's static mSwipeView; mOldSwipeView and the flags
     * here keep their values until the next slide event.
     */
    public void shrink() {
        if (SwipeListView.mSwipeView != null){
            SwipeListView.mSwipeView.shrink();
        }
    }

    @Override
    public int getCount() {
        return null != mItemModels ? mItemModels.size() : 0;
    }

    @Override
    public Customer getItem(int position) {
        // Returns null for a null or empty list; for a non-empty list the position must be in
        // range, or List.get throws.
        return null != mItemModels && mItemModels.size() > 0 ? mItemModels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is cast directly, on the basis that this adapter only ever returns
        // SwipeViews created below.
        SwipeView swipeView = (SwipeView) convertView;
        if (null == swipeView) {
            // Inflated with no parent because the item becomes a SwipeView's content instead of
            // being attached to the list directly.
            View item = mInflater.inflate(R.layout.layout_item, null);

            swipeView = new SwipeView(mContext);
            swipeView.setContentItemView(item);
            // The holder looks up children through the SwipeView, so it must be built after the
            // content item is set.
            holder = new ViewHolder(swipeView);
            // The listener is attached once per SwipeView and survives recycling; it reads only
            // the view passed in, not the position, so it stays correct for whichever customer the
            // row later shows.
            swipeView.setOnSlideListener(new OnSlideListener() {
                @Override
                public void onSlide(View view, int status, int otherStatus) {
                    // Opening or scrolling a different row collapses the one opened before: with
                    // row A open, a drag on row B shrinks A and clears the flags before B's status
                    // is applied.
                    if (mOldSwipeView != null && mOldSwipeView != view) {
                        mOldSwipeView.shrink();
                        isSliding = false;
                        isOn = false;
                    }

                    if (status == SLIDE_STATUS_ON ) {
                        mOldSwipeView = (SwipeView) view;
                        isSliding = true;
                        // This comparison holds right after the assignment, so an ON status always
                        // ends with isOn true.
                        if ( mOldSwipeView == view ){
                            isOn = true;
                        }
                    }

                    if (status == SLIDE_STATUS_OFF ) {
                        isSliding = false;
                        isOn = false;
                    }

                    if (status == SLIDE_STATUS_START_SCROLL ){
                        isSliding = true;
                        isOn = false;
                    }

                    // isAllOn follows only otherStatus, independently of status, and is reset by
                    // every event that does not report ALL_ON.
                    if (otherStatus == SLIDE_STATUS_ALL_ON){
                        isAllOn = true;
                    } else {
                        isAllOn = false;
                    }

                }
            });
            swipeView.setTag(holder);
        } else {
            holder = (ViewHolder) swipeView.getTag();
        }
        // Any row left open in SwipeListView is collapsed on each bind, so a recycled row cannot
        // appear open while showing another customer's data.
        if (SwipeListView.mSwipeView != null){
            SwipeListView.mSwipeView.shrink();
        }
        final Customer itemModel = getItem(position);

        if (null != itemModel) {
            holder.name.setText(itemModel.getName());
            holder.career.setText(itemModel.getCareer());
            // A tdate of 0 or less means the customer was never contacted; the dial handler below
            // sets it to the current time.
            if (itemModel.getTdate() > 0){
                holder.contactDate.setText(DateHelper.stampToymd(itemModel.getTdate())+"联系");
            } else {
                holder.contactDate.setText("暂无联系");
            }
            holder.saveDate.setText(DateHelper.stampToymd(itemModel.getCdate()) + "录入");
            // The contact-times view is hidden and the house view is reused to show the count
            // instead; for example, times 3 gives 联系频率3次.
            holder.contactTimes.setVisibility(View.GONE);
            holder.house.setText("联系频率" + itemModel.getTimes() +"次");
            // Cleared so that text from the customer previously bound to a recycled row does not
            // remain.
            holder.policy.setText(null);

            int h1 = 0;
            int h2 = 0;
            if (daoSession != null){
                QueryBuilder<House> builder = daoSession.getHouseDao().queryBuilder();
                builder.where(HouseDao.Properties.Cid.in(itemModel.getId()));
                List<House> houses = builder.list();
                if (houses != null && houses.size() > 0){
                    for (House house : houses){
                        if (house.getId() > 0){
                            switch (house.getType()){
                                case 1:
                                    h1 ++;
                                    break;
                                case 2:
                                    h2 ++;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            int c1 = 0;
            int c2 = 0;
            if (daoSession != null){
                QueryBuilder<Car> builder1 = daoSession.getCarDao().queryBuilder();
                builder1.where(CarDao.Properties.Cid.in(itemModel.getId()));
                List<Car> cars = builder1.list();
                if (cars != null && cars.size() > 0){
                    for (Car car : cars){
                        if (car.getId() > 0){
                            switch (car.getType()){
                                case 1:
                                    c1 ++;
                                    break;
                                case 2:
                                    c2 ++;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            int p1 = 0;
            if (daoSession != null){
                QueryBuilder<InsPolicy> builder2 = daoSession.getInsPolicyDao().queryBuilder();
                builder2.where(InsPolicyDao.Properties.Cid.in(itemModel.getId()));
                List<InsPolicy> policies = builder2.list();
                if (policies != null && policies.size() > 0){
                    for (InsPolicy insPolicy : policies){
                        if (insPolicy.getId() > 0){
                            p1 ++;
                        }
                    }

                }
            }

            if (daoSession != null) {
                QueryBuilder<Accfound> builder3 = daoSession.getAccfoundDao().queryBuilder();
                builder3.where(AccfoundDao.Properties.Cid.in(itemModel.getId()));
                List<Accfound> accfounds = builder3.list();
                if (accfounds !=  null && accfounds.size() > 0) {

                    Accfound accfound = accfounds.get(0);
                    if (accfound.getMonths() > 0 ||
                            accfound.getFee() > 0 ||
                            accfound.getBase() > 0 ||
                            EmptyUtils.isNotEmpty(accfound.getFeecompany())){
                    }
                }
            }

            // Listeners are replaced on every bind, so each click captures the Customer at the
            // current position and not the one from the row's earlier use.
            holder.leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemModels != null ){
                        // The phone number and a chat-profile MIME type select the chat entry; 0
                        // signals no match, which leads to the toast.
                        int chatid = WeChatHelper.getChattingID(mContext,itemModel.getPhone(), "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile");
                        if (chatid != 0){
                            WeChatHelper.goChatting(mContext, chatid);
                        } else {
                            Toast.makeText(mContext,tip,Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            });

            holder.rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same lookup as the left button but with the timeline MIME type; a match
                    // opens that screen.
                    int chatid = WeChatHelper.getChattingID(mContext,itemModel.getPhone(), "vnd.android.cursor.item/vnd.com.tencent.mm.plugin.sns.timeline");
                    if (chatid != 0){
                        WeChatHelper.goTimeLine(mContext, chatid);
                    } else {
                        Toast.makeText(mContext,tip,Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.dial.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The call is placed before the counter is touched, so it happens even when
                    // daoSession is null or the update fails.
                    PhoneHelper.call(mContext,itemModel.getPhone());
                    //录入联系频率
                    if (daoSession != null){
                        try {
                            CustomerDao customerDao  = daoSession.getCustomerDao();
                            // The in-memory Customer is changed first, and no notifyDataSetChanged
                            // is issued here, so the visible count and date change only when this
                            // row is next bound.
                            itemModel.setTimes(itemModel.getTimes()+1);
                            itemModel.setTdate(System.currentTimeMillis());
                            customerDao.update(itemModel);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        return swipeView;
    }

    /**
     * Caches one row's child views so that rebinding avoids repeated findViewById calls; it is
     * stored as the SwipeView's tag.
     */
    static class ViewHolder {

        private LinearLayout content;

        private ImageView leftView;
        private ImageView rightView;
        private LinearLayout dial;
        private TextView contactTimes;
        private TextView saveDate;
        private TextView contactDate;
        private TextView name;
        private TextView career;
        private TextView house;
        private TextView houseNum;
        private TextView policy;
        private TextView policyNum;

        /**
         * The view passed in is the whole SwipeView, so each id is searched in its full hierarchy,
         * and a field stays null if its id is absent.
         */
        ViewHolder(View view) {
            name = view.findViewById(R.id.tv_name);
            career = view.findViewById(R.id.tv_career);
            house = view.findViewById(R.id.tv_house);
            houseNum = view.findViewById(R.id.tv_house_num);
            policy = view.findViewById(R.id.tv_policy);
            policyNum = view.findViewById(R.id.tv_policy_num);
            contactTimes = view.findViewById(R.id.tv_contact_times);
            contactDate = view.findViewById(R.id.tv_contact_date);
            saveDate = view.findViewById(R.id.tv_save_date);
            dial = view.findViewById(R.id.dial_ly);
            content = view.findViewById(R.id.content_ly);
            leftView = view.findViewById(R.id.iv_left);
            rightView = view.findViewById(R.id.iv_right);
        }
    }

}
