/*
 * Configures a footer button's appearance, text and click action on a view holder. It remembers
 * the holder so that unbind can detach the listener and release the reference.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import com.atlassian.mobilekit.module.atlaskit.components.Button
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountFooterViewHolder

class DeleteAccountFooterModel(
    private val titleRes: Int,
    private val buttonAppearance: Button.Appearance = Button.Appearance.PRIMARY,
    private val clickHandler: () -> Unit
) : DeleteAccountBaseModel<DeleteAccountFooterViewHolder> {

    /**
     * Non-null only between bind and unbind.
     */
    private var holder: DeleteAccountFooterViewHolder? = null

    override fun bind(holder: DeleteAccountFooterViewHolder) {
        holder.deleteAccountButton.appearance = buttonAppearance
        holder.deleteAccountButton.setText(titleRes)
        holder.deleteAccountButton.setOnClickListener { clickHandler() }
        this.holder = holder
    }

    override fun unbind() {
        super.unbind()
        // Clears the listener so a recycled holder no longer invokes this model's clickHandler.
        holder?.deleteAccountButton?.setOnClickListener(null)
        holder = null
    }
}
