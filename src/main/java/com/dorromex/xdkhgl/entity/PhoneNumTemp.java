/*
 * Holds a phone string, an int tag and a long date under a nullable id, matching PhoneNumFree
 * field for field while remaining a distinct type that cannot stand in for it.
 */
package com.dorromex.xdkhgl.entity;

/** 待拨号码 */
public class PhoneNumTemp {

    private Long id;
    private String phone;
    /**
     * tag is a plain int; nothing here limits its values.
     */
    private int tag;
    private long date;

    public PhoneNumTemp() {
    }

    public PhoneNumTemp(Long id, String phone, int tag, long date) {
        this.id = id;
        this.phone = phone;
        this.tag = tag;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
