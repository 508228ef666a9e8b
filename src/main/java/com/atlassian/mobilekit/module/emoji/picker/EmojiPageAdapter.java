/*
 * Binds a list of emojis into icon cells of a RecyclerView, loading each image through the loading
 * bridge and timing each render with a per-holder tracker that starts on bind and aborts on
 * recycle. Clicks and long clicks from a Holder go to the adapter's ListenerDispatcher, which
 * notifies the click listener and analytics. A long click on an emoji with skin variants opens a
 * popup that holds a second EmojiPageAdapter over those variants. Choosing one stores it as the
 * preferred skin tone and refreshes the original cell. Each Holder captures the dispatcher when it
 * is created, so the dispatcher must be set before cells are inflated.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.emoji.DefaultEmojiPreferences;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiPreferences;
import com.atlassian.mobilekit.module.emoji.EmojiRenderListenerUfoTracker;
import com.atlassian.mobilekit.module.emoji.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiPageAdapter extends RecyclerView.Adapter<EmojiPageAdapter.Holder> {

    private final EmojiPreferences emojiPreferences;
    private final EmojiLoadingBridge emojiLoader;
    private final EmojiAnalyticsTracker analyticsTracker;
    private final ConcurrentExperienceTracker experienceTracker;
    /**
     * Replaced as a whole by setEmojis, which keeps the caller's list as is.
     */
    private List<Emoji> emojis = new ArrayList<Emoji>();
    private EmojiPickerView.OnEmojiClickListener onEmojiClickListener;
    /**
     * True for the main grid, where cells show the preferred skin tone and a dropdown mark when
     * variants exist; the skin-tone popup turns it off so variants show as themselves with no
     * mark.
     */
    private boolean showDropdownIndicator = true;
    private int itemLayout = R.layout.emoji_picker_item;
    /**
     * Handed to each Holder at creation, so replacing it only affects holders created afterwards.
     */
    private ListenerDispatcher internalDispatcher;

    public EmojiPageAdapter(
            EmojiLoadingBridge emojiLoader,
            EmojiPreferences emojiPreferences,
            EmojiAnalyticsTracker emojiAnalyticsTracker,
            ConcurrentExperienceTracker experienceTracker
    ) {
        this.emojiLoader = emojiLoader;
        internalDispatcher = new ListenerDispatcher();
        this.emojiPreferences = emojiPreferences;
        analyticsTracker = emojiAnalyticsTracker;
        this.experienceTracker = experienceTracker;
    }

    public EmojiPageAdapter(
            EmojiLoadingBridge emojiLoader,
            Context context,
            EmojiAnalyticsTracker analyticsTracker,
            ConcurrentExperienceTracker concurrentExperienceTracker) {

        // Uses the shared DefaultEmojiPreferences for the given context.
        this(emojiLoader, DefaultEmojiPreferences.getSharedInstance(context), analyticsTracker, concurrentExperienceTracker);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false), internalDispatcher, emojiPreferences, experienceTracker);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Emoji parentEmoji = emojis.get(position);
        // In the main grid, an emoji with a saved skin tone is displayed as that variant, while
        // parentEmoji stays the base emoji used for variants, frequency and analytics.
        Emoji emoji = showDropdownIndicator ? emojiPreferences.getSkinTone(parentEmoji) : parentEmoji;
        // Timing starts before the load so the loader can report the render to the same tracker.
        holder.trackUfoStartEvent();
        if (emojiLoader != null) {
            if (emoji != null) {
                holder.icon.setContentDescription(emoji.getShortName());
            }
            emojiLoader.loadEmojiInto(emoji, holder.icon, holder.ufoTracker);
        }
        // The mark appears only where a long click will open a selector.
        boolean showDropdown = parentEmoji.hasSkinVariants() && showDropdownIndicator;
        holder.bind(parentEmoji, emoji, showDropdown);
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        if (emojiLoader != null) {
            // Clears the image from the icon before the holder is reused for another position.
            emojiLoader.clearEmojiFrom(holder.icon);
        }
        // Ends the timing started in onBindViewHolder for this cell as aborted, with reason
        // "onRecycled".
        holder.trackUfoAbortEvent("onRecycled");
    }

    public void setEmojis(List<Emoji> emojis) {
        this.emojis = emojis;
        // Full refresh with no item diffing.
        notifyDataSetChanged();
    }

    public void setOnEmojiClickListener(EmojiPickerView.OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
        // Both the old and the new dispatcher read the listener field at click time, so holders
        // created earlier still reach the new listener.
        internalDispatcher = new ListenerDispatcher();
    }

    /**
     * Dispatcher used for handling event listeners.
     * This is to allow the skin tone selector to collaborate with parent picker
     */
    class ListenerDispatcher {

        /**
         * The listener gets the displayed emoji, which may be a skin-tone variant; analytics gets
         * both it and its base.
         */
        void dispatchClick(View view, int adapterPosition, Emoji emoji, Emoji parentEmoji) {
            if (onEmojiClickListener != null) {
                onEmojiClickListener.onEmojiClick(emoji);
            }
            if (analyticsTracker != null) {
                analyticsTracker.trackEmojiClickInPicker(emoji, parentEmoji);
            }
        }

        boolean dispatchLongClick(View view, final int parentPosition, Emoji displayEmoji, final Emoji parentEmoji) {
            // Returning false leaves the long click unconsumed for emojis without variants.
            if (!parentEmoji.hasSkinVariants()) {
                return false;
            }
            // show skin tone selector
            if (analyticsTracker != null) {
                analyticsTracker.trackSkinToneSelectorOpen(displayEmoji, parentEmoji);
            }
            final RecyclerPopupWindow popup = new RecyclerPopupWindow(view.getContext());
            popup.setOnTouchOutsideDismissListener(() -> {
                if (analyticsTracker != null) {
                    analyticsTracker.trackSkinToneSelectorCancel();
                }
            });
            // The popup adapter shares this adapter's loader and trackers; its preferences come
            // from the shared instance for the popup's context.
            final EmojiPageAdapter adapter = new EmojiPageAdapter(emojiLoader, view.getContext(), analyticsTracker, experienceTracker);
            adapter.itemLayout = R.layout.emoji_icon;
            adapter.showDropdownIndicator = false;
            // Assigned before setEmojis and setAdapter so the popup's holders capture this
            // dispatcher. Inside it, the fields and notifyItemChanged belong to the enclosing grid
            // adapter, not the popup adapter.
            adapter.internalDispatcher = new ListenerDispatcher() {
                @Override
                void dispatchClick(View view, int adapterPosition, Emoji emoji, Emoji skinTone) {
                    popup.dismiss();
                    // Passes the base emoji of the long-clicked cell instead of the skinTone
                    // argument, so analytics pairs the chosen variant with its base.
                    super.dispatchClick(view, adapterPosition, emoji, parentEmoji);
                    // The preference is keyed by the base emoji; rebinding the grid cell at
                    // parentPosition makes onBindViewHolder show the new tone.
                    emojiPreferences.setSkinTone(parentEmoji, emoji);
                    notifyItemChanged(parentPosition);
                    if (analyticsTracker != null) {
                        analyticsTracker.trackEmojiClickInSkinToneSelector(emoji, parentEmoji);
                    }
                }

                // Long clicks inside the popup do nothing, so selectors cannot nest.
                @Override
                boolean dispatchLongClick(View view, int adapterPosition, Emoji emoji, Emoji baseEmoji) {
                    // no-op
                    return false;
                }
            };
            adapter.setEmojis(parentEmoji.getSkinVariants());
            popup.setAdapter(adapter);
            popup.show(view);
            return true;
        }

    }

    /**
     * Keeps the base and displayed emoji from the last bind so the click handlers can report them.
     */
    public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView icon;
        ImageView dropdownIndicator;
        EmojiRenderListenerUfoTracker ufoTracker;
        private Emoji parentEmoji;
        private Emoji displayEmoji;
        private final ListenerDispatcher dispatcher;
        private final EmojiPreferences emojiPreferences;

        Holder(View itemView, ListenerDispatcher emojiDispatcher, EmojiPreferences emojiPreferences,
               @Nullable ConcurrentExperienceTracker experienceTracker) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            icon = itemView.findViewById(R.id.icon);
            dropdownIndicator = itemView.findViewById(R.id.dropdown);
            dispatcher = emojiDispatcher;
            this.emojiPreferences = emojiPreferences;
            // Without an experience tracker this stays null and the start and abort calls do
            // nothing.
            ufoTracker = experienceTracker != null ? new EmojiRenderListenerUfoTracker(experienceTracker, "emoji-picker") : null;
        }

        @Keep
        public Context getContext() {
            return itemView.getContext();
        }

        @Keep
        private String getEmojiId() {
            return displayEmoji.getId();
        }

        @Keep
        private String getEmojiCategory() {
            return displayEmoji.getCategory().getLabel();
        }

        @Override
        public void onClick(View view) {
            // Frequency is counted on the base emoji, so all tones of one emoji add to one count.
            emojiPreferences.trackFrequency(parentEmoji);
            dispatcher.dispatchClick(view, getAdapterPosition(), displayEmoji, parentEmoji);
        }

        @Override
        public boolean onLongClick(View view) {
            return dispatcher.dispatchLongClick(view, getAdapterPosition(), displayEmoji, parentEmoji);
        }

        public void bind(Emoji parentEmoji, Emoji displayEmoji, boolean showDropdownIndicator) {
            this.parentEmoji = parentEmoji;
            this.displayEmoji = displayEmoji;
            dropdownIndicator.setVisibility(showDropdownIndicator ? View.VISIBLE : View.GONE);
            // On older platform versions TooltipCompat installs its own long-click handling and
            // clears it when given null text, so the holder registers itself again to keep the
            // selector reachable.
            if (showDropdownIndicator) {
                // hide tooltip if popup window is about to be shown
                TooltipCompat.setTooltipText(itemView, null);
                itemView.setOnLongClickListener(this);
            } else {
                // show short name as tooltip
                TooltipCompat.setTooltipText(itemView, displayEmoji.getShortName());
            }
        }


        void trackUfoStartEvent() {
            if (ufoTracker != null) {
                ufoTracker.start();
            }
        }

        void trackUfoAbortEvent(String reason) {
            if (ufoTracker != null) {
                ufoTracker.abort(reason);
            }
        }
    }
}
