// Stand-in for the Naver Map Android SDK's OnMapReadyCallback: not the real SDK. MapFragment hands
// its NaverMap to it on the main thread from the fragment's onCreate.
package com.naver.maps.map;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull NaverMap naverMap);
}
