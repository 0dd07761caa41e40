/*
 * Holds one record tied to another through cid, with three int amounts fee, months and base and
 * the other details as strings. Each amount has an int setter plus a String pair for text fields:
 * the String setter parses the text and treats null or empty as 0, and the Str getter turns any
 * value at or below 0 into an empty string, so blank input comes back blank. modified is not taken
 * by the constructor and only lives in memory.
 */
package com.dorromex.xdkhgl.entity;

import android.text.TextUtils;
import java.io.Serializable;

/** 公积金信息 */
public class Accfound implements Serializable {

    /**
     * A fixed version lets serialized instances be read back as long as the field layout is
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cid;
    private int fee;
    private int months;
    private int base;
    private String feecompany;
    private String alarm;
    private String alarmDate;
    private String saveDate;
    /** In-memory edit flag, not a column. */
    private boolean modified;

    public Accfound() {
    }

    public Accfound(Long id, Long cid, int fee, int months, int base, String feecompany, String alarm, String alarmDate, String saveDate) {
        this.id = id;
        this.cid = cid;
        this.fee = fee;
        this.months = months;
        this.base = base;
        this.feecompany = feecompany;
        this.alarm = alarm;
        this.alarmDate = alarmDate;
        this.saveDate = saveDate;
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

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public String getFeeStr() {
        // 0 or negative gives "", so an unset amount shows as an empty field; for example fee 0
        // gives "" and fee 1500 gives "1500".
        return fee <= 0 ? "" : String.valueOf(fee);
    }

    public void setFee(String fee) {
        // Null or "" becomes 0; any other text goes to Integer.parseInt, which throws
        // NumberFormatException for input such as "12.5" or numbers beyond int range.
        this.fee = TextUtils.isEmpty(fee) ? 0 : Integer.parseInt(fee);
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public String getMonthsStr() {
        return months <= 0 ? "" : String.valueOf(months);
    }

    public void setMonths(String months) {
        // Same rule as setFee(String): "" gives 0 and "24" gives 24.
        this.months = TextUtils.isEmpty(months) ? 0 : Integer.parseInt(months);
    }

    public int getBase() {
        return base;
    }

    public void setBase(int base) {
        this.base = base;
    }

    public String getBaseStr() {
        return base <= 0 ? "" : String.valueOf(base);
    }

    public void setBase(String base) {
        // Same parsing rule: blank text stores 0, and non-numeric text throws.
        this.base = TextUtils.isEmpty(base) ? 0 : Integer.parseInt(base);
    }

    public String getFeecompany() {
        return feecompany;
    }

    public void setFeecompany(String feecompany) {
        this.feecompany = feecompany;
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

    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
