package com.lanbefen.model;

/**
 * A plain class with no Gson annotations, so it binds only by field name: the add-on pack's
 * "rs", "desc", "validity" and "plan_name" keys.
 */
public class ResultValue {

    private String rs;
    private String desc;
    private String validity;
    private String plan_name;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }

    public String getValidity() {
        return validity;
    }

    public String getPlanName() {
        return plan_name;
    }

}
