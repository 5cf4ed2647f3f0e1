package com.norbelix.hsite.bean;

/**
 * One notice of the home screen's scrolling notice view: its text and the link it points to
 * (empty when it has none).
 */
public class MyScrollADNotice {

    private String text;
    private String url;

    public MyScrollADNotice(String text, String url) {
        this.text = text;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
