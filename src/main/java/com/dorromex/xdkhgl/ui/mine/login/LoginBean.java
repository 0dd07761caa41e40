package com.dorromex.xdkhgl.ui.mine.login;

/**
 * The user of /Api/Public/login; fastjson reads it from the answer and from the "userinfo"
 * preference.
 */
public class LoginBean {
    /** User id; also names the user's database directory and backup file. */
    private String id;
    private String token;
    /** "1" once the app is bought. */
    private String buy_app;
    private String phone;
    private String photo_path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBuy_app() {
        return buy_app;
    }

    public void setBuy_app(String buy_app) {
        this.buy_app = buy_app;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }
}
