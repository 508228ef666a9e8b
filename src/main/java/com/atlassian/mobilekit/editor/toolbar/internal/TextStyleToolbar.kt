/*
 * A toolbar view that forwards each style button tap to an optional callback and mirrors the
 * editor state from the view model. Calling initColourSelector stores the view model and callback,
 * wires the colour and block-type sub-toolbars, and subscribes to state when a lifecycle owner is
 * available. Each state emission refreshes every button and opens or closes the colour and heading
 * sub-toolbars, which slide in from the end over the root buttons. Outside code pushes the current
 * block type and colour through updateTextStylePicker and updateTextColorPicker.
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
import com.atlassian.mobilekit.editor.toolbar.databinding.StyleToolbarBinding

/**
 *
 * Toolbar that displays the text style buttons (bold, italic etc)
 *
 */
class TextStyleToolbar : ConstraintLayout, StyleToolbar {

    /**
     * The layout is inflated with this view as parent at construction. Because it is declared
     * above the init block, it is ready when the click listeners are attached.
     */
    val binding = StyleToolbarBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var viewModel: EditorToolbarVM
    /**
     * Stays null until initColourSelector sets it, so taps before then do nothing.
     */
    var callback: ToolbarCallback? = null

    /**
     * Creates a new instance of the text style toolbar
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Each listener reads callback at tap time, so replacing callback later changes where taps go.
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
    }

    override fun initColourSelector(actionCallback: ToolbarCallback?, viewModel: EditorToolbarVM, lifecycleOwnerProvider: () -> LifecycleOwner?) {
        this.viewModel = viewModel
        this.callback = actionCallback

        initViewComponents(viewModel, actionCallback)

        // If the provider returns null, no observer is registered and the buttons keep their
        // initial state.
        lifecycleOwnerProvider()?.let { lifecycleOwner ->
            viewModel.observeState(lifecycleOwner) { editorToolbarState ->
                binding.apply {
                    // Read from the view model on every emission rather than from the emitted
                    // state.
                    val listActivated = viewModel.listActivated

                    styleToolbarActionBulletList.updateState(editorToolbarState.bulletList)
                    styleToolbarActionOrderList.updateState(editorToolbarState.orderedList)
                    // Indent/outdent are only enabled while a list is active
                    styleToolbarActionIndent.updateState(editorToolbarState.indentList.copy(enabled = listActivated && editorToolbarState.indentList.enabled))
                    styleToolbarActionOutdent.updateState(editorToolbarState.outdentList.copy(enabled = listActivated && editorToolbarState.outdentList.enabled))
                    styleToolbarBold.updateState(editorToolbarState.bold)
                    styleToolbarItalics.updateState(editorToolbarState.italic)
                    styleToolbarUnderline.updateState(editorToolbarState.underline)
                    styleToolbarStrikethrough.updateState(editorToolbarState.strike)
                    styleToolbarCode.updateState(editorToolbarState.code)

                    // Calls the private two-argument overload, where this is the binding, not the
                    // public override.
                    this@TextStyleToolbar.initColourSelector(this, editorToolbarState)
                    this@TextStyleToolbar.initHeaderPicker(this, editorToolbarState, viewModel)
                }
            }
        }
    }

    private fun initHeaderPicker(
        styleBinding: StyleToolbarBinding,
        state: EditorToolbarVM.EditorToolbarState,
        viewModel: EditorToolbarVM
    ) {
        // The button is enabled only when no block-level element is active, for example false
        // while a bullet list is active. Opening the picker below then turns it off again.
        styleBinding.textStylePickerBtn.isEnabled = state.textStylePickerActive()
        with(styleBinding) {
            if (state.textStyleHeaderPickerActive) {
                // The view model is notified and the animation starts only when the picker goes
                // from hidden to shown. Repeated emissions while it is open do nothing.
                if (stylePickerToolbar.visibility != View.VISIBLE) {
                    textStylePickerBtn.isEnabled = false
                    viewModel.onHeadingMenuTapped()
                    // The root buttons are hidden only after the slide ends, so the picker slides
                    // over them. Setting visibility after beginDelayedTransition is what makes the
                    // change animate.
                    animateToolbar(stylePickerToolbar) {
                        rootToolbarButtons.visibility = View.INVISIBLE
                    }

                    stylePickerToolbar.visibility = View.VISIBLE
                }
            } else {
                if (stylePickerToolbar.visibility == View.VISIBLE) {
                    // On close the root buttons come back at once, with no completion step.
                    animateToolbar(stylePickerToolbar)

                    stylePickerToolbar.visibility = View.INVISIBLE
                    rootToolbarButtons.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initColourSelector(styleBinding: StyleToolbarBinding, state: EditorToolbarVM.EditorToolbarState) {
        styleBinding.textColorPickerBtn.isEnabled = true
        with(styleBinding) {
            if (state.textStyleColourSelectorActive) {
                if (colorToolbar.visibility != View.VISIBLE) {
                    textColorPickerBtn.isEnabled = false
                    animateToolbar(colorToolbar) {
                        // The colour toolbar may have been closed during the 400 ms slide. This
                        // check keeps the root buttons from being hidden under a picker that is no
                        // longer shown.
                        if (colorToolbar.visibility == View.VISIBLE) {
                            rootToolbarButtons.visibility = View.INVISIBLE
                        }
                    }
                    colorToolbar.visibility = View.VISIBLE
                }
            } else {
                if (colorToolbar.visibility == View.VISIBLE) {
                    animateToolbar(colorToolbar)

                    colorToolbar.visibility = View.INVISIBLE
                    rootToolbarButtons.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The sub-toolbars use the callback passed here, not the field, and the heading button starts
     * from the view model's selected text style.
     */
    private fun initViewComponents(viewModel: EditorToolbarVM, actionCallback: ToolbarCallback?) {
        binding.apply {
            colorToolbar.onColorPicked = { labelId, color ->
                actionCallback?.onTextColorPickerClicked(labelId, color)
            }
            stylePickerToolbar.init {
                actionCallback?.onBlockTypeSelected(it)
            }

            updateTextStylePicker(viewModel.selectedTextStyle)
        }
    }

