package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

/** One row of the delete account screens, shown by a holder of type [VH]. */
interface DeleteAccountBaseModel<VH : DeleteAccountBaseViewHolder> {

    fun bind(holder: VH)

    fun unbind() {
        // nothing is held by default
    }
}
