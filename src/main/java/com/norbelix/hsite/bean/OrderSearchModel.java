package com.norbelix.hsite.bean;

import java.io.Serializable;

/**
 * Search criteria of the order list, posted as JSON; the user id limits the list to that user's
 * orders.
 */
public class OrderSearchModel implements Serializable {

    private static final long serialVersionUID = 7364102958816327415L;
    private Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
