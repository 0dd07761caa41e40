/*
 * Carries one record's values as plain fields: a nullable Long id, a Long cid, four ints (type,
 * ptype, mtype, duration), a phone string, a long cdate and a content string. An instance is built
 * either empty and filled through setters, or in one step by the full constructor. No setter
 * checks or converts its input, so null strings and any int value are kept exactly as given.
 */
package com.dorromex.xdkhgl.entity;

/** 联系记录 */
public class ContactRecord {

    private Long id;
    private Long cid;
    private int type;
    private int ptype;
    private int mtype;
    private int duration;
    private String phone;
    /**
     * cdate is a primitive long, so a record built with the no-argument constructor reads 0 here
     * rather than null.
     */
    private long cdate;
    private String content;

    public ContactRecord() {
    }

    /**
     * Arguments are assigned by position; swapping two of the int arguments still compiles, so the
     * order must match the parameter list.
     */
    public ContactRecord(Long id, Long cid, int type, int ptype, int mtype, int duration, String phone, long cdate, String content) {
        this.id = id;
        this.cid = cid;
        this.type = type;
        this.ptype = ptype;
        this.mtype = mtype;
        this.duration = duration;
        this.phone = phone;
        this.cdate = cdate;
        this.content = content;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getCdate() {
        return cdate;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
