package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintFragment

/**
 * Abstract module that exposes the CompleteSprintFragment; a concrete implementation must supply
 * it.
 */
internal abstract class CompleteSprintFragmentModule {
    abstract val completeSprintFragment: CompleteSprintFragment
}
