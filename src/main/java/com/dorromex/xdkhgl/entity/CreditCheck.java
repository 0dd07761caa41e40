/*
 * Holds one serializable record of a checkDate string, three check strings and four over strings
 * under nullable id and cid keys. Every getter returns exactly what its setter or the constructor
 * stored, with no parsing or defaults. The fixed serialVersionUID of 1L ties serialized data to
 * this field set.
 */
package com.dorromex.xdkhgl.entity;

import java.io.Serializable;

/** 征信查询信息 */
public class CreditCheck implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cid;
    /**
     * checkDate is a plain String, so no date format is enforced here.
     */
    private String checkDate;
    /**
     * check1 to check3 and over1 to over4 are independent free strings; nothing here relates one
     * to another or limits their content.
     */
    private String check1;
    private String check2;
    private String check3;
    private String over1;
    private String over2;
    private String over3;
    private String over4;

    public CreditCheck() {
    }

    /**
     * Ten arguments are assigned in order, and eight of them besides the two keys are Strings, so
     * a misplaced argument compiles and only shows up when the values are read back.
     */
    public CreditCheck(Long id, Long cid, String checkDate, String check1, String check2, String check3, String over1, String over2, String over3, String over4) {
        this.id = id;
        this.cid = cid;
        this.checkDate = checkDate;
        this.check1 = check1;
        this.check2 = check2;
        this.check3 = check3;
        this.over1 = over1;
        this.over2 = over2;
        this.over3 = over3;
        this.over4 = over4;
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

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheck1() {
        return check1;
    }

    public void setCheck1(String check1) {
        this.check1 = check1;
    }

    public String getCheck2() {
        return check2;
    }

    public void setCheck2(String check2) {
        this.check2 = check2;
    }

    public String getCheck3() {
        return check3;
    }

    public void setCheck3(String check3) {
        this.check3 = check3;
    }

    public String getOver1() {
        return over1;
    }

    public void setOver1(String over1) {
        this.over1 = over1;
    }

    public String getOver2() {
        return over2;
    }

    public void setOver2(String over2) {
        this.over2 = over2;
    }

    public String getOver3() {
        return over3;
    }

    public void setOver3(String over3) {
        this.over3 = over3;
    }

    public String getOver4() {
        return over4;
    }

    public void setOver4(String over4) {
        this.over4 = over4;
    }
}
