/*
 * Wraps the nested object under the JSON key "rs", bound by Gson and read back through getResult.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOnPackResult {

    @SerializedName("rs")
    @Expose
    private ResultValue result;

    public ResultValue getResult() {
        return result;
    }

}
