/*
 * Supplies the board search screen's graph. BoardSearchViewModel is added to the view-model map,
 * and the search and query-debouncing interfaces are bound to their implementations. The board
 * info, its location and the tracker all come from the BoardSearchFragment being injected.
 */
package com.atlassian.android.jira.core.features.board.di

import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.board.search.BoardSearchFragment
import com.atlassian.android.jira.core.features.board.search.BoardSearchViewModel
import com.atlassian.android.jira.core.features.board.search.QueryDebouncer
import com.atlassian.android.jira.core.features.board.search.QueryDebouncerImpl
import com.atlassian.android.jira.core.features.board.search.SearchBoards
import com.atlassian.android.jira.core.features.board.search.SearchBoardsImpl
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal abstract class BoardSearchFragmentModule {
    /**
     * Keyed by class, so a factory reading the multibound map can create BoardSearchViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BoardSearchViewModel::class)
    abstract fun bindBoardSearchViewModel(viewModel: BoardSearchViewModel): ViewModel

    @Binds
    abstract fun bindSearchBoards(searchBoard: SearchBoardsImpl): SearchBoards

    @Binds
    abstract fun bindQueryDebouncer(debouncer: QueryDebouncerImpl): QueryDebouncer

    companion object {
        /**
         * Read from the fragment's property when injection runs, so the value is whatever the
         * fragment holds at that moment.
         */
        @Provides
        fun bindBoardInfo(fragment: BoardSearchFragment): BoardInfo = fragment.boardInfo

        /**
         * Derived from the same BoardInfo, so consumers of LocationInfo get the location of the
         * board being searched.
         */
        @Provides
        fun bindBoardLocation(boardInfo: BoardInfo): LocationInfo = boardInfo.location

        /**
         * Unscoped: each injection builds a new BoardTracker over the tracker returned by
         * setSubProduct with the fragment's product family.
         */
        @Provides
        fun bindTracker(fragment: BoardSearchFragment, tracker: JiraUserEventTracker): BoardTracker =
            BoardTracker(tracker.setSubProduct(fragment.productFamily))
    }
}
