package com.lanbefen.recharge;

import in.co.veldezo.R;

/**
 * Drawable ids kept as static fields.
 */
public class ImageIds {
    public static int logoPlaceholder = R.drawable.logo_placeholder;
    public static int fallbackLogo = R.drawable.fallback_logo;
}
