// Replacement for EasyWayLocation (not served by any registry): told when location turns on, on each fix, and when the user declines.
package com.example.easywaylocation

import android.location.Location

interface Listener {
    fun locationOn()

    fun currentLocation(location: Location)

    fun locationCancelled()
}
