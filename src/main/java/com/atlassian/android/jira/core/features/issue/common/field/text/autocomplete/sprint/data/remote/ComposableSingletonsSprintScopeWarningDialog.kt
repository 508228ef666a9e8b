/*
 * Holds two composable button labels, each showing one localized string, for confirming or
 * cancelling a sprint scope warning; as vals in an object, the same lambda instance is handed out
 * on every read.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atlassian.android.jira.core.base.R

/**
 * The RowScope receiver lets each lambda be passed directly as row content, such as a button's
 * content slot.
 */
@Suppress("ktlint:standard:class-naming") // Compose generates lambdaX holder names automatically
internal object `ComposableSingletons$SprintScopeWarningDialogKt` {

    // Label of the confirm button
    internal val `lambda-1`: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(id = R.string.sprint_scope_warning_confirm))
        }

    // Label of the cancel button
    internal val `lambda-2`: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(id = R.string.sprint_scope_warning_cancel))
        }
}
