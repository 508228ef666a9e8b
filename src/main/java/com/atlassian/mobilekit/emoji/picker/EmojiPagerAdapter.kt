/*
 * Backs a ViewPager with one seven-column RecyclerView grid per emoji Group, each driven by an
 * EmojiPageAdapter. Built grids are stored in pageViews by position and tagged with that position.
 * The tag lets getItemPosition read positionStatus, which setPages rebuilds by comparing
 * categories index by index. setPages must run before any page is instantiated, because
 * positionStatus is lateinit. The loader and trackers are read only when a page adapter is
 * created, so they must be set first. The click listener is also pushed to pages that already
 * exist.
 */
package com.atlassian.mobilekit.emoji.picker

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge
import com.atlassian.mobilekit.module.emoji.Group
import com.atlassian.mobilekit.module.emoji.R
import kotlin.math.min

/**
 * Adapter for an emoji picker ViewPager.
 */
open class EmojiPagerAdapter : PagerAdapter() {

    /**
     * Each Group supplies one page's emojis through data and is compared by category.
     */
    private var pages: List<Group> = mutableListOf()
      // Maintained in parallel array to the PageViews sparse array. Categories themselves
      // are not visibility into the internals of the pages, can't track equality and update
      // indirectly.
    private lateinit var positionStatus: IntArray
    /**
     * Holds only the grids that are currently instantiated. destroyItem removes them.
     */
    private val pageViews = SparseArray<RecyclerView>()

    private var analyticsTracker : EmojiAnalyticsTracker? = null
    private var emojiLoader: EmojiLoadingBridge? = null
    private var experienceTracker: ConcurrentExperienceTracker? = null
    private var onEmojiClickListener: ((Emoji) -> Unit)? = null

    /**
     * Updates the stored listener and every built page adapter, so pages created later get it too.
     */
    fun setOnEmojiClickListener(value: ((Emoji) -> Unit)?) {
        onEmojiClickListener = value
        repeat(pageViews.size()) { index ->
            pageViews.valueAt(index)?.let {
                (it.adapter as EmojiPageAdapter).onEmojiClickListener = onEmojiClickListener
            }
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page object is the RecyclerView itself.
        return view === `object`
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recycler = LayoutInflater.from(container.context)
                .inflate(R.layout.emoji_page_item, container, false) as RecyclerView

        // Seven columns, scrolling vertically.
        recycler.layoutManager= GridLayoutManager(container.context, 7, GridLayoutManager.VERTICAL, false)

        // View type 0 is the only type EmojiPageAdapter produces.
        recycler.recycledViewPool.setMaxRecycledViews(0, 7) // Save double the amount required for visible
        recycler.setItemViewCacheSize(7*2)
        // The page's emojis are set both before and after the adapter is attached, and each call
        // redraws the grid.
        val pageAdapter = newPageAdapter(container.context, position)
        pageAdapter.setEmojis(pages[position].data)
        pageAdapter.onEmojiClickListener = onEmojiClickListener
        recycler.adapter = pageAdapter
        pageAdapter.setEmojis(pages[position].data)

        container.addView(recycler)
        // The position tag is what getItemPosition reads back later.
        pageViews.put(position, recycler)
        recycler.setTag(position)
        // Requires positionStatus to be at least as long as pages, which setPages ensures.
        positionStatus[position] = POSITION_UNCHANGED
        return recycler
    }

    /**
     * Subclasses can override this to supply a differently configured page adapter.
     */
    open fun newPageAdapter(context: Context, position: Int): EmojiPageAdapter {
        return EmojiPageAdapter(emojiLoader, context, analyticsTracker, experienceTracker)
    }

    /**
     * For example, after pages shrink from 3 to 2, the page tagged 2 is past the array and gets
     * POSITION_NONE, so the pager removes it.
     */
    override fun getItemPosition(obj: Any): Int {
        val viewIndex = (obj as View).tag as Int
        return if (viewIndex < positionStatus.size) positionStatus[viewIndex] else POSITION_NONE
    }

    /**
     * The view is removed from pageViews only if it is still the one stored for that position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        if (pageViews.get(position) === obj) {
            pageViews.remove(position)
        }
    }

    fun setPages(newPages: List<Group>) {
        // Runs before pages is replaced, so the old list is still available for comparison.
        invalidateChangedPages(newPages, pages)
        pages = newPages
        notifyDataSetChanged()
    }

    /**
     * For example, old categories [A, B, C] and new [A, X] give [UNCHANGED, NONE]. Indexes beyond
     * the old list stay UNCHANGED.
     */
    private fun invalidateChangedPages(newPages: List<Group>, oldPages: List<Group>) {
        positionStatus = IntArray(newPages.size)
        positionStatus.fill(POSITION_UNCHANGED)
        val limit = min(newPages.size, oldPages.size)
        repeat(limit) {
            if (oldPages[it].category != newPages[it].category) {
                positionStatus[it] = POSITION_NONE
            }
        }
    }

    /**
     * Scary deep set of interactions to refresh the sections
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemChanged(position: Int) {
        // Pages that have not been built are skipped, because they read fresh data when they are
        // instantiated.
        val recycler = pageViews.get(position) ?: return // weird... page hasn't been built yet
        // Push skin hues to active pages
        val pageAdapter = recycler.adapter as EmojiPageAdapter
        // Rebinding makes each cell read its stored skin tone again.
        pageAdapter.setEmojis(pages[position].data) // notify data set changed already inside here
        pageAdapter.notifyDataSetChanged()
    }

    fun setAnalyticsTracker(analyticsTracker: EmojiAnalyticsTracker) {
        this.analyticsTracker = analyticsTracker
    }

    fun setExperienceTracker(experienceTracker: ConcurrentExperienceTracker) {
        this.experienceTracker = experienceTracker
    }

    fun setEmojiLoader(emojiLoader: EmojiLoadingBridge) {
        this.emojiLoader = emojiLoader
    }

    companion object
}
