/*
 * Shows a horizontal carousel of welcome pages with a tab row as page-indicator dots and a
 * get-started button. When a swipe settles, the scroll listener selects the dot for the fully
 * visible page, and the tab listener then reports that page through onPageSelected. setModel
 * rebuilds the pages and dots. It detaches the tab listener while it rebuilds, so its own
 * selection of the current dot is not reported. Touches on the pager report onUserInteraction.
 */
package com.atlassian.android.jira.core.features.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.databinding.WelcomeScreenBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.google.android.material.tabs.TabLayout

class WelcomeScreen @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    private val binding: WelcomeScreenBinding = WelcomeScreenBinding.inflate(layoutInflater, this)

    var onGetStarted: (() -> Unit)? = null

    /**
     * Receives the page whose dot becomes selected, but only once setModel has attached the tab
     * listener.
     */
    var onPageSelected: ((WelcomePageContent) -> Unit)? = null

    /**
     * Fires for each touch event that the RecyclerView passes to its item touch listeners, so it
     * can fire many times during a single gesture.
     */
    var onUserInteraction: (() -> Unit)? = null

    private val adapter = WelcomeScreenAdapter()

    /**
     * Makes a swipe settle with exactly one page centred, so that a fully visible item exists when
     * scrolling goes idle.
     */
    private val snapHelper = PagerSnapHelper()

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private val onPageScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // This is NO_POSITION when no page is fully visible, for example when the list is
                // empty.
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    // getTabAt returns null for a position with no dot, so the safe call skips the
                    // selection.
                    binding.pageIndicator.getTabAt(firstVisibleItemPosition)?.select()
                }
            }
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // The tab position indexes straight into pages, which is valid because setModel
            // creates one tab per page.
            onPageSelected?.invoke(adapter.pages[tab.position])
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
        override fun onTabUnselected(tab: TabLayout.Tab) {}
    }

    init {
        with(binding) {
            getStarted.setOnClickListener {
                onGetStarted?.invoke()
            }
            welcomePages.adapter = adapter
            welcomePages.layoutManager = layoutManager
            welcomePages.addOnScrollListener(onPageScrollListener)
            snapHelper.attachToRecyclerView(welcomePages)
            // Returning false never consumes the touch, so swiping and snapping still work while
            // the touch is reported.
            welcomePages.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    onUserInteraction?.invoke()
                    return false
                }
            })
        }
    }

    fun setModel(model: WelcomePresenter.WelcomeMvpView.Model, animate: Boolean) {
        adapter.pages = model.pages

        with(binding) {
            // Setup the number of indicator dots
            pageIndicator.removeOnTabSelectedListener(onTabSelectedListener)
            pageIndicator.removeAllTabs()
            // For example, three pages give tabs at positions 0 to 2.
            repeat(model.pages.size) { pageIndicator.addTab(pageIndicator.newTab()) }

            // A currentPage outside the list, such as -1 or 3 when there are three pages, skips
            // both the scroll and the dot selection.
            if (model.currentPage in 0 until model.pages.size) {
                if (animate) {
                    welcomePages.smoothScrollToPosition(model.currentPage)
                } else {
                    welcomePages.scrollToPosition(model.currentPage)
                }
                // The dot is selected here, without waiting for the scroll to settle. When the
                // idle callback later selects the same tab, it only reaches the empty
                // onTabReselected.
                pageIndicator.getTabAt(model.currentPage)?.select()
            }
            pageIndicator.addOnTabSelectedListener(onTabSelectedListener)
        }
    }
}
