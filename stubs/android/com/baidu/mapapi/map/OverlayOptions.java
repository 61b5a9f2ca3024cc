/*
 * Stand-in for com.baidu.mapapi.map.OverlayOptions of the Baidu Map SDK (not served by any
 * registry). Options from which BaiduMap.addOverlay creates an overlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
