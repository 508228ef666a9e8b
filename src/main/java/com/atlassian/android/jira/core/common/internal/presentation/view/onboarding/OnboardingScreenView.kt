/*
 * Hosts a horizontal, snapping RecyclerView of onboarding pages with a tab row as the page
 * indicator, plus action and close buttons whose clicks go to optional callbacks. setModel
 * replaces the pages, rebuilds one tab per page, and scrolls to and selects the current page. When
 * a scroll settles, the tab of the first fully visible page is selected, and each tab selection
 * reports its page through onPageSelected. Every touch reaching the pager fires onUserInteraction
 * without consuming the event.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.databinding.OnboardingScreenBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.project.presentation.create.ProjectTemplateOnboardingPresenter
import com.google.android.material.tabs.TabLayout

/**
 * View handling the onboarding content.
 *
 * Works with [ProjectTemplateOnboardingPresenter] to render the onboarding screen content and
 * dispatch user interactions.
 */
internal class OnboardingScreenView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding = OnboardingScreenBinding.inflate(layoutInflater, this)

    private val adapter = OnboardingScreenAdapter()
    private val snapHelper = PagerSnapHelper()
    /**
     * Horizontal and not reversed, so adapter positions map left to right onto tab indices.
     */
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    var onCloseClicked: (() -> Unit)? = null
    var onActionClicked: (() -> Unit)? = null
    var onUserInteraction: (() -> Unit)? = null
    /**
     * Fired for tab selections made by a settled scroll or by the user. Selection made inside
     * setModel is excluded because the listener is detached then.
     */
    var onPageSelected: ((OnboardingPageContent) -> Unit)? = null

    private val onPageScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Select the tab of the first completely visible page.
                val firstCompletelyVisibleItemPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
                // NO_POSITION results when no page is fully on screen, for example with an empty
                // list, and no tab is selected then.
                if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                    val tab = binding.pageIndicator.getTabAt(firstCompletelyVisibleItemPosition)
                    tab?.select()
                }
            }
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tab index equals page index because setModel creates exactly one tab per page, in
            // order.
            onPageSelected?.invoke(adapter.pages[tab.position])
        }
    }

    init {
        binding.action.setOnClickListener { onActionClicked?.invoke() }
        binding.close.setOnClickListener { onCloseClicked?.invoke() }

        binding.onboardingPages.adapter = adapter
        binding.onboardingPages.layoutManager = layoutManager
        binding.onboardingPages.addOnScrollListener(onPageScrollListener)
        snapHelper.attachToRecyclerView(binding.onboardingPages)

        binding.onboardingPages.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Returning false leaves the gesture to the pager, which only observes it here. The
            // callback fires for every intercepted touch event, not once per gesture.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                onUserInteraction?.invoke()

                return false
            }
        })
    }

    fun setModel(model: ProjectTemplateOnboardingPresenter.OnboardingMvpView.Model, animate: Boolean) {
        adapter.pages = model.pages
        // Detached while tabs are rebuilt and the current tab is selected, so this programmatic
        // selection does not fire onPageSelected. It is reattached at the end.
        binding.pageIndicator.removeOnTabSelectedListener(onTabSelectedListener)
        binding.pageIndicator.removeAllTabs()
        repeat(model.pages.size) { binding.pageIndicator.addTab(binding.pageIndicator.newTab()) }

        val pageSize = model.pages.size
        // An out-of-range currentPage, for example -1 or 3 with three pages, skips both scrolling
        // and tab selection.
        if (model.currentPage in 0 until pageSize) {
            if (animate) {
                binding.onboardingPages.smoothScrollToPosition(model.currentPage)
            } else {
                binding.onboardingPages.scrollToPosition(model.currentPage)
            }
            binding.pageIndicator.getTabAt(model.currentPage)?.select()
        }
        binding.pageIndicator.addOnTabSelectedListener(onTabSelectedListener)
    }

}
