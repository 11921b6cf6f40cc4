// Stand-in for the Naver Map Android SDK's Overlay: not the real SDK and nothing is drawn. It keeps
// the map it is on and its tag so a run can read them back, and performClick lets a test tap it
// through its click listener.
package com.naver.maps.map.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;

public abstract class Overlay {

    public interface OnClickListener {
        // true consumes the tap; false passes it on to the map's click listener.
        boolean onClick(@NonNull Overlay overlay);
    }

    @Nullable private NaverMap map;
    @Nullable private Object tag;
    @Nullable private OnClickListener onClickListener;

    // Moves the overlay onto map's overlay list; null takes it off the map.
    public void setMap(@Nullable NaverMap map) {
        if (this.map == map) return;
        NaverMap oldMap = this.map;
        this.map = map;
        if (oldMap != null) {
            oldMap.detachOverlay(this);
        }
        if (map != null) {
            map.attachOverlay(this);
        }
    }

    @Nullable
    public NaverMap getMap() {
        return map;
    }

    public void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public void setOnClickListener(@Nullable OnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * A user's tap on this overlay: calls its click listener and returns what it returns (false
     * when there is none). As on the real map, a tap that is not consumed goes on to the click
     * listener of the map the overlay was on when tapped, at the overlay's position.
     */
    public boolean performClick() {
        NaverMap tappedMap = map;
        LatLng tapPosition = getTapPosition();
        boolean consumed = onClickListener != null && onClickListener.onClick(this);
        if (!consumed && tappedMap != null) {
            tappedMap.performClick(tapPosition != null ? tapPosition : new LatLng(0, 0));
        }
        return consumed;
    }

    // Where a tap on this overlay lands, handed on to the map when not consumed.
    @Nullable
    LatLng getTapPosition() {
        return null;
    }
}
