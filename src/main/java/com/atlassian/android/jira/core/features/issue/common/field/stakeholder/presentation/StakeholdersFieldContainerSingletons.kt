/*
 * Holds composable lambdas for the stakeholders field container: a full-width title text, an error
 * icon and a warning icon. Each icon has a content description from string resources for
 * accessibility, and each lambda is created once and shared.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.atlassian.android.jira.core.base.R

@Suppress("unused")
object StakeholdersFieldContainerSingletons {
    /**
     * The RowScope receiver fits this text into a Row slot. fillMaxWidth asks for the full width
     * that the row offers.
     */
    @JvmField
    val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.inform_stakeholders),
            modifier = Modifier.fillMaxWidth()
        )
    }
    /**
     * No tint is passed, so Icon falls back to LocalContentColor. The drawable comes from the
     * atlaskit module's resources.
     */
    @JvmField
    val lambda2: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_error),
            contentDescription = stringResource(R.string.inform_stakeholders_exceeded_icon_content_description)
        )
    }
    /**
     * This icon uses the built-in Material Warning vector instead of a drawable resource, so it
     * needs no module resource.
     */
    @JvmField
    val lambda3: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = stringResource(R.string.inform_stakeholders_trial_icon_content_description)
        )
    }
}
