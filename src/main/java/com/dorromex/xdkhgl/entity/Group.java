/*
 * Holds a single nullable Long id, set by constructor or setter, with no other fields.
 */
package com.dorromex.xdkhgl.entity;

/** 分组 */
public class Group {

    private Long id;

    public Group() {
    }

    public Group(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
