/*
 * Pairs an Int icon with a method label and a key string.
 */
package com.welsarix.bts.data.local.dummy

data class Method(val icon:Int, val method: String, val key:String)
