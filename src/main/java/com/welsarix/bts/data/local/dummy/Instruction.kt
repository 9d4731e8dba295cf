/*
 * Holds one instruction step, its number kept as a string beside its text.
 */
package com.welsarix.bts.data.local.dummy

data class Instruction(val number: String, val instruction: String)
