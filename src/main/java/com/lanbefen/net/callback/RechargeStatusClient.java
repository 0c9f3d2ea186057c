package com.lanbefen.net.callback;

import com.lanbefen.api.RechargeApi;
import com.lanbefen.api.ResponseData;

import i.Call;
import i.Callback;
import i.Response;

/**
 * Asks the server for the status of one recharge and passes the outcome to the public listener
 * field.
 */
public class RechargeStatusClient {

    public StatusListener listener = null;

    public RechargeStatusClient()
    {

    }
    /**
     * The listener must be set before calling, or each branch that reports a result throws; the
     * catch below then only prints the stack trace.
     */
    public void checkStatus(String RID,String format)
    {
        RechargeApi.retrofit.b(RechargeApi.class).getSalesSummary(RID,format).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Kept as text but never used afterwards.
                String result = response.b()+"";
                try
                {
                    if (response.b()==200) {
                        // A SUCCESS status counts only with a non-empty body; an empty body falls
                        // through to onFailure.
                        if(response.a().getStatus().equalsIgnoreCase("SUCCESS")&&!response.a().getBody().equals(""))
                        {
                            String data=response.a().getBody();
                            listener.onSuccess(response.a().getBody());
                        }else if(response.a().getStatus().equalsIgnoreCase("FAILURE")&&!response.a().getBody().equals("")){
                            listener.onFailure(response.a().getBody());
                        }else{
                            listener.onFailure(response.a().getBody());
                        }
                    }else if (response.b()==404){
                        listener.onNotFound();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            // A transport failure is ignored, so the listener is never called in that case.
            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {

            }
        });
    }

}
