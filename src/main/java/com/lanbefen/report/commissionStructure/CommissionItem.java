/*
 * One row of a commission structure, built by Gson from the decrypted JSON array; the four string
 * fields map to the server's capitalised keys and are read only through getters.
 */
package com.lanbefen.report.commissionStructure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionItem {

    @Expose
    @SerializedName("ServiceName")
    private String serviceName;
    @Expose
    @SerializedName("OperatorName")
    private String operatorName;
    @Expose
    @SerializedName("DistCommission")
    private String distCommission;

    @Expose
    @SerializedName("RetailerCommission")
    private String retailerCommission;

    public String getDistCommission() {
        return distCommission;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getRetailerCommission() {
        return retailerCommission;
    }

    public String getServiceName() {
        return serviceName;
    }

}
