// Stand-in for the Naver Map Android SDK's OverlayImage: not the real SDK and no bitmap is made.
// It only keeps where the image would come from (a drawable resource id, or an asset name for the
// built-in MarkerIcons) so a run can read it back.
package com.naver.maps.map.overlay;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OverlayImage {

    private final int resourceId;
    @Nullable private final String assetName;

    private OverlayImage(int resourceId, @Nullable String assetName) {
        this.resourceId = resourceId;
        this.assetName = assetName;
    }

    @NonNull
    public static OverlayImage fromResource(@DrawableRes int resourceId) {
        return new OverlayImage(resourceId, null);
    }

    @NonNull
    public static OverlayImage fromAsset(@NonNull String assetName) {
        return new OverlayImage(0, assetName);
    }

    // 0 for an image from an asset.
    public int getResourceId() {
        return resourceId;
    }

    // null for an image from a resource.
    @Nullable
    public String getAssetName() {
        return assetName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverlayImage)) return false;
        OverlayImage other = (OverlayImage) o;
        return resourceId == other.resourceId
                && (assetName == null ? other.assetName == null : assetName.equals(other.assetName));
    }

    @Override
    public int hashCode() {
        return 31 * resourceId + (assetName == null ? 0 : assetName.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        if (assetName != null) {
            return "OverlayImage{asset=" + assetName + "}";
        }
        return "OverlayImage{resource=0x" + Integer.toHexString(resourceId) + "}";
    }
}
