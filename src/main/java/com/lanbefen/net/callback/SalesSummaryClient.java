package com.lanbefen.net.callback;

import com.lanbefen.api.RechargeApi;
import com.lanbefen.api.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for one member's sales summary report and passes the outcome to the public
 * listener field.
 */
public class SalesSummaryClient {

    /**
     * Null until the caller assigns it; every branch of both callbacks reports through it.
     */
    public StatusListener listener = null;

    public SalesSummaryClient()
    {

    }
    /**
     * The listener must be set before calling, or each branch that reports a result throws; in
     * onResponse the catch below then only prints the stack trace.
     */
    public void fetchSalesSummary(String request,String keydata)
    {
        // enqueue returns at once; the outcome reaches the listener later through exactly one of
        // the two callbacks.
        RechargeApi.retrofit.create(RechargeApi.class).getSalesSummeryReport(request,keydata).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Passed to onFailure for a code other than 200 or 404.
                String result = response.code()+"";
                try
                {
                    if (response.code()==200) {
                        // A SUCCESS status counts only with a non-empty body; an empty body falls
                        // through to onFailure.
                        if(response.body().getStatus().equalsIgnoreCase("SUCCESS")&&!response.body().getBody().equals(""))
                        {
                            listener.onSuccess(response.body().getBody());
                        }else if(response.body().getStatus().equalsIgnoreCase("FAILURE")&&!response.body().getBody().equals("")){
                            listener.onFailure(response.body().getBody());
                        }else{
                            // Any other 200 reply, including SUCCESS or FAILURE with an empty
                            // body, hands the body to onFailure.
                            listener.onFailure(response.body().getBody());
                        }
                    }else if (response.code()==404){
                        listener.onNotFound();
                    }else{
                        listener.onFailure(result);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // Called when no usable response came back; this call is not inside a try.
                listener.onFailure(t.toString());
            }
        });
    }

}
