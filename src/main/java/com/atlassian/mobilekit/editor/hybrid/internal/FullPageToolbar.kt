/*
 * Builds a full-page editor formatting toolbar that turns button taps into ToolbarCallback calls
 * and redraws its buttons from view-model state. Layout variants differ: in landscape the
 * underline, strike and code buttons and an inline colour picker are created when the view is
 * built, while in portrait they live in a secondary style toolbar inflated from ViewStubs on first
 * demand. On attach, a view-model state observer drives checked states, text-style visibility and
 * the switch between the icon row and a custom toolbar container. List changes and style-toolbar
 * toggles rewrite ConstraintLayout visibilities through an animated ChangeBounds transition, and a
 * PopupWindow colour picker is positioned once its content has been measured.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.VisibleForTesting
import androidx.core.view.doOnLayout
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import com.atlassian.mobilekit.androidextensions.applyConstraints
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.androidextensions.isLandscape
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.ColorPickerPopupBinding
import com.atlassian.mobilekit.editor.hybrid.databinding.FullPageEditorToolbarLayoutBinding
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem
import com.atlassian.mobilekit.servicelocator.ContextSearch
import kotlin.math.min
import kotlin.properties.Delegates

internal open class FullPageToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyle: Int = 0
) : HybridEditorToolbar(context, attrs, defStyleAttr, defStyle) {

    /**
     * Inflated with attachToParent set to true, so the toolbar layout becomes a child of this view
     * during construction, before init runs.
     */
    @VisibleForTesting
    val binding = FullPageEditorToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Resolved from the DI context on first access, which only happens when insertMenuItems is
     * read.
     */
    private val config: EditorConfig by lazy {
        ContextSearch
            .getDiContextAs(context, HybridEditorComponent::class.java)
            .createHybridEditorConfig()
    }
    /**
     * Forwards spinner events: block-type choices go to the external callback, while heading-menu
     * taps go to the view model.
     */
    private var textStyleSpinnerHandler =
        object : TextStyleSpinner.TextStyleSpinnerHandler {
            override fun onBlockTypeSelected(blockType: BlockType) {
                actionCallback?.onBlockTypeSelected(blockType)
            }

            override fun onHeadingMenuTapped() {
                viewModel.onHeadingMenuTapped()
            }
        }

    /**
     * Starts as null; every click handler uses a safe call, so taps before a callback is set do
     * nothing.
     */
    override var actionCallback: ToolbarCallback? by Delegates.observable<ToolbarCallback?>(null) { _, _, _ ->
    }
    @VisibleForTesting
    internal var styleToolbar: TextStyleToolbar? = null
    @VisibleForTesting
    internal var underlineButton: CheckableImageView? = null
    @VisibleForTesting
    internal var strikeButton: CheckableImageView? = null
    @VisibleForTesting
    internal var indentButton: CheckableImageView? = null
    @VisibleForTesting
    internal var outdentButton: CheckableImageView? = null
    @VisibleForTesting
    internal var codeMarkButton: CheckableImageView? = null
    /**
     * The custom toolbar view currently shown, used by showCustomToolbar to skip repeated requests
     * for the same view.
     */
    private var currentToolbar: View? = null
    /**
     * Non-null only while the colour picker popup is open; the dismiss listener clears it, so it
     * also serves as the open/closed flag for the colour icon toggle.
     */
    @VisibleForTesting
    var popupWindow: PopupWindow? = null

    init {
        onViewCreated()
    }

    private fun onViewCreated() {
        // The optional binding fields used here exist only in some layout variants, which is why
        // they are reached with safe calls.
        if (context.isLandscape()) {
            // Underline / Strikethrough are not there by default
            // just eager inflate and make visible
            inflateStyleButtons()
            underlineButton?.isVisible = true
            strikeButton?.isVisible = true
            codeMarkButton?.isVisible = true

            // Coloring
            binding.toolbarColorPicker?.run {
                color = TextColorAdapter.getDefaultColor(context).color
                setOnClickListener {
                    // Toggles the picker: a tap while the popup is open dismisses it, otherwise a
                    // new popup is built and shown.
                    popupWindow?.run {
                        dismiss()
                    } ?: run {
                        showColorPickerWindow(this)
                    }
                }
            }
        }
        binding.actionTextStyles?.setOnClickListener {
            viewModel.onTextStyleIconClicked()
        }
        binding.actionInsert.setOnClickListener {
            showInsertMenu()
        }
        binding.actionBold.setOnClickListener {
            actionCallback?.onBoldClicked()
        }
        binding.actionItalic.setOnClickListener {
            actionCallback?.onItalicClicked()
        }

        binding.actionBulletList?.setOnClickListener {
            actionCallback?.onBulletListClicked()
        }
        binding.actionOrderList?.setOnClickListener {
            actionCallback?.onOrderedListClicked()
        }
    }

    /**
     * Uses whichever spinner is present, the one in the main layout or the one inside the inflated
     * style toolbar, and does nothing if neither exists yet.
     */
    private fun initTextStyleSpinner() {
        // Try to get the initial handle from within binding, but if it's not there, try to get it from the style bar.
        (binding.blockTypes ?: styleToolbar?.binding?.blockTypes)?.let { spinner ->
            spinner.init(textStyleSpinnerHandler)
            val selectedTextStyle = viewModel.selectedTextStyle
            spinner.selectedTextStyle = selectedTextStyle
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on every attach and paired with viewModel.detach in onDetachedFromWindow;
        // each emitted state rewrites all button states, so the view holds no formatting state of
        // its own.
        viewModel.observeState(
            lifecycleOwner
        ) { state ->
            // Try to get the initial handle from within binding, but if it's not there, try to get it from the style bar.
            (binding.blockTypes ?: styleToolbar?.binding?.blockTypes)?.let { spinner ->
                spinner.selectedTextStyle = state.selectedTextStyle
            }
            setTextStyleVisible(state.textStyleVisible)
            // The two containers are always set to opposite visibilities, so exactly one of the
            // custom toolbar and the icon row shows.
            binding.customToolbarContainer.isVisible = state.customToolbarVisible
            binding.toolbarIconsContainer.isVisible = !state.customToolbarVisible
            binding.actionBold.updateState(state.bold)
            binding.actionItalic.updateState(state.italic)
            // These buttons are null until their stubs are inflated, so their state updates are
            // skipped until then.
            underlineButton?.updateState(state.underline)
            strikeButton?.updateState(state.strike)
            codeMarkButton?.updateState(state.code)
            binding.actionBulletList?.updateState(state.bulletList)
            binding.actionOrderList?.updateState(state.orderedList)
            indentButton?.updateState(state.indentList)
            outdentButton?.updateState(state.outdentList)
        }
    }

    private fun setTextStyleVisible(visible: Boolean) {
        // In landscape the style buttons are always visible, so only the spinner is re-initialised
        // on each state emission.
        if (context.isLandscape()) {
            initTextStyleSpinner()
            return
        }
        // Lazy portrait setup: the stubs are inflated the first time the style toolbar is asked to
        // show, and the spinner is initialised only after the style toolbar that may contain it
        // exists.
        if (visible && styleToolbar == null) {
            inflateStyleButtons()
            inflateStyleToolbar()
            initTextStyleSpinner()
        }
        // Runs only when the current visibility differs from the request. If the style toolbar was
        // never inflated, the left side is null, so a request to hide it does nothing.
        if ((styleToolbar?.isVisible == !visible)) {
            binding.actionTextStyles?.isChecked = visible
            styleToolbar?.isVisible = visible
            val animation = ChangeBounds()
            binding.toolbarIconsContainer.applyConstraints(animation) {
                setVisibility(R.id.actionUnderline, if (visible) View.VISIBLE else View.GONE)
                setVisibility(R.id.actionStrike, if (visible) View.VISIBLE else View.GONE)
                setVisibility(R.id.actionCode, if (visible) View.VISIBLE else View.GONE)
                setVisibility(R.id.actionBulletList, if (visible) View.GONE else View.VISIBLE)
                setVisibility(R.id.actionOrderList, if (visible) View.GONE else View.VISIBLE)
                if (visible) {
                    setVisibility(R.id.indentGroup, View.GONE)
                    setVisibility(R.id.styleGroup, View.VISIBLE)
                    setVisibility(R.id.verticalDividerList, View.GONE)
                } else {
                    // When the style toolbar closes, the groups are restored to match the list
                    // state. For example, with a list active, indentGroup shows while styleGroup
                    // and its divider are hidden.
                    val listActivated = viewModel.listActivated
                    setVisibility(R.id.indentGroup, if (listActivated) View.VISIBLE else View.GONE)
                    setVisibility(R.id.styleGroup, if (listActivated) View.GONE else View.VISIBLE)
                    setVisibility(R.id.verticalDividerList, if (listActivated) View.GONE else View.VISIBLE)
                }
            }
        }
    }

    /**
     * Each ViewStub is given the shared button layout and inflated; the inflated views replace the
     * stubs and are kept as fields because the stubs cannot be reused afterwards.
     */
    private fun inflateStyleButtons() {
        binding.actionUnderline.layoutResource = R.layout.text_style_button_stub
        binding.actionStrike.layoutResource = R.layout.text_style_button_stub
        binding.actionCode.layoutResource = R.layout.text_style_button_stub

        underlineButton = (binding.actionUnderline.inflate() as CheckableImageView).apply {
            setImageDrawable(context.getDrawable(R.drawable.ic_action_underline))
            setOnClickListener { actionCallback?.onUnderlineClicked() }
        }
        strikeButton = (binding.actionStrike.inflate() as CheckableImageView).apply {
            setImageDrawable(context.getDrawable(R.drawable.ic_action_strike))
            setOnClickListener { actionCallback?.onStrikeClicked() }
        }
        codeMarkButton = (binding.actionCode.inflate() as CheckableImageView).apply {
            setImageDrawable(context.getDrawable(R.drawable.ak_code_icon))
            setOnClickListener { actionCallback?.onCodeClicked() }
        }
    }

    /**
     * The buttons that come and go with a list, shown or hidden, slide their neighbours into
     * place.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun createContextualToolbarAnimation(listActivated: Boolean): Transition =
        ChangeBounds().apply { duration = LIST_ANIMATION_MS }

    override fun onListVisibilityChanged() {
        val listActivated = viewModel.listActivated
        // Captured before the transition so every visibility decision in the block uses the same
        // snapshot.
        val isStyleToolbarVisible = (styleToolbar?.visibility == View.VISIBLE)
        // Indent and outdent buttons are only created once a list is first activated, and the null
        // check keeps this to a single inflation.
        if (listActivated && indentButton == null) {
            inflateIndentOutdentButtons()
        }
        // Join setVisibility commands into the transition to animate contextual toolbar
        val animation = createContextualToolbarAnimation(listActivated)
        binding.toolbarIconsContainer.applyConstraints(animation) {
            /*
            In case list is activated and style toolbar is NOT shown,
            we have to show the outdent / indent buttons. Otherwise we need
            to show the style button.
             */
            setVisibility(
                R.id.indentGroup,
                if (listActivated && isStyleToolbarVisible.not()) {
                    View.VISIBLE
                } else View.GONE
            )
            // In landscape, styleGroup and its divider are left untouched. In portrait they are
            // the exact inverse of indentGroup: a list with the style toolbar closed hides them,
            // and any other case shows them.
            if (context.isLandscape().not()) {
                val shouldShowStyleGroup = if (listActivated && isStyleToolbarVisible.not()) {
                    false
                } else true
                setVisibility(R.id.styleGroup, if (shouldShowStyleGroup) View.VISIBLE else View.GONE)
                setVisibility(R.id.verticalDividerStyle, if (shouldShowStyleGroup) View.VISIBLE else View.GONE)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showColorPickerWindow(colorIconView: TextColorPickerView) {
        // The anchor stops taking clicks while the popup is open; the dismiss listener turns this
        // back on.
        colorIconView.isClickable = false

        val colorIconLocation = IntArray(2).apply {
            colorIconView.getLocationInWindow(this)
        }
        // Window-relative y of the icon's bottom edge, which is compared with the full display
        // height to find the space below it.
        val colorIconBottomY = colorIconLocation[1] + colorIconView.height
        val colorPopupPadding = context.getDimenPixels(R.dimen.toolbar_colors_popup_padding)
        // Space below the icon. For example, a 2000 px display with the icon bottom at 1900 leaves
        // 100 px.
        val availableHeight = context.resources.displayMetrics.heightPixels - colorIconBottomY

        val pickerBinding = ColorPickerPopupBinding.inflate(LayoutInflater.from(context))

        val popupWindow = PopupWindow(context).apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            // The padding dimension is reused as the popup elevation.
            elevation = context.getDimenPixels(R.dimen.toolbar_colors_popup_padding).toFloat()
            // Lets a tap outside the popup dismiss it, which also runs the dismiss listener.
            isOutsideTouchable = true
            val contentView = pickerBinding.root
            // Position the popup above or below the anchor once its size is known
            contentView.doOnLayout { view ->
                val width = view.width
                val height = view.height
                // Clamps the popup inside the right screen edge. For example, with a 1080 px
                // width, a 500 px popup and 16 px padding, the limit is 564, so an icon left of
                // 700 gives x = 564.
                val x = min(view.context.resources.displayMetrics.widthPixels - width - colorPopupPadding, colorIconView.left)
                // Flips the popup above the icon when it does not fit below. With 100 px free, a
                // 400 px popup, the icon top at 1800 and 16 px padding, y = 1800 - 400 - 16 =
                // 1384.
                val y = if (availableHeight < height) {
                    colorIconLocation[1] - height - colorPopupPadding
                } else {
                    colorIconBottomY + colorPopupPadding
                }
                update(x, y, width, height)
            }
            this.contentView = contentView
            setOnDismissListener {
                // Clears the shared reference so the next tap on the icon opens a fresh popup
                // instead of dismissing.
                this@FullPageToolbar.popupWindow = null
                // Re-enable the anchor (disabled while the popup is shown) after the dismissal is processed.
                colorIconView.post {
                    colorIconView.isClickable = true
                }
            }
        }

        pickerBinding.textColorPickerRecyclerView.apply {
            // A picked colour is reported to the callback, shown on the icon right away, and then
            // closes the popup.
            init({ pickedColor ->
                val color = pickedColor.color
                actionCallback?.onTextColorPickerClicked(color, pickedColor.analyticsDescription)
                colorIconView.color = color
                popupWindow.dismiss()
            })
            // Marks the icon's current colour as selected in the list.
            update(colorIconView.color, true)
        }

        // The vertical offset cancels the anchor's window y as an initial placement; the final
        // position comes from the doOnLayout update once the size is known.
        PopupWindowCompat.showAsDropDown(popupWindow, colorIconView, 0, -colorIconLocation[1], Gravity.TOP or Gravity.START)
        this@FullPageToolbar.popupWindow = popupWindow
    }

    private fun inflateIndentOutdentButtons() {
        binding.actionIndent.layoutResource = R.layout.text_style_button_stub
        binding.actionOutdent.layoutResource = R.layout.text_style_button_stub
        indentButton = (binding.actionIndent.inflate() as CheckableImageView).apply {
            setImageDrawable(context.getDrawable(R.drawable.ic_action_indent))
            setOnClickListener {
                actionCallback?.onIndentClicked()
            }
        }
        outdentButton = (binding.actionOutdent.inflate() as CheckableImageView).apply {
            setImageDrawable(context.getDrawable(R.drawable.ic_action_outdent))
            setOnClickListener {
                actionCallback?.onOutdentClicked()
            }
        }
    }

    /*
    Text Style Toolbar
     */

    private data class TextColorData(
        val color: Int,
        val isDisabled: Boolean
    )

    /**
     * Colour state held back while neither the style toolbar nor the inline picker exists;
     * inflateStyleToolbar applies it after creating the style toolbar.
     */
    private var textColorData: TextColorData? = null

    private fun inflateStyleToolbar() {
        binding.textStyleToolbar?.layoutResource = R.layout.text_style_toolbar_stub
        // A safe cast, so if the inflated view is not a TextStyleToolbar, styleToolbar stays null.
        styleToolbar = binding.textStyleToolbar?.inflate() as? TextStyleToolbar
        styleToolbar?.init(actionCallback, viewModel) { lifecycleOwner }
        // Starts hidden so that setTextStyleVisible's visibility comparison sees a change and runs
        // the show animation.
        styleToolbar?.isVisible = false
        textColorData?.let { (color, isDisabled) ->
            styleToolbar?.updateTextColorPicker(color, isDisabled)
        }
    }

    override fun onDetachedFromWindow() {
        // The popup is dismissed before the view leaves the window, which also clears popupWindow
        // and re-enables the anchor through the dismiss listener.
        popupWindow?.dismiss()
        super.onDetachedFromWindow()
        viewModel.detach(lifecycleOwner)
    }

    override fun updateTextColorPicker(color: Int, isDisabled: Boolean) {
        styleToolbar?.updateTextColorPicker(color, isDisabled)
        // Both targets are updated when present, so the landscape inline picker and the portrait
        // style toolbar stay in step.
        binding.toolbarColorPicker?.color = color
        // If we don't have the style toolbar or the flat colorPicker in the layout,
        // save the color data so that we can apply it later.
        if (styleToolbar == null && binding.toolbarColorPicker == null) {
            textColorData = TextColorData(color, isDisabled)
        }
    }

    override fun showCustomToolbar(view: View) {
        if (view == currentToolbar) {
            return
        }
        // The view is added only once; later calls with the same view reuse the existing child
        // instead of adding it again.
        if (view.parent != binding.customToolbarContainer) {
            binding.customToolbarContainer.addView(view)
        }
        binding.customToolbarContainer.run {
            // All other custom toolbars stay in the container but are hidden, so only the
            // requested one shows.
            forEach { it.visibility = View.GONE }
            view.visibility = View.VISIBLE
        }
        // Container visibility itself is switched by the state observer, which reads
        // customToolbarVisible.
        viewModel.customToolbarVisible = true
        currentToolbar = view
    }

    override fun hideCustomToolbar() {
        // The custom view stays in the container after hiding. Clearing currentToolbar lets a
        // later showCustomToolbar call with the same view take effect.
        if (viewModel.customToolbarVisible) {
            viewModel.customToolbarVisible = false
            currentToolbar = null
        }
    }

    /**
     * A new InsertPopupData is built on every read, so the items reflect the lazily resolved
     * config.
     */
    override val insertMenuItems: List<PopupItem> get() = InsertPopupData(config).insertItems

    private companion object {
        /**
         * Duration in milliseconds of the ChangeBounds transition used when list-related buttons
         * appear or disappear.
         */
        const val LIST_ANIMATION_MS = 200L
    }
}
