/*
 * Stand-in for com.baidu.mapapi.map.BitmapDescriptorFactory of the Baidu Map SDK (not served by
 * any registry). Wraps a drawable resource id as a BitmapDescriptor.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
