/*
 * Paths are relative to the Retrofit base URL, with the eatery id filling the {id} segment. The
 * three listing calls instead take a complete @Url from the caller. Withdraw requests can be read
 * while processing, created with a WithdrawWithoutNoti body, or cancelled. The billing bank
 * account endpoints share one path and differ by HTTP method. With the RxJava adapter, each
 * Observable sends its request when it is subscribed.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.WithdrawModel;
import lozi.loship_merchant.models.WithdrawWithoutNoti;
import lozi.loship_merchant.models.account_bank.bank_support.BankSupportModel;
import lozi.loship_merchant.models.merchant_transactions.MerchantWalletTransactionsModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import io.reactivex.Observable;
import retrofit2.http.Path;

/**
 * Retrofit-style endpoints for eatery withdrawals. Each call returns an Observable wrapping the server's
 * BaseResponse.
 */
public interface WithdrawApi {

    /**
     * Returns a single WithdrawModel rather than a list.
     */
    @GET("users/me/eateries/{id}/processing-withdraw-requests")
    Observable<BaseResponse<WithdrawModel>> getProcessingWithdrawRequests(@Path("id") int eateryId);

    @GET("eateries/{id}/banks")
    Observable<BaseResponse<List<BankSupportModel>>> getEateryBanks(@Path("id") int eateryId);

    @GET
    Observable<BaseResponse<List<EateryWithdrawModel>>> getEateryWithdrawals(@Url String url);

    /**
     * The body is serialized by whatever converter the Retrofit instance was built with.
     */
    @POST("users/me/eateries/{id}/withdraw-requests")
    Observable<BaseResponse<WithdrawModel>> createWithdrawRequest(@Path("id") int eateryId, @Body WithdrawWithoutNoti withdrawWithoutNoti);

    /**
     * Carries only the eatery id and no body, so it does not name a specific request.
     */
    @POST("users/me/eateries/{id}/cancel-withdraw-requests")
    Observable<BaseResponse<WithdrawModel>> cancelWithdrawRequest(@Path("id") int eateryId);

    /**
     * Get My Wallet Transactions
     */
    @GET
    Observable<BaseResponse<List<MerchantWalletTransactionsModel>>> getWalletTransactions(@Url String url);

    /**
     * Get My Withdraw Requests
     */
    @GET
    Observable<BaseResponse<List<WithdrawModel>>> getWithdrawRequests(@Url String url);

    /** The eatery's billing bank account (the one withdrawals go to): create, change, remove. */
    @retrofit2.http.POST("eateries/{id}/billing-bank-account")
    Observable<BaseResponse<lozi.loship_merchant.models.withdraw.BillingBankAccount>> createBillingBankAccount(@Path("id") int eateryId, @retrofit2.http.Body lozi.loship_merchant.models.account_bank.add_bank_account.BankBodyRequest body);

    /**
     * Same path as create; PUT sends the full BankBodyRequest and returns the stored account.
     */
    @retrofit2.http.PUT("eateries/{id}/billing-bank-account")
    Observable<BaseResponse<lozi.loship_merchant.models.withdraw.BillingBankAccount>> updateBillingBankAccount(@Path("id") int eateryId, @retrofit2.http.Body lozi.loship_merchant.models.account_bank.add_bank_account.BankBodyRequest body);

    /**
     * Unlike its siblings, this returns an AccountBankDeleteRes instead of the account.
     */
    @retrofit2.http.DELETE("eateries/{id}/billing-bank-account")
    Observable<BaseResponse<lozi.loship_merchant.models.tracking.AccountBankDeleteRes>> deleteBillingBankAccount(@Path("id") int eateryId);

    @retrofit2.http.GET("eateries/{id}/billing-bank-account")
    Observable<BaseResponse<lozi.loship_merchant.models.withdraw.BillingBankAccount>> getBillingBankAccount(@Path("id") int eateryId);
}
