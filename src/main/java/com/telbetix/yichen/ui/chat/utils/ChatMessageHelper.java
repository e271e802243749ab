/*
 * Converts app beans into Hyphenate helpdesk message objects and reads their custom fields back.
 * The create methods fill the visible title, price, description and URL. They also write extra
 * values into each object's content JSON under the key constants below. The getVisitorTrack and
 * getOrderInfo methods read those same keys, so a key written on one side must match the key read
 * on the other. JSON failures are printed and turned into fallback return values instead of being
 * thrown.
 */
package com.telbetix.yichen.ui.chat.utils;

import android.content.Context;

import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.bean.home.StandardDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.utils.SPManager;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageHelper {

    /**
     * Keys in a VisitorTrack's content JSON, written by createVisitorTrack and read by the
     * getVisitorTrack methods.
     */
    public static final String TRACK_PRODUCT_ID = "product_id";
    public static final String TRACK_PRODUCT_TYPE = "product_type";
    public static final String TRACK_PRODUCT_IS_SHOW_PRICE = "product_is_show_price";

    /**
     * Keys in an OrderInfo's content JSON; ORDER_TYPE holds one of the ORDER_TYPE_ values below,
     * so a reader can tell which kind of card it has.
     */
    public static final String ORDER_ORDER_ID = "order_id";
    public static final String ORDER_ORDER_NUMBER = "order_number";
    public static final String ORDER_TYPE = "service_type";

    /**
     * Values for ORDER_TYPE: createInquiryFormInfo always writes ORDER_TYPE_INQUIRY_FORM, while
     * both createOrderInfo overloads write whatever type string the caller passes.
     */
    public static final String ORDER_TYPE_ORDER = "service_type_order";
    public static final String ORDER_TYPE_ORDER_SETTLEMENT = "service_type_order_settlement";
    public static final String ORDER_TYPE_ORDER_SETTLEMENT_CYCLE = "service_type_order_settlement_cycle";
    public static final String ORDER_TYPE_ORDER_AFTERSALE = "service_type_order_aftersale";
    public static final String ORDER_TYPE_INQUIRY_FORM = "service_type_inquiry_form";

    /**
     * Written only by createInquiryFormInfo and read back as a group by
     * getOrderInfoInquiryFormBean.
     */
    public static final String ORDER_INQUIRY_FORM = "inquiry_form";
    public static final String ORDER_INQUIRY_FORM_ID = "inquiry_form_id";
    public static final String ORDER_INQUIRY_FORM_GROUP_ID = "inquiry_form_group_id";
    public static final String ORDER_INQUIRY_FORM_PROJECT_ID = "inquiry_form_project_id";

    /**
     * Builds visitor details from the user bean that SPManager holds, and returns null when none
     * is stored, so callers must check for null. The qq and description fields are always set to
     * empty strings.
     */
    public static VisitorInfo createVisitorInfo() {
        UserBean userBean = SPManager.getUserBean();
        if (userBean == null) return null;

        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        visitorInfo
                .nickName(userBean.getNickname()) // 昵称
                .name(userBean.getRealname())// 真实姓名
                .qq("")
                .phone(userBean.getPhone())//手机
                .companyName(userBean.getBusinessName())// 单位
                .description("") // 客户简介
                .email(userBean.getEmail()); //邮箱
        return visitorInfo;
    }

    /**
     * Builds a product-view card. Besides the visible fields, it stores the product id, the type
     * and the show-price flag in the content JSON, so the getVisitorTrack methods can recover
     * them. It returns null if any put throws JSONException.
     */
    public static VisitorTrack createVisitorTrack(Context context, StandardDetailsBean standardDetailsBean, String itemUrl) {
        try {
            VisitorTrack visitorTrack = ContentFactory.createVisitorTrack(null);
            JSONObject jsonObject = visitorTrack.getContent();
            jsonObject.put(TRACK_PRODUCT_ID, standardDetailsBean.getId());
            jsonObject.put(TRACK_PRODUCT_TYPE, standardDetailsBean.getType());
            // The flag is true only when getIsShowPrice() ends with "Y": "Y" gives true, "N" gives
            // false. The string must be non-null, since only JSONException is caught here.
            jsonObject.put(TRACK_PRODUCT_IS_SHOW_PRICE, standardDetailsBean.getIsShowPrice().endsWith("Y"));
            visitorTrack
                    .title(context.getString(R.string.product_message))// 商品浏览标题
                    .price(PriceUtil.convertFormat(standardDetailsBean.getGfPrice()).toString())// 商品参考价格，可为空
                    .desc(standardDetailsBean.getTitle()) // 商品描述
                    .imageUrl(ImageUtil.cutOnlyOne(context, standardDetailsBean.getImg())) // 商品图片
                    .itemUrl(itemUrl);
            return visitorTrack;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns -1L when the product id key is missing or cannot be read as a long, because getLong
     * throws JSONException in those cases.
     */
    public static Long getVisitorTrackProductId(VisitorTrack visitorTrack) {
        try {
            return visitorTrack.getContent().getLong(TRACK_PRODUCT_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * Returns an empty string when the type key is missing.
     */
    public static String getVisitorTrackProductType(VisitorTrack visitorTrack) {
        try {
            return visitorTrack.getContent().getString(TRACK_PRODUCT_TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Callers branch on this against the ORDER_TYPE_ constants; an empty string means no type was
     * stored.
     */
    public static String getOrderInfoType(OrderInfo orderInfo) {
        try {
            return orderInfo.getContent().getString(ORDER_TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns -1 when no order id is stored; cards from createInquiryFormInfo never write
     * ORDER_ORDER_ID, so they always yield -1 here.
     */
    public static long getOrderInfoOrderId(OrderInfo orderInfo) {
        try {
            return orderInfo.getContent().getLong(ORDER_ORDER_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns an empty string for cards from createInquiryFormInfo or the seven-argument
     * createOrderInfo, because neither of them writes ORDER_ORDER_NUMBER.
     */
    public static String getOrderInfoOrderNumber(OrderInfo orderInfo) {
        try {
            return orderInfo.getContent().getString(ORDER_ORDER_NUMBER);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Rebuilds the inquiry-form selection from the four keys that createInquiryFormInfo writes. If
     * any one of them is missing, the whole result is null rather than a partly filled bean.
     */
    public static SelectInquiryFormBean getOrderInfoInquiryFormBean(OrderInfo orderInfo) {
        try {
            JSONObject jsonObject = orderInfo.getContent();
            String sheetName = jsonObject.getString(ORDER_INQUIRY_FORM);
            Long sheetId = jsonObject.getLong(ORDER_INQUIRY_FORM_ID);
            Long sheetListId = jsonObject.getLong(ORDER_INQUIRY_FORM_GROUP_ID);
            Long sheetProjectId = jsonObject.getLong(ORDER_INQUIRY_FORM_PROJECT_ID);
            // The constructor takes id, group id, project id and then name, which is not the order
            // the values were read in; the three Long arguments are easy to swap.
            return new SelectInquiryFormBean(sheetId, sheetListId, sheetProjectId, sheetName);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false when the flag key is missing, so an unflagged card counts as not showing
     * price.
     */
    public static boolean getVisitorTrackProductIsShowPrice(VisitorTrack visitorTrack) {
        try {
            return visitorTrack.getContent().getBoolean(TRACK_PRODUCT_IS_SHOW_PRICE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds an inquiry-form card with its type fixed to ORDER_TYPE_INQUIRY_FORM, plus the sheet
     * name and three ids. orderInfo is assigned before the puts, so if a put throws, the object
     * built so far is returned without title, price or description.
     */
    @SuppressWarnings("deprecation")
    public static OrderInfo createInquiryFormInfo(Context context, InquiryFormDetailsBean inquiryFormDetailsBean, String itemUrl) {
        OrderInfo orderInfo = null;
        try {
            orderInfo = ContentFactory.createOrderInfo(null);
            JSONObject jsonObject = orderInfo.getContent();
            jsonObject.put(ORDER_TYPE, ORDER_TYPE_INQUIRY_FORM);
            jsonObject.put(ORDER_INQUIRY_FORM, inquiryFormDetailsBean.getSheetName());
            jsonObject.put(ORDER_INQUIRY_FORM_ID, inquiryFormDetailsBean.getSheetId());
            jsonObject.put(ORDER_INQUIRY_FORM_GROUP_ID, inquiryFormDetailsBean.getSheetListId());
            jsonObject.put(ORDER_INQUIRY_FORM_PROJECT_ID, inquiryFormDetailsBean.getSheetProjectId());
            orderInfo
                    .title(context.getString(R.string.inquiry_form_message))// 商品浏览标题
                    .price(PriceUtil.convertFormat(inquiryFormDetailsBean.getPrice()).toString())// 商品参考价格，可为空
                    .desc(context.getString(R.string.format_add, inquiryFormDetailsBean.getSheetListName(), inquiryFormDetailsBean.getSheetName())) // 商品描述
                    .itemUrl(itemUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderInfo;
    }

    /**
     * Builds an order card from a full order bean. The caller-supplied type, the bean's sheet id
     * (stored as ORDER_ORDER_ID) and the order number go into the content JSON. If a put fails,
     * the object built so far is returned.
     */
    @SuppressWarnings("deprecation")
    public static OrderInfo createOrderInfo(Context context, OrderDetailsBean orderDetailsBean, String type, String itemUrl) {
        OrderInfo orderInfo = null;
        try {
            orderInfo = ContentFactory.createOrderInfo(null);
            JSONObject jsonObject = orderInfo.getContent();
            jsonObject.put(ORDER_TYPE, type);
            jsonObject.put(ORDER_ORDER_ID, orderDetailsBean.getSheetId());
            jsonObject.put(ORDER_ORDER_NUMBER, orderDetailsBean.getOrderNumber());
            orderInfo
                    .title(context.getString(R.string.order_message))// 商品浏览标题
                    .price(PriceUtil.convertFormat(orderDetailsBean.getPrice()).toString())// 商品参考价格，可为空
                    .desc(context.getString(R.string.format_add, orderDetailsBean.getSheetListName(), orderDetailsBean.getSheetName())) // 商品描述
                    .itemUrl(itemUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderInfo;
    }

    /**
     * Builds a card from separate values under the after-sale title. Only the type and the order
     * id are stored, so getOrderInfoOrderNumber reads an empty string for it.
     */
    public static OrderInfo createOrderInfo(Context context, Long orderId, String sheetListName, String sheetName, BigDecimal price, String type, String itemUrl) {
        OrderInfo orderInfo = null;
        try {
            orderInfo = ContentFactory.createOrderInfo(null);
            JSONObject jsonObject = orderInfo.getContent();
            jsonObject.put(ORDER_TYPE, type);
            jsonObject.put(ORDER_ORDER_ID, orderId);
            orderInfo
                    .title(context.getString(R.string.after_sale_order_message))// 商品浏览标题
                    .price(PriceUtil.convertFormat(price).toString())// 商品参考价格，可为空
                    .desc(context.getString(R.string.format_add, sheetListName, sheetName)) // 商品描述
                    .itemUrl(itemUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderInfo;
    }
}
