/*
 * Holds two nullable Long keys, id and cid, and nothing else; both stay null when the no-argument
 * constructor is used.
 */
package com.dorromex.xdkhgl.entity;

/** 客户自定义属性 */
public class CustomProperty {

    private Long id;
    private Long cid;

    public CustomProperty() {
    }

    public CustomProperty(Long id, Long cid) {
        this.id = id;
        this.cid = cid;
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
}
