// Stand-in for the Naver Map Android SDK's MapFragment: not the real SDK and no map is drawn. Its
// view is a plain light blue-grey placeholder filling its container, and it owns one NaverMap
// that getMapAsync hands out on the main thread once the fragment is attached and created.
package com.naver.maps.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {

    private static final int PLACEHOLDER_COLOR = 0xFFCFD8DC;

    private final NaverMap naverMap = new NaverMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Callbacks registered before the fragment was created, delivered from onCreate.
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private boolean mapReady = false;

    // Public and empty so the fragment manager can recreate it.
    public MapFragment() {
    }

    @NonNull
    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /**
     * The map is ready as soon as the fragment is attached and created, without waiting for its
     * view (which a fragment added in the activity's onCreate only gets in onStart), so a screen
     * that starts loading in onMapReady does so while it is still being created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapReady = true;
        for (OnMapReadyCallback callback : pendingCallbacks) {
            deliver(callback);
        }
        pendingCallbacks.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View placeholder = new View(inflater.getContext());
        placeholder.setBackgroundColor(PLACEHOLDER_COLOR);
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return placeholder;
    }

    /**
     * Hands this fragment's NaverMap to callback, always later on the main thread: at once (posted)
     * when the fragment has been created, otherwise once it is.
     */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (mapReady) {
            deliver(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    // The map itself, for a test to read back; the app gets it through getMapAsync.
    @NonNull
    public NaverMap getMap() {
        return naverMap;
    }

    private void deliver(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A fragment removed in the meantime (its activity gone) hands out nothing.
                if (isAdded()) {
                    callback.onMapReady(naverMap);
                }
            }
        });
    }
}
