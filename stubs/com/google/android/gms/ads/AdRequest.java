// Stand-in for AdMob's AdRequest (com.google.android.gms:play-services-ads is not served here):
// only what the screens call. It carries nothing, since the stand-in AdView fetches no ad.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
