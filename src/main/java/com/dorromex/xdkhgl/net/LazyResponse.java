/*
 * A generic envelope that JsonCallback parses each answer into. JsonCallback checks status and
 * info itself, and data takes whatever type is given as T.
 */
package com.dorromex.xdkhgl.net;

/**
 * Body of every server answer: {"status":1,"info":"…","data":…}; status 1 means success.
 */
public class LazyResponse<T> {
    /**
     * status is a primitive int, so an answer without it reads as 0, and JsonCallback then sends
     * it to onError as a failure.
     */
    private int status;
    private String info;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
