/*
 * Names of app and device details, one constant per detail.
 */
package com.atlassian.mobilekit.module.featureflags

enum class DeviceDetail {
    APP_ID,
    APP_VERSION,
    APP_VERSION_CODE,
    LANGUAGE,
    DEVICE_TYPE,
    DEVICE_INFO,
    OS_VERSION,
    COUNTRY
}
