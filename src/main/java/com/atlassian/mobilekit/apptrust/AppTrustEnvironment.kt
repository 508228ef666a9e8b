/*
 * Names the PROD, STG and DEV targets a token request is made against; @Keep shields them from
 * code shrinking.
 */
package com.atlassian.mobilekit.apptrust

import androidx.annotation.Keep

@Keep
enum class AppTrustEnvironment {
    PROD,
    STG,
    DEV,
}
