package com.atlassian.mobilekit.module.datakit.security

import android.os.Build

class CanUseCipherStreamsCheckerImpl : CanUseCipherStreamsChecker {
    /**
     * Cipher streams are refused if either the model or the brand matches; a match on one alone is
     * enough.
     */
    override fun canUseCipherStreams(): Boolean =
        !(Build.MODEL.matchesOneOf(GCM_MODE_MODELS) || Build.BRAND.matchesOneOf(GCM_MODE_BRANDS))

    /**
     * Substring match ignoring case, so "Bison Pro" matches "bison".
     */
    internal fun String.matchesOneOf(candidates: List<String>): Boolean =
        candidates.firstOrNull { contains(it, true) } != null

    companion object {
        // Device models and brands (matched case-insensitively) on which cipher streams are not used
        private val GCM_MODE_MODELS = mutableListOf("bison", "armor", "BL6000Pro", "WP10")
        private val GCM_MODE_BRANDS = listOf("umidigi")
    }
}
