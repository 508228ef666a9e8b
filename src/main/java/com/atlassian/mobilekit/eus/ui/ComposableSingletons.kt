/*
 * A composable RowScope lambda that renders the localized step-up primary action title as Text,
 * held in a top-level value for reuse.
 */
package com.atlassian.mobilekit.eus.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atlassian.mobilekit.eus.R

val primaryActionTitle: @Composable RowScope.() -> Unit =
    { Text(stringResource(R.string.step_up_required_primary_action_title)) }
