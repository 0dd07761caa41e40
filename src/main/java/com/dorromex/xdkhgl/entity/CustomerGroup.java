/*
 * Holds a single nullable Long id, set by constructor or setter, with no other fields.
 */
package com.dorromex.xdkhgl.entity;

/** 客户分组 */
public class CustomerGroup {

    private Long id;

    public CustomerGroup() {
    }

    public CustomerGroup(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
