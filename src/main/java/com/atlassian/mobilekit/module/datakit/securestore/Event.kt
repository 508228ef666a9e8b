/*
 * Outcomes of one encrypt (put) or decrypt (get) attempt; the error cases carry the failed
 * Result.Error for analytics.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import com.atlassian.mobilekit.model.Result

internal sealed class Event {
    object EncryptSuccess : Event()
    object DecryptSuccess : Event()
    data class EncryptError(val result: Result.Error) : Event()
    data class DecryptError(val result: Result.Error) : Event()
}
