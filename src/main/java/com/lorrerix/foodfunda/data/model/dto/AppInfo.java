package com.lorrerix.foodfunda.data.model.dto;

import java.io.Serializable;

/**
 * Wire shape of the app info answer; field names follow the server's keys.
 */
public class AppInfo implements Serializable {
    private String ads_image, ads_link, force_update;

    public String getAds_image() {
        return ads_image;
    }

    public String getAds_link() {
        return ads_link;
    }

    public String getForce_update() {
        return force_update;
    }
}
