// Stand-in for Fabric (crash and analytics service, not served by any registry here): starts the
// kits it is handed and keeps them for the process.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static final List<Object> kits = new ArrayList<>();

    public static synchronized void with(Context context, Object... kitsToStart) {
        // Only stores the kits; unlike Fabric, none is initialized.
        kits.addAll(Arrays.asList(kitsToStart));
    }

    public static synchronized List<Object> getKits() {
        return new ArrayList<>(kits);
    }
}
