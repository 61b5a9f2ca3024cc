/*
 * Stand-in for com.baidu.mapapi.map.BaiduMap of the Baidu Map SDK (not served by any registry).
 * The map state of one MapView: type, traffic layer flag, MapStatus (centre and zoom), the
 * overlays added (kept in order, see getOverlays) and the info window, which the MapView shows.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    /** The SDK opens on Tian'anmen at zoom 12 until a status is set. */
    private MapStatus mStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12);
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final MapView mView;
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mTrafficEnabled;
    private InfoWindow mInfoWindow;

    BaiduMap(MapView view) {
        mView = view;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public int getMapType() {
        return mMapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        mTrafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return mTrafficEnabled;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        mOverlays.add(overlay);
        if (overlay instanceof Marker) {
            mView.addMarkerView((Marker) overlay);
        }
        return overlay;
    }

    /** The overlays added since the last clear, in order (stand-in addition for inspection). */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(mOverlays);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mStatus = update.apply(mStatus);
        mView.requestLayout();
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mInfoWindow = infoWindow;
        mView.setInfoWindowView(infoWindow);
    }

    public InfoWindow getInfoWindow() {
        return mInfoWindow;
    }

    public void clear() {
        mOverlays.clear();
        mInfoWindow = null;
        mView.clearOverlayViews();
    }
}
