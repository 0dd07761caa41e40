/*
 * Holds one serializable record with nullable id and cid keys, an int amount and a String sum,
 * with serialVersionUID fixed at 1L.
 */
package com.dorromex.xdkhgl.entity;

import java.io.Serializable;

/** 担保信息 */
public class Guarantee implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cid;
    private int amount;
    /**
     * sum stays a string while amount is an int, so only amount can be used in arithmetic without
     * parsing first.
     */
    private String sum;

    public Guarantee() {
    }

    /**
     * The constructor takes amount before sum, the reverse of how CreditCard orders the same two
     * names.
     */
    public Guarantee(Long id, Long cid, int amount, String sum) {
        this.id = id;
        this.cid = cid;
        this.amount = amount;
        this.sum = sum;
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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
