/*
 * Hosts the home screen list and passes user input to whichever HomePresenter is assigned: the
 * toolbar create and search actions, pull-to-refresh, and scroll-based requests for the next page.
 * Every call goes through a nullable presenter reference, so input is dropped until a presenter is
 * set. The two show methods pick which of the loading, list, empty and error children is visible,
 * and both stop the refresh spinner first.
 */
package com.atlassian.android.jira.core.features.home.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentHomeListBinding
import com.atlassian.android.jira.core.common.internal.util.android.views.applyColorsFromTheme
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class HomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var presenter: HomePresenter? = null
    /**
     * Gates scroll-driven paging: while false, reaching the end of the list sends no next-page
     * request. The phone presenter sets it from the latest state's hasNextPage.
     */
    var shouldReportNextPageRequest: Boolean = false

    val viewBinding: FragmentHomeListBinding = FragmentHomeListBinding.inflate(layoutInflater, this)

    init {
        viewBinding.homeToolbar.title = context.getString(R.string.home_label)
        viewBinding.homeToolbar.inflateMenu(R.menu.home_menu)

        // Returns true only for the two handled item ids, so any other menu item falls through to
        // default handling.
        viewBinding.homeToolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.issue_create_action -> {
                    presenter?.openCreateIssue()
                    true
                }
                R.id.global_search_action -> {
                    presenter?.openGlobalSearch()
                    true
                }
                else -> false
            }
        }

        viewBinding.homeListSrl.applyColorsFromTheme()

        viewBinding.homeListSrl.setOnRefreshListener {
            presenter?.loadFirstPage()
        }

        viewBinding.homeListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast throws if the list is given any other layout manager; the phone
                // presenter installs a single-column GridLayoutManager.
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalCount = layoutManager.itemCount
                // Fires once the last visible position is within five of the end: with 20 items,
                // position 15 or later qualifies. On an empty list the position is -1, which still
                // passes the -5 threshold.
                val triggerNextPageRequest = (lastVisibleItem >= totalCount - 5)
                // Checked on every scroll state change, so it can fire more than once; the view
                // model's own checks decide whether a page is actually fetched.
                if (shouldReportNextPageRequest && triggerNextPageRequest) {
                    presenter?.loadNextPage()
                }
            }
        })
    }

    fun showErrorState() {
        viewBinding.homeListSrl.isRefreshing = false
        viewBinding.loadingPb.visibility = View.GONE
        viewBinding.homeListRv.visibility = View.GONE
        viewBinding.homeEmptyStateV.visibility = View.GONE
        viewBinding.homeErrorStateV.visibility = View.VISIBLE
    }

    /**
     * A full loading screen: the progress bar replaces the list, and any pull-to-refresh spinner
     * is stopped rather than shown alongside it.
     */
    fun showLoadingState() {
        viewBinding.homeListSrl.isRefreshing = false
        viewBinding.loadingPb.visibility = View.VISIBLE
        viewBinding.homeListRv.visibility = View.GONE
        viewBinding.homeEmptyStateV.visibility = View.GONE
        viewBinding.homeErrorStateV.visibility = View.GONE
    }
}
