/*
 * Reports whether a fragment, or any fragment above it in the parent chain, is being removed.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client

import androidx.fragment.app.Fragment

internal fun Fragment.isStackRemoving(): Boolean =
    isRemoving || parents.any { it.isRemoving }

/**
 * Starts at the direct parent and stops at the first null parent.
 */
private val Fragment.parents: Sequence<Fragment>
    get() = generateSequence(parentFragment) { it.parentFragment }
