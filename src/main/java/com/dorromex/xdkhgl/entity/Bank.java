/*
 * Holds a single nullable Long id with a getter and setter.
 */
package com.dorromex.xdkhgl.entity;

/** 银行 */
public class Bank {

    private Long id;

    public Bank() {
    }

    public Bank(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
