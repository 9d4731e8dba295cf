// Stand-in for Google Maps: one element of a polyline stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    PatternItem() {
    }
}
