package com.atlassian.mobilekit.deviceintegrity.storage

/**
 * A verdict as kept in storage; info carries the reason of an unsafe one.
 */
data class StoredVerdict(val safe: Boolean, val info: String?)
