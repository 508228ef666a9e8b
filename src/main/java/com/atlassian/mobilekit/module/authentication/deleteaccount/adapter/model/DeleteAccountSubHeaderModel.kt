/*
 * Sets the sub header text from a string resource id each time it is bound; unbind keeps the
 * default, since nothing is held.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import androidx.annotation.StringRes
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountSubHeaderViewHolder

class DeleteAccountSubHeaderModel(
    @StringRes private val title: Int,
) : DeleteAccountBaseModel<DeleteAccountSubHeaderViewHolder> {

    override fun bind(holder: DeleteAccountSubHeaderViewHolder) {
        holder.titleView.setText(title)
    }
}
