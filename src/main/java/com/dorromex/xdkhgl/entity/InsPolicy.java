/*
 * Holds one serializable policy record for a cid key: int fee, coverage and months, and strings
 * for type, inscompany, alarm, alarmDate and saveDate. Each of the three ints has a string view in
 * which the Str getter shows 0 or below as "" and the String setter maps null or "" to 0, so blank
 * and zero stand for the same state. The modified flag is not a constructor argument, so it is
 * false on every new instance until set. The fixed serialVersionUID of 1L ties serialized data to
 * this field set.
 */
package com.dorromex.xdkhgl.entity;

import android.text.TextUtils;
import java.io.Serializable;

/** 保单信息 */
public class InsPolicy implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cid;
    private int fee;
    private int coverage;
    /**
     * type is a String here, unlike the int type fields of the other records.
     */
    private String type;
    private String inscompany;
    private int months;
    private String alarm;
    private String alarmDate;
    private String saveDate;
    /** In-memory edit flag, not a column. */
    private boolean modified;

    public InsPolicy() {
    }

    /**
     * Ten arguments are assigned by position; fee and coverage are both ints, so swapping them
     * compiles, and modified is not among them.
     */
    public InsPolicy(Long id, Long cid, int fee, int coverage, String type, String inscompany, int months, String alarm, String alarmDate, String saveDate) {
        this.id = id;
        this.cid = cid;
        this.fee = fee;
        this.coverage = coverage;
        this.type = type;
        this.inscompany = inscompany;
        this.months = months;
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

    /**
     * For example, a fee of 1200 gives "1200", while 0 or -1 gives "".
     */
    public String getFeeStr() {
        return fee <= 0 ? "" : String.valueOf(fee);
    }

    /**
     * Null or "" sets fee to 0; any other text must be a valid int, or Integer.parseInt throws
     * NumberFormatException and fee keeps its old value.
     */
    public void setFee(String fee) {
        this.fee = TextUtils.isEmpty(fee) ? 0 : Integer.parseInt(fee);
    }

    public int getCoverage() {
        return coverage;
    }

    public void setCoverage(int coverage) {
        this.coverage = coverage;
    }

    /**
     * Coverage of 0 or below reads as "", the same as unset.
     */
    public String getCoverageStr() {
        return coverage <= 0 ? "" : String.valueOf(coverage);
    }

    /**
     * Empty gives 0; non-numeric text or a value beyond int range throws NumberFormatException
     * before the field changes.
     */
    public void setCoverage(String coverage) {
        this.coverage = TextUtils.isEmpty(coverage) ? 0 : Integer.parseInt(coverage);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInscompany() {
        return inscompany;
    }

    public void setInscompany(String inscompany) {
        this.inscompany = inscompany;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    /**
     * Months of 0 or below read as "".
     */
    public String getMonthsStr() {
        return months <= 0 ? "" : String.valueOf(months);
    }

    /**
     * Same parsing rule as setFee(String): empty gives 0, and bad text throws.
     */
    public void setMonths(String months) {
        this.months = TextUtils.isEmpty(months) ? 0 : Integer.parseInt(months);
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

    /**
     * No other setter in this class sets this flag, so whoever edits a policy has to mark it.
     */
    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
