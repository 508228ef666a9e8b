/*
 * Names the screen under which fetch errors are reported as UI error events.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

data class DevicePolicyCoreUseCaseContext (
    val screenName: String
)
