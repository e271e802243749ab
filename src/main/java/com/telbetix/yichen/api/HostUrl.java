/*
 * Holds the app's server addresses and the relative endpoint paths that Retrofit service
 * interfaces such as InquiryService name in their @GET and @POST annotations. Both full URLs end
 * with a slash and no path starts with one, so each path resolves inside its base's directory.
 * local swaps the scheme, host and port of a full URL for the yichen.backend system property when
 * that is set, and keeps the rest of the URL. The paths are grouped by screen area, and several of
 * them hold the same string as another constant.
 */
package com.telbetix.yichen.api;

public interface HostUrl {

    /**
     * The setting that points the app at another server: the system property "yichen.backend"
     * (for example "http://127.0.0.1:8086") replaces the scheme, host and port of a coded URL.
     * Without it the coded URL is used as it is.
     */
    static String local(String url) {
        // The JVM-wide property is read again on every call, so a value set while the app runs
        // applies from the next call; an unset property gives null.
        String backend = System.getProperty("yichen.backend");
        return backend == null || backend.isEmpty() ? url : url.replaceFirst("^[a-z]+://[^/]+", backend);
    }

    /**
     * Ends at the host root, so paths resolved against it sit directly under the domain rather
     * than under app/.
     */
    String FILE_HOST_URL = "https://upload.api-host.example/";
    /**
     * The paths below land under app/ only because this value ends with a slash and they start
     * without one. Retrofit rejects a base URL without the trailing slash, and a path beginning
     * with "/" would replace the whole path and drop app/.
     */
    String HOST_URL = "https://capi.api-host.example/app/";

    // 登录/注册
    String LOGIN = "login/appLogin";
    /**
     * The phone and e-mail captcha paths differ only by the Email infix.
     */
    String GET_PHONE_CODE = "login/getCaptcha";
    String CHECK_PHONE_CODE = "login/checkCaptcha";
    String GET_EMAIL_CODE = "login/getEmailCaptcha";
    String CHECK_EMAIL_CODE = "login/checkEmailCaptcha";
    String REGISTER = "login/appEnroll";
    String RESET_PASSWORD = "login/resetPassword";
    String LOGOUT = "login/logout";
    String BIND_EMAIL = "login/bindEmail";
    String UPDATE_MESSAGE_STATUS = "message/updateMessage";
    String ALTER_PASSWORD = "login/updatePwd";
    String ALTER_PHONE = "login/updatePhone";
    String ALTER_EMAIL = "login/updateEmail";
    String GET_TUTORIAL = "generateStaticPage/getUserGuide/1";

    // 首页
    String GET_HOME_BANNER = "newsFlash/getBanner";
    String GET_AD_BANNER = "advertising/getBanner";
    String GET_NEWS_FLASH = "newsFlash/getNewsFlash";
    String SEARCH_NEWS_FLASH = "newsFlash/searchFlash";
    String IDENTIFICATION_READED = "newsFlash/viewFlash";
    String GET_CATEGORY = "product/getMenu";
    String GET_HOME_PRODUCTS = "product/getShowProduct";
    String SEARCH_PRODUCT = "product/searchProduct";
    String GET_CATEGORY_PRODUCTS = "product/getList";
    String GET_STANDARD_DETAILS = "product/getProductById";
    String GET_SHARE_LINK = "share/shareLink";
    String GET_CITY_AREA = "regionInfo/getRegionInfoByParentId";
    String GET_PROVINCE = "regionInfo/getRegionInfoByType";
    String GET_RICH_TEXT = "basics/getRichTxt";
    String REPURCHASE = "order/repurchase";
    String ADD_ADDRESS = "basics/addShippingAddress";
    String EDIT_ADDRESS = "basics/updateShippingAddress";
    String GET_ADDRESS = "basics/shippingAddressList";
    String GET_INVOICE_ACCOUNT = "basics/invoicePayableList";
    String GET_INVOICE_DETAILS = "basics/invoicePayableById";
    String EDIT_INVOICE_INFO = "basics/updateInvoicePayable";
    String ADD_INVOICE_INFO = "basics/addInvoicePayable";
    String CANCEL_CLOSE = "order/cancelCloseOrder";
    String PLACE_ON_ORDER = "order/placeOrder";
    String GET_STOCK = "product/getStockBySpecification";
    String IS_MESSAGE_READ = "message/isMessageRead";


