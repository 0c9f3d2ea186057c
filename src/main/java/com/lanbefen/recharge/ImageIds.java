package com.lanbefen.recharge;

import in.co.veldezo.R;

/**
 * Backgrounds of the recharge type tabs, for the selected tab and the others.
 */
public class ImageIds {
    public static int tabBackground = R.drawable.logo_placeholder;
    public static int selectedTabBackground = R.drawable.fallback_logo;
}
