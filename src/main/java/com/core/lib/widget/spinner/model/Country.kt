/*
 * Holds one country's name, dial code and code as immutable values.
 */
package com.core.lib.widget.spinner.model

data class Country(val name: String,
                   val dial_code: String,
                   val code: String)
