/*
 * Declares the Retrofit calls for inquiry sheets, their groups, the products on a sheet,
 * non-standard sizes and parts, each path taken from a HostUrl constant. Sixteen calls are
 * @FormUrlEncoded posts that send their parameters as @Field form pairs. Seven post a caller-built
 * RequestBody, whose content type and layout the caller sets. Every response is wrapped in
 * YiChenBaseBean, with Object as the payload type where no typed result is declared, and each call
 * returns an RxJava Observable.
 */
package com.telbetix.yichen.api;

import com.telbetix.yichen.bean.YiChenBaseBean;
import com.telbetix.yichen.bean.inquiry.InquiryAbleInquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.inquiry.ProjectTypeBean;
import com.telbetix.yichen.bean.mine.PartsBean;
import com.telbetix.yichen.bean.mine.SpecSizeDetailsBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InquiryService {
    // 获取全部/进行中/已完成询价单
    @FormUrlEncoded
    @POST(HostUrl.GET_ALL_INQUIRY_FORM)
    Observable<YiChenBaseBean<List<InquiryFormBean>>> getInquiryForm(@Field("status") String status, @Field("listName") String listName);


    // 询价单取消
    @POST(HostUrl.CANCEL_INQUIRY_FORM)
    Observable<YiChenBaseBean<Object>> cancelInquiryForm(@Body RequestBody requestBody);

    // 询价单详情
    @FormUrlEncoded
    @POST(HostUrl.GET_INQUIRY_FORM_DETAILS)
    Observable<YiChenBaseBean<ArrayList<InquiryFormDetailsBean>>> getInquiryFormDetails(@Field("sheetId") Long sheetId);

    // 报价单报价
    @POST(HostUrl.QUOTE_INQUIRY_FORM)
    Observable<YiChenBaseBean<Object>> quoteInquiryForm(@Body RequestBody requestBody);

    // 可使用报价单列表
    @FormUrlEncoded
    @POST(HostUrl.GET_INQUIRYABLE_INQUIRY_FORM)
    Observable<YiChenBaseBean<ArrayList<InquiryAbleInquiryFormBean>>> getInquiryAbleInquiryForm(@Field("status") String status);

    // 创建报价单
    @FormUrlEncoded
    @POST(HostUrl.CREATE_INQUIRY_FORM)
    Observable<YiChenBaseBean<Object>> createInquiryForm(@Field("sheetName") String inquiryName, @Field("sheetListId") Long groupId, @Field("projectId") Long projectId, @Field("isDefault") String isDefault);

    // 创建报价单分组
    @FormUrlEncoded
    @POST(HostUrl.CREATE_INQUIRY_FORM_GROUP)
    Observable<YiChenBaseBean<Object>> createInquiryFormGroup(@Field("listName") String name, @Field("projectId") Long projectId, @Field("type") String type);

    // 复制报价单
    @FormUrlEncoded
    @POST(HostUrl.COPY_INQUIRY_FORM)
    Observable<YiChenBaseBean<Object>> copyInquiryForm(@Field("InquirySheetId") String inquirySheetId);

    // 移动报价单
    @POST(HostUrl.MOVE_INQUIRY_FORM)
    Observable<YiChenBaseBean<Object>> moveInquiryForm(@Body RequestBody requestBody);

    // 删除报价单
    @FormUrlEncoded
    @POST(HostUrl.DELETE_INQUIRY_FORM)
    Observable<YiChenBaseBean<Object>> deleteInquiryForm(@Field("sheetId") String id);

    // 编辑报价单
    @POST(HostUrl.ALTER_INQUIRY_FORM)
    Observable<YiChenBaseBean<Object>> alterInquiryForm(@Body RequestBody requestBody);

    // 报价单管理 分组数据
    @FormUrlEncoded
    @POST(HostUrl.GET_INQUIRY_FORM_GROUP_DETAILS)
    Observable<YiChenBaseBean<InquiryFormGroupDetailsBean>> getInquiryFormGroupDetails(@Field("sheetListId") Long id);

    // 删除报价单分组
    @FormUrlEncoded
    @POST(HostUrl.DELETE_INQUIRY_FORM_GROUP)
    Observable<YiChenBaseBean<Object>> deleteInquiryFormGroup(@Field("inquirySheetListId") Long id);

    // 编辑报价单分组
    @FormUrlEncoded
    @POST(HostUrl.ALTER_INQUIRY_FORM_GROUP)
    Observable<YiChenBaseBean<Object>> alterInquiryFormGroup(@Field("id") Long id, @Field("listName") String name);


    // 删除报价单分组下的产品
    @FormUrlEncoded
    @POST(HostUrl.DELETE_INQUIRY_FORM_PRODUCTS)
    Observable<YiChenBaseBean<Object>> deleteInquiryFormDetails(@Field("ids") String ids, @Field("sheetId") Long sheetId);

    // 修改报价单产品数量/备注
    @FormUrlEncoded
    @POST(HostUrl.ALTER_INQUIRY_FORM_PRODUCT)
    Observable<YiChenBaseBean<Object>> alterInquiryFormProduct(@Field("id") Long id, @Field("skuId") String skuId, @Field("num") int num, @Field("remark") String remark, @Field("sheetId") Long sheetId);

    // 批量备注
    @FormUrlEncoded
    @POST(HostUrl.BATCH_REMARK)
    Observable<YiChenBaseBean<Object>> batchRemark(@Field("remark") String remark, @Field("ids") String ids);

    // 校验是否在有效期内
    @FormUrlEncoded
    @POST(HostUrl.IS_INQUIRY_IN_VALID_TIME)
    Observable<YiChenBaseBean<Boolean>> isInquiryInValidTime(@Field("sheetId") Long sheetId);

    // 修改非标准
    @POST(HostUrl.ALTER_SPEC_SIZE)
    Observable<YiChenBaseBean<Object>> alterSpecSize(@Body RequestBody requestBody);

    // 获取询价物料
    @POST(HostUrl.GET_PARTS)
    Observable<YiChenBaseBean<List<PartsBean>>> getParts(@Body RequestBody id);

    // 保存配件
    @POST(HostUrl.SAVE_PARTS)
    Observable<YiChenBaseBean<Object>> saveParts(@Body RequestBody requestBody);

    // 是否已经提交过数据
    @FormUrlEncoded
    @POST(HostUrl.HAS_GET_PARTS)
    Observable<YiChenBaseBean<Boolean>> hasGetParts(@Field("sheetId") Long sheetId);

    // 项目类型大类
    @POST(HostUrl.GET_PROJECT_TYPE)
    Observable<YiChenBaseBean<List<ProjectTypeBean>>> getProjectType();

    // 非标详情
    @FormUrlEncoded
    @POST(HostUrl.GET_SPEC_SIZE_DETAILS)
    Observable<YiChenBaseBean<SpecSizeDetailsBean>> getSpecSizeDetails(@Field("userDuctRuteId") Long userDuctRuteId, @Field("inquirySheetProductId") Long inquirySheetProductId,@Field("productId") Long productId);

    /**
     * The id is appended as a query string: 42 gives
     * inquiry/getInquirySheetTempImg?inquirySheetId=42 under the base URL. Because the parameter
     * is a primitive long, it is never omitted. The payload is a list of strings.
     */
    @GET(HostUrl.GET_SHEET_LIST_PIC)
    Observable<YiChenBaseBean<List<String>>> getInquiryFormPic(@Query("inquirySheetId") long inquirySheetId);

    @POST(HostUrl.GET_INQUIRYABLE_INQUIRY_FORM_COUNT)
    Observable<YiChenBaseBean<Integer>> getInquiryAbleCount();
}
