/*
 * Stand-in for com.baidu.mapapi.map.MarkerOptions of the Baidu Map SDK (not served by any
 * registry). Builds a Marker; like the SDK, a marker needs a position and an icon.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng mPosition;
    private BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (mPosition == null) {
            throw new IllegalStateException("when you add marker, you must set the position");
        }
        if (mIcon == null) {
            throw new IllegalStateException("when you add marker, you must set the icon");
        }
        return new Marker(mPosition, mIcon);
    }
}
