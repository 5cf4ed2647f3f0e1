/*
 * Cycles one single-line TextView through the adapter's notices, using a Runnable that reposts
 * itself on the view's message queue. setAdapter shows the first notice, and start schedules the
 * loop. Detaching from the window removes the pending run.
 */
package com.norbelix.hsite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norbelix.hsite.adapter.MyScrollADAdapter;

/**
 * Shows the adapter's notices one after another in a single line, switching every few seconds.
 */
public class MyScrollADView extends FrameLayout {

    private static final long SWITCH_DELAY_MILLIS = 3000;

    private final TextView noticeText;
    private MyScrollADAdapter adapter;
    private int position = 0;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            // Wraps back to 0 after the last notice: with 3 notices the positions go 1, 2, 0, 1.
            position = (position + 1) % adapter.getCount();
            noticeText.setText(adapter.getText(position));
            postDelayed(this, SWITCH_DELAY_MILLIS);
        }
    };

    public MyScrollADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        noticeText = new TextView(context);
        noticeText.setSingleLine(true);
        addView(noticeText);
    }

    public void setAdapter(MyScrollADAdapter adapter) {
        this.adapter = adapter;
        // Restarts at the first notice, so a shorter new list is never read at an old position.
        position = 0;
        noticeText.setText(adapter.getCount() > 0 ? adapter.getText(0) : "");
    }

    /**
     * Starts switching notices; nothing switches with fewer than two.
     */
    public void start() {
        // Removes any pending run first, so calling start twice does not run two loops.
        removeCallbacks(showNext);
        if (adapter != null && adapter.getCount() > 1) {
            postDelayed(showNext, SWITCH_DELAY_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the reposting loop keeps running after the view leaves the window.
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
