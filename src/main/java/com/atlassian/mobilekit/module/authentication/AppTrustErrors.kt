/*
 * Maps a failure raised during app trust checking to the token error type that the sign-in
 * reports.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.apptrust.result.AppTrustAPIError
import com.atlassian.mobilekit.module.authentication.error.TokenError

/** The token error type that an app trust failure ends a sign-in with. */
internal fun Throwable.convertAppTrustErrorTypeToTokenError(): TokenError.Type =
    when ((this as? AppTrustAPIError)?.errorType) {
        AppTrustAPIError.Type.NO_CONNECTIVITY -> TokenError.Type.NO_CONNECTIVITY
        AppTrustAPIError.Type.TIMEOUT -> TokenError.Type.TIMEOUT
        AppTrustAPIError.Type.IO_ERROR -> TokenError.Type.IO_ERROR
        AppTrustAPIError.Type.WRONG_CREDENTIALS -> TokenError.Type.WRONG_CREDENTIALS
        AppTrustAPIError.Type.APP_TRUST_VALIDATION_FAILED -> TokenError.Type.APP_TRUST_VALIDATION_FAILED
        AppTrustAPIError.Type.APP_TRUST_BAD_REQUEST -> TokenError.Type.APP_TRUST_BAD_REQUEST
        AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE -> TokenError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE
        // A Play Store that is not found is reported as an unavailable Play Store.
        AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_NOT_FOUND -> TokenError.Type.APP_TRUST_PLAY_STORE_UNAVAILABLE
        AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_OUTDATED -> TokenError.Type.APP_TRUST_PLAY_STORE_OUTDATED
        // Any throwable that is not an AppTrustAPIError yields null through the safe cast and
        // lands here as unknown. Because the when is exhaustive, a new app trust type will not
        // compile until it is mapped.
        AppTrustAPIError.Type.UNKNOWN_ERROR, null -> TokenError.Type.UNKNOWN_ERROR
    }
