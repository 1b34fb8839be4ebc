// Stand-in for the Mobile Ads request: it carries nothing, as AppActivity sets nothing on it.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
