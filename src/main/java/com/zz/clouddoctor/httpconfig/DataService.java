/*
 * Declares the server endpoints as Retrofit methods; RetrofitServiceManager.getDataService builds
 * an implementation against Constants.IP, and callers hand the returned Observable to toSubscribe.
 * Every method returns Observable<ResponseBody>, so the body comes back unparsed for each caller
 * to decode, and nothing is sent until the Observable is subscribed. Paths under /api mostly take
 * a caller-built RequestBody or a query map, while the /medicalUser, /medicalUserToken and
 * /medicalImage paths mostly take form fields. qryCabinetDetail has no fixed path: its @Url
 * argument supplies the address, resolved against the base URL when relative.
 */
package com.zz.clouddoctor.httpconfig;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/***
 * 接口api
 */
public interface DataService {
    //查询orderInUse
    @GET("/api/order/orderInUse")
    Observable<ResponseBody> orderInUse();


    //applyCashDraw
    @POST("/api/order/applyCashDraw")
    Observable<ResponseBody> applyCashDraw(@Body RequestBody body);


    //查询openCloseAutomatic
    @POST("/api/user/openCloseAutomatic")
    Observable<ResponseBody> openCloseAutomatic(
    );


    //查询recharge(@Body RequestBody body)
    @POST("/api/order/recharge")
    Observable<ResponseBody> recharge(@Body RequestBody body);


    //查询Feedback(@Body RequestBody body)
    @POST("/api/feedback/addFeedbackInfo")
    Observable<ResponseBody> Feedback(@Body RequestBody body);


    //查询setAutomaticRecharge(@Body RequestBody body)
    @POST("/api/user/setAutomaticRecharge")
    Observable<ResponseBody> setAutomaticRecharge(@Body RequestBody body);


//查询userInfo
    @GET("/api/user/userInfo")
    Observable<ResponseBody> userInfo(@QueryMap Map<String, Object> map
    );


    //查询sysSetting---
    @GET("/api/sysSetting/qryAdvert")
    Observable<ResponseBody> qryAdvert(
    );


    //查询qryIndexStore---
    @GET("/api/store/qryIndexStore")
    Observable<ResponseBody> qryIndexStore(@QueryMap Map<String, Object> map
    );


    //查询柜子详情--url
    @GET
    Observable<ResponseBody> qryCabinetDetail(@Url String url
    );


    //查询forgetPassword(@Body RequestBody body)
    @POST("/api/user/forgetPassword")
    Observable<ResponseBody> forgetPassword(@Body RequestBody body);


    //查询发票orderAvailable
    @GET("/api/invoice/orderAvailable")
    Observable<ResponseBody> orderAvailable();
    //查询发票qryMyApplication
    @GET("/api/invoice/qryMyApplication")
    Observable<ResponseBody> qryMyApplication(@QueryMap Map<String, Object> map
    );

    //订单结算orderSettlement
    @POST("/api/order/orderSettlement")
    Observable<ResponseBody> orderSettlement(@Body RequestBody body);

    //提交发票申请submitApply
    @POST("/api/invoice/submitApply")
    Observable<ResponseBody> submitApply(@Body RequestBody body);
    //添加常用信用卡addCreditCard(@Body RequestBody body)
    @POST("/api/creditCard/addCreditCard")
    Observable<ResponseBody> addCreditCard(@Body RequestBody body);


    //查询常用信用卡qryCreditCard
    @GET("/api/creditCard/qryCreditCard")
    Observable<ResponseBody> qryCreditCard(@QueryMap Map<String, Object> map
    );


    //绑定邮箱或手机号码
    @POST("/api/user/updateEmailOrTel")
    Observable<ResponseBody> updateEmail(@Body RequestBody body);


    //信用卡支付
    @POST("/api/stripePay/creditCardPay")
    Observable<ResponseBody> creditCardPay(@Body RequestBody body);


    //轮播广告
    @GET("/api/advert/qryCarousel")
    Observable<ResponseBody> qryCarousel(
    );


    //问答classify--
    @GET("/api/questionMessage/qryQuestionClassify")
    Observable<ResponseBody> qryQuestionClassify(@QueryMap Map<String, Object> map
    );


    //问答qryMessageInfo--
    @GET("/api/questionMessage/qryMessageInfo")
    Observable<ResponseBody> qryMessageInfo(@QueryMap Map<String, Object> map
    );


    //查邮箱和手机号码
    @GET("/api/home/qryEmailTel")
    Observable<ResponseBody> qryEmailTel(
    );


    //积分兑换--exchangeCoupon
    @POST("/api/coupon/exchangeCoupon")
    Observable<ResponseBody> exchangeCoupon(@Body RequestBody body);


    //查询tranDetailsList
    @GET("/api/order/tranDetailsList")
    Observable<ResponseBody> tranDetailsList(@QueryMap Map<String, Object> map
    );


    //查询qryMyOrderList
    @GET("/api/order/qryMyOrderList")
    Observable<ResponseBody> qryMyOrderList(@QueryMap Map<String, Object> map
    );
    @POST("/api/order/delOrder")
    Observable<ResponseBody> delOrder(@Body RequestBody body);

    //查询userAccountInfo
    @GET("/api/user/userAccountInfo")
    Observable<ResponseBody> userAccountInfo(@QueryMap Map<String, Object> map
    );


    //查询qryMyCoupon
    @GET("/api/coupon/qryMyCoupon")
    Observable<ResponseBody> qryMyCoupon(@QueryMap Map<String, Object> map
    );

    //提交修改用户信息接口updateUserApp(@Body RequestBody body)
    @POST("/api/user/updateUserApp")
    Observable<ResponseBody> updateUser(@Body RequestBody body);


