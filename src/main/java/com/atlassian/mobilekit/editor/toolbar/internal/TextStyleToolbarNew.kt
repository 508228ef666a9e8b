/*
 * Provides a styling toolbar that forwards each button tap to a ToolbarCallback and mirrors a
 * TextStylePopupState into the button states. init stores the callback, wires the colour and style
 * sub-toolbars, and then pushes the list and inline-style states. updateTextStylePicker and
 * updateTextColorPicker later switch between the root button row and one of two sub-toolbars with
 * a slide. The current visibility of each sub-toolbar serves as the state that decides whether a
 * slide in or a slide out runs.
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
import com.atlassian.mobilekit.editor.toolbar.databinding.StyleToolbarBinding
import com.atlassian.mobilekit.editor.toolbar.internal.compose.textstyle.TextStylePopupState

class TextStyleToolbarNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StyleToolbarNew {
    /**
     * Inflated with this view as the parent, so the bound views become children of this layout.
     */
    val binding = StyleToolbarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until init runs, so taps made before then do nothing because every listener uses
     * a safe call.
     */
    var callback: ToolbarCallback? = null

    /**
     * The listeners read callback when a tap happens, not when they are set, so a later init that
     * replaces callback redirects them without rewiring.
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

    override fun init(state: TextStylePopupState, callback: ToolbarCallback?) {
        this.callback = callback

        initViewComponents(state)

        val availableAlpha = 1

        // Indent and outdent are only usable inside a list. For example, if bulletList.active and
        // orderedList.active are both false, the alpha is 0 and indent is disabled even when
        // indentList.enabled is true.
        val disableIndents = !state.bulletList.active && !state.orderedList.active
        val availableAlphaForIndents = if (disableIndents) {
            0
        } else {
            availableAlpha
        }

        binding.styleToolbarActionBulletList.updateState(state.bulletList)
        binding.styleToolbarActionOrderList.updateState(state.orderedList)
        // copy keeps every other field of indentList and changes only enabled.
        binding.styleToolbarActionIndent.updateState(
            state.indentList.copy(
                enabled = state.indentList.enabled && (availableAlphaForIndents != 0)
            )
        )
        binding.styleToolbarActionOutdent.updateState(
            state.outdentList.copy(
                enabled = state.outdentList.enabled && (availableAlphaForIndents != 0)
            )
        )

        binding.styleToolbarBold.updateState(state.bold)
        binding.styleToolbarItalics.updateState(state.italic)
        binding.styleToolbarUnderline.updateState(state.underline)
        binding.styleToolbarStrikethrough.updateState(state.strike)
        binding.styleToolbarCode.updateState(state.code)
    }

    private fun initHeaderPicker(
        viewBinding: StyleToolbarBinding,
        state: TextStylePopupState,
        onHeadingMenuTapped: () -> Unit,
    ) {
        // Enabled is first taken from state, then forced to false while the style sub-toolbar
        // opens.
        viewBinding.textStylePickerBtn.isEnabled = state.textStylePickerActive
        if (state.textStyleHeaderPickerActive) {
            // This guard skips the slide and onHeadingMenuTapped when the sub-toolbar is already
            // showing, so repeated updates do not restart either one.
            if (viewBinding.stylePickerToolbar.visibility != View.VISIBLE) {
                viewBinding.textStylePickerBtn.isEnabled = false
                onHeadingMenuTapped()
                // The root row is hidden only after the slide ends. The visibility change after
                // this call is what the delayed transition animates.
                animateToolbar(viewBinding.stylePickerToolbar) {
                    viewBinding.rootToolbarButtons.visibility = View.INVISIBLE
                }
                viewBinding.stylePickerToolbar.visibility = View.VISIBLE
            }
        } else {
            if (viewBinding.stylePickerToolbar.visibility == View.VISIBLE) {
                // When closing, the root row comes back right away instead of waiting for the
                // slide to finish.
                animateToolbar(viewBinding.stylePickerToolbar)
                viewBinding.stylePickerToolbar.visibility = View.INVISIBLE
                viewBinding.rootToolbarButtons.visibility = View.VISIBLE
            }
        }
    }

    private fun initColourSelector(viewBinding: StyleToolbarBinding, state: TextStylePopupState) {
        // The colour button is enabled by default and disabled only while the colour toolbar is
        // opening.
        viewBinding.textColorPickerBtn.isEnabled = true
        if (state.textStyleColourSelectorActive) {
            if (viewBinding.colorToolbar.visibility != View.VISIBLE) {
                viewBinding.textColorPickerBtn.isEnabled = false
                animateToolbar(viewBinding.colorToolbar) {
                    // This re-check at the end of the slide keeps the root row visible if the
                    // colour toolbar was hidden while the slide was running.
                    if (viewBinding.colorToolbar.visibility == View.VISIBLE) {
                        viewBinding.rootToolbarButtons.visibility = View.INVISIBLE
                    }
                }
                viewBinding.colorToolbar.visibility = View.VISIBLE
            }
        } else {
            if (viewBinding.colorToolbar.visibility == View.VISIBLE) {
                animateToolbar(viewBinding.colorToolbar)
                viewBinding.colorToolbar.visibility = View.INVISIBLE
                viewBinding.rootToolbarButtons.visibility = View.VISIBLE
            }
        }
    }

    private fun initViewComponents(state: TextStylePopupState) {
        // Both handlers are reassigned on every init so that they capture the current callback.
        binding.colorToolbar.onColorPicked = { color, name ->
            callback?.onTextColorPickerClicked(color, name)
        }

        binding.stylePickerToolbar.init { callback?.onBlockTypeSelected(it) }

        binding.textStylePickerBtn.updateTextStyle(state.selectedTextStyle)
        binding.stylePickerToolbar.updateSelectedTextStyle(state.selectedTextStyle)
    }

    /**
     *  Util which apply a slide animation using TransitionManager.
     *  Also perform an action between the animation lifecycle
     *
     *  @param target is the view to apply the animation
     *  @param onComplete is a callback invoked when the animation is completed
     */
    private fun animateToolbar(target: View, onComplete: (() -> Unit)? = null) {
        // Slides from the end edge over 400 ms and animates only the target view.
        val transition = Slide(Gravity.END)
        transition.duration = 400
        transition.addTarget(target)
        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                onComplete?.invoke()
            }
        })

        // beginDelayedTransition records the current scene of this layout and animates the changes
        // made after it in the same frame. This is why callers change visibility only after
        // calling animateToolbar.
        TransitionManager.beginDelayedTransition(this, transition)
    }

    override fun updateTextStylePicker(
        state: TextStylePopupState,
        onHeadingMenuTapped: () -> Unit
    ) {
        initHeaderPicker(binding, state, onHeadingMenuTapped)

        binding.textStylePickerBtn.updateTextStyle(state.selectedTextStyle)
        binding.stylePickerToolbar.updateSelectedTextStyle(
            state.selectedTextStyle,
        )
    }

    override fun updateTextColorPicker(state: TextStylePopupState) {
        initColourSelector(binding, state)

        // A colour value of 0 skips this whole block, so the button state and the colour toolbar
        // keep whatever initColourSelector left.
        if (state.textStyleColourSelected != 0) {
            // When the selector is disabled, the colour toolbar is removed with GONE and no
            // animation. The root row is restored only if the colour toolbar had been covering it.
            if (!state.textStyleColourSelectorEnabled) {
                if (binding.colorToolbar.visibility == View.VISIBLE) {
                    binding.rootToolbarButtons.visibility = View.VISIBLE
                }
                binding.colorToolbar.visibility = View.GONE
                binding.textColorPickerBtn.isEnabled = false
            } else {
                binding.textColorPickerBtn.isEnabled = true
            }
            // The same colour goes to both the button and the colour toolbar so that they stay in
            // agreement.
            binding.textColorPickerBtn.updateTextColorPicker(state.textStyleColourSelected)
            binding.colorToolbar.updateTextColorPicker(state.textStyleColourSelected)
        }
    }

    companion object {
    }
}
