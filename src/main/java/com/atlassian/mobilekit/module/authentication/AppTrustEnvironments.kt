package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.apptrust.AppTrustEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * The app trust environment that matches an auth environment, constant for constant.
 */
fun AuthEnvironment.getAppTrustEnvironment(): AppTrustEnvironment = when (this) {
    AuthEnvironment.PROD -> AppTrustEnvironment.PROD
    AuthEnvironment.STG -> AppTrustEnvironment.STG
    AuthEnvironment.DEV -> AppTrustEnvironment.DEV
}
