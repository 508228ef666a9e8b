/*
 * Turns the adaptive toolbar items sent for a selected editor node into ToolbarItem entries, or
 * into a custom text-entry bar when the list holds a text input item. onNodeSelected records the
 * node type and items in state, builds toolbarItems, may open a date picker and then calls
 * onChildrenChanged. onNodeDeselected clears all of these. Button, dropdown, select, colour, date
 * and emoji items send user choices back through toolbarCallback, mostly through
 * performBridgeServiceEditAction with an item key. The host's popup hooks are passed in through
 * the constructor, and bottomPopupDialogHidden must be called when a popup closes so that the
 * open-dropdown marker in state is reset.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.atlassian.editor.ui.colorSelector.ColorItem
import com.atlassian.editor.ui.colorSelector.ColorSelector
import com.atlassian.mobilekit.androidextensions.DefaultTextWatcher
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.databinding.ToolbarTextInputComponentBinding
import com.atlassian.mobilekit.editor.toolbar.internal.CheckableItem
import com.atlassian.mobilekit.editor.toolbar.internal.Divider
import com.atlassian.mobilekit.editor.toolbar.internal.InputMethodForUnlink
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarCallback
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarItem
import com.atlassian.mobilekit.fabric.toolbar.Toggle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * The constructor lambdas are the host's UI hooks. composeToolbarPopups picks which popup hook
 * dropdowns use, but the colour picker always uses showBottomPopupNextGen.
 */
