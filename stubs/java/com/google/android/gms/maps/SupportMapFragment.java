// Stand-in for Google Maps: a fragment with an empty FrameLayout that hands its GoogleMap to getMapAsync callers on the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    /**
     * No map is drawn, only blank views named compass and myLocation with ids 1 and 2, unlike
     * Google Maps, which renders the map here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RelativeLayout controls = new RelativeLayout(inflater.getContext());
        View compass = new View(inflater.getContext());
        compass.setId(1);
        View myLocation = new View(inflater.getContext());
        myLocation.setId(2);
        controls.addView(compass, new RelativeLayout.LayoutParams(10, 10));
        controls.addView(myLocation, new RelativeLayout.LayoutParams(10, 10));
        root.addView(controls);
        return root;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
