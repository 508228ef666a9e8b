/*
 * Holds the Gson-mapped shapes of an engagement-message response: a message has optional
 * components, each with a primary and optional secondary action, and an action may carry URL and
 * target data.
 */
package com.atlassian.mobilekit.module.engagekit.remote.retrofit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.net.URL

/**
 * Keep stops shrinking from removing or renaming these classes, whose property names Gson matches
 * to JSON keys.
 */
@Keep
class RetrofitResponse {

    @Keep
    data class RestEngagementMessage(
        val messageId: String,
        val components: List<RestEngagementMessageComponent>? = null,
        val variationId: String,
        val duplicateCheckRequired: Boolean = true,
        val holdout: Boolean = false
    )

    /**
     * JSON keys primaryAction and secondaryAction fill primaryButton and secondaryButton.
     */
    @Keep
    data class RestEngagementMessageComponent(
        val title: String,
        val body: String,
        val footer: String? = null,
        val imageSrc: URL? = null,
        val componentType: String,
        val triggers: List<Map<String, Any>>,
        val primaryText: String,
        @SerializedName("primaryAction") val primaryButton: RestComponentAction,
        val secondaryText: String? = null,
        @SerializedName("secondaryAction") val secondaryButton: RestComponentAction? = null
    )

    @Keep
    data class RestComponentAction(
        val data: RestActionData? = null,
        val type: String
    )

    /**
     * Both properties are var, so they can be reassigned after parsing.
     */
    @Keep
    data class RestActionData(
        var url: String,
        var target: String
    )
}
