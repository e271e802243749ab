/*
 * Holds the app's shared constants: local folder paths built from the app-name string resource,
 * service keys, integer and string codes exchanged as statuses and types, dictionary type keys,
 * and Intent extra keys used between screens. Three static helpers join fixed groups of status
 * codes into comma-separated strings. Class initialization calls BaseApplication.getInstance() and
 * reads a resource, so anything that forces initialization needs that application instance to
 * exist first. Literal-valued static final String and int fields are compile-time constants
 * inlined at their use sites and do not force initialization. The Long fields, the non-final key
 * fields and the methods do.
 */
package com.telbetix.yichen.app;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.BaseApplication;

public class Constants {

    //静态常量
    //===================================================================================================
    public static final String APP_LOACL_PATH = "/" + BaseApplication.getInstance().getString(R.string.app_name);
    /**
     * Built from the same resource as the root path, so it always equals that path plus "/Camera".
     * Both values begin with a slash.
     */
    public static final String APP_LOACL_PATH_CAMERA = "/" + BaseApplication.getInstance().getString(R.string.app_name) + "/Camera";
    //动态常量(联系客户)
    public static final String SERVICE_APP_KEY = "YOUR_SERVICE_APP_KEY";
    public static final String SERVICE_TENANT_ID = "YOUR_SERVICE_TENANT_ID";
    public static final String SERVICE_IM_NUMBER = "YOUR_SERVICE_IM_NUMBER";
    //动态常量（微信登录）
    public static final String WX_APPID = "";
    //动态常量（MD5加密）
    public static String MD5_KEY = "YOUR_MD5_KEY";
    /**
     * Unlike the neighbouring keys, MD5_KEY and this field are not final. They can be reassigned
     * at runtime, every later reader sees the change, and their values are not inlined into
     * callers.
     */
    public static String MD5_KEY_FILE = "YOUR_MD5_KEY_FILE";
    //动态常量（是否异在提交服务）
    public static final int SERVICE_TYPE_NORMAL = 1;
    public static final int SERVICE_TYPE_PRODUCT = 2;
    public static final int SERVICE_TYPE_ORDER = 3;
    /**
     * The four service types are distinct ints 1 to 4, so a switch over them has exactly one
     * matching case per type and 0 matches none.
     */
    public static final int SERVICE_TYPE_FILE = 4;
    //动态常量（性别）
    public static final int SEX_MALE = 0;
    public static final int SEX_FEMALE = 1;
    //动态常量（验证码获取）
    public static final int PHONE_CODE_REGISTER = 1;
    public static final int PHONE_CODE_FORGET_PASSWORD = 2;
    public static final int PHONE_CODE_NEW_PHONE = 3;
    /**
     * Each verification-code purpose has its own value from 1 to 4, so one request value names
     * exactly one purpose.
     */
    public static final int PHONE_CODE_OLD_PHONE = 4;
    //动态常量（跳转详情界面）
    public static final int DETAILS_TYPE_ORDER = 1;
    public static final int DETAILS_TYPE_PRODUCT = 2;
    //动态常量（图片上传数量上限）
    public static final int MAX_PICTURE_COUNT = 9;
    //动态常量（发票信息）
    public static final Long NULL_INVOICE_ID = 0L;

