/*
 * Holds a cover image URL together with its client id and token.
 */
package com.atlassian.android.jira.core.features.board.media

import okhttp3.HttpUrl

data class CoverImage(
    val url: HttpUrl,
    val clientId: String,
    val token: String
)
