/*
 * Stand-in for com.baidu.mapapi.map.MapView of the Baidu Map SDK (not served by any registry).
 * A plain FrameLayout without map tiles: it owns one BaiduMap, shows each marker's icon and the
 * info window as child views placed around the map centre by a Web-Mercator projection of the
 * current MapStatus, and keeps the overlays in BaiduMap.getOverlays() for inspection.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap(this);
    private View mInfoWindowView;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /** Nothing is rendered continuously, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing is rendered continuously, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }

    void addMarkerView(Marker marker) {
        ImageView icon = new ImageView(getContext());
        if (marker.getIcon() != null) {
            icon.setImageResource(marker.getIcon().getResId());
        }
        icon.setTag(new Placement(marker.getPosition(), 0));
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void setInfoWindowView(InfoWindow infoWindow) {
        if (mInfoWindowView != null) {
            removeView(mInfoWindowView);
            mInfoWindowView = null;
        }
        if (infoWindow != null) {
            mInfoWindowView = infoWindow.getView();
            mInfoWindowView.setTag(new Placement(infoWindow.getPosition(), infoWindow.getYOffset()));
            addView(mInfoWindowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    void clearOverlayViews() {
        removeAllViews();
        mInfoWindowView = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        MapStatus status = mMap.getMapStatus();
        double[] centre = project(status.target, status.zoom);
        int cx = (right - left) / 2;
        int cy = (bottom - top) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Placement)) {
                continue;
            }
            Placement p = (Placement) child.getTag();
            double[] pt = project(p.position, status.zoom);
            int x = cx + (int) Math.round(pt[0] - centre[0]);
            int y = cy + (int) Math.round(pt[1] - centre[1]) + p.yOffset;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Anchored at the bottom centre, as the SDK anchors markers and info windows.
            child.layout(x - w / 2, y - h, x - w / 2 + w, y);
        }
    }

    /** World pixel coordinates of a point at the given zoom (256-pixel tiles). */
    private static double[] project(LatLng p, float zoom) {
        double scale = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(p.latitude));
        double x = (p.longitude + 180) / 360 * scale;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        return new double[]{x, y};
    }

    private static class Placement {
        final LatLng position;
        final int yOffset;

        Placement(LatLng position, int yOffset) {
            this.position = position;
            this.yOffset = yOffset;
        }
    }
}