    //Jpush相关
    //===================================================================================================
    //Jpush静态变量
    public static final int JPUSH_TYPE_INQUIRY_FORM = 1;//询价单提醒
    /**
     * Push type codes run 1, then 3 through 12; no constant here has the value 2, so a payload
     * carrying 2 matches none of them.
     */
    public static final int JPUSH_TYPE_INQUIRY_MESSAGE = 3;//询价单消息
    public static final int JPUSH_TYPE_INQUIRY_ORDER_BZJ = 4;//缴纳保证金通知
    public static final int JPUSH_TYPE_INQUIRY_ORDER_PCJH = 5;//排产进行中通知
    public static final int JPUSH_TYPE_INQUIRY_ORDER_PCZ = 6;//排产中通知（商务回复交非标产品号后）
    public static final int JPUSH_TYPE_INQUIRY_ORDER_RK = 7;//入库通知
    public static final int JPUSH_TYPE_INQUIRY_ORDER_FHJH = 8;//发货进行中通知
    public static final int JPUSH_TYPE_INQUIRY_ORDER_FH = 9;//发货中通知
    public static final int JPUSH_TYPE_INQUIRY_ORDER_QXSH = 10;//取消售后申请通知
    public static final int JPUSH_TYPE_INQUIRY_ORDER_SHJG = 11;//售后订单审核结果通知（售后审核）
    public static final int JPUSH_TYPE_INQUIRY_ORDER_FKHD = 12;//付款回单
    //Jpush动态变量(订单状态)
    public static final String ORDER_STATUS_CONFIRMED = "0";//待确认
    public static final String ORDER_STATUS_ALREADY_PRODUCED = "1";//已排产
    public static final String ORDER_STATUS_STAY_RECEIVIING_GOODS = "2";//待收货
    public static final String ORDER_STATUS_RECEIVED_GOODS = "3";//已收货
    public static final String ORDER_STATUS_AFTER_SALE_ING = "4";//售后中
    public static final String ORDER_STATUS_AFTER_SALE_FINISH = "5";//售后完成
    public static final String ORDER_STATUS_COMPLETED = "6";//已完结
    public static final String ORDER_STATUS_CLOSED_IN_AUDIT = "7";//已闭单待审核
    /**
     * Order status codes are the strings "0" to "7" and then "11"; 8 to 10 are not defined.
     * Because they are strings, "11" matches with equals but would sort between "1" and "2" in
     * string order.
     */
    public static final String ORDER_STATUS_CLOSED_AUDIT_PASS = "11";//已闭单/审核通过

    /**
     * Returns every order status except the two after-sale ones (4 and 5), giving
     * "0,1,2,3,6,7,11". A new status appears in the result only if it is also added to the array
     * below.
     */
    public static String getOrderStatuss() {
        // The array order fixes the order of codes in the joined string.
        String[] orderStatuss = {
                ORDER_STATUS_CONFIRMED,
                ORDER_STATUS_ALREADY_PRODUCED,
                ORDER_STATUS_STAY_RECEIVIING_GOODS,
                ORDER_STATUS_RECEIVED_GOODS,
                ORDER_STATUS_COMPLETED,
                ORDER_STATUS_CLOSED_IN_AUDIT,
                ORDER_STATUS_CLOSED_AUDIT_PASS
        };
        StringBuilder orderStatus = new StringBuilder();
        // Each code is followed by a comma, so after the loop the builder ends with exactly one
        // extra comma, e.g. "0,1,2,3,6,7,11,".
        for (int i = 0; i < orderStatuss.length; i++) {
            orderStatus.append(orderStatuss[i]).append(",");
        }
        // Keeps deleteCharAt from running on an empty builder, where index -1 would throw. With
        // this fixed non-empty array the check always passes.
        if (orderStatus.length() != 0) {
            // Removes only the final comma, leaving the separators between codes.
            orderStatus.deleteCharAt(orderStatus.length() - 1);
        }
        return orderStatus.toString();
    }

    /**
     * Joins the after-sale statuses the same way and returns "4,5". Together with getOrderStatuss
     * it covers every ORDER_STATUS_ value exactly once.
     */
    public static String getAfterSaleStatuss() {
        String[] afterSaleStatuss = {ORDER_STATUS_AFTER_SALE_ING, ORDER_STATUS_AFTER_SALE_FINISH};
        // A new builder is made on each call, so no state carries over between calls.
        StringBuilder afterSaleStatus = new StringBuilder();
        for (int i = 0; i < afterSaleStatuss.length; i++) {
            afterSaleStatus.append(afterSaleStatuss[i]).append(",");
        }
        if (afterSaleStatus.length() != 0) {
            // Same trailing-comma removal: "4,5," becomes "4,5".
            afterSaleStatus.deleteCharAt(afterSaleStatus.length() - 1);
        }
        return afterSaleStatus.toString();
    }

    /**
     * Joins the inquiry statuses "0" and "3" into "0,3". The fields it reads are declared further
     * down, which is allowed because the reference sits inside a method body rather than a field
     * initializer.
     */
    public static String getInquiryableStatuss() {
        // Only statuses 0 and 3 are included; inquiries with status 1, 2, 4 or 5 are left out of
        // the returned list.
        String[] inquiryStatuss = {INQUIRY_STATUS_NO, INQUIRY_STATUS_CANCEL};
        StringBuilder inquiryStatus = new StringBuilder();
        for (int i = 0; i < inquiryStatuss.length; i++) {
            inquiryStatus.append(inquiryStatuss[i]).append(",");
        }
        // The array always has two entries, so this always trims "0,3," to "0,3".
        if (inquiryStatus.length() != 0) {
            inquiryStatus.deleteCharAt(inquiryStatus.length() - 1);
        }
        return inquiryStatus.toString();
    }


