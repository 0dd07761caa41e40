/*
 * Holds a single nullable Long id, set by constructor or setter, with no other fields.
 */
package com.dorromex.xdkhgl.entity;

/** 保险公司 */
public class InsCompany {

    private Long id;

    public InsCompany() {
    }

    public InsCompany(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
