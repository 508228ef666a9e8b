/*
 * Binds one quick-insert item into a row that shows its title with a leading icon. The icon is
 * found by looking the item id up in QuickInsertOption. It is then tinted with the toolbar button
 * theme color and sized to the menu icon dimension.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.quickinsert

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.databinding.QuickInsertTypeaheadItemBinding
import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder

internal class QuickInsertViewHolder(parent: ViewGroup) : BindingViewHolder<QuickInsertItem, QuickInsertTypeaheadItemBinding>(parent, QuickInsertTypeaheadItemBinding::inflate) {
    /**
     * Resolved once per holder from resources and the theme, then reused on every bind.
     */
    private val menuIconSize = context.getDimenPixels(R.dimen.editor_toolbar_menu_icon_size)
    private val iconColor = context.getColorFromAttributes(com.atlassian.mobilekit.module.atlaskit.R.attr.editorCoreToolbarButton)

    override fun bindTo(item: QuickInsertItem) {
        // Ids without an icon, including unknown ids, leave drawable null, so the row shows text
        // only. getDrawable can also return null.
        val drawable = QuickInsertOption.from(item.id).icon?.let { AppCompatResources.getDrawable(context, it)?.apply {
            setTint(iconColor)
            // Bounds must be set explicitly, because setCompoundDrawables draws with the
            // drawable's current bounds, not its intrinsic size.
            setBounds( 0, 0, menuIconSize, menuIconSize)
        } }
        with(binding) {
            quickInsertTextView.apply {
                text = item.title
                // Passing a null start drawable also clears any icon left from an earlier bind
                // when the holder is recycled.
                setCompoundDrawables(drawable, null, null, null)
            }
        }
    }
}
