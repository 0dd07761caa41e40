/*
 * Binds a list of NoticeBean reminders to swipeable rows, each showing one customer with contact
 * history and asset and policy counts. getView wraps the inflated item layout in a SwipeView,
 * caches its child views in a ViewHolder, and looks up the customer's houses, cars and policies
 * through greenDAO. Each row's slide listener updates the shared isSliding/isOn flags and
 * mOldSwipeView, so only one row stays open. The row's click handlers open a chat or timeline by
 * the customer's phone number, or dial the customer and save a raised contact count and contact
 * time.
 */
package com.dorromex.xdkhgl.ui.notice;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorromex.greendao.gen.CarDao;
import com.dorromex.greendao.gen.CustomerDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.HouseDao;
import com.dorromex.greendao.gen.InsPolicyDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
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

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

//内容显示适配器 继承自BaseAdapter内容加载器
public class NoticeSwipeAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Set to true by the slide listener while a row is moving or open, and to false when a row
     * closes.
     */
    private boolean isSliding;
    /**
     * True only after a row reports status 2 (open), and false once any row moves or closes.
     */
    private boolean isOn;
    private List<NoticeBean> mItemModels;

    /**
     * Shown as a short toast when no chat entry is found for the customer's phone number.
     */
    String tip = "请确定该客户是您的微信好友,请检查本软件读取联系人的权限,或尝试将此客户同步到通讯录再试";

    /**
     * Can be injected through setDaoSession. If it is still null, getView fills it from the
     * application the first time it binds a row that has a customer.
     */
    private DaoSession daoSession;
    private int showType = 1;//1显示红色圆点，否则隐藏红色圆点

    public NoticeSwipeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public List<NoticeBean> getmItemModels() {
        return mItemModels;
    }

    /**
     * The list is stored by reference, not copied, and the redraw is requested at once.
     */
    public void setmItemModels(List<NoticeBean> mItemModels) {
        this.mItemModels = mItemModels;
        notifyDataSetChanged();
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    //是否正在侧滑
    public boolean isSliding() {
        return isSliding;
    }

    //是否处于侧滑打开的状态
    public boolean isOn() {
        return isOn;
    }

    //关闭菜单
    public void shrink() {
        // SwipeListView.mSwipeView is a static field, so this closes whichever row the list last
        // recorded, no matter which adapter opened it.
        if (SwipeListView.mSwipeView != null) {
            SwipeListView.mSwipeView.shrink();
        }
    }

    //记录上一次开启侧滑的条目
    private SwipeView mOldSwipeView;


    /**
     * 返回条目数量
     */
    @Override
    public int getCount() {
        return mItemModels != null ? mItemModels.size() : 0;
    }

    /**
     * 返回对应的条目
     */
    @Override
    public NoticeBean getItem(int position) {
        // For a non-empty list this is List.get, so a position outside the list throws rather than
        // returning null.
        return (mItemModels != null && mItemModels.size() > 0) ? mItemModels.get(position) : null;
    }

    /**
     * 返回条目id
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Every view this adapter returns is a SwipeView, so the cast holds for recycled views
        // too.
        SwipeView viewWarp = (SwipeView) convertView;
        // 先判断是否为空
        ViewHolder holder;
        if (viewWarp == null) {
            //如果为空那么就填充布局，填充条目的布局，采用填充器
            View view = mInflater.inflate(R.layout.layout_item_dot, null);
            viewWarp = new SwipeView(mContext);
            viewWarp.setContentItemView(view);
            holder = new ViewHolder(viewWarp);
            // The listener belongs to the SwipeView itself and is set only when that view is
            // created, so recycling keeps it.
            viewWarp.setOnSlideListener(new OnSlideListener() {

                //处理侧滑事件
                @Override
                public void onSlide(View view, int status, int otherStatus) {
                    // Another row started sliding, so the one opened before is closed first.
                    if (mOldSwipeView != null && mOldSwipeView != view) {
                        mOldSwipeView.shrink();
                        isSliding = false;
                        isOn = false;
                    }
                    //打开状态
                    if (status == 2) {
                        // The view is remembered so the next slide on a different row can close
                        // it.
                        mOldSwipeView = (SwipeView) view;
                        isSliding = true;
                        if (mOldSwipeView == view) {
                            isOn = true;
                        }
                    }
                    //关闭状态
                    if (status == 0) {
                        isSliding = false;
                        isOn = false;
                    }
                    //滑动中
                    if (status == 1) {
                        isSliding = true;
                        isOn = false;
                    }
                }
            });//设置条目监听事件
            // Each SwipeView carries its ViewHolder, so the else branch can fetch it without
            // repeating findViewById.
            viewWarp.setTag(holder);
        } else {
            holder = (ViewHolder) viewWarp.getTag();
        }
        //关闭已划出的布局
        if (SwipeListView.mSwipeView != null) {
            // Rows are closed on every bind so a recycled view does not show up half open.
            SwipeListView.mSwipeView.shrink();
        }

        Log.d(XdkhglApplication.TAG, "getView: showType---" + showType);

        //根据showType设置红点是否显示
        if (showType == 1) {
            holder.red_dot.setVisibility(View.VISIBLE);
        } else {
            holder.red_dot.setVisibility(View.INVISIBLE);
        }

        Customer itemModel = null;
//编辑显示内容
        NoticeBean bean = getItem(position);
        // Type 0 takes the customer from the alarm info and type 1 from the relationship info. Any
        // other type leaves the customer null. The row is then a freshly built one, without texts
        // or click listeners.
        if (bean.getType() == 0) {
            itemModel = bean.getAlarmInfo().getCustomer();
        } else if (bean.getType() == 1)
            itemModel = bean.getRelationshipInfo().getCustomer();

        if (itemModel != null) {

            String title = bean.getTitle();
            if (daoSession == null) {
                daoSession = XdkhglApplication.getInstance().getDaoSession();
            }
            //数据填充
            holder.title.setText(title);
            holder.time.setText(bean.getDate());

            holder.name.setText(itemModel.getName());
            holder.career.setText(itemModel.getCareer());

            // A zero contact time means the customer has never been called, so a placeholder is
            // shown instead of a date.
            if (itemModel.getTdate() > 0) {
                holder.contactDate.setText(DateHelper.stampToymd(itemModel.getTdate()) + "联系");
            } else {
                holder.contactDate.setText("暂无联系");
            }
            holder.contactTimes.setText(itemModel.getTimes() + "次");
            holder.saveDate.setText(DateHelper.stampToymd(itemModel.getCdate()) + "录入");

            //房产
            int fq_house = 0;
            int qk_house = 0;

            if (daoSession != null) {
                QueryBuilder<House> builder = daoSession.getHouseDao().queryBuilder();
                // in() with a single id works as an equality match on the customer id.
                builder.where(HouseDao.Properties.Cid.in(itemModel.getId()));
                List<House> houses = builder.list();
                if (houses != null && houses.size() > 0) {
                    for (House house : houses) {
                        // Only rows with a positive id are counted. Type 1 counts as an
                        // installment house and type 2 as a fully paid house; any other type is
                        // ignored.
                        if (house.getId() > 0) {
                            switch (house.getType()) {
                                case 1:
                                    fq_house++;
                                    break;
                                case 2:
                                    qk_house++;
                                    break;
                            }
                        }
                    }
                }
            }
            //车产
            int fq_car = 0;
            int qk_car = 0;

            if (daoSession != null) {
                QueryBuilder<Car> builder = daoSession.getCarDao().queryBuilder();
                builder.where(CarDao.Properties.Cid.in(itemModel.getId()));
                List<Car> cars = builder.list();
                if (cars != null && cars.size() > 0) {
                    for (Car car : cars) {
                        if (car.getId() > 0) {
                            switch (car.getType()) {
                                case 1:
                                    fq_car++;
                                    break;
                                case 2:
                                    qk_car++;
                                    break;
                            }
                        }
                    }
                }
            }
            //其他保单
            int qt_policy = 0;
            // Every policy of the customer with a positive id is counted, whatever its kind.
            if (daoSession != null) {
                QueryBuilder<InsPolicy> builder = daoSession.getInsPolicyDao().queryBuilder();
                builder.where(InsPolicyDao.Properties.Cid.in(itemModel.getId()));
                List<InsPolicy> insPolicys = builder.list();
                if (insPolicys != null && insPolicys.size() > 0) {
                    for (InsPolicy ip : insPolicys) {
                        if (ip.getId() > 0) {
                            qt_policy++;
                        }
                    }
                }
            }
            // 其他保单显示第一优先级
            if (qt_policy > 0) {
                holder.policy.setText("保单" + qt_policy + "份");
                if (fq_house > 0) {
                    holder.house.setText("分期房" + fq_house + "套");
                } else if (qk_house > 0) {
                    holder.house.setText("全款房" + qk_house + "套");
                } else if (qk_car > 0) {
                    holder.house.setText("全款车" + qk_car + "辆");
                } else if (fq_car > 0) {
                    holder.house.setText("分期车" + fq_car + "辆");
                } else {
                    holder.house.setText("分期房" + fq_house + "套");
                }
            } else if (fq_house > 0) {
                holder.policy.setText("分期房" + fq_house + "套");
                if (qk_house > 0) {
                    holder.house.setText("全款房" + qk_house + "套");
                } else if (qk_car > 0) {
                    holder.house.setText("全款车" + qk_car + "辆");
                } else if (fq_car > 0) {
                    holder.house.setText("分期车" + fq_car + "辆");
                } else {
                    holder.house.setText("分期车" + fq_car + "辆");
                }
            } else if (qk_house > 0) {
                holder.policy.setText("全款房" + qk_house + "套");
                if (qk_car > 0) {
                    holder.house.setText("全款车" + qk_car + "辆");
                } else if (fq_car > 0) {
                    holder.house.setText("分期车" + fq_car + "辆");
                } else {
                    holder.house.setText("分期车" + fq_car + "辆");
                }
            } else if (qk_car > 0) {
                holder.policy.setText("全款车" + qk_car + "辆");
                if (fq_car > 0) {
                    holder.house.setText("分期车" + fq_car + "辆");
                } else {
                    holder.house.setText("分期车" + fq_car + "辆");
                }
            } else if (fq_car > 0) {
                holder.house.setText("分期车" + fq_car + "辆");
                holder.policy.setText("保单" + qt_policy + "份");
            } else {
                holder.house.setText("分期房" + fq_house + "套");
                holder.policy.setText("保单" + qt_policy + "份");
            }
            // The anonymous click listeners need an effectively final reference to the row's
            // customer.
            final Customer finalItemModel = itemModel;
            // Listeners are set again on every bind, so a recycled row never acts on a customer it
            // showed before.
            holder.leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemModels != null) {
                        // WeChatHelper.getChattingID looks the phone number up under the given
                        // data type, and a result of 0 means no match, which leads to the toast.
                        int chatid = WeChatHelper.getChattingID(mContext, finalItemModel.getPhone(), "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile");
                        if (chatid != 0) {
                            WeChatHelper.goChatting(mContext, chatid);
                        } else {
                            Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            holder.rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int chatid = WeChatHelper.getChattingID(mContext, finalItemModel.getPhone(), "vnd.android.cursor.item/vnd.com.tencent.mm.plugin.sns.timeline");
                    if (chatid != 0) {
                        WeChatHelper.goTimeLine(mContext, chatid);
                    } else {
                        Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.dial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After the call starts, the bound Customer object itself is changed, so the
                    // row shows the new count the next time it is bound.
                    PhoneHelper.call(mContext, finalItemModel.getPhone());

                    if (daoSession != null) {
                        try {
                            CustomerDao cusdao = daoSession.getCustomerDao();
                            //联系次数+1
                            finalItemModel.setTimes((finalItemModel.getTimes() + 1));
                            //修改最近联系时间为当前
                            finalItemModel.setTdate(System.currentTimeMillis());
                            // Any failure in the update is only printed. The in-memory count and
                            // time stay raised even if the database write fails.
                            cusdao.update(finalItemModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            return viewWarp;
        }
        // A recycled row would keep another customer's texts and clicks, so a fresh one is built.
        return convertView != null ? getView(position, null, viewGroup) : viewWarp;
    }


    /**
     * Holds the child views of one row. It is built once for each SwipeView and reused every time
     * that view is recycled.
     */
    static class ViewHolder {
        private View red_dot;
        private TextView title;
        private TextView time;
        private TextView name;
        private TextView career;
        private TextView house;
        private TextView houseNum;
        private TextView policy;
        private TextView policyNum;
        private TextView contactTimes;
        private TextView contactDate;
        private TextView saveDate;
        private LinearLayout dial;
        private ImageView leftView;
        private ImageView rightView;

        /**
         * The view passed in is the SwipeView, so findViewById searches the content layout placed
         * inside it.
         */
        ViewHolder(View view) {
            red_dot = view.findViewById(R.id.red_dot);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);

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
            leftView = view.findViewById(R.id.iv_left);
            rightView = view.findViewById(R.id.iv_right);
        }
    }
}
