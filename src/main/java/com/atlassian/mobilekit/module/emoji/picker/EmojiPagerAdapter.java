/*
 * Supplies the pages of a ViewPager, one per emoji Group, each a seven-column vertical
 * RecyclerView driven by its own EmojiPageAdapter. Live page views are kept by position so the
 * click listener and single-page refreshes can reach them. When setPages is called, any page whose
 * category differs from the old list at the same index is marked POSITION_NONE so the ViewPager
 * destroys and rebuilds it, while matching pages are kept. The loader and trackers are read when a
 * page is created, so they should be set before pages appear.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.Group;
import com.atlassian.mobilekit.module.emoji.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter {

    private List<Group> pages = new ArrayList<Group>();
    /**
     * Live page views by position: added in instantiateItem, removed in destroyItem.
     */
    private SparseArray<RecyclerView> pageViews = new SparseArray<RecyclerView>();

    /**
     * Position specific payload used to force recreation of pages which are stale and no longer in sync with dataset
     */
    private int[] positionStatus;
    private EmojiPickerView.OnEmojiClickListener onEmojiClickListener;
    private ConcurrentExperienceTracker experienceTracker;
    private EmojiLoadingBridge emojiLoader;
    private EmojiAnalyticsTracker analyticsTracker;

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.emoji_page_item, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7, RecyclerView.VERTICAL, false));
        // View type 0 is the only type EmojiPageAdapter produces; 7 spare views is one row of the
        // grid.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 7);
        // Fourteen cached views is two full rows kept bound off screen.
        recyclerView.setItemViewCacheSize(14);
        EmojiPageAdapter adapter = newPageAdapter(context, position);
        adapter.setEmojis(pages.get(position).getData());
        adapter.setOnEmojiClickListener(onEmojiClickListener);
        recyclerView.setAdapter(adapter);
        adapter.setEmojis(pages.get(position).getData());
        container.addView(recyclerView);
        pageViews.put(position, recyclerView);
        // The tag stores the page position that getItemPosition reads back.
        recyclerView.setTag(position);
        // A freshly built page is in sync with the dataset.
        positionStatus[position] = POSITION_UNCHANGED;
        return recyclerView;
    }

    @VisibleForTesting
    EmojiPageAdapter newPageAdapter(Context context, int position) {
        return new EmojiPageAdapter(emojiLoader, context, analyticsTracker, experienceTracker);
    }

    @Override
    public int getItemPosition(Object object) {
        int position = (int) ((View) object).getTag();
        // Example: after going from three pages to two, the view tagged 2 is past the array of
        // length 2 and is removed.
        if (position >= positionStatus.length) {
            return POSITION_NONE;
        }
        return positionStatus[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // A newer view may already be registered at this position, and it must not be dropped.
        if (pageViews.get(position) == object) {
            pageViews.remove(position);
        }
    }

    public void setPages(List<Group> pages) {
        invalidateChangedPages(pages, this.pages);
        this.pages = pages;
        notifyDataSetChanged();
    }

    private void invalidateChangedPages(List<Group> newPages, List<Group> oldPages) {
        // Example: old categories [A, B, C] and new [A, D] give [UNCHANGED, NONE]; the page tagged
        // 2 is handled by the length check in getItemPosition.
        positionStatus = new int[newPages.size()];
        Arrays.fill(positionStatus, POSITION_UNCHANGED);
        for (int i = 0, commonSize = Math.min(newPages.size(), oldPages.size()); i < commonSize; i++) {
            // Categories are compared by identity.
            if (oldPages.get(i).getCategory() == newPages.get(i).getCategory()) {
                continue;
            }
            positionStatus[i] = POSITION_NONE;
        }
    }

    public void setOnEmojiClickListener(EmojiPickerView.OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
        // Pushes the listener to live pages; pages created later get it in instantiateItem.
        for (int i = 0; i < pageViews.size(); i++) {
            RecyclerView recyclerView = pageViews.valueAt(i);
            if (recyclerView == null) continue;
            ((EmojiPageAdapter) recyclerView.getAdapter()).setOnEmojiClickListener(onEmojiClickListener);
        }
    }

    /**
     * Notify page adapter that page at given {@code position} has changed
     */
    void notifyItemChanged(int position) {
        RecyclerView recyclerView = pageViews.get(position);
        // Does nothing for a page that is not currently instantiated.
        if(recyclerView == null) return;
        EmojiPageAdapter adapter = (EmojiPageAdapter) recyclerView.getAdapter();
        adapter.setEmojis(pages.get(position).getData());
        adapter.notifyDataSetChanged();
    }

    void setAnalyticsTracker(EmojiAnalyticsTracker analyticsTracker) {
        // Like the next two setters, this affects only pages created afterwards, since
        // newPageAdapter reads the field at creation.
        this.analyticsTracker = analyticsTracker;
    }

    void setExperienceTracker(ConcurrentExperienceTracker experienceTracker) {
        this.experienceTracker = experienceTracker;
    }

    void setEmojiLoader(EmojiLoadingBridge emojiLoader) {
        this.emojiLoader = emojiLoader;
    }
}
