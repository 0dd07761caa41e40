/*
 * Holds a single nullable Long id, set by constructor or setter, with no other fields.
 */
package com.dorromex.xdkhgl.entity;

/** 房产性质 */
public class HouseProperty {

    private Long id;

    public HouseProperty() {
    }

    public HouseProperty(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
