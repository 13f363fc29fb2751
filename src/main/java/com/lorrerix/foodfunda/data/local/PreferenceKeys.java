package com.lorrerix.foodfunda.data.local;

/**
 * Keys of the values the app keeps in {@link AppPreference}.
 */
public interface PreferenceKeys {
    String USER_ID = "user_id";
    String MOBILE_NO = "mobile_no";
    String USER_NAME = "user_name";
    String GROUP_NAME = "group_name";
    String FIRE_BASE_TOKEN = "fire_base_token";
    String IS_LOGIN = "is_login";
    String AD_IMAGE_URL = "ad_image_url";
    String AD_REDIRECT_URL = "ad_redirect_url";
}
