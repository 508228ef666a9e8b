/*
 * The toolbar view sends taps on its text style, list, indent, alignment, colour and heading
 * buttons to a ToolbarCallback, and mirrors EditorToolbarVM state back onto those buttons.
 * initColourSelector must run first: it stores the callback and view model, wires the colour and
 * heading sub-toolbars, and subscribes to state. Each state emission refreshes every button, then
 * slides the colour or heading sub-toolbar in or out over the root buttons through animateToolbar.
 * updateTextStylePicker and updateTextColorPicker push the current style and colour straight to
 * the views, outside the observed state.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.atlassian.mobilekit.editor.toolbar.databinding.StyleToolbarWithAlignBinding

class TextStyleToolbarWithAlign(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StyleToolbar {

    /**
     * Inflating with this as the parent attaches the layout to the view during construction, so
     * the binding's views exist before the init block runs.
     */
    val binding = StyleToolbarWithAlignBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned only in initColourSelector, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: EditorToolbarVM
    /**
     * Stays null until initColourSelector sets it, so taps before then do nothing.
     */
    var callback: ToolbarCallback? = null

    /**
     * Each listener reads callback when tapped, not when it is registered, so a callback assigned
     * later still receives every tap.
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

    /**
     * If the provider returns null, no observer is registered and the buttons never receive state.
     * Each call registers one more observer.
     */
    override fun initColourSelector(
        actionCallback: ToolbarCallback?,
        viewModel: EditorToolbarVM,
        lifecycleOwnerProvider: () -> LifecycleOwner?
    ) {
        this.viewModel = viewModel
        callback = actionCallback

        initViewComponents(viewModel, actionCallback)

        lifecycleOwnerProvider.invoke()?.let { ownerParam ->
            viewModel.observeState(ownerParam) { state ->
                // Indent and outdent are only enabled while a list is active
                val listActivated = viewModel.listActivated
                binding.styleToolbarActionBulletList.updateState(state.bulletList)
                binding.styleToolbarActionOrderList.updateState(state.orderedList)
                // The view model's flag can veto the state: with indentList.enabled true but
                // listActivated false, the indent button is shown disabled.
                binding.styleToolbarActionIndent.updateState(state.indentList.copy(enabled = listActivated &&
                    state.indentList.enabled))
                binding.styleToolbarActionOutdent.updateState(state.outdentList.copy(enabled = listActivated &&
                    state.outdentList.enabled))

                binding.styleToolbarBold.updateState(state.bold)
                binding.styleToolbarItalics.updateState(state.italic)
                binding.styleToolbarUnderline.updateState(state.underline)
                binding.styleToolbarStrikethrough.updateState(state.strike)
                binding.styleToolbarCode.updateState(state.code)

                binding.styleToolbarAlignLeft.updateState(state.alignLeft)
                binding.styleToolbarAlignCenter.updateState(state.alignCenter)
                binding.styleToolbarAlignRight.updateState(state.alignRight)

                // The colour toolbar is handled before the heading picker, and both can change the
                // visibility of the root buttons on the same emission.
                initColourSelector(binding, state)
                initHeaderPicker(binding, state, viewModel)
            }
        }
    }

    private fun initHeaderPicker(
        binding: StyleToolbarWithAlignBinding,
        state: EditorToolbarVM.EditorToolbarState,
        viewModel: EditorToolbarVM
    ) {
        // This sets the base enabled state, which is then forced to false while the picker is
        // opening.
        binding.textStylePickerBtn.isEnabled = state.textStylePickerActive()
        if (state.textStyleHeaderPickerActive) {
            // The picker only animates when its visibility actually changes. A repeat emission
            // with the picker already open does nothing, so onHeadingMenuTapped fires once per
            // opening.
            if (binding.stylePickerToolbar.visibility != View.VISIBLE) {
                binding.textStylePickerBtn.isEnabled = false
                viewModel.onHeadingMenuTapped()
                // The root buttons are hidden only when the slide ends, so they stay visible
                // underneath while the picker slides in.
                animateToolbar(binding.stylePickerToolbar) {
                    binding.rootToolbarButtons.visibility = View.INVISIBLE
                }
                binding.stylePickerToolbar.visibility = View.VISIBLE
            }
        } else {
            // When closing, the root buttons become visible at once, not after the slide ends.
            if (binding.stylePickerToolbar.visibility == View.VISIBLE) {
                animateToolbar(binding.stylePickerToolbar)
                binding.stylePickerToolbar.visibility = View.INVISIBLE
                binding.rootToolbarButtons.visibility = View.VISIBLE
            }
        }
    }

    private fun initColourSelector(
        binding: StyleToolbarWithAlignBinding,
        state: EditorToolbarVM.EditorToolbarState
    ) {
        // This resets the button to enabled on every emission before the open check runs, which
        // overrides any disabled state set earlier.
        binding.textColorPickerBtn.isEnabled = true
        if (state.textStyleColourSelectorActive) {
            if (binding.colorToolbar.visibility != View.VISIBLE) {
                binding.textColorPickerBtn.isEnabled = false
                animateToolbar(binding.colorToolbar) {
                    // If the toolbar was closed before the slide finished, the check stops the
                    // root buttons from being hidden after they were shown again.
                    if (binding.colorToolbar.visibility == View.VISIBLE) {
                        binding.rootToolbarButtons.visibility = View.INVISIBLE
                    }
                }
                binding.colorToolbar.visibility = View.VISIBLE
            }
        } else {
            if (binding.colorToolbar.visibility == View.VISIBLE) {
                animateToolbar(binding.colorToolbar)
                binding.colorToolbar.visibility = View.INVISIBLE
                binding.rootToolbarButtons.visibility = View.VISIBLE
            }
        }
    }

    private fun initViewComponents(viewModel: EditorToolbarVM, actionCallback: ToolbarCallback?) {
        // The colour key and the colour string from the toolbar are passed to the callback
        // unchanged.
        binding.colorToolbar.onColorPicked = { key, newColorString ->
            actionCallback?.onTextColorPickerClicked(key, newColorString)
        }
        binding.stylePickerToolbar.init { actionCallback?.onBlockTypeSelected(it) }

        // This syncs the button and the picker with the view model's current style before any
        // state arrives.
        updateTextStylePicker(viewModel.selectedTextStyle)
    }

    /**
     * beginDelayedTransition records the current scene of this layout, so callers change the
     * target's visibility right after this call, and that change is what slides from the end edge
     * over 400 ms. onComplete runs when the transition ends.
     */
    private fun animateToolbar(target: View, onComplete: (() -> Unit)? = null) {
        Slide(Gravity.END).apply {
            this.duration = 400
            addTarget(target)
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    onComplete?.invoke()
                }
            })
        }.also { slideEnd ->
            TransitionManager.beginDelayedTransition(this, slideEnd)
        }
    }

    /**
     * Keeps the picker button label and the selected entry in the heading toolbar matched to the
     * same style.
     */
    override fun updateTextStylePicker(style: BlockType) {
        binding.textStylePickerBtn.updateTextStyle(style)
        binding.stylePickerToolbar.updateSelectedTextStyle(style)
    }

    override fun updateTextColorPicker(color: Int, isDisabled: Boolean) {
        if (isDisabled) {
            // GONE hides the colour toolbar with no slide, and the root buttons are shown again if
            // it was open. It still counts as not visible, so a later active state opens it with
            // the animation.
            if (binding.colorToolbar.visibility == View.VISIBLE) {
                binding.rootToolbarButtons.visibility = View.VISIBLE
            }
            binding.colorToolbar.visibility = View.GONE
            binding.textColorPickerBtn.isEnabled = false
        } else {
            binding.textColorPickerBtn.isEnabled = true
        }

        // The colour is applied to both views whether or not the picker is disabled.
        binding.textColorPickerBtn.updateTextColorPicker(color)
        binding.colorToolbar.updateTextColorPicker(color)
    }

    companion object
}
