/*
 * Pairs a tab's title string resource with the class of the fragment shown under it.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

internal data class Tab(
    @StringRes
    val title: Int,
    val fragmentClass: KClass<out Fragment>
)
