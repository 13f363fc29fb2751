package com.lorrerix.foodfunda.data.model.dto;

import java.io.Serializable;

/**
 * One page of a carousel: type "img" with an image URL, or "video" with a video id.
 */
public class Slider implements Serializable {
    private String type, url;

    public Slider(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
