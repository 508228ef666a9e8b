/*
 * Shows one reaction as a horizontal chip: an emoji icon, then a formatted count. The chip's
 * selected state, bold text and background follow the held Reaction. The constructor adds both
 * children and sets padding, then calls refreshUi and loadImage, so the reaction property must be
 * set before init runs. updateReaction, react and unreact each replace the reaction and re-render
 * only when the state actually changes; animateReact only flashes the pressed state.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

internal class ReactionView(
    context: Context,
    var reaction: Reaction,
    private val reactionEmojiDrawableProvider: ReactionEmojiDrawableProvider,
    reactionSize: ReactionsView.Size,
) : LinearLayout(context) {

    /**
     * The icon's side length in pixels comes from the chosen size's dimension resource. It sets
     * both the image view's size and the placeholder's bounds.
     */
    private val reactionIconSizeInPx = resources.getDimensionPixelSize(reactionSize.sizeRes)
    private val reactionCountFormatter = ReactionCountFormatter()

    internal val textView = SecureTextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        setTextColor(context.getColorStateList(R.color.reaction_text))
    }
    internal val imageView = ImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(reactionIconSizeInPx, reactionIconSizeInPx)
    }

    init {
        orientation = HORIZONTAL
        addView(imageView)
        addView(textView)
        val verticalPaddingInPx = context.dpToPx(6)
        val horizontalPaddingInPx = context.dpToPx(10)
        setPadding(
            horizontalPaddingInPx,
            verticalPaddingInPx,
            horizontalPaddingInPx,
            verticalPaddingInPx
        )
        // Only a left inset is added, which separates the count from the icon; the chip's own
        // padding covers the outer edges.
        textView.setPadding(context.dpToPx(4), 0, 0, 0)
        setBackgroundResource(R.drawable.reaction_bg)
        refreshUi()
        loadImage()
    }

    /**
     * Pushes the selected state down to both children so their state-based resources follow the
     * chip, and shows the count in bold while selected.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        textView.isSelected = selected
        textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        imageView.isSelected = selected
    }

    private fun loadImage() {
        // An emojiId found among the quick reactions uses its bundled drawable. Any other id goes
        // to the else branch, which shows a placeholder sized to the icon until the provider's
        // callback delivers a drawable.
        val quickReaction = DefaultQuickReactionsProvider.quickReactions.find { it.emojiId == reaction.emojiId }
        val drawable = quickReaction?.let {
            AppCompatResources.getDrawable(context, it.resId)
        }

        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        } else { // custom emoji
            val placeholder = AppCompatResources.getDrawable(context, R.drawable.reaction_placeholder)?.apply {
                setBounds(0, 0, reactionIconSizeInPx, reactionIconSizeInPx)
            }
            imageView.setImageDrawable(placeholder)

            reactionEmojiDrawableProvider.provideEmojiDrawable(context, reaction.emojiId) { drawable ->
                imageView.setImageDrawable(drawable)
            }
        }
    }

    /**
     * The equality check skips a redraw when an identical reaction is pushed again.
     */
    fun updateReaction(reaction: Reaction) {
        if (this.reaction != reaction) {
            this.reaction = reaction
            refreshUi()
        }
    }

    /**
     * Acts only when not yet reacted, so a second call leaves the reaction and the UI unchanged.
     */
    fun react() {
        if (!reaction.isReacted) {
            reaction = reaction.react()
            refreshUi()
        }
    }

    private fun refreshUi() {
        // Assigning isSelected goes through the setSelected override, so the bold typeface and
        // child states follow isReacted.
        isSelected = reaction.isReacted
        textView.text = reactionCountFormatter.format(reaction.count)
    }

    /**
     * Holds the pressed state for 250 ms on the animation timeline. Calls made while a flash is
     * running are ignored, so rapid taps do not stack.
     */
    fun animateReact() {
        if (!isPressed) {
            isPressed = true
            postOnAnimationDelayed({ isPressed = false }, 250)
        }
    }

    fun unreact() {
        if (reaction.isReacted) {
            reaction = reaction.unreact()
            refreshUi()
        }
    }

    /**
     * When not clickable, the background switches to the non-clickable variant; init always starts
     * with the clickable background.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        setBackgroundResource(if (clickable) R.drawable.reaction_bg else R.drawable.reaction_bg_not_clickable)
    }

    /**
     * When not clickable, the click is reported as handled without running listeners.
     */
    override fun performClick() = if (isClickable) super.performClick() else true
}
