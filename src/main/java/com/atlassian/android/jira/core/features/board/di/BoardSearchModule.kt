package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.board.search.BoardSearchFragment

/**
 * Abstract module that exposes the BoardSearchFragment; a concrete implementation must supply it.
 */
internal abstract class BoardSearchModule {
    abstract val boardSearchFragment: BoardSearchFragment
}
