/*
 * Holds one record tied to another through cid, with two int amounts mpay and months and the
 * remaining details as strings. Each amount also has a String setter for text input, which treats
 * null or empty as 0 and otherwise parses the text. It also has a Str getter that shows 0 or
 * negative values as an empty string, so an untouched field round-trips as blank. modified is kept
 * outside the constructor and only in memory.
 */
package com.dorromex.xdkhgl.entity;

import android.text.TextUtils;
import java.io.Serializable;

/** 车辆信息 */
public class Car implements Serializable {

    /**
     * A fixed version keeps serialized instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cid;
    private int type;
    private int mpay;
    private int months;
    /**
     * mileage, price and age are kept as raw text, so no parsing or range check applies to them.
     */
    private String mileage;
    private String bank;
    private String saveDate;
    private String alarm;
    private String alarmDate;
    private String model;
    private String price;
    private String age;
    /** In-memory edit flag, not a column. */
    private boolean modified;

    public Car() {
    }

    /**
     * Sets every stored field except modified, which starts false.
     */
    public Car(Long id, Long cid, int type, int mpay, int months, String mileage, String bank, String saveDate, String alarm, String alarmDate, String model, String price, String age) {
        this.id = id;
        this.cid = cid;
        this.type = type;
        this.mpay = mpay;
        this.months = months;
        this.mileage = mileage;
        this.bank = bank;
        this.saveDate = saveDate;
        this.alarm = alarm;
        this.alarmDate = alarmDate;
        this.model = model;
        this.price = price;
        this.age = age;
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

    public String getMpayStr() {
        // Values at or below 0 give "", for example mpay 0 gives "" and 3200 gives "3200".
        return mpay <= 0 ? "" : String.valueOf(mpay);
    }

    public void setMpay(String mpay) {
        // Null or empty text stores 0; any other text must parse as an int, so "3200" gives 3200
        // while "3,200" makes Integer.parseInt throw NumberFormatException.
        this.mpay = TextUtils.isEmpty(mpay) ? 0 : Integer.parseInt(mpay);
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public String getMonthsStr() {
        // Same display rule as getMpayStr: months 0 shows as "" and 36 shows as "36".
        return months <= 0 ? "" : String.valueOf(months);
    }

    public void setMonths(String months) {
        // Blank text sets 0 and numeric text is parsed; anything else throws
        // NumberFormatException.
        this.months = TextUtils.isEmpty(months) ? 0 : Integer.parseInt(months);
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
