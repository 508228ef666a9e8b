/*
 * Maps each invite list model to a layout resource and builds the matching view holder for it. The
 * layout id itself serves as the view type, so both methods share one set of cases and must be
 * kept in step. ContactModel and EmailModel share the contact layout. An unknown model or view
 * type throws IllegalArgumentException.
 */
package com.atlassian.mobilekit.module.invite.content

import android.view.LayoutInflater
import android.view.ViewGroup
import com.atlassian.mobilekit.module.invite.R

internal object InviteContentAdapterDelegate : BaseAdapter.Delegate {

    override fun getItemViewType(model: BaseModel<*>): Int = when (model) {
        is ContactModel, is EmailModel -> R.layout.view_contact
        is SelectPhoneContactsModel -> R.layout.view_select_phone_contacts
        is SectionHeaderModel -> R.layout.view_section_header
        is NoContactsModel -> R.layout.view_no_contacts
        else -> throw IllegalArgumentException("unknown model type: ${model.javaClass.simpleName}")
    }

    override fun createViewHolder(parent: ViewGroup, itemViewType: Int): BaseViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Lazy, so the view is inflated only inside a matching branch, and an unknown view type
        // throws before anything is inflated.
        val itemView by lazy { inflater.inflate(itemViewType, parent, false) }
        return when (itemViewType) {
            R.layout.view_contact -> ContactViewHolder(itemView)
            R.layout.view_select_phone_contacts -> SelectPhoneContactsViewHolder(itemView)
            R.layout.view_section_header -> SectionHeaderViewHolder(itemView)
            R.layout.view_no_contacts -> NoContactsViewHolder(itemView)
            else -> throw IllegalArgumentException("unknown item view type: $itemViewType")
        }
    }
}
