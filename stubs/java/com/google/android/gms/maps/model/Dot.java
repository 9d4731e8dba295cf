// Stand-in for Google Maps: a dot in a polyline stroke pattern.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
}
