/*
 * A picker view in which a ViewPager shows one page per emoji group and a horizontal RecyclerView
 * of category tabs follows it. Tapping a tab moves the pager, and selecting a page highlights and
 * scrolls to the matching tab. Trackers, click listeners and the loader are passed on to the pager
 * adapter, which the second init block creates during construction. Loading data builds groups
 * from the non-empty categories, keeps the current category selected if it still exists, and marks
 * the next selected page to be redrawn. The backspace button sends delete key events into the view
 * tree.
 */
package com.atlassian.mobilekit.emoji.picker

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.atlassian.mobilekit.emoji.EmojiDataProvider
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.emoji.Category
import com.atlassian.mobilekit.module.emoji.EmojiUfoEvents.EMOJI_PICKER_OPENED_EVENT
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge
import com.atlassian.mobilekit.module.emoji.Group
import com.atlassian.mobilekit.module.emoji.R

open class EmojiPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set when new groups are loaded, and cleared by the next page selection once that page has
     * been redrawn.
     */
    private var dataChanged = false

    /**
     * Must stay above the findViewById fields, because Kotlin runs initializers from top to bottom
     * and those lookups would fail on an empty layout.
     */
    init {
        // Views below are looked up in the inflated layout
        LayoutInflater.from(context).inflate(R.layout.emoji_picker_view, this)
    }

    private val pager: ViewPager = findViewById(R.id.emojies)
    private val categories: RecyclerView = findViewById(R.id.categories)
    private val hideKeyboard: View = findViewById(R.id.hide_keyboard)
    private val backspace: View = findViewById(R.id.backspace)

    private var analyticsTracker: EmojiAnalyticsTracker? = null
    private var emojiPickerUfoTracker: EmojiPickerUfoTracker? = null

    var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * The last pager scroll state received, one of the ViewPager SCROLL_STATE values; it starts at
     * 0, which is idle.
     */
    var latestScrollState: Int = 0
    /**
     * One DEL key-down event, reused for every backspace dispatch.
     */
    private val deleteKeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
    /**
     * Casts on every read, and throws if read before the second init block assigns the adapter.
     */
    private val pagerAdapter: EmojiPagerAdapter get() = pager.adapter!! as EmojiPagerAdapter

    var currentPage: Int
        get() = pager.currentItem
        set(position) { pager.currentItem = position }

    /**
     * Called from the init block while the base class is still being constructed, so an override
     * runs before the subclass's own fields are initialized.
     */
    open fun createPagerAdapter(): EmojiPagerAdapter {
        return EmojiPagerAdapter()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only changes to this view's own visibility count, not those of its ancestors. Nothing is
        // tracked until an analytics tracker is set, and the experience tracker is also reached
        // only through this path.
        if (analyticsTracker == null || changedView != this@EmojiPickerView) return
        when (visibility) {
            View.VISIBLE -> {
                analyticsTracker?.trackPickerOpen()
                emojiPickerUfoTracker?.success()
            }
            // INVISIBLE is ignored, and only GONE counts as a close.
            View.GONE -> analyticsTracker?.trackPickerClose()
        }
    }

    fun setAnalyticsContextProvider(analyticsContextProvider: AnalyticsContextProvider) {
        setEmojiAnalyticsTracker(EmojiAnalyticsTracker(analyticsContextProvider))
    }

    fun setExperienceTracker(experienceTracker: ConcurrentExperienceTracker) {
        // Building the tracker starts the experience at once; it is marked successful the next
        // time this view becomes visible.
        this.emojiPickerUfoTracker = EmojiPickerUfoTracker(experienceTracker)
        pagerAdapter.setExperienceTracker(experienceTracker)
    }

    fun setEmojiAnalyticsTracker(tracker: EmojiAnalyticsTracker) {
        this.analyticsTracker = tracker
        pagerAdapter.setAnalyticsTracker(tracker)
    }

    fun setOnPickerCloseListener(onPickerCloseListener: OnClickListener?) {
        hideKeyboard.setOnClickListener(onPickerCloseListener)
    }

    var onEmojiClickListener: ((Emoji) -> Unit)? = null
        set(listener) {
            field = listener
            pagerAdapter.setOnEmojiClickListener(listener)
        }

    fun setEmojiLoader(emojiLoader: EmojiLoadingBridge) {
        pagerAdapter.setEmojiLoader(emojiLoader)
    }

    /**
     * Tab positions match pager page indexes because both adapters receive the same groups list.
     */
    internal val categoryListener: (Category, Int) -> Unit = { category: Category, position: Int ->
        pager.currentItem = position
        analyticsTracker?.trackCategoryClickInPicker(category)
    }

    private fun getLinearLayoutManager(context: Context): LinearLayoutManager {
        return object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                val scroller: LinearSmoothScroller =
                    object : LinearSmoothScroller(context) {
                        // the more device pixel density is the more scrolling speed should be to travel same screen content
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                            // Milliseconds per pixel. For example, at 480 dpi this gives 300 / 480
                            // = 0.625 ms, so a 1000 px scroll takes about 625 ms.
                            return 300f / displayMetrics.densityDpi
                        }
                    }
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            }
        }
    }

    init {
        pager.addOnPageChangeListener(CategoryChangeListener())
        pager.adapter = createPagerAdapter()
        categories.adapter = EmojiCategoryAdapter(context, categoryListener)
        categories.layoutManager = getLinearLayoutManager(context)

        initBackSpace()
    }

    private fun initBackSpace() {
        val listener = object : RepeatableTouchListener.OnEventListener {
            override fun onSingleTap() {
                // Dispatching from the root view sends the event down to whichever view in the
                // window has focus.
                rootView.dispatchKeyEvent(deleteKeyEvent)
                analyticsTracker?.trackBackspaceButtonClickInPicker(false)
            }

            // A long press only records analytics and dispatches no key event here.
            override fun onLongPress() = analyticsTracker?.trackBackspaceButtonClickInPicker(true) ?: Unit

            override fun onRepeatedEvent() {
                rootView.dispatchKeyEvent(deleteKeyEvent)
            }
        }

        backspace.setOnTouchListener(RepeatableTouchListener(context, listener))
    }

    private fun setEmojiData(groups: List<Group>) {
        val categoriesAdapter = categories.adapter as EmojiCategoryAdapter
        // Must run before setDataSource, because it reads the old categories from the category
        // adapter.
        val newPosition = getNewPosition(groups)
        categoriesAdapter.setDataSource(groups)
        pagerAdapter.setPages(groups)
        pager.currentItem = newPosition
        // Set after the page move, so a later page selection consumes it.
        dataChanged = true
    }

    /**
     * Queries each category in enum order and drops the empty ones, so pages and tabs exist only
     * for categories that have emojis. The view updates at the end require this to resume on the
     * main thread.
     */
    suspend fun setEmojiProvider(emojiProvider: EmojiDataProvider) {
        val underlyingGroups = Category.values().map {
            val emojis = emojiProvider.queryByCategory(it)
            if (emojis.isNotEmpty()) {
                com.atlassian.mobilekit.module.emoji.Group(it, emojis)
            } else {
                null
            }
        }.filterNotNull()

        setEmojiData(underlyingGroups)
    }

    /**
     * Keeps the same category selected across reloads. For example, with old tabs [A, B, C] and
     * the pager on 2 (C), new groups [B, C] return 1. If C is gone, indexOfFirst gives -1, which
     * becomes 0.
     */
    private fun getNewPosition(groups: List<Group>): Int {
        val categoriesAdapter = categories.adapter as EmojiCategoryAdapter
        var currentCategory: Category? = null
        val currentPosition = pager.currentItem
        // On the first load the category adapter is empty, so the current category stays null and
        // the result is 0.
        if (categoriesAdapter.itemCount > currentPosition) {
            currentCategory = categoriesAdapter.getCategory(currentPosition)
        }

        return when (currentCategory) {
            null -> 0
            else -> groups.indexOfFirst { group -> group.category == currentCategory }
        }.let { if (it == -1) 0 else it }
    }

    fun showHideEmojiKeyboardButton(show: Boolean) {
        hideKeyboard.visibility = if(show) View.VISIBLE else View.GONE
    }

    fun showBackspaceButton(show: Boolean) {
        backspace.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the tab strip in step with the pager and forwards every callback to
     * pageChangeListener.
     */
    private inner class CategoryChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            pageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            val categoriesAdapter = categories.adapter as EmojiCategoryAdapter
            categoriesAdapter.setCurrentPosition(position)
            categories.smoothScrollToPosition(position)
            pageChangeListener?.onPageSelected(position)
            if (dataChanged) {
                // Redraws the selected page once after a data load.
                pagerAdapter.notifyItemChanged(position)
                dataChanged = false
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@EmojiPickerView.latestScrollState = state
            pageChangeListener?.onPageScrollStateChanged(state)
        }
    }

    companion object {
        init {
            // Runs once, when the class is first initialized, and affects the whole process.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    /**
     * Starts the picker-opened experience when constructed. Each call to success reports against
     * that same experience id.
     */
    class EmojiPickerUfoTracker(private val experienceTracker: ConcurrentExperienceTracker) {
        private val experienceId: String =
            experienceTracker.start(EMOJI_PICKER_OPENED_EVENT, emptyMap())

        fun success() {
            experienceTracker.success(experienceId, emptyMap())
        }

        companion object
    }
}
