package com.pellevan.saypromo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The ad's container. It knows the size of its content, so the width the content takes on screen
 * can be read.
 */
public class SayPromoFrameLayout extends FrameLayout {
    private int contentWidth;
    private int contentHeight;

    public SayPromoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content's own size; zero for content that fills the container.
     */
    public void setSize(int width, int height) {
        contentWidth = width;
        contentHeight = height;
    }

    /**
     * The width the content takes when it is fitted into the container.
     */
    public int contentWidth() {
        int width = getWidth();
        // If the content size is unknown, the content is taken to fill the whole width.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return width;
        }
        // Width fitted to the height. For example, 1920x1080 content in a 1080x600 container gives
        // 600*1920/1080 = 1066.
        return Math.min(width, getHeight() * contentWidth / contentHeight);
    }
}
