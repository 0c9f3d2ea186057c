/*
 * Declares the money-transfer HTTP endpoints as Retrofit GET methods, each returning a Call of
 * TransferResponse. Most take an encrypted-looking request string and key data as the query
 * parameters Request and Keydata; getBanks takes only Keydata. Interface fields are implicitly
 * static and final, so httpClient, primaryRetrofit and secondaryRetrofit are built once, in
 * declaration order, when the interface is first used. Both Retrofit instances share httpClient
 * and Gson conversion and differ only in base URL. A caller picks the server by choosing which
 * instance creates the proxy.
 */
package com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer;

import com.lanbefen.aMoneyTransfer.aMoneyTransfer.response.TransferResponse;
import com.lanbefen.userContent.ApiUrls;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.concurrent.TimeUnit;

public interface MoneyTransferApi {

    /**
     * Must stay declared above both Retrofit fields, because their factory methods read it during
     * static initialization and would otherwise see it unassigned.
     */
    OkHttpClient httpClient = createHttpClient();

    static OkHttpClient createHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // 300-second timeouts on the shared client
        clientBuilder.connectTimeout(300L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(300L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(300L, TimeUnit.SECONDS);
        // One client serves both Retrofit instances, so these limits apply to every endpoint.
        return clientBuilder.build();
    }

    Retrofit primaryRetrofit = createPrimaryRetrofit();

    static Retrofit createPrimaryRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();

        // Endpoint paths below are relative and resolve against this base URL; Retrofit requires a
        // base URL that ends in a slash.
        builder.baseUrl(ApiUrls.edmrBaseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);

        return builder.build();
    }

    Retrofit secondaryRetrofit = createSecondaryRetrofit();

    static Retrofit createSecondaryRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();

        // Differs from the primary instance only in this base URL; the presenter sends the report
        // request through this one.
        builder.baseUrl(ApiUrls.API_BASE_URL);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);

        return builder.build();
    }

    /**
     * Uses the same path and parameters as checkRegistration, so both methods send identical
     * requests.
     */
    @GET("emoneyTransfer.asmx/VerifyRegistrationRequest")
    Call<TransferResponse> verifyRegistration(@Query("Request") String request, @Query("Keydata") String keyData);

    @GET("MoneyTransferReport.asmx/SelectMoneyTransferReport")
    Call<TransferResponse> selectMoneyTransferReport(@Query("Request") String request, @Query("Keydata") String keyData);

    @GET("emoneyTransfer.asmx/BeneficiaryRegistration")
    Call<TransferResponse> registerBeneficiary(@Query("Request") String request, @Query("Keydata") String keyData);

    @GET("emoneyTransfer.asmx/TransactionReceipt")
    Call<TransferResponse> getTransactionReceipt(@Query("Request") String request, @Query("Keydata") String keyData);

    /**
     * Sends only key data, with no Request parameter.
     */
    @GET("emoneyTransfer.asmx/GetBanks")
    Call<TransferResponse> getBanks(@Query("Keydata") String keyData);

    @GET("emoneyTransfer.asmx/ReSendOTP")
    Call<TransferResponse> resendOtp(@Query("Request") String request, @Query("Keydata") String keyData);

    @GET("emoneyTransfer.asmx/VerifyRegistrationRequest")
    Call<TransferResponse> checkRegistration(@Query("Request") String request, @Query("Keydata") String keyData);

    @GET("emoneyTransfer.asmx/SendertBeneficiaryRegistration")
    Call<TransferResponse> registerSenderBeneficiary(@Query("Request") String request, @Query("Keydata") String keyData);

    /**
     * The presenter sends this request through primaryRetrofit and reports the reply to a
     * MoneyTransferView.
     */
    @GET("emoneyTransfer.asmx/MoneyTransferCall")
     Call<TransferResponse> initiateTransfer(@Query("Request") String request, @Query("Keydata") String keyData);

}
