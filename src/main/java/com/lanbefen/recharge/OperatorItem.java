/*
 * Holds one selectable operator: its display name, its operator code as a string, and the drawable
 * resource for its icon.
 */
package com.lanbefen.recharge;

public class OperatorItem {
    String name, code;
    Integer iconRes;

    /**
     * Arguments come in the order name, code, icon.
     */
    public OperatorItem(String name, String code, Integer iconRes) {
        this.name = name;
        this.iconRes = iconRes;
        this.code = code;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
