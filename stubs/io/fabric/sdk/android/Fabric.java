package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, which starts crash-reporter kits and is not served: it starts nothing.
 */
public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
