/*
 * Shows the text-formatting toolbar: mark and list buttons, plus block-style and text-colour
 * sub-toolbars that slide over the root buttons. Click listeners are wired at construction, but
 * the callback and view model arrive through init, which must run before the close or sub-toolbar
 * buttons are used. Once init has run with a lifecycle owner, each view-model state emission
 * updates every button's state and enables the style picker only outside lists, quotes, code
 * blocks, actions and decisions.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.hybrid.databinding.NextgenStyleToolbarBinding
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.ToolbarCallback

internal class NextgenTextStyleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the layout is attached here.
     */
    val binding = NextgenStyleToolbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until init; button taps before then do nothing.
     */
    var callback: ToolbarCallback? = null
    private lateinit var viewModel: EditorToolbarVM

    init {
        with(binding) {
            styleToolbarBold.setOnClickListener { callback?.onBoldClicked() }
            styleToolbarItalics.setOnClickListener { callback?.onItalicClicked() }
            styleToolbarUnderline.setOnClickListener { callback?.onUnderlineClicked() }
            styleToolbarStrikethrough.setOnClickListener { callback?.onStrikeClicked() }
            styleToolbarCode.setOnClickListener { callback?.onCodeClicked() }
            styleToolbarActionBulletList.setOnClickListener { callback?.onBulletListClicked() }
            styleToolbarActionOrderList.setOnClickListener { callback?.onOrderedListClicked() }
            styleToolbarActionIndent.setOnClickListener { callback?.onIndentClicked() }
            styleToolbarActionOutdent.setOnClickListener { callback?.onOutdentClicked() }
            // viewModel is lateinit and set only in init, so this tap requires init to have run.
            closeStyleBtn.setOnClickListener { viewModel.onTextStyleCloseIconClicked() }
        }
    }

    fun init(callback: ToolbarCallback?, viewModel: EditorToolbarVM, lifecycleOwnerProvider: () -> LifecycleOwner?) {
        this.viewModel = viewModel
        this.callback = callback
        initViewComponents(viewModel, callback)
        // Without a lifecycle owner no state is observed, and the buttons keep their initial
        // state.
        lifecycleOwnerProvider.invoke()?.let { lifecycleOwner ->
            viewModel.observeState(lifecycleOwner) { state ->
                with(binding) {
                    styleToolbarActionBulletList.updateState(state.bulletList)
                    styleToolbarActionOrderList.updateState(state.orderedList)
                    styleToolbarActionIndent.updateState(state.indentList)
                    styleToolbarActionOutdent.updateState(state.outdentList)
                    styleToolbarBold.updateState(state.bold)
                    styleToolbarItalics.updateState(state.italic)
                    styleToolbarUnderline.updateState(state.underline)
                    styleToolbarStrikethrough.updateState(state.strike)
                    styleToolbarCode.updateState(state.code)
                    textStylePickerBtn.isEnabled = state.textStylePickerActive()
                }
            }
        }
    }

    /**
     * Each sub-toolbar opens by sliding in over the root buttons, which become INVISIBLE once the
     * slide ends and so keep their space. Back hides the sub-toolbar and shows the root buttons
     * again; close asks the view model to close the whole text-style toolbar.
     */
    private fun initViewComponents(vm: EditorToolbarVM, callback: ToolbarCallback?) {
        binding.rootToolbarButtons.let { baseLayout ->
            val colorToolbar = binding.colorToolbar
            colorToolbar.onBackClicked = {
                animateToolbar(colorToolbar)
                colorToolbar.visibility = GONE
                baseLayout.visibility = VISIBLE
            }
            colorToolbar.onCloseClicked = { vm.onTextStyleCloseIconClicked() }

            colorToolbar.onColorPicked = { color, description -> callback?.onTextColorPickerClicked(color, description) }

            // The style picker receives the back, close and selection handlers in that order; a
            // selection is stored in the view model and then forwarded to the callback.
            binding.stylePickerToolbar.init(
                {
                    animateToolbar(binding.stylePickerToolbar)
                    binding.stylePickerToolbar.visibility = GONE
                    baseLayout.visibility = VISIBLE
                },
                { vm.onTextStyleCloseIconClicked() },
                { style ->
                    vm.selectedTextStyle = style
                    callback?.onBlockTypeSelected(style)
                },
            )
            // Syncs the picker with the style already held by the view model.
            updateTextStylePicker(vm.selectedTextStyle)

            binding.textColorPickerBtn.setOnClickListener {
                animateToolbar(binding.colorToolbar) {
                    baseLayout.visibility = INVISIBLE
                }
                binding.colorToolbar.visibility = VISIBLE
            }

            binding.textStylePickerBtn.setOnClickListener {
                // The view model is notified before the style picker opens.
                vm.onHeadingMenuTapped()
                animateToolbar(binding.stylePickerToolbar) {
                    baseLayout.visibility = INVISIBLE
                }
                binding.stylePickerToolbar.visibility = VISIBLE
            }
        }
    }

    /**
     * Slides the view from the end edge over 400 ms; function runs when the transition ends, and
     * not when it is cancelled.
     */
    private fun animateToolbar(view: View, function: (() -> Unit)? = null) {
        val slide = Slide(Gravity.END).apply {
            duration = 400
            addTarget(view)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) { }
                override fun onTransitionEnd(transition: Transition) {
                    function?.invoke()
                }

                override fun onTransitionCancel(transition: Transition) { }
                override fun onTransitionPause(transition: Transition) { }
                override fun onTransitionResume(transition: Transition) { }
            })
        }
        TransitionManager.beginDelayedTransition(this, slide)
    }

    /**
     * Returns to the root buttons without animation; the full-page toolbar calls this when its
     * popup is dismissed.
     */
    fun hideChildren() {
        with(binding) {
            stylePickerToolbar.visibility = GONE
            colorToolbar.visibility = GONE
            rootToolbarButtons.visibility = VISIBLE
        }
    }

    fun updateTextStylePicker(style: BlockType) {
        binding.textStylePickerBtn.updateTextStyle(style)
        binding.stylePickerToolbar.updateSelectedTextStyle(style)
    }

    /**
     * Disabling closes an open colour sub-toolbar, restores the root buttons and disables the
     * button; in either case the colour is passed to both views.
     */
    fun updateTextColorPicker(color: Int, disabled: Boolean) {
        if (disabled) {
            if (binding.colorToolbar.visibility == VISIBLE) {
                binding.rootToolbarButtons.visibility = VISIBLE
            }
            binding.colorToolbar.visibility = GONE
            binding.textColorPickerBtn.isEnabled = false
        } else {
            binding.textColorPickerBtn.isEnabled = true
        }
        binding.textColorPickerBtn.updateTextColorPicker(color)
        binding.colorToolbar.updateTextColorPicker(color)
    }
}

/**
 * True only when the selection is in none of action, decision, code block, block quote, bullet
 * list or ordered list.
 */
internal fun EditorToolbarVM.EditorToolbarState.textStylePickerActive() = !action.active && !decision.active && !codeBlock.active && !blockQuote.active &&
    !bulletList.active && !orderedList.active
