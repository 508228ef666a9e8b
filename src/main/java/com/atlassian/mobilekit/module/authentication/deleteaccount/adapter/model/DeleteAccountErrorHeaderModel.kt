package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountErrorHeaderViewHolder

/** The header of the error screens; its text and art are in its layout. */
class DeleteAccountErrorHeaderModel : DeleteAccountBaseModel<DeleteAccountErrorHeaderViewHolder> {

    override fun bind(holder: DeleteAccountErrorHeaderViewHolder) = Unit
}
