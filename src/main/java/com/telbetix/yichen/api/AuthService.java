/*
 * Declares the Retrofit endpoints for sign-in, registration, password reset and verification codes
 * sent by SMS or email. Each method is a form-encoded POST whose parameters become form fields,
 * and each returns an RxJava Observable of the shared YiChenBaseBean wrapper, so no request is
 * made until a caller subscribes. Code requests, code checks, registration and password reset all
 * pass an int captchaType alongside the phone or email. Login and registration return UserBean,
 * while password reset returns UserBean1.
 */
package com.telbetix.yichen.api;

import com.telbetix.yichen.bean.YiChenBaseBean;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.bean.auth.UserBean1;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All eight methods are form-encoded, so the primitive int and long parameters are always sent,
 * while Retrofit leaves a null String out of the form instead of sending it empty. The annotation
 * strings are the wire names: renaming a Java parameter changes nothing on the wire, but editing
 * an annotation does. checkEmailCode carries a uid field that bindEmail does not, and password and
 * confirmPassword go out as two separate fields.
 */
public interface AuthService {
    //获取手机号验证码
    @FormUrlEncoded
    @POST("login/getCaptcha")
    Observable<YiChenBaseBean<Object>> getPhoneCode(@Field("phone") String phone, @Field("captchaType") int captchaType);

    //发送邮箱验证码
    @FormUrlEncoded
    @POST("login/getEmailCaptcha")
    Observable<YiChenBaseBean<Object>> getEmailCode(@Field("email") String email, @Field("captchaType") int captchaType);

    //验证手机号验证码
    @FormUrlEncoded
    @POST("login/checkCaptcha")
    Observable<YiChenBaseBean<Object>> checkPhoneCode(@Field("phone") String phone,
                                                      @Field("captcha") String captcha,
                                                      @Field("captchaType") int captchaType);


    //忘记密码
    @FormUrlEncoded
    @POST("login/resetPassword")
    Observable<YiChenBaseBean<UserBean1>> retrievePassword(@Field("phone") String phone,
                                                           @Field("captcha") String captcha,
                                                           @Field("captchaType") int captchaType,
                                                           @Field("password") String password,
                                                           @Field("confirmPassword") String confirmPassword);

    //会员注册
    @FormUrlEncoded
    @POST("login/appEnroll")
    Observable<YiChenBaseBean<UserBean>> register(@Field("businessName") String businessName,
                                                  @Field("job") String job,
                                                  @Field("realName") String realName,
                                                  @Field("phone") String phone,
                                                  @Field("captcha") String captcha,
                                                  @Field("captchaType") int captchaType,
                                                  @Field("promotionCode") String promotionCode,
                                                  @Field("password") String password,
                                                  @Field("confirmPassword") String confirmPassword);

    //验证邮箱验证码
    @FormUrlEncoded
    @POST("login/checkEmailCaptcha")
    Observable<YiChenBaseBean<Object>> checkEmailCode(@Field("uid") long uid,
                                                      @Field("email") String email,
                                                      @Field("captcha") String captcha,
                                                      @Field("captchaType") int captchaType);

    //绑定邮箱
    @FormUrlEncoded
    @POST("login/bindEmail")
    Observable<YiChenBaseBean<Object>> bindEmail(@Field("email") String email, @Field("captcha") String captcha);


    //会员登录
    @FormUrlEncoded
    @POST("login/appLogin")
    Observable<YiChenBaseBean<UserBean>> login(@Field("phone") String phone, @Field("password") String password);
}
