/*
 * Holds one record that ties a name and two ints, type and show, to a cid key under its own
 * nullable id, with no checks on any value.
 */
package com.dorromex.xdkhgl.entity;

/** 客户节日 */
public class CustomerFestival {

    private Long id;
    private Long cid;
    private String name;
    /**
     * type and show are plain ints with no range check; show is an int rather than a boolean, so
     * any value can be stored, not only 0 or 1.
     */
    private int type;
    private int show;

    public CustomerFestival() {
    }

    public CustomerFestival(Long id, Long cid, String name, int type, int show) {
        this.id = id;
        this.cid = cid;
        this.name = name;
        this.type = type;
        this.show = show;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
