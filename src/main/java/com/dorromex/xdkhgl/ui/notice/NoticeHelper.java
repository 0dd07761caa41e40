/*
 * Builds NoticeBean lists from greenDAO queries over Alarm and Relationship records, filtered by
 * the isNoticed values passed in as varargs. getNoticeHistory walks a fixed keyword list. The
 * first five keywords are matched against alarm titles through getAlarms and the rest against
 * relationship titles through getRelationShips, giving one reminder notice per customer and
 * keyword and one festival notice per relationship row. getNoticeList instead turns each
 * customer's type-1 alarms into one summary sentence and each distinct festival title into one
 * notice listing customer names. Every query takes the DaoSession from the application singleton
 * and today's start from TimeUtils.getTodayTimeBeginMillis.
 */
package com.dorromex.xdkhgl.ui.notice;

import android.util.Log;

import com.dorromex.greendao.gen.AlarmDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.RelationshipDao;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.Relationship;
import com.dorromex.xdkhgl.util.currency.LogUtils;
import com.dorromex.xdkhgl.util.currency.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.QueryBuilder;

/***
 * 消息通知--Helper
 */
public class NoticeHelper {
    //未读和已读标识
    public static List<NoticeBean> getNoticeList(Object... noticeState) {
        // Groups due alarms by customer and today's relationships by festival title, composing
        // display text for each group.
        DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
        QueryBuilder<Relationship> relationshipQueryBuilder = daoSession.getRelationshipDao().queryBuilder();
        QueryBuilder<Alarm> alarmQueryBuilder = daoSession.getAlarmDao().queryBuilder();
        QueryBuilder<Customer> customerQueryBuilder = daoSession.getCustomerDao().queryBuilder();

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, so today + oneDayMills is the start of tomorrow.
        long oneDayMills = 24 * 60 * 60 * 1000L;
        long today = TimeUtils.getTodayTimeBeginMillis();
        // The upper bound alone means overdue alarms from any earlier day match as well as
        // today's; only alarms of Type 1 are taken.
        alarmQueryBuilder.where(AlarmDao.Properties.Date.lt(today + oneDayMills), AlarmDao.Properties.IsNoticed
                .in(noticeState), AlarmDao.Properties.Type.eq(1));
        // Sorting by customer id, then date, both descending, fixes the order in which customers
        // are collected below and puts each customer's newest alarm first.
        alarmQueryBuilder.orderDesc(AlarmDao.Properties.Cid, AlarmDao.Properties.Date);
        // between is inclusive at both ends, so the range ends 1 ms before the start of tomorrow.
        relationshipQueryBuilder.where(RelationshipDao.Properties.Date.between(today, today + oneDayMills - 1),
                RelationshipDao.Properties.IsNoticed.in(noticeState));
        relationshipQueryBuilder.orderDesc(RelationshipDao.Properties.Date);
        // LazyList loads entities as they are accessed; both lists are iterated several times
        // below.
        LazyList<Alarm> alarmLazyList = alarmQueryBuilder.build().listLazy();
        LazyList<Relationship> relationshipLazyList = relationshipQueryBuilder.build().listLazy();
        Log.e("今日提醒列表:", alarmLazyList.size() + "-关系维护列表:" + relationshipLazyList.size());

        List<NoticeBean> noticelist = new ArrayList<>();
        //提醒与客户关联
        List<Customer> customers = new ArrayList<>();
        for (Alarm a : alarmLazyList) {
            // contains compares by Customer.equals, and the list keeps first-seen order, which
            // follows the descending cid sort.
            if (!customers.contains(a.getCustomer())) {
                customers.add(a.getCustomer());
            }
        }

        for (Customer c : customers) {
            List<Alarm> tAlarmlist = new ArrayList<>();
            for (Alarm a : alarmLazyList) {
                // Both ids are unboxed, because == on two Long objects would compare references
                // rather than values.
                if (a.getCid().longValue() == c.getId().longValue()) {
                    tAlarmlist.add(a);
                }
            }
            if (tAlarmlist.size() > 0) {
                // The customer's name becomes the notice title, with type 0 marking a reminder.
                NoticeBean b = new NoticeBean(c.getName(), 0);
                b.getAlarmInfo().setCustomer(c);
                b.getAlarmInfo().setAlarms(tAlarmlist);

                for (int i = 0; i < tAlarmlist.size(); i++) {
                    LogUtils.d("打印测试-"+c.getName()+":"+tAlarmlist.get(i).getTitle());
                }

                //显示内容
                if (tAlarmlist.size() == 1) {
                    String title = tAlarmlist.get(0).getTitle();
                    title = TextHelper.deleteNumber(title);
                    title = title.replace("时间提醒", "").replace("提醒", "");
                    if (title.contains("用款")) {
                        title = title.replace("时间提醒", "");
                        title = title + "时间已到请及时联系";
                    }
                    // For instalment and fund titles the alarm's month count is appended, e.g.
                    // "保单提醒" with month 12 gives "保单已缴费满12个月请及时联系".
                    if (title.contains("保单") || title.contains("分期房") || title.contains("分期车") || title.contains
                            ("公积金")) {
                        title = title.replace("提醒", "");
                        Alarm a = tAlarmlist.get(0);
                        String month = a.getAlarmMonth() + "";
                        if (title.contains("分期房") || title.contains("分期车")) {
                            title = title + "月供已还满" + month + "个月请及时联系";
                        } else {
                            title = title + "已缴费满" + month + "个月请及时联系";
                        }
                    }
                    // The date comes from the first alarm, the newest under the sort above.
                    b.setDate(tAlarmlist.get(0).getDateTime());
                    b.setContent(title);
                } else {
                    //提醒数量超过一条
                    StringBuilder content = new StringBuilder();
                    for (int i = 0; i < tAlarmlist.size(); i++) {
                        String title = tAlarmlist.get(i).getTitle();
                        title = title.replace("时间提醒", "").replace("提醒", "");
                        String contentStr = TextHelper.deleteNumber(title);
                        if (!content.toString().contains(contentStr)) {
                            content.append((i == 0 ? "" : "、") + title);
                        }
                    }
                    String contentStr = TextHelper.deleteNumber(content.toString());
                    // "用款" is moved to the end, e.g. "用款、保单" becomes "保单、用款", so the "时间提醒" suffix
                    // added next follows it.
                    if (contentStr.contains("用款")) {
                        contentStr = contentStr.replace("用款、", "").replace("、用款", "");
                        contentStr = contentStr.replace("时间提醒", "");
                        contentStr = contentStr.equals("用款") ? contentStr : contentStr + "、用款";
                    }
                    // Without "用款", e.g. "保单、公积金" ends as "保单、公积金时间已符合要求请及时联系".
                    if (contentStr.contains("用款")) {
                        contentStr = contentStr + "时间提醒";
                    } else {
                        contentStr = contentStr + "时间已符合要求请及时联系";
                    }
                    b.setDate(tAlarmlist.get(0).getDateTime());
                    b.setContent(contentStr);
                }
                noticelist.add(b);
            }

        }
        //节日
        List<String> festivals = new ArrayList<>();
        // Distinct festival titles, in first-seen order under the descending date sort.
        for (Relationship r : relationshipLazyList) {
            String title = r.getTitle();
            if (!festivals.contains(title))
                festivals.add(title);
        }

        for (String f : festivals) {
            // like has no % wrappers here, so f is matched as a whole-title pattern, under the
            // same date and state filters as the first query.
            LazyList<Relationship> tRelationshipLazyList = daoSession.getRelationshipDao().queryBuilder().where
                    (RelationshipDao.Properties.Title.like(f), RelationshipDao.Properties.Date.between(today, today +
                            oneDayMills - 1), RelationshipDao.Properties.IsNoticed.in(noticeState)).listLazy();
            NoticeBean b = new NoticeBean(f, 1);
            b.setTitle(f + "到了请及时给以下客户发祝福短信");

            StringBuilder content = new StringBuilder();

            List<Customer> customers1 = new ArrayList<>();
            List<Relationship> relationships = new ArrayList<>();
            for (int i = 0; i < tRelationshipLazyList.size(); i++) {
                Relationship r = tRelationshipLazyList.get(i);
                Customer c = r.getCustomer();
                // Customer names are joined with "、", e.g. two rows give "A、B".
                content.append((i == 0 ? "" : "、") + c.getName());
                customers1.add(c);
                relationships.add(r);
            }
            // f came from a row meeting the same date and state filters, and a string always
            // matches itself as a LIKE pattern, so the list holds at least that row.
            b.setDate(relationships.get(0).getDateTime());
            b.getRelationshipInfo().setRelationships(relationships);
            b.getRelationshipInfo().setCustomers(customers1);
            b.getRelationshipInfo().setFestival(f);
            b.setContent(content.toString());
            noticelist.add(b);
        }
        return noticelist;
    }


