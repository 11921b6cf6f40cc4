// Stand-in for the Google Mobile Ads SDK's LoadAdError: not the real SDK. Why an ad did not load,
// as a code and a message.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
