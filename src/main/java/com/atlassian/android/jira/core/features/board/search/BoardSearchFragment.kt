/*
 * Shows a bottom sheet that searches boards and lists the results. Each query change is passed to
 * the view model, and each state it publishes is rebuilt into a headed list with matching
 * visibility for the empty, list and progress views. When a board row is tapped, the view model is
 * told; its showBoard event then navigates to that board and dismisses the sheet. Injection in
 * onAttach sets both view models before onViewCreated reads them.
 */
package com.atlassian.android.jira.core.features.board.search

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel
import com.atlassian.android.jira.core.features.board.databinding.FragmentBoardSearchBinding
import com.atlassian.android.jira.core.features.board.presentation.toProductFamily
import com.atlassian.android.jira.core.features.board.search.view.AdapterItem
import com.atlassian.android.jira.core.features.board.search.view.BoardItem
import com.atlassian.android.jira.core.features.board.search.view.HeaderItem
import com.atlassian.android.jira.core.features.board.search.view.SearchResultAdapter
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BoardSearchFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: BoardSearchViewModel

    @Inject
    lateinit var boardNavigationViewModel: BoardNavigationViewModel

    /**
     * Built without newInstance (over the project views), the board is the host's. Throws on first
     * read if neither gives it.
     */
    val boardInfo: BoardInfo by lazy {
        arguments?.getParcelable<BoardInfo>(keyBoardInfo)
            ?: parentFragment?.arguments?.getParcelable<BoardInfo>(keyHostBoardInfo) ?: throw IllegalArgumentException(
            "board description cannot be null"
        )
    }

    /**
     * Falls back to mapping the board's type, uppercased, when no product family was passed in the
     * arguments.
     */
    val productFamily: ProductFamily by lazy {
        arguments?.getParcelable<ProductFamily>(keyProductFamily) ?: boardInfo.type.uppercase().toProductFamily()
    }

    /**
     * Created with the fragment, so it outlives each view; row taps are routed to
     * onBoardItemSelected.
     */
    private val adapter = SearchResultAdapter(this::onBoardItemSelected)
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentBoardSearchBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills boardNavigationViewModel and calls injectViewModelFactory, so viewModel exists
        // before onViewCreated observes it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBoardSearchBinding.inflate(inflater, container, false)
        return this.binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed; the adapter stays with the
        // fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireNotNull(binding)) {
            results.layoutManager = LinearLayoutManager(requireContext())
            results.adapter = adapter
            (results.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            viewModel.state.observeNonNull(viewLifecycleOwner) { state ->
                adapter.submitList(makeAdapterItems(state))

                // The empty view shows only when both lists are empty and no load is running;
                // while loading, the list stays visible even with no rows.
                emptyState.isVisible = isEmpty(state) && !state.isLoading
                results.isVisible = state.isLoading || !isEmpty(state)
                // Invisible rather than gone, so the bar keeps its space in the layout.
                searchProgressBar.isInvisible = !state.isLoading
            }

            // Focus is not taken automatically; the listener expands the sheet when the search
            // field does gain focus.
            search.isFocusable = false
            search.setOnQueryTextFocusChangeListener(this@BoardSearchFragment::onSearchFocused)

            subscribeToQuery()

            // Runs a search with the current text, possibly empty, so results appear before
            // anything is typed.
            viewModel.search(search.query.toString())

            // Navigates with true, then closes the sheet.
            onEvent(viewModel.showBoard) { board ->
                boardNavigationViewModel.navigate(board, true)
                dismiss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only in landscape is the peek height set, to half the display height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setPeekHeight()
        }
    }

    @Inject
    fun injectViewModelFactory(factory: ViewModelProvider.Factory) {
        viewModel = ViewModelProvider(this, factory)
            .get(BoardSearchViewModel::class.java)
    }

    /**
     * The fragment view's parent is the bottom sheet container. If no window manager is found, the
     * size stays 0 by 0 and the peek height becomes 0; a display 1080 pixels high gives 540.
     */
    private fun setPeekHeight() {
        (view?.parent as? View)?.also { parentView ->
            val size = Point()
            (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
                ?.defaultDisplay
                ?.getSize(size)
            val bottomSheet = BottomSheetBehavior.from(parentView)
            bottomSheet.peekHeight = (size.y / 2)
        }
    }

    private fun onSearchFocused(view: View, isFocused: Boolean) {
        if (isFocused) {
            setExpanded()
        }
    }

    /**
     * Making the container fill its parent first lets the expanded state take the whole screen.
     */
    private fun setExpanded() {
        (view?.parent as? View)?.also { parentView ->
            parentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            parentView.requestLayout()
            val bottomSheet = BottomSheetBehavior.from(parentView)
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun subscribeToQuery() {
        binding?.search?.let { searchView ->
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Reuses the change handler; returning false leaves SearchView its default submit
                // handling.
                override fun onQueryTextSubmit(query: String): Boolean {
                    onQueryTextChange(query)
                    return false
                }

                // Every text change, each keystroke included, starts a search.
                override fun onQueryTextChange(query: String): Boolean {
                    viewModel.search(query)
                    return true
                }
            })
        }
    }

    private fun onBoardItemSelected(boardItem: BoardItem) {
        viewModel.onBoardSelected(boardItem.board)
    }

    /**
     * Builds a Boards header and rows when there are search results, then a RecentBoards header
     * and rows when there are recent boards; an empty section gets no header.
     */
    private fun makeAdapterItems(state: BoardSearchState): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            if (state.boards.isNotEmpty()) {
                // The title comes from the first board's location only. A project location uses
                // the project name; a user location uses the first word of the name, so "Board
                // Owner" gives "Board".
                val boardsTitle = when (state.boards.first().searchResult.location.type) {
                    LocationInfo.LocationType.PROJECT -> getString(
                        R.string.boards_project_list_title,
                        state.boards.first().searchResult.location.name
                    )
                    LocationInfo.LocationType.USER -> getString(
                        R.string.boards_personal_list_title,
                        state.boards.first().searchResult.location.name.split(" ").firstOrNull()
                    )
                }
                add(HeaderItem(HeaderItem.Type.Boards, boardsTitle))
                state.boards.forEach {
                    add(BoardItem(it))
                }
            }
            if (state.recentBoards.isNotEmpty()) {
                val recentBoardsTitle = getString(R.string.boards_recent_other_list_title)
                add(HeaderItem(HeaderItem.Type.RecentBoards, recentBoardsTitle))
                state.recentBoards.forEach {
                    add(BoardItem(it))
                }
            }
        }.toList()
    }

    private fun isEmpty(state: BoardSearchState): Boolean {
        // True only when both lists are empty.
        return state.boards.count() + state.recentBoards.count() == 0
    }

    companion object {
        private const val keyBoardInfo = "boardInfo"
        private const val keyProductFamily = "productFamily"
        /**
         * The host stores its board under a different key than this fragment's own arguments use.
         */
        private const val keyHostBoardInfo = "BOARD_INFO"

        /**
         * Arguments set here are read before the host fragment's board.
         */
        fun newInstance(
            boardDescription: BoardInfo,
            productFamily: ProductFamily
        ): BoardSearchFragment =
            BoardSearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(keyBoardInfo, boardDescription)
                    putParcelable(keyProductFamily, productFamily)
                }
            }
    }
}