    //已读已读未读的所有-提醒
    public static List<NoticeBean> getNoticeHistory(Object... noticeState) {
        // Returns one reminder notice per customer and keyword, and one festival notice per
        // relationship row, for the given states.
        List<NoticeBean> noticeList = new ArrayList<>();
        String like;

        // Indices 0–4 are alarm keywords; 生日 and 教师节 are looked up among relationships.
        List<String> titles = new ArrayList<>();
        titles.add("用款");
        titles.add("保单");
        titles.add("分期房");
        titles.add("分期车");
        titles.add("公积金");
        titles.add("生日");
        titles.add("教师节");
        for (int i = 0; i < titles.size(); i++) {
            like = titles.get(i);
            // An alarm whose title contains two keywords shows up under both.
            if (i <= 4) {
                List<Alarm> alarmLazyList = getAlarms(like, noticeState);
                List<Long> customers = new ArrayList<>();
                for (int j = 0; j < alarmLazyList.size(); j++) {
                    Customer tCustomer = alarmLazyList.get(j).getCustomer();
                    // Customers are deduplicated by id, as their alarms are collected, so two
                    // customers with the same name each get a notice under this keyword.
                    if (!customers.contains(tCustomer.getId())) {
                        customers.add(tCustomer.getId());
                        // Index 0 gives "用款时间提醒"; the others give titles such as "保单提醒".
                        NoticeBean b = new NoticeBean(like + (i == 0 ? "时间提醒" : "提醒"), 0);
                        b.getAlarmInfo().setCustomer(tCustomer);

                        List<Alarm> tAlarms = new ArrayList<>();
                        // Gathers all of this customer's alarms for the current keyword, not only
                        // the one found at j.
                        for (Alarm a : alarmLazyList) {
                            if (a.getCid().longValue() == tCustomer.getId().longValue()) {
                                tAlarms.add(a);
                            }
                        }
                        b.getAlarmInfo().setAlarms(tAlarms);
                        // Alarm j is this customer's first hit in the DateTime-descending list, so
                        // its newest alarm for the keyword.
                        b.setDate(alarmLazyList.get(j).getDateTime());
                        noticeList.add(b);
                    }

                }
            } else {
                List<Relationship> relationshipLazyList = getRelationShips(like, noticeState);
                for (int j = 0; j < relationshipLazyList.size(); j++) {
                    // Relationships are not merged by customer; each matching row gets its own
                    // notice.
                    NoticeBean b = new NoticeBean(like + "提醒", 1);
                    b.getRelationshipInfo().setCustomer(relationshipLazyList.get(j).getCustomer());
                    // The festival is copied from the notice's title, e.g. "生日提醒".
                    b.getRelationshipInfo().setFestival(b.getTitle());
                    b.getRelationshipInfo().setRelationship(relationshipLazyList.get(j));
                    b.setDate(relationshipLazyList.get(j).getDateTime());
                    noticeList.add(b);
                }

            }
        }
        return noticeList;
    }

