package com.lanbefen.recharge;

/**
 * Integer literals kept as static fields rather than read from the R class.
 */
public class ImageIds {
    public static int logoPlaceholder = 2131230865;
    public static int fallbackLogo = 2131230991;
}
