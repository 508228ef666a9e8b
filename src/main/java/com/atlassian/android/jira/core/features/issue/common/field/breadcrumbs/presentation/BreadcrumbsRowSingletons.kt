/*
 * Holds composable lambdas as singleton values. One draws a placeholder issue type icon in a 16dp
 * box. Another draws a BreadcrumbsRow with fixed sample keys, an empty string, true and three
 * no-op callbacks. The third wraps that row in a Surface.
 */
package com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.atlassian.jira.infrastructure.compose.ui.IssueTypeIconPlaceholderImage

object `ComposableSingletons$BreadcrumbsRowKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Box(Modifier.size(16.dp)) {
            IssueTypeIconPlaceholderImage(null)
        }
    }

    internal val lambda_2: @Composable () -> Unit = {
        BreadcrumbsRow(
            "CARO Fields",
            null,
            "CARO-5",
            null,
            "CARO-307",
            "",
            true,
            {},
            {},
            {}
        )
    }

    /**
     * Reuses lambda_2 as the content, so the sample row is drawn on a Surface.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(content = lambda_2)
    }
}
