/*
 * Holds one user's account record: identifiers, token strings, profile text, integer flags and
 * counters, and two long timestamps. Every String getter maps null to an empty string, while int
 * and long getters return the stored value, which is 0 when the field was never set. Setters store
 * their argument unchanged, including null, so the empty-string default only shows up through the
 * getters, not through the public fields.
 */
package com.seldetia.mh.mvvm.model.bean;

public class UserInfo {

    public int status;
    /**
     * update_time and create_time are longs, unlike vipstime and vipetime, which are kept as text.
     */
    public long update_time;
    /**
     * Three token strings sit side by side: token, access_token and refresh_token; each has its
     * own getter and setter and none is derived from another.
     */
    public String token;
    public String idnumber;
    public String password;
    public int sex;
    public String vipstime;
    public String mobile;
    public String vipetime;
    public String sign;
    public String id;
    public int isvip;
    public String access_token;
    public int score;
    public int auto_buy;
    public long create_time;
    public String thumb;
    public String username;
    public String refresh_token;
    public int ispassword;
    public String cover_img;
    public int type;
    public int todaySign;

    /**
     * Example: after setAccess_token(null), this returns "" while the access_token field itself
     * still holds null.
     */
    public String getAccess_token() {
        return access_token == null ? "" : access_token;
    }

    public int getAuto_buy() {
        return auto_buy;
    }

    public String getCover_img() {
        return cover_img == null ? "" : cover_img;
    }

    /**
     * Returns the raw long; a record that never had it set yields 0.
     */
    public long getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIdnumber() {
        return idnumber == null ? "" : idnumber;
    }

    public int getIspassword() {
        return ispassword;
    }

    /**
     * Returns the stored int unchanged; the class attaches no meaning to particular values.
     */
    public int getIsvip() {
        return isvip;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public String getRefresh_token() {
        return refresh_token == null ? "" : refresh_token;
    }

    public int getScore() {
        return score;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }

    public int getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb == null ? "" : thumb;
    }

    /**
     * todaySign also appears on SignIn; the two copies are separate fields and nothing here keeps
     * them in step.
     */
    public int getTodaySign() {
        return todaySign;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public int getType() {
        return type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public String getVipetime() {
        return vipetime == null ? "" : vipetime;
    }

    public String getVipstime() {
        return vipstime == null ? "" : vipstime;
    }

    /**
     * Setters assign directly with no checks or trimming, so any string, empty or null, is kept as
     * given.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAuto_buy(int auto_buy) {
        this.auto_buy = auto_buy;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public void setIspassword(int ispassword) {
        this.ispassword = ispassword;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTodaySign(int todaySign) {
        this.todaySign = todaySign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes a long, matching the field, so values beyond the int range are kept whole.
     */
    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipetime(String vipetime) {
        this.vipetime = vipetime;
    }

    public void setVipstime(String vipstime) {
        this.vipstime = vipstime;
    }
}
