package com.atlassian.android.jira.core.features.issue.share

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat

/**
 * Reads what another app shared with the create screen (the intent's text, or its image and
 * video streams) and hands it to the callback; a share action or type it can't take is reported
 * as not supported.
 */
class SendActionIntentHandler(
    private val intent: Intent,
    private val callback: SendActionResultCallback
) {

    fun handleText() {
        val action = intent.action
        val type = intent.type
        when {
            action != Intent.ACTION_SEND -> callback.onSendActionNotSupported(action)
            type == null || !type.startsWith(TEXT_TYPE_PREFIX) -> callback.onSendActionMimeTypeNotSupported(type.orEmpty(), action)
            else -> intent.getStringExtra(Intent.EXTRA_TEXT)?.let(callback::onSendActionTextResult)
        }
    }

    fun handleMedia() {
        val action = intent.action
        val type = intent.type
        if (type == null || MEDIA_TYPE_PREFIXES.none { type.startsWith(it) }) {
            callback.onSendActionMimeTypeNotSupported(type.orEmpty(), action.orEmpty())
            return
        }
        when (action) {
            Intent.ACTION_SEND ->
                IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
                    ?.let { callback.onSendActionMediaResult(listOf(it)) }
            Intent.ACTION_SEND_MULTIPLE ->
                IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
                    ?.let { callback.onSendActionMediaResult(it) }
            else -> callback.onSendActionNotSupported(action)
        }
    }

    private companion object {
        const val TEXT_TYPE_PREFIX = "text/"
        val MEDIA_TYPE_PREFIXES = listOf("image/", "video/")
    }
}
