/*
 * Declares the Retrofit endpoints for home products and banners, update checks, product search,
 * specs and stock, non-standard sizing and pricing, adding products to an inquiry sheet,
 * scanned-code lookups and the message center. Each method is a POST returning an RxJava
 * Observable of the YiChenBaseBean wrapper, so nothing is sent until a caller subscribes. Most
 * methods pass their arguments as form fields. The non-standard sizing, thickness, price and
 * add-to-sheet calls instead take a prebuilt RequestBody that the caller must encode.
 */
package com.telbetix.yichen.api;

import com.telbetix.yichen.bean.YiChenBaseBean;
import com.telbetix.yichen.bean.home.BannerBean;
import com.telbetix.yichen.bean.home.BillDetailsBean;
import com.telbetix.yichen.bean.home.DefaultInquiryFormBean;
import com.telbetix.yichen.bean.home.DetailsTypeBean;
import com.telbetix.yichen.bean.home.HomeProductBean;
import com.telbetix.yichen.bean.home.InfoBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.telbetix.yichen.bean.home.NoticeDetailsBean;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductListBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.home.ProductYxAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeByAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeContainerBean;
import com.telbetix.yichen.bean.home.StandardDetailsBean;
import com.telbetix.yichen.bean.mine.InquiryFormDetailsIdBean;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.bean.update.UpdateInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit leaves boxed Long and Integer fields out of the form when they are null, so
 * joinInquiryForm can omit projectId or num, while the int paging fields are always sent. The
 * annotation strings are the wire names and differ from some Java names: getDetailsType sends
 * productId as proudctId, and updateMessageReadStatus sends messageId as mesId. Methods with no
 * parameters post an empty body. getInterfaceByAttr and alterSpecSizeParamsByAttr hit the same
 * path, one with form fields and one with a raw body, and they expect different element types.
 */
public interface HomeService {

    //首页产品
    @POST("product/getShowProduct")
    Observable<YiChenBaseBean<List<HomeProductBean>>> getHomeProducts();

    //版本更新
    @POST("appUpdateManage/getLastVersion")
    Observable<YiChenBaseBean<UpdateInfoBean>> checkUpdate();

    //查询询价单是默认 并且启用的询价单
    @POST("inquiry/showSheetDefault")
    Observable<YiChenBaseBean<DefaultInquiryFormBean>> getDefaultInquiryForm();

    //扫码后获取详情类型
    @FormUrlEncoded
    @POST("QRCode/clickQRCode")
    Observable<YiChenBaseBean<DetailsTypeBean>> getDetailsType(@Field("orderNumber") String orderNumber,
                                                               @Field("sheetId") String sheetId,
                                                               @Field("proudctId") String productId);

    //将数据加入询价单
    @FormUrlEncoded
    @POST("inquiry/addInquirySheetProduct")
    Observable<YiChenBaseBean<InquiryFormDetailsIdBean>> joinInquiryForm(@Field("sheetId") Long sheetId,
                                                                         @Field("projectId") Long projectId,
                                                                         @Field("productId") Long productId,
                                                                         @Field("skuId") String skuId,
                                                                         @Field("num") Integer num,
                                                                         @Field("productType") String productType,
                                                                         @Field("remark") String remark);

    //将非标产品加入询价单
    @POST("inquiry/addNotStandardInquirySheetProduct")
    Observable<YiChenBaseBean<Object>> joinNonInquiryForm(@Body RequestBody body);

    //获取轮播图
    @POST("advertising/getBanner")
    Observable<YiChenBaseBean<List<BannerBean>>> getBanner();

    //查询非标产品尺寸信息
    @FormUrlEncoded
    @POST("product/getNonStandardProduct")
    Observable<YiChenBaseBean<SpecSizeContainerBean>> getSpecSize(@Field("userId") Long userId,
                                                                  @Field("productId") Long productId);

    //更改非标准信息后需要变更的信息
    @FormUrlEncoded
    @POST("product/productYXDynamicSelect")
    Observable<YiChenBaseBean<List<SpecSizeByAttrBean>>> getInterfaceByAttr(@Field("userDuctRuteId") Long userDuctRuteId,
                                                                            @Field("parentId") Long parentId,
                                                                            @Field("id") Long id,
                                                                            @Field("attrAnotherName") String attrAnotherName,
                                                                            @Field("attrName") String attrName,
                                                                            @Field("attrKey") String attrKey,
                                                                            @Field("attrValue") String attrValue,
                                                                            @Field("productId") Long productId
    );

