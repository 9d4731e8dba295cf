/*
 * Holds one intro page: drawable resource, title and description, all optional.
 */
package com.welsarix.bts.ui.splash.intro

data class DataIntro(
    val image: Int?=null,
    val title: String?=null,
    val description: String?=null
)
