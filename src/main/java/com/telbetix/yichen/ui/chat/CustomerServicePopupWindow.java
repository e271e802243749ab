/*
 * Builds the drop-down that shows one card and a send button, and also fills the same card layout
 * for chat rows. The constructors inflate the popup and fill its card from a track, an order or,
 * in the file subclass, plain fields. The static bindCard methods are shared with the chat list,
 * and they hide every card part whose text is empty.
 */
package com.telbetix.yichen.ui.chat;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.chat.utils.ChatMessageHelper;
import com.telbetix.yichen.utils.ImageUtil;

import org.json.JSONObject;

/**
 * Drop-down under the chat title that offers the card the chat was opened for (a product, an order
 * or an inquiry form); its send button hands it to the listener and closes the drop-down.
 */
public class CustomerServicePopupWindow extends PopupWindow {

    /**
     * Optional. With none set, the send button only closes the window.
     */
    private OnSendListener onSendListener;

    public CustomerServicePopupWindow(Activity activity, VisitorTrack visitorTrack) {
        this(activity);
        // Whether a product card shows its price is decided by the helper.
        bindCard(getContentView(), visitorTrack.getContent(), ChatMessageHelper.getVisitorTrackProductIsShowPrice(visitorTrack));
    }

    public CustomerServicePopupWindow(Activity activity, OrderInfo orderInfo) {
        this(activity);
        bindCard(getContentView(), orderInfo.getContent(), true);
    }

    /**
     * Used by the public constructors and the file subclass: full width, height wrapping the card.
     */
    CustomerServicePopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_customer_service, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside close the window. PopupWindow needs a background drawable for that on older
        // Android versions.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        getContentView().findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendListener != null) {
                    onSendListener.onSend();
                }
                // Runs after the listener, whether or not a listener is set.
                dismiss();
            }
        });
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public CustomerServicePopupWindow setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
        return this;
    }

    /**
     * Fills a card (layout_chat_card) from a track's or order's content; the price only when it may
     * be shown.
     */
    static void bindCard(View card, JSONObject content, boolean showPrice) {
        // optString gives "" for missing keys, so absent title, desc or image parts are hidden.
        // showPrice false passes a null price, which is hidden too.
        bindCard(card, content.optString("title"), content.optString("desc"),
                showPrice ? content.optString("price") : null, content.optString("img_url"));
    }

    /** Fills a card; empty parts are hidden. */
    static void bindCard(View card, String title, String desc, String price, String imgUrl) {
        setText(card.findViewById(R.id.tv_card_title), title);
        setText(card.findViewById(R.id.tv_card_desc), desc);
        setText(card.findViewById(R.id.tv_card_price), price);
        ImageView image = card.findViewById(R.id.iv_card_img);
        image.setVisibility(TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE);
        // An empty url leaves the image hidden and unloaded.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageUtil.loadCenterCrop(image, imgUrl);
        }
    }

    private static void setText(TextView view, String text) {
        // Null and "" both hide the view.
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public interface OnSendListener {
        void onSend();
    }
}
