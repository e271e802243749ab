package com.telbetix.yichen.widget.marqueeview;

/**
 * An item that names the line MarqueeView shows for it.
 */
public interface IMarqueeItem {

    CharSequence marqueeMessage();
}
