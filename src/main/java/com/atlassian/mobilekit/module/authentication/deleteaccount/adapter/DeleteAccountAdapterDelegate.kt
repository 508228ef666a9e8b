/*
 * Maps delete-account list models to layout resource ids and builds the matching view holder for
 * each id. The layout id doubles as the RecyclerView view type: getItemViewType turns a model into
 * a layout id, and createViewHolder later receives that same id to inflate the layout and choose
 * the holder class. The two when blocks must therefore stay in step. A new row type needs an entry
 * in both, or it throws IllegalArgumentException.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseAdapter
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountErrorHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountFooterModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountMessageModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSubHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSupportLinkModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountWarningHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountErrorHeaderViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountFooterViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountMessagesViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountSubHeaderViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountSupportLinkViewHolder
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountWarningHeaderViewHolder

internal class DeleteAccountAdapterDelegate : DeleteAccountBaseAdapter.Delegate {

    override fun createViewHolder(parent: ViewGroup, itemViewType: Int): DeleteAccountBaseViewHolder {
        // The view is inflated with attachToRoot set to false because RecyclerView attaches the
        // holder's view itself. Passing the parent still applies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(itemViewType, parent, false)
        // Each branch pairs a layout with the holder class that expects that layout's views. For
        // example, the message layout id yields a DeleteAccountMessagesViewHolder, which the
        // message model later binds.
        return when (itemViewType) {
            R.layout.auth_delete_account_error_header_view -> DeleteAccountErrorHeaderViewHolder(view)
            R.layout.auth_delete_account_warning_header_view -> DeleteAccountWarningHeaderViewHolder(view)
            R.layout.auth_delete_account_sub_header_view -> DeleteAccountSubHeaderViewHolder(view)
            R.layout.auth_delete_account_message_view -> DeleteAccountMessagesViewHolder(view)
            R.layout.auth_delete_account_support_link_view -> DeleteAccountSupportLinkViewHolder(view)
            R.layout.auth_delete_account_footer_view -> DeleteAccountFooterViewHolder(view)
            else -> throw IllegalArgumentException("unknown item view type: $itemViewType")
        }
    }

    /**
     * Any model subtype not listed here throws, naming its class in the message, so the list must
     * contain only the six handled model types.
     */
    override fun getItemViewType(model: DeleteAccountBaseModel<*>): Int {
        return when (model) {
            is DeleteAccountErrorHeaderModel -> R.layout.auth_delete_account_error_header_view
            is DeleteAccountWarningHeaderModel -> R.layout.auth_delete_account_warning_header_view
            is DeleteAccountSubHeaderModel -> R.layout.auth_delete_account_sub_header_view
            is DeleteAccountMessageModel -> R.layout.auth_delete_account_message_view
            is DeleteAccountSupportLinkModel -> R.layout.auth_delete_account_support_link_view
            is DeleteAccountFooterModel -> R.layout.auth_delete_account_footer_view
            else -> throw IllegalArgumentException("unknown delete account item type: ${model::class.java.simpleName}")
        }
    }
}
