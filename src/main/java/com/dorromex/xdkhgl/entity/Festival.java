/*
 * Holds a name, a date string and an int type, and declares no constructor, so each value is set
 * through its setter after creation.
 */
package com.dorromex.xdkhgl.entity;

/** 节日 (from the festival resource arrays; not stored). */
public class Festival {

    private String name;
    /**
     * date is kept as text and no format is checked.
     */
    private String date;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
