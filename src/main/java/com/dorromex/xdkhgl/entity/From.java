/*
 * Holds a single nullable Long id, set by constructor or setter, with no other fields.
 */
package com.dorromex.xdkhgl.entity;

/** 客户来源 */
public class From {

    private Long id;

    public From() {
    }

    public From(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
