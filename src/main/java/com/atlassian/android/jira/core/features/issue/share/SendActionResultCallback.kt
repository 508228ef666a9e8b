/*
 * Receives the outcome of handling a share intent: shared text, shared media URIs, an unsupported
 * MIME type for an action, or an unsupported action, which may be null.
 */
package com.atlassian.android.jira.core.features.issue.share

import android.net.Uri

interface SendActionResultCallback {
    fun onSendActionTextResult(text: String)

    fun onSendActionMediaResult(image: List<Uri>)

    fun onSendActionMimeTypeNotSupported(type: String, action: String)

    fun onSendActionNotSupported(action: String?)
}
