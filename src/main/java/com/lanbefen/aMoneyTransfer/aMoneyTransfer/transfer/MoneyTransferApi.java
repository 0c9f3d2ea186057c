package com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer;

import com.lanbefen.aMoneyTransfer.aMoneyTransfer.response.TransferResponse;
import com.lanbefen.userContent.ApiUrls;
import g.a0;

import i.b_2;
import i.s;
import i.y.d_2;
import i.y.p;

import java.util.concurrent.TimeUnit;

public interface MoneyTransferApi {

    /**
     * One HTTP client is shared by both Retrofit instances, so the timeouts below apply to every
     * endpoint.
     */
    a0 httpClient = createHttpClient();

    static a0 createHttpClient() {
        a0.a_2 clientBuilder = new a0.a_2();

        // 300-second timeouts on the shared client
        clientBuilder.b(300L, TimeUnit.SECONDS);
        clientBuilder.G(300L, TimeUnit.SECONDS);
        clientBuilder.F(300L, TimeUnit.SECONDS);
        return clientBuilder.a();
    }

    /**
     * Built once on first use of the interface; ApiUrls.edmrBaseUrl must be set and well-formed by
     * then or initialisation fails.
     */
    s primaryRetrofit = createPrimaryRetrofit();

    static s createPrimaryRetrofit() {
        s.b_2 builder = new s.b_2();

        builder.b(ApiUrls.edmrBaseUrl);
        builder.a(i.x.a.a_2.f());
        builder.f(httpClient);

        return builder.d();
    }

    /**
     * Same client and converter as the primary instance; only the base URL differs.
     */
    s secondaryRetrofit = createSecondaryRetrofit();

    static s createSecondaryRetrofit() {
        s.b_2 builder = new s.b_2();

        builder.b(ApiUrls.apiBaseUrl);
        builder.a(i.x.a.a_2.f());
        builder.f(httpClient);

        return builder.d();
    }

    /**
     * Shares the path with checkRegistration, so both methods hit the same server action.
     */
    @d_2("emoneyTransfer.asmx/VerifyRegistrationRequest")
    b_2<TransferResponse> verifyRegistration(@p("Request") String request, @p("Keydata") String keyData);

    @d_2("MoneyTransferReport.asmx/SelectMoneyTransferReport")
    b_2<TransferResponse> selectMoneyTransferReport(@p("Request") String request, @p("Keydata") String keyData);

    @d_2("emoneyTransfer.asmx/BeneficiaryRegistration")
    b_2<TransferResponse> registerBeneficiary(@p("Request") String request, @p("Keydata") String keyData);

    @d_2("emoneyTransfer.asmx/TransactionReceipt")
    b_2<TransferResponse> getTransactionReceipt(@p("Request") String request, @p("Keydata") String keyData);

    @d_2("emoneyTransfer.asmx/GetBanks")
    b_2<TransferResponse> getBanks(@p("Keydata") String keyData);

    @d_2("emoneyTransfer.asmx/ReSendOTP")
    b_2<TransferResponse> resendOtp(@p("Request") String request, @p("Keydata") String keyData);

    /**
     * Duplicate of verifyRegistration with another name; changing one path leaves the other
     * unchanged.
     */
    @d_2("emoneyTransfer.asmx/VerifyRegistrationRequest")
    b_2<TransferResponse> checkRegistration(@p("Request") String request, @p("Keydata") String keyData);

    @d_2("emoneyTransfer.asmx/SendertBeneficiaryRegistration")
    b_2<TransferResponse> registerSenderBeneficiary(@p("Request") String request, @p("Keydata") String keyData);

    @d_2("emoneyTransfer.asmx/MoneyTransferCall")
     b_2<TransferResponse> initiateTransfer(@p("Request") String request, @p("Keydata") String keyData);

}
