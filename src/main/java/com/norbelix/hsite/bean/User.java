package com.norbelix.hsite.bean;

import java.io.Serializable;

/**
 * Serializable user profile as the server sends it; also posted back as JSON on register and on
 * profile save. userId is boxed and may be null, userGender is 0 for male and 1 for female.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 5170281736412948301L;
    private Long userId;
    private String userMobile;
    private String userPassword;
    private String userRealName;
    private String userIdCard;
    private int userGender;
    private String userEmail;
    private String userSecurityCode;

    public Long getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserSecurityCode(String userSecurityCode) {
        this.userSecurityCode = userSecurityCode;
    }
}
