/*
 * Told, on storage's IO scope, after storage removes both verdicts.
 */
package com.atlassian.mobilekit.deviceintegrity.storage

interface VerdictClearedListener {
    fun onVerdictCleared()
}