    //逻辑常量
    //===================================================================================================
    //常量（启动是否读秒）
    public static final int COUNT_DOWN = 5;
    //常量（是否特殊字段定义）
    public static final int SPEC_TYPE_TYPE_INPUT_DECIMAL = 0;
    public static final int SPEC_TYPE_TYPE_INPUT_INTEGER = 1;
    public static final int SPEC_TYPE_TYPE_INPUT_STRING = 2;
    public static final int SPEC_TYPE_TYPE_SINGLE_SELECT = 3;
    public static final int SPEC_TYPE_TYPE_MULTIPLE_SELECT = 4;
    public static final int SPEC_TYPE_TYPE_EXPANDABLE_MULTIPLE_SELECT = 5;//展开的多选
    public static final int SPEC_TYPE_TYPE_INPUT_NAGATIVE_DECIMAL = 6;//带负号的小数
    /**
     * Spec input types run 0 to 7. Values 0–2 are plain inputs, 3–5 are selections, and 6–7 accept
     * a minus sign. The decimal and integer kinds each have a signed twin: 0 with 6 and 1 with 7.
     */
    public static final int SPEC_TYPE_TYPE_INPUT_NAGATIVE_INTEGER = 7;//带负号的整数
    //常量（是否存在估价规则详情）
    public static final String HAS_VALUATION_RULE_DETAILS = "consist";
    //常量（规格尺寸组对应id）
    public static final Long SPEC_SIZE_GROUP_BASIC_PARAMS = 2L;
    /**
     * The spec group ids are boxed Long objects. Compare them with other Long ids using equals,
     * since == compares references. Reading these fields also forces class initialization.
     */
    public static final Long SPEC_SIZE_GROUP_SEAM = 4L;
    //常量（构件弹窗规格尺寸特殊属性条目）
    public static final String SPEC_SIZE_ATTR_TYPE_WIDE = "wide";
    public static final String SPEC_SIZE_ATTR_TYPE_HIGH = "high";
    public static final String SPEC_SIZE_ATTR_TYPE_LEFT_HEIGHT = "gleft";
    public static final String SPEC_SIZE_ATTR_TYPE_LEFT_WIDTH = "kleft";
    public static final String SPEC_SIZE_ATTR_TYPE_RIGHT_HEIGHT = "gright";
    public static final String SPEC_SIZE_ATTR_TYPE_RIGHT_WIDTH = "kright";
    public static final String SPEC_SIZE_ATTR_TYPE_TOP_HEIGHT = "gtop";
    public static final String SPEC_SIZE_ATTR_TYPE_TOP_WIDTH = "ktop";
    public static final String SPEC_SIZE_ATTR_TYPE_BOTTOM_HEIGHT = "gdown";
    /**
     * Each of the four sides has two keys: the height key starts with "g" and the width key with
     * "k", followed by the side name. "wide" and "high" cover the overall size.
     */
    public static final String SPEC_SIZE_ATTR_TYPE_BOTTOM_WIDTH = "kdown";
    //常量（估价规则 风管规则对应ID0，桥架规则ID1）
    public static final String VALUATION_RULE_TYPE_AIR_DUCT = "0";
    public static final String VALUATION_RULE_TYPE_BRIDGE_FRAME = "1";
    //常量（进度查询配送形式）
    public static final String DELIVERY_FORM_TYPE_PARTIALLY_PREPARED_PRODUCT = "0";//部分备货
    public static final String DELIVERY_FORM_TYPE_FINISHED_PRODUCT = "1";//尾货

