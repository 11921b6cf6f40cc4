// Stand-in for the Google Mobile Ads SDK's AdSize: not the real SDK. The one banner size that the
// app asks for; with no ad server, nothing reads its dimensions.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
