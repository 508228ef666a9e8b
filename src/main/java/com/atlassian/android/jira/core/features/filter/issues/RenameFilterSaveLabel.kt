/*
 * Renders the text of the rename dialog's save button inside the button's row.
 */
package com.atlassian.android.jira.core.features.filter.issues

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.atlassian.android.jira.core.app.R

@Composable
internal fun RowScope.RenameFilterSaveLabel(fragment: FilterIssuesFragment) {
    // This reuses the save-search dialog's save string, and the fragment must be attached to a
    // context for getString to succeed.
    Text(text = fragment.getString(R.string.search_save_dialog_save))
}
