/*
 * Declares the merchant HTTP endpoints as a Retrofit interface, from which
 * ApiClient2.createService builds a client. Every call returns an RxJava Observable of a
 * BaseResponse envelope, and the request goes out only when something subscribes. Fixed-path
 * methods fill the braces in their path from @Path arguments and add @Query values. @Url methods
 * take a whole address that the caller builds, resolved against the base URL when relative. @Body
 * objects are serialized as each request's body.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.ContractMerchantResponseModel;
import lozi.loship_merchant.models.EstimateOrderFee;
import lozi.loship_merchant.models.OrderCancelRequest;
import lozi.loship_merchant.models.OrderDetailModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.PromotionUnsupportedResponseModel;
import lozi.loship_merchant.models.RatingModel;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.contracts_merchant.ContractsResponseModel;
import lozi.loship_merchant.models.coupon.CouponBillingResponse;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.models.invoice.SuccessModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.EstimatedTimeResponse;
import lozi.loship_merchant.models.losupply.LosupplyConfig;
import lozi.loship_merchant.models.order.OrderParam;
import lozi.loship_merchant.models.order.OrderReport;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.promotion_order.PromotionParam;
import lozi.loship_merchant.models.qr_export.DishRequestReturnModel;
import lozi.loship_merchant.models.request.OrderReportParam;
import lozi.loship_merchant.models.request.RatingParam;
import lozi.loship_merchant.models.request.ReadyPickUpParam;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.returns.CountRequestReturn;
import lozi.loship_merchant.models.returns.RequestReturnModel;
import lozi.payment.payment_sdk.domain.entities.payments.EPayInfoModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentModel;
import lozi.payment.payment_sdk.domain.entities.payments.ZaloPayInfoModel;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.PUT;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface MerchantOrderApi {
    /**
     * The id fills {id}; RatingPresenter sends the chosen rate type's value and the message as the
     * body.
     */
    @PUT("orders/{id}/rate")
    Observable<BaseResponse<RatingModel>> rateOrder(@Path("id") int orderId, @Body RatingParam param);

    /**
     * The int argument fills the {code} placeholder, so a numeric id is sent where the path names
     * a code.
     */
    @PUT("orders/{code}/ready-to-pickup")
    Observable<BaseResponse<OrderModel>> markReadyToPickUp(@Path("code") int orderId, @Body ReadyPickUpParam param);

    /**
     * The literal "code:" prefix stays in the path, so "ABC" gives orders/code:ABC/reports.
     */
    @GET("orders/code:{orderCode}/reports")
    Observable<BaseResponse<List<OrderReport>>> getOrderReports(@Path("orderCode") String id);

    @POST("orders/code:{orderCode}/reports")
    Observable<BaseResponse<EaterySojuModel>> createOrderReport(@Path("orderCode") String id, @Body OrderReportParam param);

    @GET("users/{userId}")
    Observable<BaseResponse<ProfileModel>> getUserProfile(@Path("userId") int userId);

    @GET("orders/code:{orderCode}")
    Observable<BaseResponse<OrderModel>> getOrderByCode(@Path("orderCode") String id);

    @GET("orders/{id}")
    Observable<BaseResponse<OrderModel>> getOrderById(@Path("id") int id);

    /**
     * The boolean is sent as readyToPickup=true or readyToPickup=false in the query string.
     */
    @GET("eateries/{id}/orders/new")
    Observable<BaseResponse<List<OrderModel>>> getNewOrders(@Path("id") int id, @Query("readyToPickup") boolean readyToPickup);

    /**
     * Same endpoint as getSupplyOrders; only the model the reply is read into differs.
     */
    @GET("eateries/{eateryId}/supplies/orders")
    Observable<BaseResponse<List<OrderModel>>> getSupplyOrderModels(@Path("eateryId") int id);

    @GET("eateries/{eateryId}/supplies/orders")
    Observable<BaseResponse<List<OrderDetailModel>>> getSupplyOrders(@Path("eateryId") int id);

    /**
     * Retrofit URL-encodes path values, so a code containing a slash or space cannot change the
     * path.
     */
    @GET("eateries/{eateryId}/supplies/orders/code:{code}")
    Observable<BaseResponse<OrderDetailModel>> getSupplyOrderByCode(@Path("eateryId") int eateryId, @Path("code") String code);

    @GET("eateries/{eateryId}/orders/processing/count")
    Observable<BaseResponse<CountRequestReturn>> getProcessingOrderCount(@Path("eateryId") int eateryId);

    @GET("order-returns/{requestId}")
    Observable<BaseResponse<RequestReturnModel>> getRequestReturn(@Path("requestId") int requestId);

    @GET("eateries/{eateryId}/contract-payment-status")
    Observable<BaseResponse<ContractMerchantResponseModel>> getContractPaymentStatus(@Path("eateryId") int eateryId);

    /**
     * The whole URL comes from the caller, query included; a relative one is resolved against the
     * client's base URL.
     */
    @GET
    Observable<BaseResponse<OrderModel>> getOrderFromUrl(@Url String url);

    @GET
    Observable<BaseResponse<ContractsResponseModel>> getContractsFromUrl(@Url String url);

    /**
     * A GET carries no body, so any order details for the estimate must travel in the caller's
     * URL.
     */
    @GET
    Observable<BaseResponse<EstimateOrderFee>> getEstimatedOrderFee(@Url String url);

    @GET
    Observable<BaseResponse<List<OrderModel>>> getOrderListFromUrl(@Url String url);

    /**
     * The body is typed Object, so any serializable map or model can be posted; the caller's URL
     * chooses the action.
     */
    @POST
    Observable<BaseResponse<OrderModel>> submitOrderAction(@Url String url, @Body Object param);

    /**
     * Cancels with a PUT to a caller-built URL, carrying the cancel request as the body.
     */
    @PUT
    Observable<BaseResponse<OrderModel>> cancelOrder(@Url String url, @Body OrderCancelRequest param);

    /**
     * Posts the ad settings for the eatery named in the path; the reply is read as an OrderModel.
     */
    @POST("eateries/{eateryId}/advertisements")
    Observable<BaseResponse<OrderModel>> createAdvertisement(@Path("eateryId") int id, @Body Object param);

    @GET
    Observable<BaseResponse<AdvertisementModel>> getAdvertisement(@Url String url);

    @GET
    Observable<BaseResponse<List<OrderModel>>> getOrderList(@Url String url);

    @GET
    Observable<BaseResponse<List<RequestReturnModel>>> getRequestReturns(@Url String url);

    @GET
    Observable<BaseResponse<InvoiceModel>> getInvoice(@Url String url);

    @GET
    Observable<BaseResponse<List<InvoiceModel>>> getInvoices(@Url String url);

    @POST
    Observable<BaseResponse<PromotionModel>> createPromotion(@Url String url, @Body PromotionParam param);

    /**
     * The three payment calls share one pattern: caller URL, free-form body, and a reply model for
     * ePay, ZaloPay or a generic payment.
     */
    @POST
    Observable<BaseResponse<EPayInfoModel>> requestEPayInfo(@Url String url, @Body Object param);

    @POST
    Observable<BaseResponse<ZaloPayInfoModel>> requestZaloPayInfo(@Url String url, @Body Object param);

    @POST
    Observable<BaseResponse<PaymentModel>> requestPayment(@Url String url, @Body Object param);

    /**
     * The two contract payment routes differ only in path: paid from the merchant wallet or
     * through the MoMo app.
     */
    @POST("eateries/{eateryId}/contract/paid-by-merchant-wallet")
    Observable<BaseResponse<ContractsResponseModel>> payContractByWallet(@Path("eateryId") int eateryId, @Body Object param);

    @POST("eateries/{eateryId}/contract/paid-by-momo-app")
    Observable<BaseResponse<ContractsResponseModel>> payContractByMomo(@Path("eateryId") int eateryId, @Body Object param);

    /**
     * Argument order does not matter to Retrofit; the body is the QR import and serviceName fills
     * the path.
     */
    @POST("services/{serviceName}/qrcodes/import")
    Observable<BaseResponse<DishRequestReturnModel>> importQrCodes(@Body DishRequestReturnModel param, @Path("serviceName") String serviceName);

    @GET
    Observable<BaseResponse<List<DishModel>>> getDishList(@Url String url);

    @GET
    Observable<BaseResponse<List<PromotionUnsupportedResponseModel>>> getUnsupportedPromotions(@Url String url);

    @GET
    Observable<BaseResponse<List<PromotionUnsupportedResponseModel>>> getUnsupportedPromotionItems(@Url String url);

    @GET
    Observable<BaseResponse<FreeShipModel>> getFreeShip(@Url String url);

    /**
     * The eatery id is sent as the eateryId query parameter, not in the path.
     */
    @GET("promotions")
    Observable<BaseResponse<List<PromotionModel>>> getPromotions(@Query("eateryId") int eateryId);

    @GET
    Observable<BaseResponse<List<CouponBillingResponse>>> getCouponBillings(@Url String url);

    /**
     * Estimate and createOrder post the same OrderParam type, so one built parameter can feed
     * both; only URL and reply model differ.
     */
    @POST
    Observable<BaseResponse<EstimatedTimeResponse>> estimateDeliveryTime(@Url String url, @Body OrderParam param);

    @POST
    Observable<BaseResponse<OrderModel>> createOrder(@Url String url, @Body OrderParam param);

    /**
     * Object-body variant of an order POST for callers that do not build an OrderParam.
     */
    @POST
    Observable<BaseResponse<OrderModel>> postOrder(@Url String url, @Body Object param);

    @POST
    Observable<BaseResponse<InvoiceModel>> createInvoice(@Url String url, @Body InvoiceModel param);

    /**
     * Update uses PUT with the full InvoiceModel, the same type that createInvoice posts.
     */
    @PUT
    Observable<BaseResponse<InvoiceModel>> updateInvoice(@Url String url, @Body InvoiceModel param);

    /**
     * Generic DELETE for any resource URL the caller builds; the reply is read as SuccessModel.
     */
    @DELETE
    Observable<BaseResponse<SuccessModel>> deleteResource(@Url String url);

    /**
     * Removes the merchant's rating of the order whose id fills the path.
     */
    @DELETE("orders/{id}/rate/merchant")
    Observable<BaseResponse<SuccessModel>> deleteMerchantRating(@Path("id") int id);

    /**
     * Looks the order up by numeric id, where getSupplyOrderByCode uses its code instead.
     */
    @GET("eateries/{eateryId}/supplies/orders/{id}")
    Observable<BaseResponse<OrderDetailModel>> getSupplyOrderById(@Path("eateryId") int eateryId, @Path("id") int id);

    /**
     * The LoSupply ordering settings for the eatery (VAT, sample line limit).
     */
    @GET("eateries/{eateryId}/supplies/config")
    Observable<BaseResponse<LosupplyConfig>> getLosupplyConfig(@Path("eateryId") int eateryId);

    /** The cart's dishes as the eatery at the url sells them (eateryId and dishIds in its query). */
    @GET
    Observable<BaseResponse<List<DishModel>>> getDishesByEateryId(@Url String url);

    /**
     * The LoSupply items of the cart as they are sold now (price, stock), for the checkout.
     */
    @GET
    Observable<BaseResponse<List<DishModel>>> getChangeDishes(@Url String url);

    /** One promotion by the URL that names its code (promotions/code:{code}). */
    @GET
    Observable<BaseResponse<PromotionModel>> getPromotionByUrl(@Url String url);
}
