/*
 * Carries only a nullable Long id, set through the constructor or the setter.
 */
package com.dorromex.xdkhgl.entity;

/** 提醒设置 */
public class AlarmSet {

    private Long id;

    public AlarmSet() {
    }

    public AlarmSet(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
