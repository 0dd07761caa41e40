/*
 * Holds one serializable record with nullable id and cid keys, three string values (sum, average,
 * usage) and two ints (amount, orgs). Because it is Serializable with serialVersionUID fixed at
 * 1L, that number must stay the same, or data written earlier fails to deserialize with
 * InvalidClassException.
 */
package com.dorromex.xdkhgl.entity;

import java.io.Serializable;

/** 信用卡信息 */
public class CreditCard implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cid;
    /**
     * sum, average and usage are kept as strings and never parsed, so empty or non-numeric text is
     * stored as given.
     */
    private String sum;
    private int amount;
    private int orgs;
    private String average;
    private String usage;

    public CreditCard() {
    }

    /**
     * Seven arguments are assigned in declaration order; amount comes before orgs.
     */
    public CreditCard(Long id, Long cid, String sum, int amount, int orgs, String average, String usage) {
        this.id = id;
        this.cid = cid;
        this.sum = sum;
        this.amount = amount;
        this.orgs = orgs;
        this.average = average;
        this.usage = usage;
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

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getOrgs() {
        return orgs;
    }

    public void setOrgs(int orgs) {
        this.orgs = orgs;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
