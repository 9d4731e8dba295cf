/*
 * Holds app-wide constants: two integers, two base URLs, a UUID string, and the key names under
 * which values are written to and read from preferences, mostly through Caches.
 */
package com.welsarix.bts.data

object Constants {
    const val MAJOR = 111
    const val MINOR = 716

    /**
     * URL
     */
    const val BASE_URL_WALLET_DEV = "http://wallet-dev.example"
    const val BASE_URL_TEMAN_BUS_PRODUCTION = "https://bus-production.example"

    //Other Menu SharedPrefs
    const val KEY_TEMP_FAB_MENU_1 = "key_temp_fab_menu_1"
    /**
     * Each KEY_TEMP_FAB_MENU_n holds a Boolean flag for slot n, written by Caches.saveTempMenuN.
     */
    const val KEY_TEMP_FAB_MENU_2 = "key_temp_fab_menu_2"
    const val KEY_TEMP_FAB_MENU_3 = "key_temp_fab_menu_3"
    const val KEY_TEMP_FAB_MENU_4 = "key_temp_fab_menu_4"

    /**
     * Each KEY_FAB_MENU_n_EDITED holds a Boolean for slot n, which reads as false until it is
     * saved.
     */
    const val KEY_FAB_MENU_1_EDITED = "key_fab_menu_1_edited"
    const val KEY_FAB_MENU_2_EDITED = "key_fab_menu_2_edited"
    const val KEY_FAB_MENU_3_EDITED = "key_fab_menu_3_edited"
    const val KEY_FAB_MENU_4_EDITED = "key_fab_menu_4_edited"


    const val UUID = "cb10023f-a318-3394-4199-a8730c7c1aec"

    /**
     * KEY_EDITABLE_MENU holds a Boolean and KEY_MENU_SELECTED_EDITABLE holds an Int. Because the
     * keys differ, the two saveEditableMenu overloads in Caches write separate entries.
     */
    const val KEY_EDITABLE_MENU = "editable_menu"
    /**
     * Each KEY_FAB_MENU_n holds the JSON text of an OtherMenu, which Caches parses back with Gson.
     */
    const val KEY_FAB_MENU_1 = "fab_menu_1"
    const val KEY_FAB_MENU_2 = "fab_menu_2"
    const val KEY_FAB_MENU_3 = "fab_menu_3"
    const val KEY_FAB_MENU_4 = "fab_menu_4"

    const val KEY_MENU_SELECTED_EDITABLE = "menu_selected_editable"

    const val KEY_USER_RESPONSE = "user_response"

    const val KEY_INTRO_SHOWED = "intro_showed"
    const val KEY_NEW_FEATURE_QR_SHOWED = "intro_new_feature_qr_showed"
    const val KEY_FIN_PAY_ENABLED = "fin_pay_enabled"

    const val KEY_HAS_EDITED = "has_edited"

    //SELECTED CITY (LOCATION)
    const val KEY_SELECTED_CITY_NAME = "selected_city_name"
    /**
     * The selected city's coordinates are stored as Float values under the LAT and LNG keys.
     * KEY_LATITUDE and KEY_LONGITUDE form a second, separate coordinate pair.
     */
    const val KEY_SELECTED_CITY_ID = "selected_city_id"
    const val KEY_SELECTED_CITY_LAT = "selected_city_lat"
    const val KEY_SELECTED_CITY_LNG = "selected_city_lng"
    const val KEY_LATITUDE = "latitude"
    const val KEY_LONGITUDE = "longitude"


    //SHARED PREFERENCES
    const val KEY_ACTION_WALLET = "action_wallet"
    /**
     * KEY_ACTION_WALLET holds a String that Caches reads back as "enable" when nothing has been
     * saved. The BY_CLICK key holds a Boolean.
     */
    const val KEY_ACTION_WALLET_BY_CLICK = "action_wallet_by_click"

    /**
     * These preference keys are different strings from the Remote Config parameter names in
     * AppConfig.
     */
    const val KEY_APP_VERSION_NAME = "app_version_name"

    const val KEY_APP_VERSION_CODE = "app_version_code"

    const val KEY_OTHER_MENU_INSERTED = "other_menu_inserted"

    /**
     *  Token Route
     */
    const val KEY_TOKEN_ROUTE = "token_route"

    /**
     * Token
     */
    const val KEY_TOKEN = "token"
    const val KEY_KASPRO_ACTIVATED = "kaspro_activated"
    const val KEY_USER_POINT_ID = "user_point_id"

    /**
     * USER
     */
    const val KEY_USER_SIGN_UP_WITH = "user_sign_up_with"
}