    // 询价报价
    String GET_INQUIRY_FORM = "newsFlash/getNes";
    /**
     * Used by InquiryService.getInquiryForm, which posts status and listName as form fields.
     */
    String GET_ALL_INQUIRY_FORM = "inquiry/getInquirySheetList";
    String CANCEL_INQUIRY_FORM = "inquiry/cancelInquirySheet";
    String GET_INQUIRY_FORM_DETAILS = "inquiry/sheetDetails";
    String JOIN_INQUIRY_FORM = "inquiry/addInquirySheetProduct";
    String JOIN_NNO_INQUIRY_FORM = "inquiry/addNotStandardInquirySheetProduct";
    String QUOTE_INQUIRY_FORM = "inquiry/submitInquirySheet";
    String GET_INQUIRYABLE_INQUIRY_FORM = "inquiry/getJoinInquirySheetList";
    String CREATE_INQUIRY_FORM = "inquiry/addInquirySheet";
    String CREATE_INQUIRY_FORM_GROUP = "inquiry/addInquirySheetList";
    String COPY_INQUIRY_FORM = "inquiry/copyInquirySheet";
    String MOVE_INQUIRY_FORM = "inquiry/inquirySheetMove";
    String DELETE_INQUIRY_FORM = "inquiry/removeInquirySheet";
    String ALTER_INQUIRY_FORM = "inquiry/updateInquirySheet";
    String GET_INQUIRY_FORM_GROUP_DETAILS = "inquiry/getSheetListDetails";
    String DELETE_INQUIRY_FORM_GROUP = "inquiry/removeInquirySheetList";
    String ALTER_INQUIRY_FORM_GROUP = "inquiry/updateInquirySheetList";
    String DELETE_INQUIRY_FORM_PRODUCTS = "inquiry/delSheetProduct";
    String ALTER_INQUIRY_FORM_PRODUCT = "inquiry/updateSheetProduct";
    String BATCH_REMARK = "inquiry/addRemark";
    /**
     * Holds the same path as GET_HOME_BANNER, so both constants send requests to one endpoint.
     */
    String GET_INQUIRY_BANNER = "newsFlash/getBanner";
    String IS_INQUIRY_IN_VALID_TIME = "inquiry/judgeSheetDate";
    String GET_SPEC_SIZE_DETAILS = "inquiry/showSheetNonStandardProductByInquirySheetProductId";
    String ALTER_SPEC_SIZE = "inquiry/updateSheetProductNotStandard";
    String GET_PRODUCT_OPTIONAL_SPEC = "product/getSpecificationByPropertyValue";
    String SET_DEFAULT_INQUIRY_FORM = "newsFlash/getNes";
    String UPLOAD_PAYMENT_VOUCHER = "payment/addPayOrder";
    String GET_PAYMENT_VOUCHER_INQUIRY_FORM = "payment/getPaymentScheduleByOrderNumber";
    String GET_DEFAULT_INQUIRY_FORM = "inquiry/showSheetDefault";
    String GET_PROJECT_TYPE = "product/g1e";
    String HAS_GET_PARTS = "accessories/isGain";
    String GET_PARTS = "accessories/getAccessories";
    String SAVE_PARTS = "accessories/saveAccessories";
    String GET_INQUIRYABLE_INQUIRY_FORM_COUNT = "inquiry/getUserBySheetCount";
    String GET_SHEET_LIST = "template/formTemplate";
    String GET_SHEET_LIST_PIC = "inquiry/getInquirySheetTempImg";

    // 订单
    String GET_ORDER_LIST = "order/orderList";
    String GET_ORDER_DETAILS = "order/orderDetails";
    String CONFIRM_RECEIVING_GOODS = "order/repurcha1se";
    String UPLOAD_IMAGES = "upload/imgs";
    String GET_BANK_ACCOUNT = "bankAccount/getBankAccount";
    String ALTER_ORDER = "order/updateOrder";
    String ALTER_ORDER_DETAILS = "order/updateOrderDetails";
    String GET_DRIVER_AND_WEHICLE_INFO = "template/deliverMessage";
    String GET_NOTICE_DETAILS = "message/noticeDetails";
    /**
     * GET_TELEPHONE and GET_APP_QR_CODE hold the same path, so they reach one endpoint.
     */
    String GET_TELEPHONE = "basics/getRichTxt1";
    String GET_APP_QR_CODE = "basics/getRichTxt1";
    String GET_BASIC_PARAMS_BY_ATTR = "product/calculatePrice";
    String GET_OPTION_LIST = "basics/getOptionManage";
    String GET_LABEL = "basics/getLabelManage";
    String GET_PACKAGING_WAY = "basics/getPackingManage";
    String GET_DELIVERY_WAY = "basics/getDeliveryManage";


