/*
 * Serializable loan request record linked by cid, with an amount and two touse values kept as
 * ints. Each int has a pair of string accessors for text input. The String setters turn an empty
 * string into 0, and the Str getters turn 0 or less back into an empty string, so a blank field
 * reads back as blank. The int getters and setters skip that mapping.
 */
package com.dorromex.xdkhgl.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class LoanWish implements Serializable {

    private static final long serialVersionUID = 5468335797012850679L;
    private Long id;
    private Long cid;

    private String usage;
    private int sum;
    private int touse1;
    private int touse2;
    private String idNum;
    private String note;
    private String saveDate;
    private String alarmDate;

    public LoanWish() {
    }

    public LoanWish(Long id, Long cid, String usage, int sum, int touse1, int touse2, String idNum, String note, String saveDate, String alarmDate) {
        this.id = id;
        this.cid = cid;
        this.usage = usage;
        this.sum = sum;
        this.touse1 = touse1;
        this.touse2 = touse2;
        this.idNum = idNum;
        this.note = note;
        this.saveDate = saveDate;
        this.alarmDate = alarmDate;
    }


    /**
     * Overloads the String setter below and stores the int as given. Negative values are kept, but
     * the Str getter then shows them as blank.
     */
    public void setTouse1(int touse1) {
        this.touse1 = touse1;
    }

    public void setTouse2(int touse2) {
        this.touse2 = touse2;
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


    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * Example: setSum("25") stores 25 and this returns "25"; setSum("") or setSum(-3) makes it
     * return "".
     */
    public String getSumStr() {
        return sum <= 0 ? "" : String.valueOf(sum);
    }

    public void setSum(String sum) {
        // TextUtils.isEmpty treats both null and "" as empty, and either one gives 0.
        // Integer.parseInt throws NumberFormatException for text such as "2.5" or " 25", or for a
        // value above 2147483647.
        this.sum = TextUtils.isEmpty(sum) ? 0 : Integer.parseInt(sum);
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getTouse1Str() {
        return touse1 <= 0 ? "" : String.valueOf(touse1);
    }

    public void setTouse1(String touse1) {
        // Same mapping as setSum(String): null or empty gives 0, and any other text must be a
        // plain integer.
        this.touse1 = TextUtils.isEmpty(touse1) ? 0 : Integer.parseInt(touse1);
    }

    public String getTouse2Str() {
        return touse2 <= 0 ? "" : String.valueOf(touse2);
    }

    public void setTouse2(String touse2) {
        this.touse2 = TextUtils.isEmpty(touse2) ? 0 : Integer.parseInt(touse2);
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    /**
     * Returns the raw int, which can be negative when it was set through the int setter.
     */
    public int getSum() {
        return sum;
    }

    public int getTouse1() {
        return touse1;
    }

    public int getTouse2() {
        return touse2;
    }
}
