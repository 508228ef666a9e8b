/*
 * Names the three environments a policy entry can be tagged with.
 */
package com.atlassian.mobilekit.devicepolicydata.model

import androidx.annotation.Keep

@Keep
enum class DevicePolicyEnvironment {
    PROD,
    STG,
    DEV
}