    //网络请求
    //===================================================================================================
    //网络请求(询价单状态)
    public static final String INQUIRY_STATUS_ALL = "";//全部
    public static final String INQUIRY_STATUS_NO = "0";//待处理
    public static final String INQUIRY_STATUS_ING = "1";//已预览
    public static final String INQUIRY_STATUS_YES = "2";//已下单
    public static final String INQUIRY_STATUS_CANCEL = "3";//已取消
    public static final String INQUIRY_STATUS_PLACE_ORDER = "4";//下单中
    /**
     * Inquiry statuses run "0" to "5". The all-statuses filter above uses a value distinct from
     * all of these.
     */
    public static final String INQUIRY_STATUS_BE_OVERDUE = "5";//已过期
    //网络请求(订单状态类型)
    public static final String ORDER_STATUS_TYPE_LOGISTICS = "1";//物流信息
    public static final String ORDER_STATUS_TYPE_SETTLE = "2";//结算信息
    //网络请求(售后状态)
    public static final String AFTER_SALE_SATTUS_NO = "0";//待处理
    public static final String AFTER_SALE_SATTUS_ING = "1";//处理中
    public static final String AFTER_SALE_SATTUS_FINISH = "2";//已完成
    public static final String AFTER_SALE_SATTUS_FAIL = "3";//已失败
    //网络请求(售后评价状态)
    public static final String AFTER_SALE_EVALUATION_STATUS_NO = "1";//未评价
    /**
     * These run the opposite way from ORDER_EVALUATION_STATUS below: here "1" means not evaluated
     * and "0" evaluated. A value from one group must not be read with the other group's constants.
     */
    public static final String AFTER_SALE_EVALUATION_STATUS_YES = "0";//已评价
    //网络请求(回收站)
    public static final String DELETE_NO = "0";
    public static final String DELETE_YES = "1";
    //网络请求(在线客服)
    public static final String OPTION_LIST_FEEDBACK = "yjlx";//意见反馈
    public static final String OPTION_LIST_PRODUCT_EVALUATION = "sppj";//采购订单评价
    public static final String OPTION_LIST_LOGISTICS_SERVICE = "flwf";//税费及物流费用评价
    public static final String OPTION_LIST_AFTER_SALE_EVALUATION = "shpj";//售后订单评价
    public static final String OPTION_LIST_AFTER_REASON = "shyy";//售后申请原因
    public static final String OPTION_LIST_AFTER_SALE_PERSON_EVALUATION = "shgdpj";//售后跟单人员评价
    public static final String OPTION_LIST_BEFORE_SALE_PERSON_EVALUATION = "sqgdpj";//售前跟单人员评价
    //网络请求（订单评价状态）
    public static final String ORDER_EVALUATION_STATUS_NO = "0";//未评价
    /**
     * Order evaluation uses "0" for not evaluated and "1" for evaluated, the reverse of the
     * after-sale evaluation pair above.
     */
    public static final String ORDER_EVALUATION_STATUS_YES = "1";//已评价
    //网络请求（默认）
    public static final String DEFAULT_YES = "Y";//默认
    public static final String DEFAULT_NO = "N";//不默认
    //网络请求（材料需求id）
    public static final String MATERIAL_REQUIREMENT_TYPE_GALVANIZED = "0";//镀锌板需求
    public static final String MATERIAL_REQUIREMENT_TYPE_COLD_ROLLING = "1";//冷轧板需求
    //网络请求（结算状态）
    public static final String PAYMENT_STATUS_PAID = "0";//已付款
    public static final String PAYMENT_STATUS_UNPAID = "1";//未付款
    public static final String PAYMENT_STATUS_IN_AUDIT = "2";//付款审核中
    public static final String PAYMENT_STATUS_RECEIVED = "3";//已收款
    /**
     * Payment status codes 0–4 form one sequence that mixes paying and receiving states, so a
     * single field holds either side's status.
     */
    public static final String PAYMENT_STATUS_UNCOLLECTED = "4";//未收款
    //网络请求（结算方式）
    public static final int SETTLEMENT_TYPE_SINGLE = 1;//单次结算
    public static final int SETTLEMENT_TYPE_CYCLE = 2;//周期结算
    //网络请求（单据类型）
    public static final int SHEET_TYPE_QUOTE = 0;//报价单
    public static final int SHEET_TYPE_PRODUCT = 1;//销售单
    /**
     * Sheet types start at 0, while the settlement types just above start at 1.
     */
    public static final int SHEET_TYPE_DELIVER_GOODS = 2;//送货单
    //网络请求（排序）
    public static final String ORDER_BY_DESC = "DESC";//按降序排序
    public static final String ORDER_BY_ASC = "ASC";//按升序排序
    //网络请求（询价单类型）
    public static final String PRODUCT_TYPE_STANDARD = "standard";//标准产品
    /**
     * Product type values are case-sensitive. The non-standard one has a hyphen and a capital N,
     * and equals matches only that exact form.
     */
    public static final String PRODUCT_TYPE_NON_STANDARD = "Non-standard";//非标产品
    //网络请求（分享类型定义）
    public static final String SHARE_TYPE_PRODUCT = "0";//产品
    public static final String SHARE_TYPE_VALUATIOIN_RULE = "1";//估价规则
    public static final String SHARE_TYPE_INFO = "2";//资讯
    public static final String SHARE_TYPE_INQUIRY_FORM = "3";//询价单
    public static final String SHARE_TYPE_ORDER = "4";//订单
    public static final String SHARE_TYPE_QUOTATION = "5";//报价
    public static final String SHARE_TYPE_COMMODITY_LIST = "6";//商品清单
    /**
     * Share types run "0" to "7", one value per shareable item kind.
     */
    public static final String SHARE_TYPE_INVOICE = "7";//对账
    //网络请求（主材类型）
    public static final String REINFORCEMENT_TYPE_TYPE_ANGLE_IRON = "1";//角铁
    //菜单控制（进度查询）
    public static final String TEM_DELIVERY_FORM = "delivery_form";//配送形式
    //菜单控制（交易确认书）
    public static final String TEM_TRANSACTION_TYPE = "transaction_type";//交易类型
    public static final String TEM_UNITPRICE_TOTAL = "unitprice_total";//平均单价总计
    public static final String TEM_PRICE_TOTAL = "upper_price_total";//下游价格总计
    public static final String TEM_TRADE_CONDITION = "trade_condition";//交易条件
    public static final String TEM_MESSAGE = "message";//留言
    /**
     * Menu field keys. TEM_PRICE_TOTAL maps to "upper_price_total", a key whose text differs from
     * the constant's name.
     */
    public static final String TEM_MATERIAL_ACREAGE_TOTAL = "material_acreage_total";//材料面积总计
    //常量（富文本类型）
    public static final String RICH_TEXT_APP_INSTRUCTIONS = "appsysm";//用户使用说明
    public static final String RICH_TEXT_PRIVACY_POLICY = "yszc";//隐私政策
    public static final String RICH_TEXT_ABOUT_US = "gywm";//关于我们
    public static final String RICH_TEXT_BUSINESS_COOPERATION = "swhz";//商务合作
    public static final String RICH_TEXT_USER_PROTOCOL = "yhxy";//用户协议
    public static final String RICH_TEXT_LAWS_AND_REGULATIONS = "flfg";//法律法规
    public static final String RICH_TEXT_CONFIDENTISLITY_AGREEMENT = "bmxy";//保密协议
    //常量（跳转类型 INTENT_TYPE）
    public static final int INFO_TRANSACTION = 0;//交易
    public static final int INFO_NOTICE = 1;//公告
    /**
     * Info categories are ints 0–2. These are separate from the read-state ints below, which reuse
     * 0 and 1.
     */
    public static final int INFO_SERVICE = 2;//服务
    //常量（阅读状态 消息中心）
    public static final int INFO_STATUS_UNREAD = 0;//未读
    public static final int INFO_STATUS_READED = 1;//已读
    //常量（弹窗）
    public static final int GET_CODE_TIME = 60;//验证码读秒时间
    //常量（意图）
    public static final String MSG_COUNT = "msg_count";
    public static final String INTENT_HIGH_PERMISSION = "high_permission";//高级用户权限
    /**
     * Intent extra keys: the sender and the receiver must use the same constant. Several are
     * generic words such as "id", "type" and "list", so two extras put under the same key in one
     * Intent overwrite each other.
     */
    public static final String INTENT_LINK = "link";
    public static final String INTENT_IMAGE_URL = "image_url";
    public static final String INTENT_IMAGE_ID = "image_id";
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_COLOR1 = "color1";
    public static final String INTENT_COLOR2 = "color2";
    public static final String INTENT_DESCRIPTION = "description";
    public static final String INTENT_JSON = "json";
    public static final String INTENT_FILE = "file";
    public static final String INTENT_PHONE = "phone";
    public static final String INTENT_SERVICE_TYPE = "service_type";
    public static final String INTENT_SHOW_PRICE = "show_price";
    public static final String INTENT_SELECT = "select";
    public static final String INTENT_UPDATE_TITLE = "updatetitle";
    public static final String INTENT_INVITATION_CODE = "invitation_code";
    public static final String INTENT_COMPANY = "company";
    public static final String INTENT_VERIFICATION_CODE = "verification_code";
    public static final String INTENT_NAME = "name";
    public static final String INTENT_JOB = "job";
    public static final String INTENT_GROUP_ID = "group_id";
    public static final String INTENT_EMAIL = "email";
    public static final String INTENT_INQUIRY_FORM = "inquiry_form";//询价单
    public static final String INTENT_INQUIRY_FORM_TAKE_DOWN_ORDER_ID = "inquiry_form_take_down_order_id";
    public static final String INTENT_INQUIRY_FORM_GROUP = "inquiry_form_group";
    public static final String INTENT_INQUIRY_FORM_ID = "inquiry_form_id";
    public static final String INTENT_INQUIRY_FORM_GROUP_ID = "inquiry_form_group_id";
    /**
     * The inquiry-form keys share the "inquiry_form" prefix but are all distinct, so the ids of a
     * form, its group and its product can travel together in one Intent.
     */
    public static final String INTENT_INQUIRY_FORM_PRODUCT_ID = "inquiry_form_product_id";
    public static final String INTENT_VALUATION_ID = "valuation_id";
    public static final String INTENT_PRODUCT_ID = "product_id";
    public static final String INTENT_PRODUCT_NAME = "product_name";
    public static final String INTENT_PRODUCT_TYPE = "product_type";
    public static final String INTENT_OBJECT = "obj";
    public static final String INTENT_IDS = "ids";
    public static final String INTENT_HINT = "hint";
    public static final String INTENT_ID = "id";
    public static final String INTENT_PROJECT_ID = "project_id";
    public static final String INTENT_PROJECT_NAME = "project_name";
    public static final String INTENT_LIST = "list";
    public static final String INTENT_ALL_LIST = "all_list";
    public static final String INTENT_REMARKS = "remarks";
    public static final String INTENT_ORDER_NUMBER = "order_number";
    public static final String INTENT_VALUE = "value";
    public static final String INTENT_JPUSH = "jpush";
    public static final String INTENT_USER_ID = "user_id";
    public static final String INTENT_CANCEL = "cancel";
    public static final String INTENT_FORM = "form";
    public static final String INTENT_NUMBER = "number";
    public static final String INTENT_STATUS = "status";
    public static final String INTENT_FORCE_UPDATE = "force_update";
    /**
     * Flag-style keys such as force_update and confirm_dismiss are plain strings; the receiving
     * screen decides what value type it reads under them.
     */
    public static final String INTENT_CONFIRM_DISMISS = "confirm_dismiss";
    //常量（级联类型）
    public static final int ADDRESS_TYOE_PROVINCE = 1;
    //常量（启动方式）
    public static final int START_TYPE_GUIDE = 0;//首次走引导页
    public static final int START_TYPE_SPLASH = 1;//之后走常态
    //用户相关
    public static final int EMAIL_CODE_BIND = 1;//绑定邮箱
    public static final int EMAIL_CODE_ALTER = 2;//修改邮箱
    public static final int BIND_EAMIL_FORM_LOGIN = 0;//邮箱绑定（登录）接口
    /**
     * Email-code purposes start at 1, while email-binding sources start at 0. The two groups
     * overlap at value 1, so a bare value does not show which group it came from.
     */
    public static final int BIND_EAMIL_FORM_SETUP = 1;//邮箱绑定（设置）接口
    //用户权限
    public static final String PERMISSION_CODE_BUSINESS = "business";
    public static final String PERMISSION_CODE_HIGH = "high";
    /**
     * Permission codes are lowercase strings and match only by exact equality.
     */
    public static final String PERMISSION_CODE_TECH = "tech";
    //规则相关
    public static final String DICT_TYPE_RULES = "rules_type";
    //builder相关
    //===================================================================================================
    public static final String DICT_TYPE_PROJECT = "inquiry_list_type";
    /**
     * Dictionary type keys. All of them except inquiry_list_type, invoice_type, position,
     * angle_iron and germany begin with "duct_".
     */
    public static final String DICT_TYPE_DELIVERY_FORM = "duct_require_delivery";
    public static final String DICT_TYPE_MATERIAL_REQUIREMENT = "duct_require_texture";
    public static final String DICT_TYPE_PLATE_THICKNESS_GRADE = "duct_sheet_thickness_grade";
    public static final String DICT_TYPE_IS_IT_REINFORCED = "duct_finished_reinforce_yes_no";
    public static final String DICT_TYPE_REINFORCEMENT_TYPE = "duct_finished_reinforce_type";
    public static final String DICT_TYPE_REINFORCEMENT_MODEL = "duct_finished_reinforce_model";
    public static final String DICT_TYPE_REINFORCEMENT_TYPE_NUMBER = "duct_finished_reinforce_type_reinforce_num";
    public static final String DICT_TYPE_WELDING_FORM = "duct_finished_weld_form";
    public static final String DICT_TYPE_STEEL_MILL = "duct_require_mill";
    public static final String DICT_TYPE_ZINC_LAYER = "duct_require_zinc";
    public static final String DICT_TYPE_ZINC_FLOWER = "duct_require_spangles";
    public static final String DICT_TYPE_PAINTING_REQUIREMENT = "duct_require_spray_lacquer";
    public static final String DICT_TYPE_PANEL_REQUIREMENT = "duct_require_panel";
    public static final String DICT_TYPE_PLATE_WIDTH = "duct_require_width_panel";
    public static final String DICT_TYPE_INVOICE = "invoice_type";
    public static final String DICT_TYPE_JOB = "position";
    public static final String DICT_TYPE_INTERFACE_TYPE = "duct_interface_type";
    public static final String DICT_TYPE_UNFIXED_INTERFACE_TYPE = "duct_unfixed_interface_type";
    public static final String DICT_TYPE_ANGLE_IRON_MODEL = "duct_angle_flange_type";
    public static final String DICT_TYPE_ANGLE_IRON_MATERIAL = "duct_angle_flange_texture";
    public static final String DICT_TYPE_ANGLE_IRON_ENLARGED_SIZE = "duct_the_angle_frame_amplify";
    public static final String DICT_TYPE_ANGLE_IRON_REDUCES_SIZE = "duct_in_the_angle_frame_minification";
    public static final String DICT_TYPE_ANGLE_IRON_HOLE_SPACING = "duct_angle_flange_punch_spacing";
    public static final String DICT_TYPE_ANGLE_IRON_PAINTING = "duct_angle_frame_mopping";
    public static final String DICT_TYPE_ANGLE_IRON_WEIGHT = "duct_angle_flange_weight";
    public static final String DICT_TYPE_ANGLE_IRON_TANGENTIAL_OR_NOT = "duct_angle_frame_corner_cut";
    public static final String DICT_TYPE_ANGLE_IRON_YES_NO = "duct_angle_flange_frame_yes_no";
    public static final String DICT_TYPE_ANGLE_IRON_FLANGE_FRAME = "angle_iron";
    public static final String DICT_TYPE_GERMANY_MODEL = "duct_german_flange_model";
    public static final String DICT_TYPE_GERMANY_YES_NO = "duct_germany_flange_frame_yes_no";
    public static final String DICT_TYPE_GERMANY_FLANGE_FRAME = "germany";
    /**
     * "-1" lies outside the "0"/"1" range used by the yes/no pairs below, so it never equals a
     * real yes or no value.
     */
    public static final String DICT_VALUE_NO = "-1";
    public static final String DICT_TYPE_ANGLE_IRON_NO = "0";
    /**
     * The angle-iron and German-flange pairs use "0" for no and "1" for yes.
     */
    public static final String DICT_TYPE_ANGLE_IRON_YES = "1";
    public static final String DICT_TYPE_REINFORCED_YES = "0";
    /**
     * The reinforcement pair is reversed: "0" is yes and "1" is no. These cannot stand in for the
     * angle-iron or German constants, even though the strings are the same.
     */
    public static final String DICT_TYPE_REINFORCED_NO = "1";
    public static final String DICT_TYPE_GERMANY_NO = "0";
    public static final String DICT_TYPE_GERMANY_YES = "1";
    public static final String ANGLE_IRON_MATERICAL_TYPE_BLACK_HORN_IRON = "1";
    public static final String INTERFACE_TYPE_ANGLE_IRON_FLANGE = "2";
    /**
     * The interface types "2" and "3" are string values also used by unrelated groups here, for
     * example "1" for the angle-iron material. Only the field or dictionary type a value came from
     * tells what it means.
     */
    public static final String INTERFACE_TYPE_GERMAN_FLANGE = "3";
}
