/*
 * Holds the settings for one bottom sheet: header, sub-header, loading, empty state, none option
 * and items. Each part defaults to its absent or hidden form, so callers set only the parts they
 * need.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View

data class BottomSheetConfiguration<T, V : View, C>(
    val header: HeaderConfiguration<T, V, C> = HeaderConfiguration.NoHeader,
    val subHeader: SubHeaderConfiguration<T, V, C> = SubHeaderConfiguration.NoSubHeader,
    val loading: LoadingConfiguration = LoadingConfiguration.NoLoading,
    val emptyState: EmptyStateConfiguration = EmptyStateConfiguration.NoEmptyState,
    val noneOption: NoneConfiguration = NoneConfiguration.Hidden,
    val items: ItemsConfiguration<T, V, C> = ItemsConfiguration()
)
