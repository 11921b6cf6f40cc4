// Stand-in for the Naver Map Android SDK's OnMapReadyCallback: not the real SDK. MapFragment hands
// its NaverMap to it on the main thread once the fragment's view exists.
package com.naver.maps.map;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull NaverMap naverMap);
}
