/*
 * Holds one serializable property record for a cid key, with location, bank, dates, alarm fields,
 * area, value, certificate and property strings, plus three ints (mpay, months, age) that each
 * also have a string view. For those three, the Str getter turns 0 or below into "", and the
 * String setter turns null or "" back into 0, so blank and zero round-trip to each other; any
 * other text goes through Integer.parseInt. The modified flag is left out of the full constructor,
 * so it starts false on every new instance. Because modified is not transient, Java serialization
 * copies it along with the other fields.
 */
package com.dorromex.xdkhgl.entity;

import android.text.TextUtils;
import java.io.Serializable;

/** 房产信息 */
public class House implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cid;
    /**
     * type is a plain int; nothing here limits its values.
     */
    private int type;
    private int mpay;
    private int months;
    private String location;
    private String bank;
    private String saveDate;
    private String alarm;
    private String alarmDate;
    private String area;
    private String value;
    private int age;
    private String isHaveCer;
    private String property;
    /** In-memory edit flag, not a column. */
    private boolean modified;

    public House() {
    }

    /**
     * Fifteen arguments are assigned by position, and modified is not among them.
     */
    public House(Long id, Long cid, int type, int mpay, int months, String location, String bank, String saveDate, String alarm, String alarmDate, String area, String value, int age, String isHaveCer, String property) {
        this.id = id;
        this.cid = cid;
        this.type = type;
        this.mpay = mpay;
        this.months = months;
        this.location = location;
        this.bank = bank;
        this.saveDate = saveDate;
        this.alarm = alarm;
        this.alarmDate = alarmDate;
        this.area = area;
        this.value = value;
        this.age = age;
        this.isHaveCer = isHaveCer;
        this.property = property;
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

    public int getMpay() {
        return mpay;
    }

    public void setMpay(int mpay) {
        this.mpay = mpay;
    }

    /**
     * For example, mpay 2500 gives "2500", while 0 or -1 gives "".
     */
    public String getMpayStr() {
        return mpay <= 0 ? "" : String.valueOf(mpay);
    }

    /**
     * Null or "" gives 0. Text that Integer.parseInt rejects, such as "2,500" or a number above
     * 2147483647, throws NumberFormatException and leaves mpay unchanged.
     */
    public void setMpay(String mpay) {
        this.mpay = TextUtils.isEmpty(mpay) ? 0 : Integer.parseInt(mpay);
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    /**
     * Same rule as for mpay: 0 or below reads as "".
     */
    public String getMonthsStr() {
        return months <= 0 ? "" : String.valueOf(months);
    }

    /**
     * Parses like setMpay(String): empty gives 0, and non-numeric text throws before the field
     * changes.
     */
    public void setMonths(String months) {
        this.months = TextUtils.isEmpty(months) ? 0 : Integer.parseInt(months);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * An age of 0 or less reads as "", so an unset age shows blank.
     */
    public String getAgeStr() {
        return age <= 0 ? "" : String.valueOf(age);
    }

    /**
     * Empty gives 0; other text must parse as an int, or NumberFormatException is thrown and age
     * is left as it was.
     */
    public void setAge(String age) {
        this.age = TextUtils.isEmpty(age) ? 0 : Integer.parseInt(age);
    }

    public String getIsHaveCer() {
        return isHaveCer;
    }

    public void setIsHaveCer(String isHaveCer) {
        this.isHaveCer = isHaveCer;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * No other setter in this class touches this flag, so code that edits a House must set it
     * itself.
     */
    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
