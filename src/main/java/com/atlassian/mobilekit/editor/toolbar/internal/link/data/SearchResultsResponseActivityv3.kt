/*
 * Level activity.myActivity of the v3 recent views reply.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsResponseActivityv3(
    val myActivity: SearchResultsResponseMyActivityv3
)
