/*
 * Builds a fixed list of five GobisRoute entries that all share the same drawable. Each entry
 * carries its own int, a name, a short code and a hex color string, with the ints running 1, 2, 3,
 * 4 and 6.
 */
package com.welsarix.bts.data.local

import com.welsarix.bts.R
import com.welsarix.bts.data.local.model.GobisRoute

/**
 * Builds a new list on each call, so callers never share an instance.
 */
fun getGobisRoute() = listOf(
    GobisRoute(
        R.drawable.ic_gobis,
        1,
        "Purabaya - Rajawali",
        "R1S",
        "#FF5722"
    ),
    GobisRoute(
        R.drawable.ic_gobis,
        2,
        "UNESA - ITS",
        "R2S",
        "#F44336"
    ),
    GobisRoute(
        R.drawable.ic_gobis,
        3,
        "Bus Tumpuk",
        "R3S",
        "#E91E63"
    ),
    GobisRoute(
        R.drawable.ic_gobis,
        4,
        "Merr (Kenpar - Gunung Anyar)",
        "R4S",
        "#FFEB3B"
    ),
    GobisRoute(
        R.drawable.ic_gobis,
        6,
        "TIJ - Yono Suwoyo",
        "R6S",
        "#673AB7"
    ),
)
