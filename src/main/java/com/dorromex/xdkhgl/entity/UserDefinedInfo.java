/*
 * Carries only a Long id; the no-argument constructor leaves it null until setId is called.
 */
package com.dorromex.xdkhgl.entity;

/** 自定义信息 */
public class UserDefinedInfo {

    private Long id;

    public UserDefinedInfo() {
    }

    public UserDefinedInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
