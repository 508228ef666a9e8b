package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

/**
 * Path data.activity.myActivity.all of the v3 recent views query.
 */
@Keep
internal data class SearchResultsResponseDatav3(
    val activity: SearchResultsResponseActivityv3
)
