/*
 * Saves and reads small pieces of app state through the preferences object returned by getPrefs()
 * and its putAny helper, using key names from Constants. Each setter writes one value under one
 * key. Each getter reads it back with a fixed default for a key that was never written: -1, false,
 * 0f or "enable". Quick-menu slots are kept as JSON strings that Gson parses into OtherMenu on
 * read. Coordinates are narrowed from Double to Float on save and widened back to Double on read.
 * Every member sits in the companion object, so callers use them without an instance.
 */
package com.welsarix.bts.data.local

import com.welsarix.bts.data.Constants.KEY_ACTION_WALLET
import com.welsarix.bts.data.Constants.KEY_ACTION_WALLET_BY_CLICK
import com.welsarix.bts.data.Constants.KEY_EDITABLE_MENU
import com.welsarix.bts.data.Constants.KEY_FAB_MENU_1
import com.welsarix.bts.data.Constants.KEY_FAB_MENU_1_EDITED
import com.welsarix.bts.data.Constants.KEY_FAB_MENU_2
import com.welsarix.bts.data.Constants.KEY_FAB_MENU_2_EDITED
import com.welsarix.bts.data.Constants.KEY_FAB_MENU_3
import com.welsarix.bts.data.Constants.KEY_FAB_MENU_3_EDITED
import com.welsarix.bts.data.Constants.KEY_FAB_MENU_4
import com.welsarix.bts.data.Constants.KEY_FAB_MENU_4_EDITED
import com.welsarix.bts.data.Constants.KEY_FIN_PAY_ENABLED
import com.welsarix.bts.data.Constants.KEY_HAS_EDITED
import com.welsarix.bts.data.Constants.KEY_INTRO_SHOWED
import com.welsarix.bts.data.Constants.KEY_LATITUDE
import com.welsarix.bts.data.Constants.KEY_LONGITUDE
import com.welsarix.bts.data.Constants.KEY_MENU_SELECTED_EDITABLE
import com.welsarix.bts.data.Constants.KEY_NEW_FEATURE_QR_SHOWED
import com.welsarix.bts.data.Constants.KEY_SELECTED_CITY_ID
import com.welsarix.bts.data.Constants.KEY_SELECTED_CITY_LAT
import com.welsarix.bts.data.Constants.KEY_SELECTED_CITY_LNG
import com.welsarix.bts.data.Constants.KEY_SELECTED_CITY_NAME
import com.welsarix.bts.data.Constants.KEY_TEMP_FAB_MENU_1
import com.welsarix.bts.data.Constants.KEY_TEMP_FAB_MENU_2
import com.welsarix.bts.data.Constants.KEY_TEMP_FAB_MENU_3
import com.welsarix.bts.data.Constants.KEY_TEMP_FAB_MENU_4
import com.welsarix.bts.data.Constants.KEY_USER_POINT_ID
import com.welsarix.bts.data.Constants.KEY_USER_RESPONSE
import com.welsarix.bts.data.local.db.model.OtherMenu
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.local.sharedpreferences.putAny
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

