/*
 * Lazily creates the row's view binding and stores it in the view's tag under R.id.binding, so
 * later calls on the same view reuse it.
 */
package com.atlassian.android.jira.core.features.releases.ui

import android.view.View
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewSelectableVersionsBinding

internal val View.binding: ViewSelectableVersionsBinding
    get() = getTag(R.id.binding) as? ViewSelectableVersionsBinding
        ?: ViewSelectableVersionsBinding.bind(this)
            .also { setTag(R.id.binding, it) }
