package com.norbelix.hsite.bean;

import java.io.Serializable;

/**
 * Serializable applicant entry of the sign-up screen; passed between screens as an intent extra.
 * gender is 0 for male and 1 for female.
 */
public class SignUpInfo implements Serializable {

    private static final long serialVersionUID = 2851907463127053390L;
    private String name;
    private String idCard;
    private String mobile;
    private int gender;

    public SignUpInfo(String name, String idCard, String mobile, int gender) {
        this.name = name;
        this.idCard = idCard;
        this.mobile = mobile;
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGender() {
        return gender;
    }
}
