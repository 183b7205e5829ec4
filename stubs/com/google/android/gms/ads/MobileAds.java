// Stand-in for AdMob's MobileAds (com.google.android.gms:play-services-ads is not served here):
// initialising it does nothing, as no ad is ever fetched.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
