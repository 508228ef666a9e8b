package com.atlassian.jira.infrastructure.ui.ktx

import android.view.View

/**
 * The view's parents, nearest first, up to the root of its tree.
 */
fun View.getParents(): Sequence<View> = generateSequence(parent as? View) { it.parent as? View }
