/*
 * Holds a single nullable Long id, set through either constructor or setId, with no other state.
 */
package com.dorromex.xdkhgl.entity;

/** 职业 */
public class Career {

    private Long id;

    public Career() {
    }

    public Career(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
