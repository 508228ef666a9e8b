/*
 * Error body model; statusCode is read from either "statusCode" or "code" and may be null.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationErrorModel(
    @SerializedName(value = "statusCode", alternate = ["code"]) val statusCode: Int?,
    @SerializedName(value = "message") val message: String
)