    /**
     * Applies a transition animation to the given [target] on this toolbar.
     */
    private fun animateToolbar(target: View, onComplete: (() -> Unit)? = null) {
        // Slides only the target view from the end edge over 400 ms. beginDelayedTransition on
        // this toolbar animates the layout changes made after it returns.
        val transition = Slide(Gravity.END)
        transition.duration = 400
        transition.addTarget(target)
        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                onComplete?.invoke()
            }
        })
        TransitionManager.beginDelayedTransition(this, transition)
    }

    override fun updateTextStylePicker(style: BlockType) {
        binding.textStylePickerBtn.updateTextStyle(style)
        binding.stylePickerToolbar.updateSelectedTextStyle(style)
    }

    /**
     * When disabled, the colour toolbar is removed with GONE and no animation. If it was open, the
     * root buttons are shown again first.
     */
    override fun updateTextColorPicker(color: Int, isDisabled: Boolean) {
        if (isDisabled) {
            if (binding.colorToolbar.visibility == View.VISIBLE) {
                binding.rootToolbarButtons.visibility = View.VISIBLE
            }
            binding.colorToolbar.visibility = View.GONE
            binding.textColorPickerBtn.isEnabled = false
        } else {
            binding.textColorPickerBtn.isEnabled = true
        }

        // The colour goes to both the button and the colour toolbar, whether disabled or not.
        binding.textColorPickerBtn.updateTextColorPicker(color)
        binding.colorToolbar.updateTextColorPicker(color)
    }

    companion object
}

/**
 * The text style picker is only usable when no block-level element (action, decision,
 * code block, quote or list) is active.
 */
fun EditorToolbarVM.EditorToolbarState.textStylePickerActive(): Boolean = with(action) {
    // Returns true only when all six flags are inactive. For example, an active ordered list alone
    // makes it false.
    !active && !decision.active && !codeBlock.active && !blockQuote.active && !bulletList.active && !orderedList.active
}
