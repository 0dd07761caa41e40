/*
 * Holds one reminder record, with a title, an int type, a year, a long date, a dateTime string and
 * an isNoticed int, and uses greenDAO to resolve the Customer whose key equals cid. The DAO must
 * call __setDaoSession before getCustomer is used, or getCustomer throws DaoException. The loaded
 * Customer is cached together with the key it was loaded for, so after setCid the next getCustomer
 * loads again.
 */
package com.dorromex.xdkhgl.entity;

import com.dorromex.greendao.gen.RelationshipDao;
import com.dorromex.greendao.gen.DaoSession;
import org.greenrobot.greendao.DaoException;

/** 人脉维护提醒 */
public class Relationship {

    private Long id;
    private Long cid;
    private String title;
    private int type;
    private String year;
    private long date;
    private String dateTime;
    /**
     * isNoticed is an int, not a boolean, and nothing here limits its values.
     */
    private int isNoticed;
    /**
     * These transient fields hold the session handles and the resolved key, and Java serialization
     * skips them.
     */
    private transient DaoSession daoSession;
    private transient RelationshipDao myDao;
    /**
     * customer holds the last result of getCustomer and matches the current record only while
     * customer__resolvedKey equals cid.
     */
    private Customer customer;
    private transient Long customer__resolvedKey;

    public Relationship() {
    }

    public Relationship(Long id, Long cid, String title, int type, String year, long date, String dateTime, int isNoticed) {
        this.id = id;
        this.cid = cid;
        this.title = title;
        this.type = type;
        this.year = year;
        this.date = date;
        this.dateTime = dateTime;
        this.isNoticed = isNoticed;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getIsNoticed() {
        return isNoticed;
    }

    public void setIsNoticed(int isNoticed) {
        this.isNoticed = isNoticed;
    }

    /** To-one relation through cid, cached until cid changes. */
    public Customer getCustomer() {
        Long __key = this.cid;
        // Loads when nothing has been resolved yet or when cid differs from the key last loaded;
        // for example, a resolved key of 5 with cid 7 loads key 7. If cid is null, the resolved
        // key stays null, so every call goes back to the session.
        if (customer__resolvedKey == null || !customer__resolvedKey.equals(__key)) {
            // Copied to a local so the null check and the load use the same reference.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the pair of assignments below is synchronized,
            // so customer and its key are updated together.
            Customer customerNew = daoSession.getCustomerDao().load(__key);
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
        // myDao follows daoSession: passing null clears both, after which getCustomer throws
        // whenever it next has to load. A cached customer whose key still equals cid is still
        // returned.
        myDao = daoSession != null ? daoSession.getRelationshipDao() : null;
    }
}
