/*
 * Shows one category's emojis as a grid of RecyclerView cells, loading each image through the
 * optional loader and sending taps through a ListenerDispatcher. onBindViewHolder picks the emoji
 * to draw, which is the saved skin tone when dropdowns are on, starts the render tracker and loads
 * the image. Holder then forwards clicks and long clicks to the dispatcher it was built with. A
 * long click on an emoji with skin variants opens a popup holding a second EmojiPageAdapter
 * without dropdowns. That popup's dispatcher saves the chosen tone and redraws the pressed cell in
 * this grid.
 */
package com.atlassian.mobilekit.emoji.picker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.TooltipCompat
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.emoji.DefaultEmojiPreferences
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge
import com.atlassian.mobilekit.module.emoji.EmojiPreferences
import com.atlassian.mobilekit.module.emoji.EmojiRenderListenerUfoTracker
import com.atlassian.mobilekit.module.emoji.R

/**
 * Adapter for a single page of an emoji picker, showing a grid of emojis for one category.
 */
class EmojiPageAdapter(
    private val emojiLoader: EmojiLoadingBridge?,
    private val emojiPreferences: EmojiPreferences,
    private val analyticsTracker: EmojiAnalyticsTracker?,
    private val experienceTracker: ConcurrentExperienceTracker?
) : RecyclerView.Adapter<EmojiPageAdapter.Holder>() {

    /**
     * Builds the adapter with the shared DefaultEmojiPreferences for the given context.
     */
    constructor(emojiLoader:EmojiLoadingBridge?, context: Context, analyticsTracker: EmojiAnalyticsTracker?, experienceTracker: ConcurrentExperienceTracker?) : this(
        emojiLoader,
        DefaultEmojiPreferences.getSharedInstance(context),
        analyticsTracker,
        experienceTracker
    )

    /**
     * Indexed directly by adapter position. setEmojis replaces it as a whole.
     */
    private var emojis: List<Emoji> = mutableListOf()

    /**
     * ListenerDispatcher reads this property each time a click happens, so holders built earlier
     * still see a changed listener.
     */
    var onEmojiClickListener: ((Emoji) -> Unit)? = null
        set(value) {
            field = value
            // Replacing the dispatcher drops any custom one assigned before, so a custom
            // dispatcher must be set after this listener. Only holders created afterwards receive
            // the new instance.
            internalDispatcher = ListenerDispatcher()
        }
    /**
     * Captured by each Holder in onCreateViewHolder.
     */
    private var internalDispatcher: ListenerDispatcher = ListenerDispatcher()

    /**
     * The inflated layout must contain views with ids icon and dropdown, because Holder looks both
     * up.
     */
    @LayoutRes
    private var itemLayout: Int = R.layout.emoji_picker_item

    /**
     * When false, the skin tone lookup and the dropdown arrow are skipped, as in the popup
     * adapter.
     */
    private var showDropdownIndicator = true

    /**
     * The adapter has only one view type, so every cell inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(itemLayout, parent, false),
            internalDispatcher,
            emojiPreferences,
            experienceTracker
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val parentEmoji = emojis[position]
        // Don't bother checking the skin tone if it isn't visible
        val displayEmoji = if (showDropdownIndicator) {
            // Returns the variant matching the stored tone for this emoji, and this is the one
            // that is drawn.
            emojiPreferences.getSkinTone(parentEmoji)
        } else {
            parentEmoji
        }
        // Starts the tracker before the load, so the tracker passed to the loader measures this
        // bind.
        holder.trackUfoStartEvent()
        // Without a loader, the icon gets no image or content description, but bind still records
        // the emojis.
        emojiLoader?.let {
            holder.icon.contentDescription = displayEmoji.shortName
            it.loadEmojiInto(displayEmoji, holder.icon, holder.ufoTracker)
        }
        // The dropdown is shown only for emojis that have variants, and only in grids with
        // indicators enabled.
        holder.bind(parentEmoji, displayEmoji, parentEmoji.hasSkinVariants() && showDropdownIndicator)
    }

    override fun getItemCount(): Int {
        return emojis.size
    }

    /**
     * Clears the recycled icon and aborts any running render measurement for it.
     */
    override fun onViewRecycled(holder: Holder) {
        emojiLoader?.clearEmojiFrom(holder.icon)
        holder.trackUfoAbortEvent("onRecycled")
    }

    /**
     * Keeps the given list itself and redraws every cell.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setEmojis(emojis: List<Emoji>) {
        this.emojis = emojis
        notifyDataSetChanged()
    }

    /**
     * View holder for emoji in emoji picker grid
     */
    class Holder(
        itemView: View,
        private val dispatcher: ListenerDispatcher,
        preferences: EmojiPreferences,
        experienceTracker: ConcurrentExperienceTracker?
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {

        private val emojiPreferences: EmojiPreferences = preferences

        /**
         * Every holder listens for long clicks. bind registers the listener again when a dropdown
         * is shown.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        /**
         * Null when no experience tracker was given, which makes the start and abort calls do
         * nothing.
         */
        val ufoTracker: EmojiRenderListenerUfoTracker? = experienceTracker?.let {
            EmojiRenderListenerUfoTracker(
                it,
                "emoji-picker"
            )
        }

        val icon: ImageView = itemView.findViewById(R.id.icon)
        private val dropdownIndicator: ImageView = itemView.findViewById(R.id.dropdown)
        private var emoji: Emoji? = null
        private var parentEmoji: Emoji? = null

        /**
         * bind must run before a click, or the !! fails. Frequency is counted for the parent
         * emoji, while the dispatcher receives the displayed variant.
         */
        override fun onClick(v: View) {
            emojiPreferences.trackFrequency(parentEmoji!!)
            dispatcher.dispatchClick(v, adapterPosition, emoji!!, parentEmoji)
        }

        override fun onLongClick(v: View): Boolean {
            return dispatcher.dispatchLongClick(v, adapterPosition, emoji!!, parentEmoji!!)
        }

        /**
         * When a dropdown is shown, the tooltip is cleared so a long press opens the skin
         * selector. Otherwise a long press shows the displayed emoji's short name.
         */
        fun bind(parentEmoji: Emoji, displayEmoji: Emoji, showDropdown: Boolean) {
            this.parentEmoji = parentEmoji
            this.emoji = displayEmoji
            dropdownIndicator.visibility = if (showDropdown) View.VISIBLE else View.GONE
            if (showDropdown) {
                TooltipCompat.setTooltipText(itemView, null)
                itemView.setOnLongClickListener(this)
            } else {
                TooltipCompat.setTooltipText(itemView, displayEmoji.shortName)
            }
        }

        fun trackUfoStartEvent() {
            ufoTracker?.start()
        }

        fun trackUfoAbortEvent(reason: String) {
            ufoTracker?.abort(reason)
        }
    }

    /**
     * As an inner class, it uses the enclosing adapter's listener, trackers, preferences and
     * notifyItemChanged.
     */
    open inner class ListenerDispatcher {
        open fun dispatchClick(v: View?, position: Int, emoji: Emoji, parentEmoji: Emoji?) {
            onEmojiClickListener?.invoke(emoji)
            analyticsTracker?.trackEmojiClickInPicker(emoji, parentEmoji = parentEmoji)
        }

        /**
         * Returns false for emojis without variants, so the long click is not consumed.
         */
        open fun dispatchLongClick(v: View, parentPosition: Int, displayEmoji: Emoji, parentEmoji: Emoji): Boolean {
            if (!parentEmoji.hasSkinVariants()) {
                return false
            }

            analyticsTracker?.trackSkinToneSelectorOpen(clickedEmoji = displayEmoji, parentEmoji = parentEmoji)

            // Tapping outside the popup dismisses it and is reported as a cancelled selector.
            val window = RecyclerPopupWindow(v.context)
            window.setOnTouchOutsideDismissListener {
                analyticsTracker?.trackSkinToneSelectorCancel()
            }
            // Adapter configuration
            val adapter = EmojiPageAdapter(emojiLoader, v.context, analyticsTracker, experienceTracker)
            // The popup grid uses the plain icon layout, has no dropdowns and skips skin tone
            // lookup.
            adapter.itemLayout = R.layout.emoji_icon
            adapter.showDropdownIndicator = false
            // This object is created inside the grid's dispatcher, so its outer adapter is the
            // grid. The grid's listener, preferences and notifyItemChanged are used, not the
            // popup's.
            adapter.internalDispatcher = object : ListenerDispatcher() {
                // baseEmoji is ignored. The parentEmoji captured from the long press is passed on
                // instead.
                override fun dispatchClick(v: View?, position: Int, emoji: Emoji, baseEmoji: Emoji?) {
                    // Close the popup
                    window.dismiss()

                    // run listener, track preference
                    super.dispatchClick(v, position, emoji, parentEmoji)
                    // The tone is saved before the redraw, so the rebind of the pressed cell draws
                    // the chosen variant through getSkinTone.
                    emojiPreferences.setSkinTone(parentEmoji, emoji)

                    // Update the parent, the grid
                    notifyItemChanged(parentPosition)

                    analyticsTracker?.trackEmojiClickInSkinToneSelector(
                        emoji,
                        parentEmoji = parentEmoji
                    )
                }

                override fun dispatchLongClick(
                    v: View,
                    parentPosition: Int,
                    displayEmoji: Emoji,
                    parentEmoji: Emoji
                ): Boolean {
                    // Long presses inside the popup never open another selector.
                    return false
                }
            }

            // Show the skin tone variants of the parent emoji
            adapter.setEmojis(parentEmoji.skinVariants)
            // The popup grid lists the parent's variants and is anchored to the pressed cell.
            window.setAdapter(adapter)
            window.show(v)
            return true
        }
    }
}
