/*
 * Gson target for the JSON "content" field of a MAM policy push.
 */
package com.atlassian.mobilekit.devicepolicycore.push

import androidx.annotation.Keep

@Keep
internal data class MAMPushNotificationsContent(
    val createdAt: String?,
    val updatedAt: String?,
    val policyAri: String?,
)
