// Stand-in for Google Maps: a marker kept in its map's list; showing its info window asks the map's adapter for the view.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final String id;
    private LatLng position;
    private String title;
    private final String snippet;
    public final BitmapDescriptor icon;
    private Object tag;
    public float anchorU = 0.5f;
    public float anchorV = 1f;

    public Marker(GoogleMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    /**
     * Without an adapter nothing is shown, unlike Google Maps, which falls back to its default
     * window of title and snippet.
     */
    public void showInfoWindow() {
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        if (adapter != null) {
            map.infoWindowMarker = this;
            map.infoWindow = adapter.getInfoWindow(this);
            if (map.infoWindow == null) {
                map.infoWindow = adapter.getInfoContents(this);
            }
        }
    }

    public boolean isInfoWindowShown() {
        return map.infoWindow != null && map.infoWindowMarker == this;
    }

    public void remove() {
        map.markers.remove(this);
    }
}
