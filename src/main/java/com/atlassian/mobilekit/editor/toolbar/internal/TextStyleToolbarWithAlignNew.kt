/*
 * Lays out a text style toolbar whose buttons each forward a click to a nullable ToolbarCallback,
 * and draws a TextStylePopupState onto those buttons. A caller first calls init, which stores the
 * callback, wires the colour and style sub-toolbars and pushes each button's state.
 * updateTextStylePicker and updateTextColorPicker then slide the heading picker or the colour
 * toolbar in over the root buttons, or back out. They compare the state with the sub-toolbar's
 * current visibility, so a repeated call with the same state does nothing.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.atlassian.mobilekit.editor.toolbar.databinding.StyleToolbarWithAlignBinding
import com.atlassian.mobilekit.editor.toolbar.internal.compose.textstyle.TextStylePopupState

internal class TextStyleToolbarWithAlignNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), StyleToolbarNew {

    /**
     * Inflated with this view as parent, so the layout's views belong to this toolbar from
     * construction onward.
     */
    val binding = StyleToolbarWithAlignBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until init runs, and the safe calls below make any earlier click do nothing.
     */
    var callback: ToolbarCallback? = null

    /**
     * Each listener reads callback when clicked, so a later init that swaps the callback takes
     * effect without rewiring.
     */
    init {
        binding.styleToolbarBold.setOnClickListener { callback?.onBoldClicked() }
        binding.styleToolbarItalics.setOnClickListener { callback?.onItalicClicked() }
        binding.styleToolbarUnderline.setOnClickListener { callback?.onUnderlineClicked() }
        binding.styleToolbarStrikethrough.setOnClickListener { callback?.onStrikeClicked() }
        binding.styleToolbarCode.setOnClickListener { callback?.onCodeClicked() }
        binding.styleToolbarActionBulletList.setOnClickListener { callback?.onBulletListClicked() }
        binding.styleToolbarActionOrderList.setOnClickListener { callback?.onOrderedListClicked() }
        binding.styleToolbarActionIndent.setOnClickListener { callback?.onIndentClicked() }
        binding.styleToolbarActionOutdent.setOnClickListener { callback?.onOutdentClicked() }
        binding.textColorPickerBtn.setOnClickListener { callback?.onTextColorPickerOpened() }
        binding.textStylePickerBtn.setOnClickListener { callback?.onTextHeadingPickerOpened() }
        binding.styleToolbarAlignLeft.setOnClickListener { callback?.onAlignmentClicked(AlignmentType.ALIGN_LEFT) }
        binding.styleToolbarAlignCenter.setOnClickListener { callback?.onAlignmentClicked(AlignmentType.ALIGN_CENTER) }
        binding.styleToolbarAlignRight.setOnClickListener { callback?.onAlignmentClicked(AlignmentType.ALIGN_RIGHT) }
    }

    override fun init(state: TextStylePopupState, callback: ToolbarCallback?) {
        this.callback = callback
        initViewComponents(state)

        // Indent and outdent are only available inside a list
        val isListActive = state.bulletList.active || state.orderedList.active

        binding.styleToolbarActionBulletList.updateState(state.bulletList)
        binding.styleToolbarActionOrderList.updateState(state.orderedList)
        // Indent is enabled only if a list is active and the state allows it: indentList.enabled =
        // true with neither list active still yields a disabled button.
        binding.styleToolbarActionIndent.updateState(state.indentList.copy(enabled = isListActive && state.indentList.enabled))
        binding.styleToolbarActionOutdent.updateState(state.outdentList.copy(enabled = isListActive && state.outdentList.enabled))
        binding.styleToolbarBold.updateState(state.bold)
        binding.styleToolbarItalics.updateState(state.italic)
        binding.styleToolbarUnderline.updateState(state.underline)
        binding.styleToolbarStrikethrough.updateState(state.strike)
        binding.styleToolbarCode.updateState(state.code)
        binding.styleToolbarAlignLeft.updateState(state.alignLeft)
        binding.styleToolbarAlignCenter.updateState(state.alignCenter)
        binding.styleToolbarAlignRight.updateState(state.alignRight)
    }

    /**
     * Opens the picker only when the state asks for it and it is not already visible.
     * onHeadingMenuTapped runs before the slide starts, and the root buttons are hidden only once
     * it ends.
     */
    private fun StyleToolbarWithAlignBinding.initHeaderPicker(
        state: TextStylePopupState,
        onHeadingMenuTapped: () -> Unit
    ) {
        this.textStylePickerBtn.isEnabled = state.textStylePickerActive
        if (state.textStyleHeaderPickerActive && stylePickerToolbar.visibility != View.VISIBLE) {
            this.textStylePickerBtn.isEnabled = false
            onHeadingMenuTapped()
            // The transition begins before the visibility change, so TransitionManager sees that
            // change and slides it.
            animateToolbar(stylePickerToolbar) {
                rootToolbarButtons.visibility = View.INVISIBLE
            }
            stylePickerToolbar.visibility = View.VISIBLE
        } else if (!state.textStyleHeaderPickerActive && stylePickerToolbar.visibility == View.VISIBLE) {
            // On close the root buttons come back at once, without waiting for the slide to end.
            animateToolbar(stylePickerToolbar)
            stylePickerToolbar.visibility = View.INVISIBLE
            rootToolbarButtons.visibility = View.VISIBLE
        }
    }

    private fun StyleToolbarWithAlignBinding.initColourSelector(
        state: TextStylePopupState,
    ) {
        // Re-enabled on every call; the branch below disables it while opening, and
        // updateTextColorPicker may override it afterwards.
        this.textColorPickerBtn.isEnabled = true
        if (state.textStyleColourSelectorActive && colorToolbar.visibility != View.VISIBLE) {
            this.textColorPickerBtn.isEnabled = false
            animateToolbar(colorToolbar) {
                // Checked again at the end because a later call may close the colour toolbar
                // within the 400 ms slide; the root buttons then stay visible.
                if (colorToolbar.visibility == View.VISIBLE) {
                    rootToolbarButtons.visibility = View.INVISIBLE
                }
            }
            colorToolbar.visibility = View.VISIBLE
        } else if (!state.textStyleColourSelectorActive && colorToolbar.visibility == View.VISIBLE) {
            animateToolbar(colorToolbar)
            colorToolbar.visibility = View.INVISIBLE
            rootToolbarButtons.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the colour and style listeners on each call; both look up callback only when they
     * fire.
     */
    private fun initViewComponents(state: TextStylePopupState) {
        binding.colorToolbar.onColorPicked = { color, newColorString ->
            callback?.onTextColorPickerClicked(color, newColorString)
        }

        binding.stylePickerToolbar.init(onStyleSelected = {
            callback?.onBlockTypeSelected(it)
        })

        binding.textStylePickerBtn.updateTextStyle(state.selectedTextStyle)
        binding.stylePickerToolbar.updateSelectedTextStyle(state.selectedTextStyle)
    }

    /**
     * Slides only target in from the END edge over 400 ms. beginDelayedTransition on this layout
     * animates the visibility change that the caller makes next, and onComplete runs when the
     * slide ends.
     */
    private fun animateToolbar(target: View, onComplete: (() -> Unit)? = null) {
        Slide(Gravity.END).apply {
            duration = 400L
            addTarget(target)
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    onComplete?.invoke()
                }
            })
        }.also { TransitionManager.beginDelayedTransition(this, it) }
    }

    override fun updateTextStylePicker(state: TextStylePopupState, onHeadingMenuTapped: () -> Unit) {
        binding.initHeaderPicker(
            state = state,
            onHeadingMenuTapped = onHeadingMenuTapped
        )
        binding.textStylePickerBtn.updateTextStyle(state.selectedTextStyle)
        binding.stylePickerToolbar.updateSelectedTextStyle(state.selectedTextStyle)
    }

    override fun updateTextColorPicker(state: TextStylePopupState) {
        binding.initColourSelector(state)

        // A colour of 0 skips this block, so the button keeps the enabled state set by
        // initColourSelector and neither picker gets a new colour.
        if (state.textStyleColourSelected != 0) {
            if (!state.textStyleColourSelectorEnabled) {
                // If the selector is disabled while the colour toolbar is showing, the root
                // buttons are restored before the toolbar is removed with GONE.
                if (binding.colorToolbar.visibility == View.VISIBLE) {
                    binding.rootToolbarButtons.visibility = View.VISIBLE
                }
                binding.colorToolbar.visibility = View.GONE
                binding.textColorPickerBtn.isEnabled = false
            } else {
                binding.textColorPickerBtn.isEnabled = true
            }
            binding.textColorPickerBtn.updateTextColorPicker(state.textStyleColourSelected)
            binding.colorToolbar.updateTextColorPicker(state.textStyleColourSelected)
        }
    }

    companion object
}
