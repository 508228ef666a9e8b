package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.module.reactions.databinding.ReactionMoreButtonBinding
import com.atlassian.mobilekit.module.reactions.databinding.ReactionPickerBinding

/**
 * The ReactionPicker shows a block of quick reaction emoji which are used as potential
 * reactions to attach to a message.
 *
 * A ReactionPicker may be shown above a view by passing that view to [show]. The picker
 * may be dismissed by calling [dismiss].
 *
 * A listener of type [(QuickReaction) -> Unit] can be passed to this class using [setListener]
 * in order to be informed which reaction the user selected. The listener will be invoked
 * when the user selects a reaction.
 *
 * A listener of type [() -> Unit] can be passed to this class using [setDismissListener]
 * in order to be informed when the picker is dismissed. The listener will be invoked
 * when the picker is dismissed for any reason.
 *
 * @param context the android context which this picker should be inflated under
 * @param quickReactionsProvider the [QuickReactionsProvider] which provides the quick reactions to be displayed
 * @param moreButtonClickListener if not null, an extra button for showing a full reaction picker is
 *  rendered and this listener is notified when it is clicked
 */
class ReactionPicker(
    context: Context,
    private val quickReactionsProvider: QuickReactionsProvider,
    private val moreButtonClickListener: MoreClickListener?
) {
    private var listener: ((QuickReaction) -> Unit)? = null
    private var pickerDismissedListener: (() -> Unit)? = null
    private val padding = context.dpToPx(8)
    /**
     * Padding sits inside each button, so the icon keeps quick_reaction_size. For example, 8dp at
     * density 2 adds 32px per side length.
     */
    private val buttonSize = context.resources.getDimensionPixelSize(R.dimen.quick_reaction_size) + padding * 2
    private val popup = PopupWindow(context, null, 0, R.style.ReactionPickerPopup)
    private val animationGate = AnimationGate()

    private val popupLayout: ViewGroup

    init {
        val inflater = LayoutInflater.from(context)
        popupLayout = ReactionPickerBinding.inflate(inflater).root
        populatePopup(inflater, popupLayout)

        popup.contentView = popupLayout
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Touches outside the picker dismiss it, which also fires the dismiss listener.
        popup.isOutsideTouchable = true
        popup.animationStyle = android.R.style.Animation_Dialog
        // Fires on every dismissal, whether from an outside touch or from dismiss().
        popup.setOnDismissListener {
            pickerDismissedListener?.invoke()
        }
    }

    private fun populatePopup(
        inflater: LayoutInflater,
        popupLayout: ViewGroup
    ) {
        // Buttons follow the provider's order. The more button is appended afterwards, so it
        // always comes last.
        quickReactionsProvider.quickReactions.forEach { reaction ->
            val imageView = inflateReactionImage(popupLayout, reaction.resId)
            imageView.setOnClickListener {
                val animation = AnimationUtils.loadAnimation(it.context, R.anim.zoom_in_out)
                // Selecting a reaction animates and notifies but leaves the picker open.
                animationGate.startAnimation(animation, it)
                notifyListener(reaction)
            }
            popupLayout.addView(imageView)
        }

        if (moreButtonClickListener != null) {
            // Inflating with the parent attaches the button to popupLayout directly.
            ReactionMoreButtonBinding.inflate(inflater, popupLayout)
                .moreButton.setOnClickListener {
                    // Dismissal is requested before handing the popup to the listener.
                    dismiss()
                    moreButtonClickListener.onMoreClicked(this, popup)
                }
        }
    }

    private fun inflateReactionImage(parent: ViewGroup, resId: Int): ImageView {
        return ImageView(parent.context).also { imageView ->
            imageView.layoutParams = ViewGroup.LayoutParams(buttonSize, buttonSize)
            imageView.setPadding(padding, padding, padding, padding)
            imageView.setImageResource(resId)
        }
    }

    private fun notifyListener(image: QuickReaction) {
        listener?.invoke(image)
    }

    fun show(anchor: View) {
        val location = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val yOffset = anchor.context.resources.getDimensionPixelOffset(R.dimen.reaction_picker_y_offset)
        // NO_GRAVITY makes x and y absolute screen coordinates. Subtracting the offset places the
        // picker above the anchor.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - yOffset)

        // Replays the children's layout animation on every show.
        popupLayout.scheduleLayoutAnimation()
    }

    fun dismiss() {
        // Dismissal goes through the same gate that started the tap animations.
        animationGate.runOnAnimationsFinished {
            popup.dismiss()
        }
    }

    fun setListener(listener: ((QuickReaction) -> Unit)?) {
        this.listener = listener
    }

    fun setDismissListener(pickerDismissedListener: (() -> Unit)?) {
        this.pickerDismissedListener = pickerDismissedListener
    }

    fun interface MoreClickListener {
        fun onMoreClicked(picker: ReactionPicker, popup: PopupWindow)
    }
}