class Caches {
    companion object {
        /**
         * Stores the selected slot index. The Boolean overload further down is picked by argument
         * type and writes a different key, so neither overwrites the other.
         */
        fun saveEditableMenu(menuSelected: Int) {
            getPrefs().putAny(KEY_MENU_SELECTED_EDITABLE, menuSelected)
        }

        /**
         * Returns -1 when no index has been saved.
         */
        fun getEditableMenu(): Int =
            getPrefs().getInt(KEY_MENU_SELECTED_EDITABLE, -1)

        /**
         * The caller passes JSON text, which getMenuFab1 later parses as OtherMenu, so the text
         * must match that class's fields.
         */
        fun saveMenuFab1(menu: String) {
            getPrefs().putAny(KEY_FAB_MENU_1, menu)
        }

        fun saveMenuFab2(menu: String) {
            getPrefs().putAny(KEY_FAB_MENU_2, menu)
        }

        fun saveMenuFab3(menu: String) {
            getPrefs().putAny(KEY_FAB_MENU_3, menu)
        }

        fun saveMenuFab4(menu: String) {
            getPrefs().putAny(KEY_FAB_MENU_4, menu)
        }


        /**
         * Builds a new Gson per call and maps the stored JSON fields onto a fresh OtherMenu
         * object.
         */
        fun getMenuFab1(): OtherMenu = Gson().fromJson(
            getPrefs().getString(KEY_FAB_MENU_1, ""),
            OtherMenu::class.java
        )

        fun getMenuFab2(): OtherMenu = Gson().fromJson(
            getPrefs().getString(KEY_FAB_MENU_2, ""),
            OtherMenu::class.java
        )

        fun getMenuFab3(): OtherMenu = Gson().fromJson(
            getPrefs().getString(KEY_FAB_MENU_3, ""),
            OtherMenu::class.java
        )

        fun getMenuFab4(): OtherMenu = Gson().fromJson(
            getPrefs().getString(KEY_FAB_MENU_4, ""),
            OtherMenu::class.java
        )


        /**
         * saveTempMenu1 through saveTempMenu4 each write their own slot's flag, and the slots
         * never share a key.
         */
        fun saveTempMenu1(hasTemp: Boolean) {
            getPrefs().putAny(KEY_TEMP_FAB_MENU_1, hasTemp)

        }

        fun saveTempMenu2(hasTemp: Boolean) {
            getPrefs().putAny(KEY_TEMP_FAB_MENU_2, hasTemp)
        }

        /**
         * Returns false for a slot whose flag was never saved.
         */
        fun getTempMenu2(): Boolean {
            return getPrefs().getBoolean(KEY_TEMP_FAB_MENU_2, false)
        }

        fun saveTempMenu3(hasTemp: Boolean) {
            getPrefs().putAny(KEY_TEMP_FAB_MENU_3, hasTemp)
        }

        fun getTempMenu3(): Boolean {
            return getPrefs().getBoolean(KEY_TEMP_FAB_MENU_3, false)
        }

        fun saveTempMenu4(hasTemp: Boolean) {
            getPrefs().putAny(KEY_TEMP_FAB_MENU_4, hasTemp)
        }

        fun getTempMenu4(): Boolean {
            return getPrefs().getBoolean(KEY_TEMP_FAB_MENU_4, false)
        }


        /**
         * Each slot has its own edited flag. Saving one slot leaves the other three unchanged.
         */
        fun saveFabMenu1Edited(edited: Boolean) {
            getPrefs().putAny(KEY_FAB_MENU_1_EDITED, edited)
        }

        fun saveFabMenu2Edited(edited: Boolean) {
            getPrefs().putAny(KEY_FAB_MENU_2_EDITED, edited)
        }

        fun saveFabMenu3Edited(edited: Boolean) {
            getPrefs().putAny(KEY_FAB_MENU_3_EDITED, edited)
        }

        fun saveFabMenu4Edited(edited: Boolean) {
            getPrefs().putAny(KEY_FAB_MENU_4_EDITED, edited)
        }


        fun getFabMenu1Edited(): Boolean {
            return getPrefs().getBoolean(KEY_FAB_MENU_1_EDITED, false)
        }

        fun getFabMenu2Edited(): Boolean {
            return getPrefs().getBoolean(KEY_FAB_MENU_2_EDITED, false)
        }

        fun getFabMenu3Edited(): Boolean {
            return getPrefs().getBoolean(KEY_FAB_MENU_3_EDITED, false)
        }

        fun getFabMenu4Edited(): Boolean {
            return getPrefs().getBoolean(KEY_FAB_MENU_4_EDITED, false)
        }

        fun saveSelectedCity(name: String) {
            getPrefs().putAny(KEY_SELECTED_CITY_NAME, name)
        }

        fun saveSelectedCityId(id: Int) {
            getPrefs().putAny(KEY_SELECTED_CITY_ID, id)
        }

        /**
         * Float keeps only about seven significant digits, so a longitude of 112.7520883 comes
         * back as roughly 112.75209.
         */
        fun saveSelectedCityLatLng(latLng: LatLng) {
            getPrefs().putAny(KEY_SELECTED_CITY_LAT, latLng.latitude.toFloat())
            getPrefs().putAny(KEY_SELECTED_CITY_LNG, latLng.longitude.toFloat())
        }

        /**
         * When nothing has been saved, both defaults are 0f and the result is LatLng(0.0, 0.0).
         * That cannot be told apart from a point actually saved at 0, 0.
         */
        fun getSelectedLatLngCity(): LatLng {
            val lat = getPrefs().getFloat(KEY_SELECTED_CITY_LAT, 0f)
            val lng = getPrefs().getFloat(KEY_SELECTED_CITY_LNG, 0f)
            return LatLng(lat.toDouble(), lng.toDouble())
        }

        /**
         * Writes the second coordinate pair, separate from the selected city, with the same
         * Double-to-Float narrowing.
         */
        fun saveLatLng(latLng: LatLng) {
            getPrefs().putAny(KEY_LATITUDE, latLng.latitude.toFloat())
            getPrefs().putAny(KEY_LONGITUDE, latLng.longitude.toFloat())
        }

        /**
         * Returns LatLng(0.0, 0.0) when this pair has never been saved.
         */
        fun getLatLng(): LatLng {
            val lat = getPrefs().getFloat(KEY_LATITUDE, 0f)
            val lng = getPrefs().getFloat(KEY_LONGITUDE, 0f)
            return LatLng(lat.toDouble(), lng.toDouble())
        }

        // Property form of getLatLng(); the JVM name avoids the clash with it.
        val latLng: LatLng
            @JvmName("latLng") get() = getLatLng()

        /**
         * Stores the flag under KEY_HAS_EDITED.
         */
        fun setHasEdited(edited: Boolean) {
            getPrefs().putAny(KEY_HAS_EDITED, edited)
        }

        fun saveEditableMenu(edited: Boolean) {
            getPrefs().putAny(KEY_EDITABLE_MENU, edited)
        }

        /**
         * Stores the response text as given, with no parsing.
         */
        fun saveUserResponse(response: String) {
            getPrefs().putAny(KEY_USER_RESPONSE, response)
        }

        /**
         * Only ever writes true, and nothing in this class resets the flag to false.
         */
        fun setIntroShow() {
            getPrefs().putAny(KEY_INTRO_SHOWED, true)
        }

        fun isIntroShowed(): Boolean {
            return getPrefs().getBoolean(KEY_INTRO_SHOWED, false)
        }

        /**
         * Like setIntroShow, only ever writes true for this flag.
         */
        fun setIntroNewFeatureQRShow() {
            getPrefs().putAny(KEY_NEW_FEATURE_QR_SHOWED, true)
        }

        fun isIntroNewFeatureQRShowed(): Boolean {
            return getPrefs().getBoolean(KEY_NEW_FEATURE_QR_SHOWED, false)
        }

        fun setFinPayEnabled(enable: Boolean) {
            getPrefs().putAny(KEY_FIN_PAY_ENABLED, enable)
        }

        /**
         * Reads false until setFinPayEnabled has stored a value.
         */
        fun getFinpayEnabled(): Boolean {
            return getPrefs().getBoolean(KEY_FIN_PAY_ENABLED, false)
        }

        fun setActionWallet(action: String){
            getPrefs().putAny(
                KEY_ACTION_WALLET,
                action
            )
        }

        /**
         * Returns "enable" when no action has been saved. The return type is nullable because it
         * comes straight from getString.
         */
        fun getActionWallet(): String? {
            return getPrefs().getString(
                KEY_ACTION_WALLET,
                "enable"
            )
        }

        fun setActionWalletByClick(click: Boolean) {
            getPrefs().putAny(
                KEY_ACTION_WALLET_BY_CLICK,
                click
            )
        }

        /**
         * Reads false until setActionWalletByClick has stored a value.
         */
        fun getActionWalletByClick(): Boolean {
            return getPrefs().getBoolean(
                KEY_ACTION_WALLET_BY_CLICK,
                false
            )
        }

        /**
         * Stores the id as a String under KEY_USER_POINT_ID.
         */
        fun saveUserPointId(userPointId: String) {
            getPrefs().putAny(KEY_USER_POINT_ID, userPointId)
        }
    }
}
