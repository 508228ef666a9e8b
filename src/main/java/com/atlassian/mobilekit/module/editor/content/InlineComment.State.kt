/*
 * Two states that Gson reads and writes as "active" and "resolved".
 */
package com.atlassian.mobilekit.module.editor.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class State {
    @SerializedName("active")
    ACTIVE,

    @SerializedName("resolved")
    RESOLVED
}
