package com.norbelix.hsite.bean;

import java.io.Serializable;

/**
 * Serializable slide record of the home screen; the image url is relative to the server address.
 */
public class NewsImageInfo implements Serializable {

    private static final long serialVersionUID = 6034481295572316629L;
    private String newsImageUrl;

    public String getNewsImageUrl() {
        return newsImageUrl;
    }
}
