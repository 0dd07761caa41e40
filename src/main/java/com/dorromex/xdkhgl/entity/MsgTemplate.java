/*
 * Holds a named message text under a nullable id. name and msg are plain strings with no length or
 * content checks, set through the constructor or the setters.
 */
package com.dorromex.xdkhgl.entity;

/** 短信模板 */
public class MsgTemplate {

    private Long id;
    private String name;
    private String msg;

    public MsgTemplate() {
    }

    public MsgTemplate(Long id, String name, String msg) {
        this.id = id;
        this.name = name;
        this.msg = msg;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
