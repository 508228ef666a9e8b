/*
 * A compromised integrity verdict holding optional raw info text, from which it infers that strong
 * integrity is absent while a weaker level is present.
 */
package com.atlassian.mobilekit.deviceintegrity

data class Compromised(
    private val info: String?
) : IntegrityVerdict() {
    fun checkHardwareBackedKeyStoreAbsence(): Boolean {
        return info?.let {
            // Matching is case-insensitive substring search, and null info gives false.
            it.contains("MEETS_STRONG_INTEGRITY", ignoreCase = true).not() &&
                (
                    it.contains("MEETS_BASIC_INTEGRITY", ignoreCase = true) ||
                        it.contains("MEETS_DEVICE_INTEGRITY", ignoreCase = true) ||
                        it.contains("MEETS_VIRTUAL_INTEGRITY", ignoreCase = true)
                    )
        } ?: false
    }
}
