/*
 * Title bar view inflated from a shared layout that reads its title and right-side text from XML
 * attributes and forwards clicks to the context that hosts it. Both the back icon and the left
 * container call leftClick, and the right text calls rightClick. Only the attribute-set
 * constructor inflates the layout and finds the child views, so the setters depend on a bar built
 * that way.
 */
package com.norbelix.hsite.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbelix.hsite.R;

public class MyTitleBar extends RelativeLayout {

    private myTitleBarClickListener listener;

    private LinearLayout headRepeatLeftTop;

    private ImageView back;

    private TextView title;

    private TextView rightTextView;

    public MyTitleBar(Context context) {
        super(context);
    }

    private String titleText;
    private String rightText;

    /**
     * 自定义Title 的工具栏
     */
    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Casting here means a host context that does not implement myTitleBarClickListener fails
        // while the layout is inflated, not on the first click.
        listener = (myTitleBarClickListener) context;
        // Inflating with this as root adds the layout as children of the bar, so the lookups below
        // search within it.
        View view = View.inflate(context, R.layout.common_head_repeat, this);
        title = view.findViewById(R.id.headRepeatTitle);
        headRepeatLeftTop = view.findViewById(R.id.headRepeatLeftTop);
        back = view.findViewById(R.id.back);
        rightTextView = view.findViewById(R.id.rightText);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
        // 属性下标：0 为标题文字，1 为右侧文字
        titleText = typedArray.getString(0);
        rightText = typedArray.getString(1);
        // Both attribute strings are read before the array is released.
        typedArray.recycle();

        title.setText(titleText);
        rightTextView.setText(rightText);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.leftClick();
            }
        });

        // Clicks on the surrounding left container also go back, not only clicks on the icon.
        headRepeatLeftTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.leftClick();
            }
        });



        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.rightClick();
            }
        });
    }

    public void setLeftTopVisibility(boolean visible) {
        // Hiding uses INVISIBLE, so the left area keeps its space in the layout.
        headRepeatLeftTop.setVisibility(visible ? RelativeLayout.VISIBLE : INVISIBLE);
    }

    /**
     * 设置右边是否可见
     */
    public void setRightTopVisibility(boolean visible) {
        // Follows the same INVISIBLE rule as the left side; a hidden right text receives no
        // clicks.
        rightTextView.setVisibility(visible ? RelativeLayout.VISIBLE : INVISIBLE);
    }

    /**
     * 设置标题
     */
    public void setTitleText(String titleText){
        title.setText(titleText);
    }

    /**
     * Must be implemented by the context passed to the XML constructor, which receives both
     * callbacks.
     */
    public interface myTitleBarClickListener {
        /**
         * 左侧标题按钮点击事件
         */
        void leftClick();

        /**
         * 右侧按钮点击事件
         */
        void rightClick();
    }
}