internal class AdaptiveToolbar(
    internal val container: View,
    private val onChildrenChanged: (() -> Unit)?,
    private val showBottomPopup: (view: View, title: String, anchorView: View) -> Unit,
    private val showBottomPopupNextGen: (title: String, anchorView: View, popupViewComposable: @Composable () -> Unit, getBackgroundColor: () -> Int) -> Unit,
    private val showCustomToolbar: ((View) -> Unit)?,
    internal val hideBottomPopup: (() -> Unit)?,
    private val configureEmojiPicker: ((key: String) -> Unit)?,
    private val showEmojiPicker: ((anchorView: View) -> Unit)?,
    private val hideCustomToolbar: (() -> Unit)?,
    private val composeToolbarPopups: Boolean,
) {

    /**
     * Holds the selected node type, the selected items and the open dropdown.
     * onRestoreInstanceState replaces the whole object.
     */
    var state: AdaptiveToolbarState = AdaptiveToolbarState()
        private set

    /**
     * True only while the text-input custom toolbar is on screen. It is set in onTextInput and
     * cleared by every hideCustomToolbar call.
     */
    var hasFocus: Boolean = false
        private set

    /**
     * Rebuilt only when the selection has no text input item. When it has one, the previous list
     * is kept as it was.
     */
    var toolbarItems: List<ToolbarItem> = emptyList()
        private set

    /**
     * Only used after a date picker is dismissed while the soft keyboard is hidden.
     */
    var showKeyboard: ((onKeyboardShown: () -> Unit) -> Unit)? = null
    var toolbarCallback: ToolbarCallback? = null

    /**
     * The custom toolbar is hidden first so that a text bar left from an earlier selection goes
     * away and hasFocus is reset before the new items are handled.
     */
    fun onNodeSelected(nodeType: String, items: List<AdaptiveToolbarItem>) {
        hideCustomToolbar()

        state.selectedNodeType = nodeType
        state.selectedItems = items

        // Only the first input item is used. Any other input items in the list are ignored.
        val textInput = items.filterIsInstance<AdaptiveToolbarInputItem>().firstOrNull()

        if (textInput != null) {
            onTextInput(textInput)
        } else {
            // mapNotNull drops kinds that calculateAdaptiveToolbarView does not handle. For
            // example, [button, separator, unknown] becomes [button item, Divider].
            toolbarItems = items.mapNotNull { calculateAdaptiveToolbarView(it) }
        }

        // Besides producing a button, a date picker item opens the picker at once, whether or not
        // a text input was found.
        items.filterIsInstance<AdaptiveToolbarDatePickerSelectItem>().firstOrNull()?.let {
            showDatePicker(it)
        }

        // Called on every selection, even when the built items did not change.
        onChildrenChanged?.invoke()
    }

    /**
     * Maps each item kind to its toolbar widget. Input items and any other kind fall into the else
     * branch and return null.
     */
    private fun calculateAdaptiveToolbarView(adaptiveToolbarItem: AdaptiveToolbarItem): ToolbarItem? {
        return when (adaptiveToolbarItem) {
            is AdaptiveToolbarButtonItem -> createAdaptiveToolbarButton(adaptiveToolbarItem)
            is AdaptiveToolbarSeparatorItem -> Divider
            is AdaptiveToolbarDropdownItem -> createAdaptiveToolbarDropDown(adaptiveToolbarItem)
            is AdaptiveToolbarSelectItem -> createAdaptiveSelect(adaptiveToolbarItem)
            is AdaptiveToolbarColorPickerSelectItem -> createAdaptiveColorPicker(adaptiveToolbarItem)
            is AdaptiveToolbarDatePickerSelectItem -> createAdaptiveToolbarDatePickerButton(adaptiveToolbarItem)
            is AdaptiveToolbarEmojiItem -> createAdaptiveToolbarEmoji(adaptiveToolbarItem)
            else -> null
        }
    }

    /**
     * Does nothing when showCustomToolbar is null, and hasFocus then stays false.
     */
    private fun onTextInput(item: AdaptiveToolbarInputItem) {
        showCustomToolbar?.let {
            val binding = ToolbarTextInputComponentBinding.inflate(LayoutInflater.from(container.context))
            binding.description.text = item.description
            binding.description.visibility = if (item.description != null) View.VISIBLE else View.GONE

            // The bar is hidden before the current text is sent under item.key, and editor focus
            // is restored last.
            val saveAction = {
                hideCustomToolbar()
                toolbarCallback?.performBridgeServiceEditAction(item.key, binding.textInput.text.toString())
                toolbarCallback?.setFocus()
            }

            with(binding.textInput) {
                // A null default becomes the empty string, and the cursor is placed after the last
                // character.
                val initialValue = item.defaultValue.orEmpty()
                setText(initialValue)
                hint = item.placeholder
                setSelection(initialValue.length)

                // Focus and the keyboard are requested in a posted runnable, so they happen after
                // the view has been handed to the host. The selection is scrolled into view once
                // the keyboard is shown.
                post {
                    requestFocus()
                    showSoftKeyboard {
                        toolbarCallback?.scrollToSelection()
                    }
                }

                // Going back restores the value the input started with
                backKeyEventHandler = {
                    hideCustomToolbar()
                    toolbarCallback?.performBridgeServiceEditAction(item.key, initialValue)
                }

                // Only the Done action saves. Other actions return false so their default handling
                // still runs.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideSoftKeyboard()
                        saveAction()
                        true
                    } else {
                        false
                    }
                }

                // The send icon is enabled only while the text is non-empty.
                addTextChangedListener(
                    DefaultTextWatcher(
                        afterTextChanged = {
                            binding.sendIcon.isEnabled = binding.textInput.text?.isNotEmpty() ?: false
                        },
                    ),
                )
            }

            binding.sendIcon.setOnClickListener {
                saveAction()
            }

            // The watcher is added after setText, so it has not run for the initial value. The
            // icon state for that value is set here.
            binding.sendIcon.isEnabled = binding.textInput.text?.isNotEmpty() ?: false

            // Set before the view is passed to the host.
            hasFocus = true

            it.invoke(binding.root)
        }
    }

    /**
     * Resets hasFocus even when no hide hook was supplied.
     */
    private fun hideCustomToolbar() {
        hideCustomToolbar?.invoke()
        hasFocus = false
    }

    /**
     * The cast fails if the context's activity is not a FragmentActivity. An existing fragment
     * tagged DATE_PICKER is reused instead of showing a second picker. The dismiss listener is
     * added only to a newly built picker, while the positive listener is added on both paths.
     */
    private fun showDatePicker(item: AdaptiveToolbarDatePickerSelectItem) {
        val activity = container.context.resolveActivity() as FragmentActivity

        val picker = activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") as MaterialDatePicker<Long>?
            ?: MaterialDatePicker.Builder.datePicker()
                .setTitleText(container.context.getString(R.string.select_date_dialog_title))
                .setSelection(item.defaultValue)
                .build().also { newPicker ->
                    newPicker.show(activity.supportFragmentManager, "DATE_PICKER")

                    // After dismissal the keyboard is reopened only if it is not already showing,
                    // and then the selection is scrolled into view.
                    newPicker.addOnDismissListener {
                        if (!keyboardIsVisible(container)) {
                            showKeyboard?.invoke { toolbarCallback?.scrollToSelection() }
                        }
                    }
                }

        // MaterialDatePicker's selection is a Long in milliseconds. It is sent as its decimal
        // string, so 0L becomes "0".
        picker.addOnPositiveButtonClickListener {
            toolbarCallback?.performBridgeServiceEditAction(item.key, it.toString())
        }
    }

    /**
     * Returns false when the view has no root window insets, for example when it is not attached.
     */
    private fun keyboardIsVisible(view: View): Boolean {
        return view.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(it).isVisible(WindowInsetsCompat.Type.ime())
        } ?: false
    }

    /**
     * A null title gives empty button text and an empty popup title.
     */
    private fun createAdaptiveToolbarDropDown(item: AdaptiveToolbarDropdownItem): ToolbarItem {
        val key: String = item.title ?: ""
        // isOpen is read once, when the item is built. It reflects the state of
        // activeDropdownItem at the last rebuild, not later clicks.
        return AdaptiveToolbarDropDownButtonItem(
            text = key,
            showBottomPopup = { view, anchorView ->
                state.activeDropdownItem = item

                if (composeToolbarPopups) {
                    // The compose path wraps the same classic View in an AndroidView. The
                    // background colour is resolved from editorCoreBackground whenever the popup
                    // asks for it.
                    showBottomPopupNextGen(key, anchorView, {
                        AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
                    }) {
                        return@showBottomPopupNextGen container.context.getColorFromAttributes(
                            AtlaskitR.attr.editorCoreBackground,
                        )
                    }
                } else {
                    showBottomPopup(view, key, anchorView)
                }
            },
            items = item.options,
            onItemSelected = { anchorView, optionItem ->
                when (optionItem) {
                    is AdaptiveToolbarColorPickerSelectItem -> {
                        // The dropdown popup is closed before the colour picker popup opens over
                        // the same anchor.
                        hideBottomPopup?.invoke()
                        showColorPicker(anchorView, optionItem.title, optionItem.options, optionItem.defaultColor)
                    }
                    is AdaptiveToolbarDropdownItem -> {
                        // Nested dropdowns are only logged, and the popup is closed without any
                        // edit action.
                        Sawyer.safe.e(TAG, "Inner dropDowns are not supported yet: ${item.id}")
                        hideBottomPopup?.invoke()
                    }

                    is AdaptiveToolbarSelectItem -> {
                        // Same handling as nested dropdowns: the error is logged and the popup is
                        // closed.
                        Sawyer.safe.e(TAG, "Selector inside dropDown is not supported yet: ${item.id}")
                        hideBottomPopup?.invoke()
                    }

                    is AdaptiveToolbarButtonItem -> {
                        // The option's key is sent before the popup closes.
                        toolbarCallback?.performBridgeServiceEditAction(optionItem.key)
                        hideBottomPopup?.invoke()
                    }

                    else -> {
                        // Any other option kind throws an IllegalStateException.
                        error("That was unexpected")
                    }
                }
            },
            isOpen = state.activeDropdownItem == item,
        )
    }

    /**
     * Colour strings that do not parse show as white swatches, and a null current colour selects
     * white. A tap is mapped back by comparing parsed ints, and the first matching option wins. An
     * option with a null key sends nothing.
     */
    private fun showColorPicker(anchorView: View, title: String?, colors: List<ColorItemOption>, currentColor: Int?) {
        showBottomPopupNextGen(title ?: "", anchorView, {
            ColorSelector(
                modifier = Modifier.padding(16.dp),
                colors = colors.map { ColorItem(it.value.safeToColorInt() ?: Color.WHITE, it.border.safeToColorInt(), it.label, it.label) },
                selectedColor = currentColor ?: Color.WHITE,
            ) { color, _ ->
                colors.find { it.value.safeToColorInt() == color }?.let { colorItemOption ->
                    colorItemOption.key?.let { key ->
                        toolbarCallback?.performBridgeServiceEditAction(key)
                    }
                }
                // The popup closes whether or not a matching keyed option was found.
                hideBottomPopup?.invoke()
            }
        }) {
            // This popup uses typeaheadPickerBackground as its background, unlike the dropdown
            // popup.
            return@showBottomPopupNextGen container.context.getColorFromAttributes(
                AtlaskitR.attr.typeaheadPickerBackground,
            )
        }
    }

    /**
     * Clears the open-dropdown marker, so the next rebuild creates every dropdown with isOpen
     * false.
     */
    fun bottomPopupDialogHidden() {
        state.activeDropdownItem = null
    }

    /**
     * Tapping the button opens the picker again, reusing an open one if it exists.
     */
    private fun createAdaptiveToolbarDatePickerButton(item: AdaptiveToolbarDatePickerSelectItem): ToolbarItem {
        return ToolbarTextButtonItem(
            title = item.title,
            id = item.stableId(),
            action = {
                showDatePicker(item)
            },
        )
    }

    /**
     * Produces a text button when showTitle is true and an icon toggle otherwise. In both cases
     * toolbarCallback is read at tap time, and the tap does nothing while it is null.
     */
    private fun createAdaptiveToolbarButton(item: AdaptiveToolbarButtonItem): ToolbarItem {
        return (item.title ?: "").let {
            val callback: () -> Unit = {
                toolbarCallback?.let { toolbarCallback ->
                    when (item.id) {
                        // Link ids are routed to dedicated callbacks. Any other id sends the item
                        // key as a plain edit action.
                        TakeOverButtonIds.BUTTON_ID_EDITOR_LINK_EDIT.idString -> toolbarCallback.onLinkEdit(
                            EditorAnalyticsTracker.TriggerForLinkDialogCreation.ADAPTIVE_TOOLBAR,
                            item.metadata,
                        )

                        TakeOverButtonIds.BUTTON_ID_EDITOR_LINK_OPEN.idString -> toolbarCallback.onLinkOpen(item.metadata)

                        // Unlink first sends its key as an edit action and then reports the
                        // removal.
                        TakeOverButtonIds.BUTTON_ID_EDITOR_LINK_UNLINK.idString -> {
                            toolbarCallback.performBridgeServiceEditAction(item.key)
                            toolbarCallback.onLinkRemove(InputMethodForUnlink.ADAPTIVE_TOOLBAR)
                        }
                        else -> toolbarCallback.performBridgeServiceEditAction(item.key)
                    }
                }
            }
            // The flag is passed on to the built item for both link edit and link open buttons.
            val isLinkEditOrOpen = item.id == TakeOverButtonIds.BUTTON_ID_EDITOR_LINK_EDIT.idString ||
                item.id == TakeOverButtonIds.BUTTON_ID_EDITOR_LINK_OPEN.idString
            if (item.showTitle == true) {
                ToolbarTextButtonItem(
                    title = it,
                    id = item.stableId(),
                    action = { callback() },
                    disabled = item.disabled,
                    isLinkEditToolbarItem = isLinkEditOrOpen,
                )
            } else {
                // A null iconName is looked up as the empty string. A null selected counts as
                // unselected, and a null disabled counts as enabled.
                CheckableItem(
                    -1,
                    CheckableItem.Description.FromString(item.title ?: ""),
                    findIconImageResource(item.iconName ?: ""),
                    { callback() },
                    Toggle(item.title ?: "", item.selected == true),
                    enabled = item.disabled != true,
                    isVisible = true,
                    id = item.stableId(),
                    isLinkEditToolbarItem = isLinkEditOrOpen,
                )
            }
        }
    }

    /**
     * These strings are compared with the id of incoming button items.
     */
    private enum class TakeOverButtonIds(val idString: String) {
        BUTTON_ID_EDITOR_LINK_EDIT("editor.link.edit"),
        BUTTON_ID_EDITOR_LINK_OPEN("editor.link.openLink"),
        BUTTON_ID_EDITOR_LINK_UNLINK("editor.link.unlink"),
    }

    /**
     * configureEmojiPicker runs with the item key each time this item is built, not when it is
     * tapped.
     */
    private fun createAdaptiveToolbarEmoji(item: AdaptiveToolbarEmojiItem): ToolbarItem {
        configureEmojiPicker?.invoke(item.key)

        return CheckableItem(
            -1,
            CheckableItem.Description.FromString(item.title),
            R.drawable.ic_add_emoji,
            { view ->
                toolbarCallback?.let {
                    // The picker opens only while toolbarCallback is set, anchored to the tapped
                    // view.
                    showEmojiPicker?.invoke(view)
                }
            },
            Toggle(item.title, item.selected),
            id = item.stableId(),
        )
    }

    /**
     * An option with a null key sends the literal "0.0".
     */
    private fun createAdaptiveSelect(item: AdaptiveToolbarSelectItem): ToolbarItem {
        return ToolbarSelectButtonItem(
            item,
            { toolbarCallback?.performBridgeServiceEditAction(it.key ?: "0.0") },
        )
    }

    /**
     * Tapping opens the shared colour picker popup anchored to the tapped view.
     */
    private fun createAdaptiveColorPicker(item: AdaptiveToolbarColorPickerSelectItem): ToolbarItem {
        return ToolbarColorPickerItem(item) { view ->
            showColorPicker(view, item.title, item.options, item.defaultColor)
        }
    }

    /**
     * Mirrors onNodeSelected: the text bar is hidden, the selection is cleared, the list is
     * emptied and the host is notified.
     */
    fun onNodeDeselected() {
        hideCustomToolbar()

        state.selectedNodeType = null
        state.selectedItems = null

        toolbarItems = emptyList()

        onChildrenChanged?.invoke()
    }

    /**
     * Throws if the Parcelable is not an AdaptiveToolbarSavedState. Because the whole state is
     * restored, a dropdown that was open is rebuilt with isOpen true.
     */
    fun onRestoreInstanceState(state: Parcelable) {
        (state as AdaptiveToolbarSavedState).let {
            this.state = it.state
            val nodeType = it.state.selectedNodeType
            if (nodeType != null) {
                val selectedItems = it.state.selectedItems
                // Null saved items become an empty list. onNodeSelected writes the same node type
                // and items back into the restored state.
                onNodeSelected(nodeType, selectedItems.orEmpty())
            }
        }
    }

    companion object {
        /**
         * Tag used for the error logs about unsupported nested dropdown options.
         */
        private const val TAG = "AdaptiveToolbar"
    }
}
