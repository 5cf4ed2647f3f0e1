package com.norbelix.hsite.bean;

import java.io.Serializable;

/**
 * Serializable notice record; its text scrolls on the home screen.
 */
public class NewsMessage implements Serializable {

    private static final long serialVersionUID = -4418705238916624953L;
    private String newsMessageText;

    public String getNewsMessageText() {
        return newsMessageText;
    }
}
