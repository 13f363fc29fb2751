package com.lorrerix.foodfunda.data.model.dto;

import java.io.Serializable;

/**
 * Wire shape of the handshake and register answers; field names follow the server's keys.
 */
public class User implements Serializable {
    private String result, otp, userid, mobile, name, usergroup;

    public String getResult() {
        return result;
    }

    public String getOtp() {
        return otp;
    }

    public String getUserid() {
        return userid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUsergroup() {
        return usergroup;
    }
}
