/*
 * Holds one reminder row with ids, type flags, titles and a date, and lazily resolves the Customer
 * whose key is stored in cid. That lookup needs a DaoSession, which the DAO hands over through
 * __setDaoSession when the entity is attached; without one, getCustomer throws. The session, DAO
 * and resolved-key fields are transient, so a Java-deserialized Alarm stays detached until a
 * session is set again. have is an in-memory flag the constructor does not set.
 */
package com.dorromex.xdkhgl.entity;

import com.dorromex.greendao.gen.AlarmDao;
import com.dorromex.greendao.gen.DaoSession;
import org.greenrobot.greendao.DaoException;
import java.io.Serializable;

/** 提醒信息 */
public class Alarm implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cid;
    private Long fid;
    private int ftype;
    private int type;
    private int isNoticed;
    private String title;
    private String title2;
    private String dateTime;
    private long date;
    private int alarmMonth;
    /** In-memory flag, not a column. */
    private boolean have;
    /**
     * Transient, so it is left out of serialization and is null on a deserialized copy.
     */
    private transient DaoSession daoSession;
    private transient AlarmDao myDao;
    /**
     * Cached result of getCustomer; it is only meaningful together with customer__resolvedKey.
     */
    private Customer customer;
    /**
     * The cid value the cached customer was loaded for; null means nothing has been resolved yet.
     */
    private transient Long customer__resolvedKey;

    public Alarm() {
    }

    public Alarm(Long id, Long cid, Long fid, int ftype, int type, int isNoticed, String title, String title2, String dateTime, long date, int alarmMonth) {
        this.id = id;
        this.cid = cid;
        this.fid = fid;
        this.ftype = ftype;
        this.type = type;
        this.isNoticed = isNoticed;
        this.title = title;
        this.title2 = title2;
        this.dateTime = dateTime;
        this.date = date;
        this.alarmMonth = alarmMonth;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public Long getFid() {
        return fid;
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsNoticed() {
        return isNoticed;
    }

    public void setIsNoticed(int isNoticed) {
        this.isNoticed = isNoticed;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getAlarmMonth() {
        return alarmMonth;
    }

    public void setAlarmMonth(int alarmMonth) {
        this.alarmMonth = alarmMonth;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    /** To-one relation through cid, cached until cid changes. */
    public Customer getCustomer() {
        // cid is read once, so the comparison and the load use the same key.
        Long __key = this.cid;
        // Reloads only when no key is cached or cid has changed since the last load: with cid 5
        // the first call loads and later calls return the cached object until cid becomes 6. If
        // cid is null the cached key also stays null, so every call repeats the lookup.
        if (customer__resolvedKey == null || !customer__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Customer customerNew = daoSession.getCustomerDao().load(__key);
            // Assigns the customer and the key it was loaded for in one synchronized block.
            synchronized (this) {
                customer = customerNew;
                customer__resolvedKey = __key;
            }
        }
        return customer;
    }

    /** Called by the DAO when the entity is attached. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both references and detaches the entity.
        myDao = daoSession != null ? daoSession.getAlarmDao() : null;
    }
}
