/*
 * Renders the text of the delete dialog's confirm button inside the button's row.
 */
package com.atlassian.android.jira.core.features.filter.issues

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.atlassian.android.jira.core.app.R

@Composable
internal fun RowScope.DeleteFilterConfirmLabel(fragment: FilterIssuesFragment) {
    // The text is loaded through the fragment, so the fragment must be attached to a context when
    // this composes.
    Text(text = fragment.getString(R.string.filter_delete))
}
