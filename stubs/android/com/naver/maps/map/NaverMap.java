// Stand-in for the Naver Map Android SDK's NaverMap: not the real SDK and nothing is drawn. It
// keeps what the app hands it (the overlays now on it, the last camera move, the map type, the
// content padding, its listeners) so a run can read it back, and performClick lets a test tap it.
package com.naver.maps.map;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.util.ArrayList;
import java.util.List;

public class NaverMap {

    // Only the two types the app switches between.
    public enum MapType {
        Basic,
        Hybrid
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(@NonNull PointF point, @NonNull LatLng coord);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // In the order they were put on the map.
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    @Nullable private OnMapClickListener mapClickListener;

    private MapType mapType = MapType.Basic;
    private final int[] contentPadding = new int[4];

    // The camera as the last moveCamera left it; null target and NaN zoom until the first move.
    @Nullable private LatLng cameraTarget;
    private double cameraZoom = Double.NaN;
    @Nullable private LatLngBounds cameraBounds;
    private int cameraBoundsPadding;

    // Made by MapFragment only, one per fragment.
    NaverMap() {
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void addOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setMapType(@NonNull MapType mapType) {
        this.mapType = mapType;
    }

    @NonNull
    public MapType getMapType() {
        return mapType;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        contentPadding[0] = left;
        contentPadding[1] = top;
        contentPadding[2] = right;
        contentPadding[3] = bottom;
    }

    // {left, top, right, bottom}, a copy.
    @NonNull
    public int[] getContentPadding() {
        return contentPadding.clone();
    }

    /**
     * Records the move at once. A scrollAndZoomTo sets the target and zoom and clears the bounds;
     * a fitBounds keeps the bounds and padding, takes the middle of the bounds as the target and
     * leaves the zoom unknown (NaN), since it would depend on the view's size. As on the real map,
     * the camera-idle listeners are called afterwards, posted to the main thread.
     */
    public void moveCamera(@NonNull CameraUpdate update) {
        if (update.bounds != null) {
            cameraBounds = update.bounds;
            cameraBoundsPadding = update.padding;
            cameraTarget = update.bounds.getCenter();
            cameraZoom = Double.NaN;
        } else {
            cameraBounds = null;
            cameraBoundsPadding = 0;
            cameraTarget = update.target;
            cameraZoom = update.zoom;
        }

        final List<OnCameraIdleListener> listeners = new ArrayList<>(cameraIdleListeners);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnCameraIdleListener listener : listeners) {
                    listener.onCameraIdle();
                }
            }
        });
    }

    @Nullable
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public double getCameraZoom() {
        return cameraZoom;
    }

    // The bounds of the last move when it was a fitBounds, otherwise null.
    @Nullable
    public LatLngBounds getCameraBounds() {
        return cameraBounds;
    }

    public int getCameraBoundsPadding() {
        return cameraBoundsPadding;
    }

    /**
     * A user's tap on the map at coord: the map click listener, if any, gets it (with a zero screen
     * point). Overlay.performClick also ends here when its listener does not consume the tap.
     */
    public void performClick(@NonNull LatLng coord) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(new PointF(0, 0), coord);
        }
    }

    @NonNull
    public List<Marker> getMarkers() {
        return overlaysOf(Marker.class);
    }

    @NonNull
    public List<PolylineOverlay> getPolylines() {
        return overlaysOf(PolylineOverlay.class);
    }

    private <T extends Overlay> List<T> overlaysOf(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (type.isInstance(overlay)) {
                found.add(type.cast(overlay));
            }
        }
        return found;
    }

    // Bookkeeping for Overlay.setMap, which the app calls; these only follow what setMap decided.
    // Public only because Overlay is in another package.
    public void attachOverlay(@NonNull Overlay overlay) {
        overlays.add(overlay);
    }

    public void detachOverlay(@NonNull Overlay overlay) {
        overlays.remove(overlay);
    }
}
