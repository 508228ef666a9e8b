package com.atlassian.mobilekit.module.authentication.devsettings

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

/** What the developer settings show about the device, the library and the signed-in accounts. */
data class DevData(
    val stableId: String,
    val deviceId: String?,
    val anonymousId: String?,
    val accounts: List<AuthAccount>,
    val mkVersion: String?,
)
