/*
 * Renders the text of the rename dialog's cancel button inside the button's row.
 */
package com.atlassian.android.jira.core.features.filter.issues

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.atlassian.android.jira.core.app.R

@Composable
internal fun RowScope.RenameFilterCancelLabel(fragment: FilterIssuesFragment) {
    // This shares its string with the delete dialog's cancel label, and the fragment must be
    // attached to a context.
    Text(text = fragment.getString(R.string.search_save_dialog_cancel))
}
