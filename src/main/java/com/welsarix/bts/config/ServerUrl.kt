package com.welsarix.bts.config

/**
 * The one setting that points the app's servers elsewhere: the system property bts.server, a base
 * such as http://127.0.0.1:8080. When it is unset every URL is returned unchanged.
 */
object ServerUrl {
    @JvmStatic
    fun base(): String? = System.getProperty("bts.server")?.trimEnd('/')?.ifEmpty { null }

    /**
     * Swaps scheme, host and port of the URL for the setting's, keeping path and query.
     */
    @JvmStatic
    fun of(url: String): String = base()?.let { url.replaceFirst(Regex("^[A-Za-z]+://[^/]+"), it) } ?: url
}
