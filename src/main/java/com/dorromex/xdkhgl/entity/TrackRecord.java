/*
 * A plain data holder for one record. Its five nullable fields are filled by the all-field
 * constructor or by the setters, and the getters return them unchanged. It implements
 * Serializable, so an instance can be written out whole wherever a Serializable is accepted.
 */
package com.dorromex.xdkhgl.entity;

import java.io.Serializable;

/** 跟进记录 */
public class TrackRecord implements Serializable {

    /**
     * The version is fixed so that serialized copies can still be read after the class is
     * recompiled. Without a declared value, Java derives one from the class shape, and any field
     * change would stop older copies from reading.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long cid;
    private String content;
    private Long date;
    /**
     * date is a Long and dateTime is a String. Nothing here keeps the two in step; each setter
     * changes only its own field.
     */
    private String dateTime;

    public TrackRecord() {
    }

    public TrackRecord(Long id, Long cid, String content, Long date, String dateTime) {
        this.id = id;
        this.cid = cid;
        this.content = content;
        this.date = date;
        this.dateTime = dateTime;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
