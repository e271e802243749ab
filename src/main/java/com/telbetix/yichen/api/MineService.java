/*
 * Declares the Retrofit requests behind the user's own area: duct valuation rules, dictionaries,
 * orders and after-sale, addresses, regions, account settings, evaluations, invoices, project
 * teams, sharing, and bill and product statistics. Each method only describes one POST, and the
 * request is sent when the returned Observable is subscribed. Form methods send their arguments as
 * URL-encoded fields under the quoted names. @Body methods send a RequestBody that the caller has
 * already built. The reply is parsed into YiChenBaseBean with the declared data type.
 */
package com.telbetix.yichen.api;

import com.telbetix.yichen.bean.YiChenBaseBean;
import com.telbetix.yichen.bean.auth.RichTextBean;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.inquiry.ProjectTeamBean;
import com.telbetix.yichen.bean.mine.AddressBean;
import com.telbetix.yichen.bean.mine.AfterSaleDetailsBean;
import com.telbetix.yichen.bean.mine.AfterSaleEvaluationBean;
import com.telbetix.yichen.bean.mine.AirDuctValuationRuleDetailsBean;
import com.telbetix.yichen.bean.mine.BankAccountBean;
import com.telbetix.yichen.bean.mine.BillOfParcelsBean;
import com.telbetix.yichen.bean.mine.BillOrderContainerBean;
import com.telbetix.yichen.bean.mine.BillProjectContainerBean;
import com.telbetix.yichen.bean.mine.CycleOrderBean;
import com.telbetix.yichen.bean.mine.DictAndKeyBean;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.telbetix.yichen.bean.mine.DriverAndVehicleInfoBean;
import com.telbetix.yichen.bean.mine.EvaluationBean;
import com.telbetix.yichen.bean.mine.EvaluationLabelBean;
import com.telbetix.yichen.bean.mine.InviteUsersBean;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.bean.mine.OptionBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.bean.mine.PaymentVoucherInquiryFormBean;
import com.telbetix.yichen.bean.mine.PermissionBean;
import com.telbetix.yichen.bean.mine.ProductOrderBean;
import com.telbetix.yichen.bean.mine.ProductProductBean;
import com.telbetix.yichen.bean.mine.ProductProjectBean;
import com.telbetix.yichen.bean.mine.ProductSortBean;
import com.telbetix.yichen.bean.mine.ProvinceCityAreaBean;
import com.telbetix.yichen.bean.mine.SheetBean;
import com.telbetix.yichen.bean.mine.ValuationRuleSetupBean;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.bean.mine.WayBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineService {
    /**
     * Sends type and value as form fields and reads back a list of rule setup rows; passing null
     * for either drops that field from the request.
     */
    @FormUrlEncoded
    @POST("duct/getDuctRuteDataDefault")
    Observable<YiChenBaseBean<List<ValuationRuleSetupBean>>> getDefaultValuationRuleSetup(@Field("type") String type, @Field("value") String value);

    /**
     * Uses the same endpoint as getDictByType1, and the two differ only in how the reply is typed;
     * here it is a List of DictSerializableBean.
     */
    @FormUrlEncoded
    @POST("dict/getDictByType")
    Observable<YiChenBaseBean<List<DictSerializableBean>>> getDictByType(@Field("dictType") String dictType);

    /**
     * Reads the same dictionary reply as getDictByType, but into an ArrayList of
     * DictParcelableBean, so the result can go wherever that exact list type is required.
     */
    @FormUrlEncoded
    @POST("dict/getDictByType")
    Observable<YiChenBaseBean<ArrayList<DictParcelableBean>>> getDictByType1(@Field("dictType") String dictType);

    /**
     * The caller builds the whole body, including its media type; the reply data is read as
     * Object, so nothing in it is mapped to a bean.
     */
    @POST("duct/addRuteInfo")
    Observable<YiChenBaseBean<Object>> addAirDuctValuationRuleDetails(@Body RequestBody requestBody);

    /**
     * Posts a caller-built body and expects a single DictAndKeyBean back rather than a list.
     */
    @POST("duct/getKeyIdByRangeMark")
    Observable<YiChenBaseBean<DictAndKeyBean>> getDictByKey(@Body RequestBody requestBody);

    /**
     * A null id drops the only field, so the request goes out with an empty form.
     */
    @FormUrlEncoded
    @POST("duct/getRuteInfo")
    Observable<YiChenBaseBean<AirDuctValuationRuleDetailsBean>> checkAirDuctValuationRuleDetails(@Field("id") Long id);

    @POST("duct/updateRuteInfo")
    Observable<YiChenBaseBean<Object>> alterAirDuctValuationRuleDetails(@Body RequestBody requestBody);

    /**
     * The parameter is named jsonObject but is a RequestBody, so its content and media type are
     * whatever the caller encoded.
     */
    @POST("order/placeOrder")
    Observable<YiChenBaseBean<Object>> placeAnOrder(@Body RequestBody jsonObject);

    /**
     * Delivery options here and packing options in getPackagingWay both come back as lists of
     * WayBean.
     */
    @POST("basics/getDeliveryManage")
    Observable<YiChenBaseBean<ArrayList<WayBean>>> getDeliveryWay();

    @POST("basics/getPackingManage")
    Observable<YiChenBaseBean<ArrayList<WayBean>>> getPackagingWay();

    @FormUrlEncoded
    @POST("basics/getOptionManage")
    Observable<YiChenBaseBean<ArrayList<OptionBean>>> getOption(@Field("type") String type);

    /**
     * Either sheetId or orderNumber may be null to leave it out, and the reply is a list even when
     * asking about one order.
     */
    @FormUrlEncoded
    @POST("order/orderDetails")
    Observable<YiChenBaseBean<ArrayList<OrderDetailsBean>>> getOrderDetails(@Field("sheetId") Long sheetId, @Field("orderNumber") String orderNumber);

    @FormUrlEncoded
    @POST("order/cancelCloseOrder")
    Observable<YiChenBaseBean<Object>> cancelClose(@Field("orderNumber") String orderNumber);

    /**
     * Returns a list of Long ids rather than an order bean.
     */
    @FormUrlEncoded
    @POST("order/repurchase")
    Observable<YiChenBaseBean<List<Long>>> repurchase(@Field("orderNumber") String orderNumber);

    /**
     * The Java parameter type is sent under the field name sheetName, and isPeriod is a String
     * whose text the caller chooses.
     */
    @FormUrlEncoded
    @POST("order/getOrderListByMM")
    Observable<YiChenBaseBean<List<CycleOrderBean>>> getCycleOrderList(@Field("status") String status, @Field("isPeriod") String isPeriod, @Field("statePayment") String statePayment, @Field("sheetName") String type);

    /**
     * Argument order here is sheetName, orderStatus, status, statePayment, which differs from
     * getCycleOrderList, so positional calls must not be copied between the two.
     */
    @FormUrlEncoded
    @POST("order/orderList")
    Observable<YiChenBaseBean<List<OrderBean>>> getOrderList(@Field("sheetName") String type, @Field("orderStatus") String orderStatus, @Field("status") String status, @Field("statePayment") String statePayment);

    /**
     * Adds isPeriod to the orderList form; with isPeriod null the request is the same as
     * getOrderList with the same other arguments.
     */
    @FormUrlEncoded
    @POST("order/orderList")
    Observable<YiChenBaseBean<List<OrderBean>>> getNotPeriodsOrderList(@Field("sheetName") String sheetName, @Field("orderStatus") String orderStatus, @Field("status") String status, @Field("statePayment") String statePayment, @Field("isPeriod") String isPeriod);

    /**
     * Every id and isDelete are boxed, so a caller can send only some of them by passing null for
     * the rest, which are then left out of the form.
     */
    @FormUrlEncoded
    @POST("order/updateOrderDetails")
    Observable<YiChenBaseBean<Object>> alterOrderDetails(@Field("orderNumber") String orderNumber, @Field("deliveryId") Long deliveryId, @Field("packingId") Long packingId, @Field("addressId") Long addressId, @Field("bankId") Long bankId, @Field("invoiceId") Long invoiceId, @Field("isDelete") Integer isDelete);

    @POST("order/updateOrder")
    Observable<YiChenBaseBean<Object>> alterOrder(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("afterSale/getAfterDetails")
    Observable<YiChenBaseBean<List<AfterSaleDetailsBean>>> getAfterSaleDetails(@Field("sheetId") Long sheetId);

    @POST("basics/shippingAddressList")
    Observable<YiChenBaseBean<List<AddressBean>>> getAddress();

    @FormUrlEncoded
    @POST("basics/addShippingAddress")
    Observable<YiChenBaseBean<Object>> addAddress(@Field("consignee") String consignee, @Field("phone") String phone, @Field("address") String address, @Field("addressDetail") String addressDetail, @Field("isDefault") String isDefault);

    /**
     * Carries isDelete alongside the edited fields, as editInvoiceInfo does, and this interface
     * has no separate address delete call; a null id is left out.
     */
    @FormUrlEncoded
    @POST("basics/updateShippingAddress")
    Observable<YiChenBaseBean<Object>> editAddress(@Field("id") Long id, @Field("consignee") String consignee, @Field("phone") String phone, @Field("address") String address, @Field("addressDetail") String addressDetail, @Field("isDefault") String isDefault, @Field("isDelete") String isDelete);

    @POST("afterSale/addAfterSale")
    Observable<YiChenBaseBean<Object>> applyAfterSale(@Body RequestBody requestBody);

    /**
     * type is a primitive int and is always sent, while getCityArea takes a boxed parentId and
     * returns the same bean type.
     */
    @FormUrlEncoded
    @POST("regionInfo/getRegionInfoByType")
    Observable<YiChenBaseBean<List<ProvinceCityAreaBean>>> getProvince(@Field("type") int type);

    @FormUrlEncoded
    @POST("regionInfo/getRegionInfoByParentId")
    Observable<YiChenBaseBean<List<ProvinceCityAreaBean>>> getCityArea(@Field("parentId") Long parentId);

    @POST("duct/ductRuteList")
    Observable<YiChenBaseBean<List<ValuationRulesBean>>> getValuationRules();

    /**
     * The Java id is sent as userDuctRuteId, not as id.
     */
    @FormUrlEncoded
    @POST("duct/copyDuctRute")
    Observable<YiChenBaseBean<Object>> copyValuationRules(@Field("userDuctRuteId") Long id, @Field("name") String name, @Field("type") String type);

    /**
     * Takes the id as a String, unlike the Long ids of the other rule calls, so the caller decides
     * its text form.
     */
    @FormUrlEncoded
    @POST("duct/deleteDuctRute")
    Observable<YiChenBaseBean<Object>> deleteValuationRules(@Field("id") String id);

    @FormUrlEncoded
    @POST("duct/addDuctRute")
    Observable<YiChenBaseBean<Object>> addValuationRules(@Field("name") String name, @Field("isDefault") String isDefault, @Field("type") String type);

    /**
     * The same rule is addressed by a boxed id; a null id is omitted, and content, name and
     * isDefault travel as plain Strings.
     */
    @FormUrlEncoded
    @POST("duct/updateDuctRute")
    Observable<YiChenBaseBean<Object>> alterValuationRules(@Field("name") String name, @Field("content") String content, @Field("isDefault") String isDefault, @Field("id") Long id, @Field("type") String type);

    /**
     * Posts with no fields to the same path as getAppQRCode, and both read the reply data as a
     * plain String.
     */
    @POST("basics/getRichTxt1")
    Observable<YiChenBaseBean<String>> getTelephone();

    /**
     * No field is declared, so every parameter of this lookup must be inside the caller-built
     * body.
     */
    @POST("payment/getPaymentScheduleByOrderNumber")
    Observable<YiChenBaseBean<List<PaymentVoucherInquiryFormBean>>> getPaymentVoucherInquiryForm(@Body RequestBody requestBody);

    /**
     * The reply data is a List of Object, so its items are not mapped to any bean.
     */
    @POST("payment/addPayOrder")
    Observable<YiChenBaseBean<List<Object>>> uploadPaymentVoucher(@Body RequestBody requestBody);

    /**
     * Sends an empty POST; nothing in this call touches local state.
     */
    @POST("login/logout")
    Observable<YiChenBaseBean<Object>> logout();

    /**
     * The new phone and its captcha go in one form post, as alterEmail does for email.
     */
    @FormUrlEncoded
    @POST("login/updatePhone")
    Observable<YiChenBaseBean<Object>> alterPhone(@Field("phone") String phone, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("login/updateEmail")
    Observable<YiChenBaseBean<Object>> alterEmail(@Field("email") String email, @Field("captcha") String captcha);

    /**
     * password and confirmPassword are sent as two separate fields, so this call does not compare
     * them.
     */
    @FormUrlEncoded
    @POST("login/updatePwd")
    Observable<YiChenBaseBean<Object>> alterPassword(@Field("oldPassword") String oldPassword, @Field("password") String password, @Field("confirmPassword") String confirmPassword);

    @POST("basics/getRichTxt1")
    Observable<YiChenBaseBean<String>> getAppQRCode();

    /**
     * opinionType is a boxed Long and is dropped when null; the text and phone go as Strings.
     */
    @FormUrlEncoded
    @POST("feedback/addFeedback")
    Observable<YiChenBaseBean<Object>> submitFeedback(@Field("opinionType") Long opinionType, @Field("questionsComments") String questionsComments, @Field("phone") String phone);

    /**
     * formType is a primitive int and is always sent. sheetTakedownOrderId is a String here,
     * although getDriverAndVehicleInfo sends the same field name as a Long.
     */
    @FormUrlEncoded
    @POST("template/formTemplate")
    Observable<YiChenBaseBean<SheetBean>> getSheetList(@Field("formType") int formType, @Field("iqSheetId") Long iqSheetId, @Field("sheetTakedownOrderId") String sheetTakedownOrderId);

    @FormUrlEncoded
    @POST("template/invoiceList")
    Observable<YiChenBaseBean<List<BillOfParcelsBean>>> getBillOfParcels(@Field("iqSheetId") Long iqSheetId);

    @FormUrlEncoded
    @POST("evaluation/getEvaluation")
    Observable<YiChenBaseBean<EvaluationBean>> checkOrderEvaluation(@Field("sheetId") Long sheetId, @Field("orderNumber") String orderNumber);

    @FormUrlEncoded
    @POST("basics/getLabelManage")
    Observable<YiChenBaseBean<List<EvaluationLabelBean>>> getLabel(@Field("type") String type);

    /**
     * Sends four rating blocks, log, sq, sh and product, each with a score, a label id string and
     * a suggestion, plus overall evaluation text and img. The four scores are primitive ints, so a
     * score of 0 is still sent rather than dropped; the product score goes under productSci while
     * the others use Csi.
     */
    @FormUrlEncoded
    @POST("evaluation/addEvaluation")
    Observable<YiChenBaseBean<Object>> publishOrderEvaluation(@Field("sheetId") Long sheetId, @Field("orderNumber") String orderNumber, @Field("logCsi") int logCsi, @Field("logLabelId") String logLabelId, @Field("logSuggest") String logSuggest, @Field("sqCsi") int sqCsi, @Field("sqLabelId") String sqLabelId, @Field("sqSuggest") String sqSuggest, @Field("shCsi") int shCsi, @Field("shLabelId") String shLabelId, @Field("shSuggest") String shSuggest, @Field("productSci") int productSci, @Field("productLabelId") String productLabelId, @Field("productSuggest") String productSuggest, @Field("evaluation") String evaluation, @Field("img") String img);

    @FormUrlEncoded
    @POST("afterEvaluation/getAfterEvaluation")
    Observable<YiChenBaseBean<AfterSaleEvaluationBean>> getAfterSaleEvaluation(@Field("sheetId") Long sheetId, @Field("sheetProductId") Long sheetProductId);

    /**
     * csi is a primitive int and always sent, while sheetId and sheetProductId are boxed and
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("afterEvaluation/addAfterEvaluation")
    Observable<YiChenBaseBean<Object>> publishAfterSaleEvaluation(@Field("orderNumber") String orderNumber, @Field("sheetId") Long sheetId, @Field("sheetProductId") Long sheetProductId, @Field("csi") int csi, @Field("labelId") String labelId, @Field("evaluation") String evaluation, @Field("suggest") String suggest);

    @POST("bankAccount/getBankAccount")
    Observable<YiChenBaseBean<List<BankAccountBean>>> getBankAccount();

    @POST("basics/invoicePayableList")
    Observable<YiChenBaseBean<List<InvoiceBean>>> getInvoieAccount();

    /**
     * The id goes under InvoicePayableId with a capital I, and the server sees that exact name.
     */
    @FormUrlEncoded
    @POST("basics/invoicePayableById")
    Observable<YiChenBaseBean<InvoiceBean>> getInvoiceDetails(@Field("InvoicePayableId") Long id);

    /**
     * Java names differ from wire names here: gender goes as sex, companyName as businessName and
     * post as job. headerImg and birthday are Strings the caller has already prepared.
     */
    @FormUrlEncoded
    @POST("memberInfo/updateAccountInfo")
    Observable<YiChenBaseBean<Object>> updateAccountInfo(@Field("headerImg") String headerImg,
                                                         @Field("realname") String realname, @Field("sex") int gender, @Field("businessName") String companyName,
                                                         @Field("job") String post, @Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("basics/addInvoicePayable")
    Observable<YiChenBaseBean<Object>> addInvoiceInfo(@Field("businessName") String businessName,
                                                      @Field("taxNumber") String taxNumber, @Field("address") String address,
                                                      @Field("phone") String phone, @Field("bankAccount") String bankAccount,
                                                      @Field("type") String type, @Field("isDefault") String isDefault);

    /**
     * id is a primitive long, so it can never be omitted and a 0 would be sent as is. isDelete
     * sits alongside the edited fields.
     */
    @FormUrlEncoded
    @POST("basics/updateInvoicePayable")
    Observable<YiChenBaseBean<Object>> editInvoiceInfo(@Field("id") long id,
                                                       @Field("businessName") String businessName, @Field("taxNumber") String taxNumber,
                                                       @Field("address") String address, @Field("phone") String phone,
                                                       @Field("bankAccount") String bankAccount, @Field("type") String type,
                                                       @Field("isDefault") String isDefault, @Field("isDelete") String isDelete);

    @POST("project/projectList")
    Observable<YiChenBaseBean<List<ProjectTeamBean>>> getProjectTeam();

    /**
     * The Java id is sent as projectId.
     */
    @FormUrlEncoded
    @POST("project/authList")
    Observable<YiChenBaseBean<List<PermissionBean>>> getPermissionList(@Field("projectId") Long id,
                                                                       @Field("userId") Long userId);

    /**
     * codeList is a single String, so any set of codes must be packed into one value by the
     * caller; addMember takes the same field.
     */
    @FormUrlEncoded
    @POST("project/updateMemberAuth")
    Observable<YiChenBaseBean<Object>> editMemberPermission(@Field("projectId") Long id,
                                                            @Field("userId") Long userId, @Field("codeList") String codeList);

    @FormUrlEncoded
    @POST("project/meQuit")
    Observable<YiChenBaseBean<Object>> exitTeam(@Field("projectId") Long id);

    @FormUrlEncoded
    @POST("project/removeProject")
    Observable<YiChenBaseBean<Object>> dissolutionProject(@Field("projectId") Long id);

    @FormUrlEncoded
    @POST("project/removeMember")
    Observable<YiChenBaseBean<Object>> removeMember(@Field("projectId") Long id,
                                                   @Field("userId") Long userId);

    /**
     * Looks a user up by phone within a project and returns one InviteUsersBean, the same type
     * addMember replies with.
     */
    @FormUrlEncoded
    @POST("project/serachUserByPhone")
    Observable<YiChenBaseBean<InviteUsersBean>> serachUserByPhone(@Field("phone") String phone, @Field("projectId") Long projectId);

    @FormUrlEncoded
    @POST("project/createProject")
    Observable<YiChenBaseBean<Object>> createProjectTeam(@Field("projectName") String projectName);

    @FormUrlEncoded
    @POST("project/addMember")
    Observable<YiChenBaseBean<InviteUsersBean>> addMember(@Field("projectId") Long projectId, @Field("userId") Long userId, @Field("codeList") String codeList);

    @FormUrlEncoded
    @POST("project/updateProject")
    Observable<YiChenBaseBean<Object>> alterProject(@Field("id") Long id, @Field("projectName") String projectName);

    /**
     * type goes as shareType, id as infoId and pormpt as data, and the link comes back as a
     * String.
     */
    @FormUrlEncoded
    @POST("share/shareLink")
    Observable<YiChenBaseBean<String>> getShareLink(@Field("shareType") String type, @Field("infoId") Long id, @Field("data") String pormpt);

    @FormUrlEncoded
    @POST("template/deliverMessage")
    Observable<YiChenBaseBean<DriverAndVehicleInfoBean>> getDriverAndVehicleInfo(@Field("sheetTakedownOrderId") Long sheetTakedownOrderId);

    @FormUrlEncoded
    @POST("basics/getRichTxt")
    Observable<YiChenBaseBean<List<RichTextBean>>> getRichText(@Field("type") String type);

    /**
     * The time bounds are Strings whose format the caller sets, and a null bound is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("MyMessage/MyBillOrderList")
    Observable<YiChenBaseBean<BillOrderContainerBean>> getBillOrderList(@Field("projectId") Long projectId, @Field("beginCreateTime") String beginCreateTime, @Field("endCreateTime") String endCreateTime);

    @FormUrlEncoded
    @POST("MyMessage/MyBillProjectList")
    Observable<YiChenBaseBean<BillProjectContainerBean>> getBillProjectList(@Field("beginCreateTime") String beginCreateTime, @Field("endCreateTime") String endCreateTime);

    @FormUrlEncoded
    @POST("MyMessage/MyProductProjectList")
    Observable<YiChenBaseBean<List<ProductProjectBean>>> getProductProjectList(@Field("productMenuId") Long productMenuId, @Field("beginCreateTime") String beginCreateTime, @Field("endCreateTime") String endCreateTime);

    /**
     * The MyMessage product calls narrow by adding filters on top of the same time range.
     * getProductOrderList adds projectId to productMenuId, and this call adds orderId as well.
     */
    @FormUrlEncoded
    @POST("MyMessage/MyProductList")
    Observable<YiChenBaseBean<List<ProductProductBean>>> getProductProductList(@Field("productMenuId") Long productMenuId, @Field("projectId") Long projectId, @Field("orderId") Long orderId, @Field("beginCreateTime") String beginCreateTime, @Field("endCreateTime") String endCreateTime);

    @FormUrlEncoded
    @POST("MyMessage/MyProductOrderList")
    Observable<YiChenBaseBean<List<ProductOrderBean>>> getProductOrderList(@Field("productMenuId") Long productMenuId, @Field("projectId") Long projectId, @Field("beginCreateTime") String beginCreateTime, @Field("endCreateTime") String endCreateTime);

    @FormUrlEncoded
    @POST("MyMessage/MyProductTypeList")
    Observable<YiChenBaseBean<List<ProductSortBean>>> getProductSortList(@Field("beginCreateTime") String beginCreateTime, @Field("endCreateTime") String endCreateTime);

}