    //解绑信用卡removeCreditCard(@Body RequestBody body)
    @POST("/api/creditCard/removeCreditCard")
    Observable<ResponseBody> removeCreditCard(@Body RequestBody body);

    //修改登录密码
    @POST("/api/user/appUpdatePassWord")
    Observable<ResponseBody> changePassword(@Body RequestBody body);


    //订单上线
    @POST("/api/order/synOrder")
    Observable<ResponseBody> synOrder(@Body RequestBody body);

    //sweepAndOrder
    @POST("/api/order/sweepAndOrder")
    Observable<ResponseBody> sweepAndOrder(@Body RequestBody body);

    /**
     * With no parameters, Retrofit still sends this POST, with an empty body.
     */
    @POST("/api/stripePay/SetAfterPay")
    Observable<ResponseBody> SetAfterPay();

    @POST("/api/stripePay/SetAfterPayNext")
    Observable<ResponseBody> SetAfterPayNext(@Body RequestBody body);

    /**
     * Each call returns a new Observable, and subscribing to the same one twice sends the payment
     * request twice.
     */
    @POST("/api/stripePay/aliPay")
    Observable<ResponseBody> aliPay(@Body RequestBody body);


    /**
     * Overloaded with the form-field register below on the same path; Java picks by argument type,
     * so a RequestBody sends that body as is and a Map sends form fields.
     */
    @POST("/medicalUser/register")
    Observable<ResponseBody> register(@Body RequestBody params);


    @POST("/medicalUser/login")
    @FormUrlEncoded
    Observable<ResponseBody> login(@FieldMap Map<String, Object> params);

    /**
     * The /medicalUserToken paths get the token header only when getDataService found a stored
     * token while building this client.
     */
    @FormUrlEncoded
    @POST("/medicalUserToken/queryUserInfo")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, Object> params);

    //积分兑换东西列表
    @FormUrlEncoded
    @POST("/medicalUserToken/queryUserJifenOrders")
    Observable<ResponseBody> queryUserJifenOrders(@FieldMap Map<String, Object> params);

    //积分兑换
    @FormUrlEncoded
    @POST("/medicalUserToken/exchangeProduct")
    Observable<ResponseBody> exchangeProduct(@FieldMap Map<String, Object> params);

    //多张图片
    @Multipart
    @POST("/api/common/upload")
    Observable<ResponseBody> loadFile(@Part List<MultipartBody.Part> imgs);

    //获取验证码
    @POST("/medicalUser/sendVeriCode")
    @FormUrlEncoded
    Observable<ResponseBody> sendCode(@FieldMap Map<String, Object> params);


    /**
     * Form variant of register: the map entries become URL-encoded fields, the same as in login.
     */
    @FormUrlEncoded
    @POST("/medicalUser/register")
    Observable<ResponseBody> register(@FieldMap Map<String, Object> params);


    //上传头像
    @Multipart
    @POST("/medicalUser/uploadImage")
    Observable<ResponseBody> uploadImage(@Part MultipartBody.Part uploadFile);

    //按手机号更新用户信息
    @POST("/medicalUserToken/updateUserByPhoneNo")
    Observable<ResponseBody> updateUserByPhoneNo(@Body RequestBody body);

    //修改密码
    @FormUrlEncoded
    @POST("/medicalUser/updatePassword")
    Observable<ResponseBody> updatePassword(@FieldMap Map<String, Object> params);

    //查询医学图片文件
    @POST("/medicalImage/queryMedicalImageTypes")
    Observable<ResponseBody> queryMedicalImageTypes();

    //查询医学图片文件里面的所有图片
    @FormUrlEncoded
    @POST("/medicalImage/queryMedicalImage")
    Observable<ResponseBody> queryMedicalImage(@FieldMap Map<String, Object> params);

    //查询用户选项
    @POST("/medicalUser/queryUserSelects")
    Observable<ResponseBody> queryUserSelects();


    //查询最新app版本号
    @FormUrlEncoded
    @POST("/medicalImage/queryNewestAppVersion")
    Observable<ResponseBody> queryNewestAppVersion(@FieldMap Map<String, Object> params);


    //分页查询用户收藏的图片
    @FormUrlEncoded
    @POST("/medicalImageToken/queryPageUserCollecImage")
    Observable<ResponseBody> queryPageUserCollecImage(@FieldMap Map<String, Object> params);


    //查询产品列表
    @POST("/medicalUser/queryMedicalProducts")
    Observable<ResponseBody> queryMedicalProducts();


    //查询产品的文件列表
    @FormUrlEncoded
    @POST("/medicalImage/queryPageMedicalImageBysubNo")
    Observable<ResponseBody> queryPageMedicalImageBysubNo(@FieldMap Map<String, Object> params);


    //查询用户的积分列表
    @FormUrlEncoded
    @POST("/medicalUserToken/queryScoreInfo")
    Observable<ResponseBody> queryScoreInfo(@FieldMap Map<String, Object> params);


    //退出观看
    @FormUrlEncoded
    @POST("/medicalImageToken/userExitWatch")
    Observable<ResponseBody> userExitWatch(@FieldMap Map<String, Object> params);


    //查询是否已收藏
    @FormUrlEncoded
    @POST("/medicalImageToken/isCollecImage")
    Observable<ResponseBody> isCollecImage(@FieldMap Map<String, Object> params);


    //收藏
    @FormUrlEncoded
    @POST("/medicalImageToken/userCollecImage")
    Observable<ResponseBody> userCollecImage(@FieldMap Map<String, Object> params);


    //取消收藏
    @FormUrlEncoded
    @POST("/medicalImageToken/userCancelCollecImage")
    Observable<ResponseBody> userCancelCollecImage(@FieldMap Map<String, Object> params);

}
