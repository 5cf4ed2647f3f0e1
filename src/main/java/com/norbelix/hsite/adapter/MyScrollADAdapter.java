/*
 * Wraps the notice list for MyScrollADView, reporting the count (0 for a null list) and the text
 * at a position.
 */
package com.norbelix.hsite.adapter;

import com.norbelix.hsite.bean.MyScrollADNotice;

import java.util.List;

/**
 * The notices shown by MyScrollADView.
 */
public class MyScrollADAdapter {

    private List<MyScrollADNotice> noticeList;

    public MyScrollADAdapter(List<MyScrollADNotice> noticeList) {
        this.noticeList = noticeList;
    }

    public int getCount() {
        return noticeList == null ? 0 : noticeList.size();
    }

    public String getText(int position) {
        // Expects a non-null list and a position below getCount.
        return noticeList.get(position).getText();
    }
}