    //已读已读未读的所有-节日
    private static List<Relationship> getRelationShips(String like, Object... noticeState) {
        // Fetches relationships dated today whose title contains the keyword and whose state is
        // among those given.
        DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
        long oneDayMills = 24 * 60 * 60 * 1000L;
        long today = TimeUtils.getTodayTimeBeginMillis();
        QueryBuilder<Relationship> relationshipQueryBuilder = daoSession.getRelationshipDao().queryBuilder();
        // Takes only relationships dated today, from the start of today up to, not including, the
        // start of tomorrow.
        relationshipQueryBuilder.where(RelationshipDao.Properties.Date.between(today, today + oneDayMills - 1),
                RelationshipDao.Properties.IsNoticed.in(noticeState), RelationshipDao.Properties.Title.like("%" + like
                        + "%"));
        // Newest DateTime first, which is the order the festival notices are added.
        relationshipQueryBuilder.orderDesc(RelationshipDao.Properties.DateTime);
        return relationshipQueryBuilder.build().list();
    }

    //已读已读未读的所有-提醒
    private static List<Alarm> getAlarms(String like, Object... noticeState) {
        // Fetches alarms dated before the start of tomorrow whose title contains the keyword and
        // whose state is among those given.
        DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
        QueryBuilder<Alarm> alarmQueryBuilder = daoSession.getAlarmDao().queryBuilder();
        long oneDayMills = 24 * 60 * 60 * 1000L;
        long today = TimeUtils.getTodayTimeBeginMillis();
        // Unlike getNoticeList, there is no Type condition here, so alarms of every type match.
        alarmQueryBuilder.where(AlarmDao.Properties.Date.lt(today + oneDayMills), AlarmDao.Properties.IsNoticed
                .in(noticeState), AlarmDao.Properties.Title.like("%" + like + "%"));
        // Newest DateTime first, so each customer's first alarm in the list is their newest.
        alarmQueryBuilder.orderDesc(AlarmDao.Properties.DateTime);
        return alarmQueryBuilder.build().list();
    }
}
