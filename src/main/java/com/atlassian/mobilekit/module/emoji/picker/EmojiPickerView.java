/*
 * Builds an emoji picker from an inflated layout holding a horizontal category strip and a
 * ViewPager of emoji pages, and keeps the two in step in both directions. Tapping a category moves
 * the pager, and any page change highlights that category and scrolls the strip to it.
 * setEmojiProvider turns the provider into groups, gives the same list to both adapters and stays
 * on the category that was showing if the new groups still hold it. Listeners and trackers set on
 * the view are passed on to the pager adapter, and the picker reports when it opens and closes.
 * The backspace button sends delete key events to the root view, and keeps sending them while it
 * is held.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiProvider;
import com.atlassian.mobilekit.module.emoji.EmojiUfoEvents;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.Group;
import com.atlassian.mobilekit.module.emoji.R;

import java.util.Collections;
import java.util.List;

public class EmojiPickerView extends ConstraintLayout {
    /**
     * One shared ACTION_DOWN/KEYCODE_DEL event, sent to the root view on each backspace tap and on
     * each repeat while the button is held.
     */
    private final KeyEvent deleteKeyEvent;
    private EmojiAnalyticsTracker analyticsTracker;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final RecyclerView categories;
    private final View hideKeyboard;
    private final View backspace;
    private final ViewPager pager;
    private OnEmojiClickListener onEmojiClickListener;
    /**
     * Last state passed to onPageScrollStateChanged; 0 until the pager first reports a state.
     */
    private int latestScrollState;
    private EmojiPickerUfoTracker emojiPickerUfoTracker;
    private CategoryListener categoryListener;
    /**
     * Set by setEmojiProvider and cleared by the next onPageSelected, so only one page is
     * refreshed after each new data set.
     */
    private boolean dataChanged;

    static {
        // Runs once when the class loads and turns on AppCompat's loading of vector drawables from
        // resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public EmojiPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        deleteKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        dataChanged = false;
        // The layout must be inflated into this view before the findViewById calls below can find
        // their children.
        LayoutInflater.from(context).inflate(R.layout.emoji_picker_view, this);
        pager = (ViewPager) findViewById(R.id.emojies);
        // This internal listener always stays attached; an external listener set later through
        // setPageChangeListener is called from it.
        pager.addOnPageChangeListener(new CategoryChangeListener());
        pager.setAdapter(createPagerAdapter());
        categories = (RecyclerView) findViewById(R.id.categories);
        // The same CategoryListener instance is kept in a field, so getCategoryListener returns
        // the one the strip's adapter calls.
        categories.setAdapter(new EmojiCategoryAdapter(context, (categoryListener = new CategoryListener())));
        categories.setLayoutManager(getLinearLayoutManager(context));
        hideKeyboard = findViewById(R.id.hide_keyboard);
        backspace = findViewById(R.id.backspace);
        initBackSpace();
    }

    CategoryListener getCategoryListener() {
        return categoryListener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only changes to this view's own visibility count, not those of its ancestors; with no
        // analytics tracker nothing is reported, not even the UFO success.
        if ((analyticsTracker != null) && (changedView == this)) {
            if (visibility == VISIBLE) {
                analyticsTracker.trackPickerOpen();
                if (emojiPickerUfoTracker != null) {
                    emojiPickerUfoTracker.success();
                }
            } else if (visibility == GONE) {
                analyticsTracker.trackPickerClose();
            }
        }
    }

    public void setAnalyticsContextProvider(AnalyticsContextProvider analyticsContextProvider) {
        setEmojiAnalyticsTracker(new EmojiAnalyticsTracker(analyticsContextProvider));
    }

    /**
     * The UFO experience starts as soon as this is called and is marked successful the next time
     * this view becomes VISIBLE while an analytics tracker is set; calling this again starts a new
     * experience.
     */
    public void setExperienceTracker(ConcurrentExperienceTracker experienceTracker) {
        this.emojiPickerUfoTracker = new EmojiPickerUfoTracker(experienceTracker);
        getPagerAdapter().setExperienceTracker(experienceTracker);
    }

    void setEmojiAnalyticsTracker(EmojiAnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
        getPagerAdapter().setAnalyticsTracker(analyticsTracker);
    }

    public void setEmojiLoader(EmojiLoadingBridge emojiLoadingBridge) {
        getPagerAdapter().setEmojiLoader(emojiLoadingBridge);
    }

    /**
     * The speed is 300 / densityDpi milliseconds per pixel, so at 420 dpi one pixel takes about
     * 0.71 ms and a 100-pixel scroll takes about 71 ms.
     */
    private LinearLayoutManager getLinearLayoutManager(final Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 300f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
    }

    /**
     * A tap sends one delete and logs a short press. A long press only logs itself, and the
     * repeats that follow send a delete every interval until the finger lifts.
     */
    private void initBackSpace() {
        backspace.setOnTouchListener(new RepeatableTouchListener(getContext(), new RepeatableTouchListener.OnEventListener() {
            @Override
            public void onSingleTap() {
                getRootView().dispatchKeyEvent(deleteKeyEvent);
                if (analyticsTracker != null) {
                    analyticsTracker.trackBackspaceButtonClickInPicker(false);
                }
            }

            @Override
            public void onLongPress() {
                if (analyticsTracker != null) {
                    analyticsTracker.trackBackspaceButtonClickInPicker(true);
                }
            }

            @Override
            public void onRepeatedEvent() {
                getRootView().dispatchKeyEvent(deleteKeyEvent);
            }
        }));
    }

    /**
     * The new position must be computed before setDataSource, because getNewPosition reads the
     * category shown from the adapter's old data.
     */
    public void setEmojiProvider(EmojiProvider emojiProvider) {
        EmojiCategoryAdapter categoryAdapter = (EmojiCategoryAdapter) this.categories.getAdapter();
        List<Group> groups = EmojiViewModel.toGroups(emojiProvider);
        int categoryIndex = getNewPosition(groups);
        categoryAdapter.setDataSource(groups);
        getPagerAdapter().setPages(groups);
        pager.setCurrentItem(categoryIndex);
        // Makes the next onPageSelected call notifyItemChanged for the page it selects.
        dataChanged = true;
    }

    /**
     * Finds where the category on the current page sits in the new groups, comparing categories
     * with ==. For example, if page 2 shows a category that is at index 4 in the new list, the
     * result is 4. If the category is missing, or there is no category at that position, the
     * result is 0.
     */
    private int getNewPosition(List<Group> groups) {
        EmojiCategoryAdapter categoryAdapter = (EmojiCategoryAdapter) this.categories.getAdapter();
        int position = pager.getCurrentItem();
        // Guards against a position beyond the adapter's item count, for example on the first call
        // when the strip has no data yet.
        Category category = categoryAdapter.getItemCount() > position ? categoryAdapter.getCategory(position) : null;
        if (category != null) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getCategory() == category) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void showHideEmojiKeyboardButton(boolean show) {
        hideKeyboard.setVisibility(show ? VISIBLE : GONE);
    }

    public void showBackspaceButton(boolean show) {
        backspace.setVisibility(show ? VISIBLE : GONE);
    }

    void setCurrentPage(int page) {
        pager.setCurrentItem(page);
    }

    int getCurrentPage() {
        return pager.getCurrentItem();
    }

    /**
     * A package-private factory that the constructor calls, so an override runs before the
     * subclass's own field initializers.
     */
    EmojiPagerAdapter createPagerAdapter() {
        return new EmojiPagerAdapter();
    }

    /**
     * This cast only holds while the pager still uses the adapter from createPagerAdapter.
     */
    private EmojiPagerAdapter getPagerAdapter() {
        return (EmojiPagerAdapter) pager.getAdapter();
    }

    public void setOnEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
        getPagerAdapter().setOnEmojiClickListener(onEmojiClickListener);
    }

    public void setOnPickerCloseListener(OnClickListener onPickerCloseListener) {
        hideKeyboard.setOnClickListener(onPickerCloseListener);
    }

    public OnEmojiClickListener getOnEmojiClickListener() {
        return onEmojiClickListener;
    }

    /**
     * Holds a single external listener; setting a new one replaces the old, and null turns
     * forwarding off.
     */
    void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    int getLatestScrollState() {
        return latestScrollState;
    }

    ViewPager.OnPageChangeListener getPageChangeListener() {
        return pageChangeListener;
    }

    /**
     * Each instance starts one experience when it is created and reports success against that id
     * every time success is called.
     */
    static class EmojiPickerUfoTracker {
        private final ConcurrentExperienceTracker experienceTracker;
        private final String experienceId;

        EmojiPickerUfoTracker(ConcurrentExperienceTracker experienceTracker) {
            this.experienceTracker = experienceTracker;
            experienceId = experienceTracker.start(EmojiUfoEvents.getEMOJI_PICKER_OPENED_EVENT(), Collections.emptyMap());
        }

        void success() {
            experienceTracker.success(experienceId, Collections.emptyMap());
        }
    }

    /**
     * Only moves the pager; the strip's highlight and scroll are then updated by
     * CategoryChangeListener.onPageSelected.
     */
    private class CategoryListener implements OnCategoryClickListener {
        @Override
        public void onCategoryClick(Category category, int position) {
            pager.setCurrentItem(position);
            if (analyticsTracker != null) {
                analyticsTracker.trackCategoryClickInPicker(category);
            }
        }
    }

    /**
     * Handles the pager's callbacks first to sync the category strip, then passes each of the
     * three callbacks to the optional external listener.
     */
    private class CategoryChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null)
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            EmojiCategoryAdapter categoryAdapter = (EmojiCategoryAdapter) categories.getAdapter();
            categoryAdapter.setCurrentPosition(position);
            // Uses the slower smooth scroller from getLinearLayoutManager.
            categories.smoothScrollToPosition(position);
            if (pageChangeListener != null)
                pageChangeListener.onPageSelected(position);
            // Refreshes the newly selected page once after new data arrives, then clears the flag
            // so later page changes skip the refresh.
            if (dataChanged) {
                getPagerAdapter().notifyItemChanged(position);
                dataChanged = false;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            latestScrollState = state;
            if (pageChangeListener != null)
                pageChangeListener.onPageScrollStateChanged(state);

        }
    }

    /**
     * Set through setOnEmojiClickListener and passed on to the pager adapter.
     */
    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);
    }

    interface OnCategoryClickListener {
        void onCategoryClick(Category category, int adapterPosition);
    }
}
