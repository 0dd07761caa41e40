/*
 * Holds one serializable record with nullable id and cid keys, a name, a sum kept as a string and
 * an int type, with serialVersionUID fixed at 1L.
 */
package com.dorromex.xdkhgl.entity;

import java.io.Serializable;

/** 负债信息 */
public class Loan implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cid;
    private String name;
    /**
     * sum is stored as text and never parsed here, so any string is accepted.
     */
    private String sum;
    /**
     * type is a plain int with no range check.
     */
    private int type;

    public Loan() {
    }

    /**
     * Five arguments are assigned in order; name and sum are both Strings, so swapping them still
     * compiles.
     */
    public Loan(Long id, Long cid, String name, String sum, int type) {
        this.id = id;
        this.cid = cid;
        this.name = name;
        this.sum = sum;
        this.type = type;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
