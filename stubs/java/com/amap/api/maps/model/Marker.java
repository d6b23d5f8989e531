// Stand-in for the AMap 3D map SDK: a marker on the map (a record; the map draws nothing).
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private String title;
    private float alpha = 1f;

    public Marker(MarkerOptions options) { position = options.getPosition(); }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
}
