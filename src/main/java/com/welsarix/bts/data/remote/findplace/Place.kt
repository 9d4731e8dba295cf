/*
 * Holds a place's name, distance and address, all as plain strings.
 */
package com.welsarix.bts.data.remote.findplace

data class Place(val placeName : String, val distance : String, val address : String)