    //询价单非标规格尺寸选择
    @POST("product/productYXDynamicSelect")
    Observable<YiChenBaseBean<List<ProductYxAttrBean>>> alterSpecSizeParamsByAttr(@Body RequestBody body);

    /**
     * Posts the caller's RequestBody unchanged, so the body's own media type tells the server how
     * to parse it. The reply is read as the same ProductYxAttrBean list that
     * alterSpecSizeParamsByAttr returns.
     */
    @POST("product/calculatePrice")
    Observable<YiChenBaseBean<List<ProductYxAttrBean>>> getBasicParamsByAttr(@Body RequestBody body);

    //询价单管段工艺
    @FormUrlEncoded
    @POST("product/productYXTechnologySelect")
    Observable<YiChenBaseBean<SpecSizeByAttrBean>> getTechnologyByAttr(@Field("dataId") Long dataId,
                                                                       @Field("parentId") Long parentId,
                                                                       @Field("id") Long id,
                                                                       @Field("userDuctRuteId") Long userDuctRuteId,
                                                                       @Field("attrValue") String attrValue,
                                                                       @Field("attrKey") String attrKey
    );

    //询价单非标板材厚度
    @POST("product/dynamicThickness")
    Observable<YiChenBaseBean<SpecSizeByAttrBean>> getThicknessByAttr(@Body RequestBody body);

    //询价单非标估价规则
    @FormUrlEncoded
    @POST("duct/getDuctRuteDefault")
    Observable<YiChenBaseBean<List<ValuationRulesBean>>> getValuationRulesByCid(@Field("cid") Long cid);

    //产品属性获取 用作规格信息
    @FormUrlEncoded
    @POST("product/getSpecifications")
    Observable<YiChenBaseBean<List<ProductSpecBean>>> getProductSpec(@Field("pid") Long pid);

    //根据规格获取库存-用作库存信息
    @FormUrlEncoded
    @POST("product/getStockBySpecification")
    Observable<YiChenBaseBean<Object>> getStockBySpecification(@Field("pid") Long pid,
                                                               @Field("valueId") String valueId,
                                                               @Field("stock") Integer stock);

    //产品规格属性获取 用作可选规格信息
    @FormUrlEncoded
    @POST("product/getSpecificationByPropertyValue")
    Observable<YiChenBaseBean<List<OptionalSpecBean>>> getProductOptionalSpec(@Field("pid") Long pid,
                                                                                   @Field("valueId") String valueId);

    //标准品详情
    @FormUrlEncoded
    @POST("product/getProductById")
    Observable<YiChenBaseBean<StandardDetailsBean>> getStandardDetails(@Field("pid") Long pid);

    //公告列表
    @FormUrlEncoded
    @POST("message/messageCenter")
    Observable<YiChenBaseBean<InfoBean>> getInfo(@Field("pageNum") int pageNum,
                                                 @Field("pageSize") int pageSize);

    //公告详情
    @FormUrlEncoded
    @POST("message/noticeDetails")
    Observable<YiChenBaseBean<NoticeDetailsBean>> getNoticeDetails(@Field("messageId") Long messageId);

    //交易详情
    @FormUrlEncoded
    @POST("message/transactionDetails")
    Observable<YiChenBaseBean<BillDetailsBean>> getBillDetails(@Field("messageId") Long messageId);

    //是否读完消息
    @POST("message/isMessageRead")
    Observable<YiChenBaseBean<Boolean>> isMessageRead();

    //根据消息类型修改信息状态
    @FormUrlEncoded
    @POST("message/updateMessage")
    Observable<YiChenBaseBean<Object>> updateMessageReadStatus(@Field("mesId") Long messageId,
                                                               @Field("messageStatus") int messageStatus);

    //询价单列表
    @POST("newsFlash/getNes")
    Observable<YiChenBaseBean<List<InquiryFormBean>>> getInquiryForm();

    //快讯搜索
    @FormUrlEncoded
    @POST("newsFlash/searchFlash")
    Observable<YiChenBaseBean<List<NewsFlashBean>>> searchNewsFlash(@Field("title") String title);

    //首页搜索产品
    @FormUrlEncoded
    @POST("product/searchProduct")
    Observable<YiChenBaseBean<ProductListBean>> searchProduct(@Field("title") String title,
                                                              @Field("pageNum") int pageNum,
                                                              @Field("pageSize") int pageSize);

    //判断风管规则
    @FormUrlEncoded
    @POST("inquiry/judgeDuctRute")
    Observable<YiChenBaseBean<Boolean>> judgeDuctRute(@Field("sheetId") Long sheetId,
                                                      @Field("userDuctRuteId") Long userDuctRuteId);
}
