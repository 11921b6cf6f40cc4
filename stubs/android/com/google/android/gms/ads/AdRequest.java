// Stand-in for the Google Mobile Ads SDK's AdRequest: not the real SDK. An empty request; there is
// nothing to target as there is no ad server.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
