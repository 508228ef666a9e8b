/*
 * Declares one holder per row type of the delete account screens. Each holder finds its views
 * once, when it is created from its row layout, and exposes them for its model to fill. Every
 * holder's bindModel goes through bindTo, which casts the given model to one typed for that holder
 * and calls its bind. A model of another row type therefore fails with a ClassCastException inside
 * that model's bind, not at the cast.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.Button
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseViewHolder

/** Each holder binds only the model of its own row type; another model is a programming error. */
@Suppress("UNCHECKED_CAST")
private fun <VH : DeleteAccountBaseViewHolder> VH.bindTo(model: DeleteAccountBaseModel<*>) =
    (model as DeleteAccountBaseModel<VH>).bind(this)

/**
 * The error header has no views to fill, so its model's bind does nothing.
 */
class DeleteAccountErrorHeaderViewHolder(view: View) : DeleteAccountBaseViewHolder(view) {
    override fun bindModel(model: DeleteAccountBaseModel<*>) = bindTo(model)
}

class DeleteAccountWarningHeaderViewHolder(view: View) : DeleteAccountBaseViewHolder(view) {
    /**
     * DeleteAccountWarningHeaderModel fills these three views. When there is no name, it puts the
     * email in the name view and blanks the email view.
     */
    val avatarView: AvatarView = view.findViewById(R.id.delete_account_avatar)
    val nameView: TextView = view.findViewById(R.id.delete_account_name)
    val emailView: TextView = view.findViewById(R.id.delete_account_email)

    override fun bindModel(model: DeleteAccountBaseModel<*>) = bindTo(model)
}

class DeleteAccountSubHeaderViewHolder(view: View) : DeleteAccountBaseViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.delete_account_sub_header)

    override fun bindModel(model: DeleteAccountBaseModel<*>) = bindTo(model)
}

class DeleteAccountMessagesViewHolder(view: View) : DeleteAccountBaseViewHolder(view) {
    val messageView: TextView = view.findViewById(R.id.delete_account_message)
    val divider: View = view.findViewById(R.id.delete_account_message_divider)

    override fun bindModel(model: DeleteAccountBaseModel<*>) = bindTo(model)
}

/**
 * DeleteAccountSupportLinkModel sets the text and click listener on linkView and clears the
 * listener on unbind.
 */
class DeleteAccountSupportLinkViewHolder(view: View) : DeleteAccountBaseViewHolder(view) {
    val linkView: TextView = view.findViewById(R.id.delete_account_support_link)

    override fun bindModel(model: DeleteAccountBaseModel<*>) = bindTo(model)
}

class DeleteAccountFooterViewHolder(view: View) : DeleteAccountBaseViewHolder(view) {
    val deleteAccountButton: Button = view.findViewById(R.id.delete_account_button)

    override fun bindModel(model: DeleteAccountBaseModel<*>) = bindTo(model)
}
