package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.internal.CheckableItem
import com.atlassian.mobilekit.editor.hybrid.internal.Divider
import com.atlassian.mobilekit.editor.hybrid.internal.HybridEditorToolbar
import com.atlassian.mobilekit.editor.hybrid.internal.ToolbarItem
import com.atlassian.mobilekit.fabric.toolbar.Toggle
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.google.gson.Gson

/**
 * Prefers id, then key. Only when both are null does it fall back to the item's own hashCode, so
 * items sharing an id get equal ids.
 */
fun AdaptiveToolbarItem.stableId(): Long =
    (id ?: key)?.hashCode()?.toLong() ?: hashCode().toLong()

/**
 * The toolbar buttons of the node selected in the web editor. The page sends the node's items when
 * a node is selected; each becomes a toolbar item of the editor toolbar's list, and a tap runs the
 * item's edit through the toolbar callback. Drop-downs open their options in a bottom sheet, and
 * the emoji item opens the emoji picker. The state survives recreation through [state].
 */
internal class AdaptiveToolbar(
    private val editorToolbar: HybridEditorToolbar,
    private val showBottomSheet: (View) -> Unit,
    private val recyclerView: () -> RecyclerView,
    private val emojiButton: () -> View?,
    private val configureEmojiPicker: (key: String, title: String) -> Unit,
    private val showEmojiPicker: () -> Unit,
    private val modifyButton: () -> View?,
    private val updateRecyclerItems: () -> Unit,
) {
    var state: AdaptiveToolbarState = AdaptiveToolbarState()
        private set

    private var toolbarCallback: ToolbarCallback? = null
    private val gson = Gson()

    /**
     * The toolbar items of the selected node; null while no node is selected.
     */
    val recyclerItems: List<ToolbarItem>?
        get() = state.selectedItems?.mapNotNull { toToolbarItem(it) }

    fun setToolbarCallback(callback: ToolbarCallback?) {
        toolbarCallback = callback
    }

    fun onNodeSelected(nodeType: String, items: List<AdaptiveToolbarItem>) {
        state.selectedNodeType = nodeType
        state.selectedItems = items
        state.activeDropdownItem = null
        updateRecyclerItems()
    }

    fun onNodeDeselected() {
        state = AdaptiveToolbarState()
        updateRecyclerItems()
    }

    /**
     * A drop-down that was open stays closed once its sheet is gone.
     */
    fun bottomSheetDialogHidden() {
        state.activeDropdownItem = null
    }

    fun onRestoreInstanceState(savedState: AdaptiveToolbarSavedState) {
        state = savedState.state
        updateRecyclerItems()
        // A drop-down that was open before recreation opens again.
        state.activeDropdownItem?.let { openDropdown(it) }
    }

    private fun toToolbarItem(item: AdaptiveToolbarItem): ToolbarItem? = when (item) {
        is AdaptiveToolbarButtonItem -> toButton(item)
        is AdaptiveToolbarSeparatorItem -> Divider
        is AdaptiveToolbarDropdownItem -> item.takeIf { it.hidden != true }?.let { dropdown ->
            ToolbarTextButtonItem(dropdown.title.orEmpty(), dropdown.stableId(), { openDropdown(dropdown) })
        }
        is AdaptiveToolbarSelectItem -> ToolbarSelectButtonItem(item) { option -> performEdit(item.key, option.value) }
        is AdaptiveToolbarColorPickerSelectItem -> ToolbarColorPickerItem(item) { openColorOptions(item) }
        is AdaptiveToolbarEmojiItem -> CheckableItem(
            id = item.stableId().toInt(),
            description = CheckableItem.Description.FromString(item.title),
            drawable = R.drawable.ic_add_emoji,
            onClick = {
                configureEmojiPicker(item.key, item.title)
                showEmojiPicker()
            },
            state = Toggle(item.key, active = item.selected),
        )
        is AdaptiveToolbarDatePickerSelectItem -> ToolbarTextButtonItem(item.title, item.stableId(), { performEdit(item.key, null) })
        is AdaptiveToolbarInputItem, is ButtonTooltipContent -> null
    }

    private fun toButton(item: AdaptiveToolbarButtonItem): ToolbarItem {
        val onClick: (View) -> Unit = { performEdit(item.key, item.metadata?.let { gson.toJson(it) }) }
        val iconName = item.iconName
        return if (item.showTitle == true || iconName == null) {
            ToolbarTextButtonItem(item.title ?: item.key, item.stableId(), onClick, item.disabled)
        } else {
            CheckableItem(
                id = item.stableId().toInt(),
                description = CheckableItem.Description.FromString(item.title ?: item.key),
                drawable = findIconImageResource(iconName),
                onClick = onClick,
                state = Toggle(item.key, active = item.selected == true),
                isEnabled = item.disabled != true,
            )
        }
    }

    private fun openDropdown(item: AdaptiveToolbarDropdownItem) {
        state.activeDropdownItem = item
        AdaptiveToolbarDropDownButtonView(editorToolbar.context, item, showBottomSheet, ::onDropdownItemSelected, true)
    }

    private fun onDropdownItemSelected(item: AdaptiveToolbarItem) {
        when (item) {
            is AdaptiveToolbarButtonItem -> performEdit(item.key, item.metadata?.let { gson.toJson(it) })
            is AdaptiveToolbarDropdownItem -> openDropdown(item)
            else -> Unit
        }
    }

    /**
     * The colours are offered as a list of buttons; picking one sends its value for the item.
     */
    private fun openColorOptions(item: AdaptiveToolbarColorPickerSelectItem) {
        val options = item.options.map { option ->
            AdaptiveToolbarButtonItem(
                id = option.key,
                key = item.key,
                title = option.label,
                selected = option.value == item.defaultValue?.value,
                metadata = hashMapOf(COLOR_VALUE to option.value),
            )
        }
        openDropdown(AdaptiveToolbarDropdownItem(item.id, item.key, item.title, options = options))
    }

    private fun performEdit(key: String, value: String?) {
        toolbarCallback?.performBridgeServiceEditAction(key, value)
    }

    private companion object {
        const val COLOR_VALUE = "color"
    }
}
