// Stand-in for the pgyer SDK bean (com.pgyersdk.javabean.AppBean): the published version, read by fastjson.
package com.pgyersdk.javabean;

public class AppBean {
    private String downloadURL;

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
