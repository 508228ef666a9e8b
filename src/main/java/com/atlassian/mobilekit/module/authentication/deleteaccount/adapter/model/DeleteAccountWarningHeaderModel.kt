package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountWarningHeaderViewHolder

/** The account that is to be deleted: its picture, name and email. */
class DeleteAccountWarningHeaderModel(
    private val email: String,
    private val name: String?,
    private val pictureUrl: String?,
) : DeleteAccountBaseModel<DeleteAccountWarningHeaderViewHolder> {

    override fun bind(holder: DeleteAccountWarningHeaderViewHolder) {
        holder.avatarView.setUserAvatar(pictureUrl)
        // Without a name the email stands alone.
        holder.nameView.text = name ?: email
        holder.emailView.text = if (name != null) email else ""
    }
}
