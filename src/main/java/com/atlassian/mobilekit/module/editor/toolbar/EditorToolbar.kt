/*
 * Implements a toolbar view that keeps its state in an EditorToolbarVM and opens an insert menu
 * either as a popup anchored below itself or inside a half-expanded bottom sheet. Menu rows come
 * from insertMenuItems, and tapping a row closes the open menus and runs that item's action
 * against actionCallback. The view model's insertMenuOpened flag is set when a menu opens and is
 * cleared by each menu's dismiss listener. onSaveInstanceState and onRestoreInstanceState carry
 * the view model state, the content configuration and the last media picker through
 * EditorToolbarSavedState, so the menu can be reopened after a restore. The submit button is
 * enabled only while the current input has non-whitespace text.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.transition.Slide
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.customview.view.AbsSavedState
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.core.databinding.BottomSheetDialogBinding
import com.atlassian.mobilekit.editor.core.databinding.InsertPopupBinding
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.core.internal.KeyboardStateVM
import com.atlassian.mobilekit.module.editor.CONTENT_ENABLED_ALL
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.TransitionDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class EditorToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), TransitionDelegate {

    /**
     * Built with every content type enabled, and its tracker is kept in step by the tracker setter
     * below.
     */
    val viewModel = EditorToolbarVM(config = Configuration(CONTENT_ENABLED_ALL, context))

    private var bottomSheetDialog: ToolbarDialog? = null
    private var insertPopupWindow: PopupWindow? = null

    /**
     * Holds the latest input passed to updateCurrentInput, with null stored as empty, and
     * updateSubmitButton reads it.
     */
    var currentCharsequence: CharSequence = ""
    /**
     * Each new tracker is handed to the view model before it is stored, so the view model reports
     * analytics through the same tracker.
     */
    var tracker: EditorAnalyticsTracker? = null
        set(value) {
            viewModel.tracker = value
            field = value
        }

    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Must be assigned before onSaveInstanceState runs, because that method reads its
     * configuration, and onRestoreInstanceState rebuilds it from the saved integer.
     */
    open lateinit var contentTypesConfiguration: Configuration

    val keyboardStateViewModel: KeyboardStateVM? = null

    /**
     * Empty by default, so the insert menu has no rows unless a subclass overrides this.
     */
    open val insertMenuItems: List<PopupItem>
        get() = emptyList()

    /**
     * Kept as a set, so a listener added twice is still notified only once per dismiss.
     */
    private val bottomSheetDismissListeners = mutableSetOf<DialogInterface.OnDismissListener>()

    open var actionCallback: ToolbarCallback? = null

    /**
     * Reads and writes the view model directly, and updateSubmitButton recomputes and overwrites
     * this on each input change and on each setEnabled call.
     */
    var isSubmitButtonEnabled: Boolean
        get() = viewModel.submitEnabled
        set(value) {
            viewModel.submitEnabled = value
        }

    fun addBottomSheetOnDismissListener(listener: DialogInterface.OnDismissListener) {
        bottomSheetDismissListeners.add(listener)
    }

    fun removeBottomSheetOnDismissListener(listener: DialogInterface.OnDismissListener) {
        bottomSheetDismissListeners.remove(listener)
    }

    /**
     * The saved state is built before the bottom sheet is dismissed, and that dismiss listener
     * then clears insertMenuOpened on the view model. The text style panel is also hidden after
     * saving.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE
        val ss = EditorToolbarSavedState(
            superState = superState,
            editorToolbarState = viewModel.state,
            config = contentTypesConfiguration.configuration,
            lastOpenedMediaPicker = tracker?.lastOpenedMediaPicker
        )

        if (bottomSheetDialog?.isShowing == true) bottomSheetDialog?.dismiss()

        viewModel.textStyleVisible = false
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as EditorToolbarSavedState
        super.onRestoreInstanceState(ss.superState)
        // The configuration is rebuilt from the saved integer first. The insert menu is then
        // reopened only when the restored view model reports it as open.
        contentTypesConfiguration = Configuration(ss.config, context)
        if (ss.editorToolbarState != null) viewModel.state = ss.editorToolbarState
        if (viewModel.insertMenuOpened) showInsertMenu()
        tracker?.lastOpenedMediaPicker = ss.lastOpenedMediaPicker
    }

    open fun updateCurrentInput(inputText: CharSequence?) {
        currentCharsequence = inputText ?: ""
        updateSubmitButton()
    }

    fun expand() { viewModel.expanded = true }

    fun collapse() { viewModel.expanded = false }

    open fun updateTextColorPicker(color: Int, isFromRichText: Boolean) { }

    /**
     * Submit is enabled only when the text has a non-whitespace character: "  " trims to length 0
     * and disables it, while " a " trims to length 1 and enables it.
     */
    open fun updateSubmitButton() {
        viewModel.submitEnabled = TextUtils.getTrimmedLength(currentCharsequence) > 0
    }

    /**
     * Every child is switched along with the toolbar, and then submit is recomputed from the
     * current text.
     */
    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        dispatchEnabled(this, enable)
        updateSubmitButton()
    }

    /**
     * This will force-dispatch the enabled/disabled state to all views found under the [ViewGroup]
     * pass to this function
     * @param group the [ViewGroup] which views will get the [enabled] state
     * @param enabled the new state of the views, whether enabled or not
     */
    private fun dispatchEnabled(group: ViewGroup, enabled: Boolean) {
        // Walks the tree depth first, so every nested descendant, not only the direct children,
        // gets the same state.
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            child.isEnabled = enabled
            if (child is ViewGroup) dispatchEnabled(child, enabled)
        }
    }

    fun onBackKey(): Boolean = viewModel.onBackKey()

    /**
     * Shows the bottom sheet menu.
     *
     * @param view the view that will be placed inside the BS on top of the default ones
     */
    fun showBottomSheet(view: View) {
        val dialog = ToolbarDialog(context)
        // Open the sheet half expanded once it is shown
        dialog.setOnShowListener { dialogInterface ->
            // In order to get the view we need to cast our Dialog.
            val bottomSheetDialog = dialogInterface as Dialog
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(R.id.design_bottom_sheet)

            // Opens the sheet half expanded rather than fully, and the sheet view is found by its
            // design_bottom_sheet id.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        val binding = BottomSheetDialogBinding.inflate(dialog.layoutInflater)

        // On any dismiss, the toolbar is made visible, each registered listener is notified, and
        // the caller's view is detached so it can be added to another parent later. The dialog
        // reference and the insertMenuOpened flag are cleared as well.
        dialog.setOnDismissListener {
            visibility = View.VISIBLE
            bottomSheetDismissListeners.forEach { it.onDismiss(dialog) }
            binding.bottomSheetContainer.removeView(view)
            bottomSheetDialog = null
            viewModel.insertMenuOpened = false
        }
        dialog.setContentView(binding.root)
        binding.bottomSheetCloseButton.setOnClickListener {
            dialog.dismiss()
        }

        binding.bottomSheetContainer.addView(view)

        dialog.show()
        // Stored after show, so that dismissMenus and onSaveInstanceState can reach the open
        // sheet.
        bottomSheetDialog = dialog
    }

    /**
     * Shows the insert menu which could be bottom sheets or popup, based on [showInAnchor]
     */
    override fun showInsertMenu(showInAnchor: Boolean) {
        val binding = InsertPopupBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        val recycler = binding.insertMenuRecycler
        recycler.isNestedScrollingEnabled = false
        recycler.setHasFixedSize(true)
        // A tap does nothing while actionCallback is null. Otherwise the open menus are closed
        // before the item's action runs.
        val adapter = InsertMenuAdapter(insertMenuItems) { item ->
            actionCallback?.let { callback ->
                dismissMenus()
                item.onClick(callback)
            }
        }
        recycler.adapter = adapter
        // The bottom sheet's and the popup's dismiss listeners reset this flag.
        viewModel.insertMenuOpened = true

        // In popup form, the width comes from a dimension and the height wraps the content. The
        // popup is focusable and touch modal, drops down under the toolbar, and has its own
        // dismiss listener that resets the flag.
        if (showInAnchor) {
            val width = resources.getDimension(R.dimen.toolbar_insert_popup_width).toInt()
            insertPopupWindow = createPopUpWindow(binding.root, width, LayoutParams.WRAP_CONTENT, true, true).apply {
                setOnDismissListener { viewModel.insertMenuOpened = false }
                showAsDropDown(this@EditorToolbar)
            }
        } else {
            binding.root.let { showBottomSheet(it) }
        }
        // Tracked for both the popup form and the bottom sheet form.
        tracker?.trackOpenedInsertMenu()
    }

    /**
     * This will dismiss all the opened menus, dialogs, bottom sheet, popup...etc.
     */
    open fun dismissMenus() {
        // Either reference may be null when that form was never shown.
        bottomSheetDialog?.dismiss()
        insertPopupWindow?.dismiss()
    }

    protected fun createPopUpWindow(
        view: View,
        width: Int,
        height: Int,
        focusable: Boolean = false,
        touchModal: Boolean = false
    ): PopupWindow = PopupWindow(view, width, height, focusable).apply {
        enterTransition = Slide(Gravity.TOP)
        elevation = resources.getDimension(R.dimen.text_style_toolbar_popup_elevation)
        // The popup never asks for the soft keyboard, and touch modality is applied only on API 29
        // and above.
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        // Touch modality can only be set from API 29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isTouchModal = touchModal
        }
    }

    fun setKeyboardStateViewModel(keyboardStateViewModel: KeyboardStateVM?) {
    }
}
