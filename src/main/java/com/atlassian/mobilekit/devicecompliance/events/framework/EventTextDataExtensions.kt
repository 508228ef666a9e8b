/*
 * Turns EventTextData into a Compose AnnotatedString. Each format argument is resolved to a string
 * and the resource is formatted with them. When useSpan is set, the formatted text is first parsed
 * into spans through SpanUtils.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.atlassian.mobilekit.devicecompliance.ui.SpanUtils

fun EventTextData.getAnnotatedText(context: Context): AnnotatedString {
    return if (useSpan) {
        val localisationText =
            context.getString(resId, *formatArgs.map {
                // LocalizedData args are string resource ids looked up with getString.
                // NonLocalizedData args are turned into text through a string template.
                when (it) {
                    is LocalizedData -> {
                        context.getString(it.args)
                    }
                    is NonLocalizedData -> {
                        "${it.args}"
                    }
                }
            }.toTypedArray())
        SpanUtils.toAnnotatedString(SpanUtils.getSpannedText(localisationText))
    } else {
        AnnotatedString(context.getString(resId, *formatArgs.map {
            when (it) {
                is LocalizedData -> {
                    context.getString(it.args)
                }
                is NonLocalizedData -> {
                    "${it.args}"
                }
            }
        }.toTypedArray()))
    }
}
