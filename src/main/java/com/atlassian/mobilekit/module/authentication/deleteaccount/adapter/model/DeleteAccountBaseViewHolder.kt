package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the delete account screens. It binds the model it is given to itself and keeps it
 * until [unbind], which lets the model let go of the views.
 */
abstract class DeleteAccountBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var model: DeleteAccountBaseModel<*>? = null

    fun bind(model: DeleteAccountBaseModel<*>) {
        this.model = model
        bindModel(model)
    }

    fun unbind() {
        model?.unbind()
        model = null
    }

    protected abstract fun bindModel(model: DeleteAccountBaseModel<*>)
}
