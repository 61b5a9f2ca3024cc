/*
 * Stand-in for com.baidu.mapapi.map.Overlay of the Baidu Map SDK (not served by any registry).
 * Base of what BaiduMap.addOverlay returns.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
