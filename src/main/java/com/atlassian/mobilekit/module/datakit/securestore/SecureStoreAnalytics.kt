/*
 * Turns each store Event into one operational analytics action on the "secureStore" subject, named
 * "encrypted" or "decrypted". Every action carries a result attribute of success or failure, and
 * failures also carry an error-class label and the cause's text.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.security.CipherWrongStateError
import com.atlassian.mobilekit.module.datakit.security.IOError
import com.atlassian.mobilekit.module.datakit.security.KeyExceptionError
import com.atlassian.mobilekit.module.datakit.security.SecurityExceptionError

internal class SecureStoreAnalytics(private var context: AnalyticsContextProvider) {
    fun log(event: Event) {
        when (event) {
            is Event.DecryptError -> logErrorEvent("decrypted", event.result)
            is Event.EncryptError -> logErrorEvent("encrypted", event.result)
            is Event.EncryptSuccess -> logSuccessEvent("encrypted")
            is Event.DecryptSuccess -> logSuccessEvent("decrypted")
        }
    }

    private fun logSuccessEvent(action: String) {
        context.operationalContext().action(action, "secureStore")
            .setAttributes(mapOf("result" to "success")).log()
    }

    private fun logErrorEvent(action: String, result: Result.Error) {
        // Maps the Result.Error subtype to a fixed label. Any subtype not listed here, including a
        // plain Result.Error, is reported as "Error".
        val error = when (result) {
            is SecurityExceptionError -> "SecurityExceptionError"
            is KeyExceptionError -> "KeyExceptionError"
            is CipherWrongStateError -> "CipherWrongStateError"
            is IOError -> "IOError"
            else -> "Error"
        }

        // The label and the cause's string form are the only details of a failure that reach
        // analytics; the error object itself is not sent.
        context.operationalContext().action(action, "secureStore").setAttributes(
            mapOf("result" to "failure", "error" to error, "cause" to result.cause.toString()),
        ).log()
    }

    companion object
}
