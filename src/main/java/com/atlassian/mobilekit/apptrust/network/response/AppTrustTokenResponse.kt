/*
 * Assert endpoint's JSON body; @Keep protects the field name that JSON maps to.
 */
package com.atlassian.mobilekit.apptrust.network.response

import androidx.annotation.Keep

@Keep
data class AppTrustTokenResponse(val appTrustToken: String)
