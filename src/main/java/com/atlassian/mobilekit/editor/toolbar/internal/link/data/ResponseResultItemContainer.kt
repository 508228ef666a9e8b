package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
private data class ResponseResultItemContainer(
    val title: String,
    val displayUrl: String?
)
