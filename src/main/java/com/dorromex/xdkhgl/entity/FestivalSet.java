/*
 * Holds one serializable record of a name, a date string, an int type and a year string under a
 * nullable id. Being Serializable with serialVersionUID fixed at 1L, its field set must stay
 * compatible with data already serialized.
 */
package com.dorromex.xdkhgl.entity;

import java.io.Serializable;

/** 节日设置 */
public class FestivalSet implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private String name;
    private String date;
    private int type;
    /**
     * year is a String kept apart from date, so the two are never checked against each other here.
     */
    private String year;

    public FestivalSet() {
    }

    /**
     * Five arguments are assigned in order; name and date are both Strings, so swapping them still
     * compiles.
     */
    public FestivalSet(Long id, String name, String date, int type, String year) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.type = type;
        this.year = year;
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

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
