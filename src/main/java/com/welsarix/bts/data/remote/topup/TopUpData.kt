package com.welsarix.bts.data.remote.topup

/**
 * One top-up way on TopUpFinpayActivity: its icon resource and label.
 */
data class TopUpData(val icon: Int, val name: String)