    // 我的
    String GET_BILL_DETAILS = "message/transactionDetails";
    String GET_INFO = "message/messageCenter";
    String GET_SPLASH_GUIDE = "basics/getGuidePage";
    String CHECK_ORDER_EVALUATION = "evaluation/getEvaluation";
    String EVALUATE_ORDER = "evaluation/addEvaluation";
    String GET_PERMISSION_LIST = "project/authList";
    String EDIT_MEMBER_PERMISSION = "project/updateMemberAuth";
    String GET_PROJECT_TEAM = "project/projectList";
    String REMOVE_MEMBER = "project/removeMember";
    String ADD_MEMBER = "project/addMember";
    String EXIT_TEAM = "project/meQuit";
    String SEARCH_USER_BY_PHONE = "project/serachUserByPhone";
    String DISSOLUTION_PROJECT = "project/removeProject";
    String CREATE_PROJECT_TEAM = "project/createProject";
    String ALTER_PROJECT = "project/updateProject";
    String GET_DICT_BY_TYPE = "dict/getDictByType";
    String SUBMIT_FEEDBACK = "feedback/addFeedback";
    String CHECK_UPDATE = "appUpdateManage/getLastVersion";
    /**
     * Paths under MyMessage/ and QRCode/ start with capital letters. URL paths are case-sensitive,
     * so the case must match the server exactly.
     */
    String GET_BILL_PROJECT_LIST = "MyMessage/MyBillProjectList";
    String GET_BILL_ORDER_LIST = "MyMessage/MyBillOrderList";
    String GET_PRODUCT_PROJECT_LIST = "MyMessage/MyProductProjectList";
    String GET_PRODUCT_SORT_LIST = "MyMessage/MyProductTypeList";
    String GET_PRODUCT_PRODUCT_LIST = "MyMessage/MyProductList";
    String GET_PRODUCT_ORDER_LIST = "MyMessage/MyProductOrderList";
    String GET_CYCLE_ORDER_LIST = "order/getOrderListByMM";
    String APPLY_AFTER_SALE = "afterSale/addAfterSale";
    String GET_BILL_OF_PARCELS = "template/invoiceList";
    String GET_AFTER_SALE_DETAILS = "afterSale/getAfterDetails";
    String GET_TECHNOLOGY_BY_ATTR = "product/productYXTechnologySelect";
    String GET_THICKNESS_BY_ATTR = "product/dynamicThickness";
    String GET_INTERFACE_BY_ATTR = "product/productYXDynamicSelect";
    String EVALUATE_AFTER_SALE = "afterEvaluation/addAfterEvaluation";
    String ALTER_VALUATION_RULES = "duct/updateDuctRute";
    String ADD_AIR_DUCT_VALUATION_RULE_DETAILS = "duct/addRuteInfo";
    String CHECK_AIR_DUCT_VALUATION_RULE_DETAILS = "duct/getRuteInfo";
    String ADD_VALUATION_RULES = "duct/addDuctRute";
    String GET_AFTER_SALE_EVALUATE = "afterEvaluation/getAfterEvaluation";
    String ALTER_AIR_DUCT_VALUATION_RULE_DETAILS = "duct/updateRuteInfo";
    String COPY_VALUATION_RULES = "duct/copyDuctRute";
    String DELETE_VALUATION_RULES = "duct/deleteDuctRute";
    String GET_DETAILS_TYPE = "QRCode/clickQRCode";
    String ALTER_ACCOUNT_INFO = "memberInfo/updateAccountInfo";
    String GET_DEFAULT_VALUATION_RULE_SETUP = "duct/getDuctRuteDataDefault";
    String GET_VALUATION_RULES_BY_CID = "duct/getDuctRuteDefault";
    String GET_DICT_BY_KEY = "duct/getKeyIdByRangeMark";

    String JUDGE_DUCT_RUTE = "inquiry/judgeDuctRute";
    String GET_SPEC_SIZE = "product/getNonStandardProduct";
    String GET_VALUATION_RULES = "duct/ductRuteList";
    String GET_PRODUCT_SPEC = "product/getSpecifications";
    /**
     * Repeats GET_INTERFACE_BY_ATTR's path. Changing either string sends the two constants to
     * different endpoints.
     */
    String ALTER_SPEC_SIZE_PARAMS_BY_ATTR = "product/productYXDynamicSelect";
}
