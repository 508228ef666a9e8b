/*
 * Builds the clip data attached to a dragged board issue, carrying the issue's browse link unless
 * device policy restricts data export.
 */
package com.atlassian.android.jira.core.features.board.draganddrop

import android.content.ClipData
import android.net.Uri

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import javax.inject.Inject

internal class ClipDataBuilder @Inject constructor(
    private val siteProvider: SiteProvider,
    private val devicePolicyApi: DevicePolicyApi
) {

    fun buildClipData(issue: BoardIssue): ClipData {
        return if (devicePolicyApi.enforceDataExportRestriction) {
            // Under the restriction, the clip has a fixed label and empty text, so no issue
            // details are included.
            ClipData.newPlainText("Issue summary", "")
        } else {
            // The link is the site base URL plus browse and the issue key, appended as already
            // encoded; the summary becomes the label.
            val issueUri = Uri.parse(siteProvider.site.baseUrl.toString())
                .buildUpon().appendEncodedPath("browse").appendEncodedPath(issue.key).build()
            ClipData.newPlainText(issue.summary, issueUri.toString())
        }
    }
}
