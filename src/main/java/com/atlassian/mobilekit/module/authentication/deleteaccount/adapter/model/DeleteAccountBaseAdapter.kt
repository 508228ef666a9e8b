/*
 * A RecyclerView adapter over a list of delete-account models that hands view-type choice and
 * holder creation to a Delegate. It binds each holder to the model at its position and calls
 * unbind when the holder is recycled.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class DeleteAccountBaseAdapter(
    private val delegate: Delegate
) : RecyclerView.Adapter<DeleteAccountBaseViewHolder>() {

    /**
     * This list is lateinit, so setData must run before RecyclerView asks for the item count, view
     * type or binding. Otherwise UninitializedPropertyAccessException is thrown.
     */
    private lateinit var data: List<DeleteAccountBaseModel<*>>

    fun setData(data: List<DeleteAccountBaseModel<*>>) {
        this.data = data
        // Every row is redrawn, because the whole list is replaced at once with no diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteAccountBaseViewHolder {
        return delegate.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: DeleteAccountBaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return delegate.getItemViewType(getItem(position))
    }

    override fun onViewRecycled(holder: DeleteAccountBaseViewHolder) {
        super.onViewRecycled(holder)
        // This lets the model drop its reference to a holder that is about to be reused for
        // another row.
        holder.unbind()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private fun getItem(position: Int): DeleteAccountBaseModel<*> {
        return data[position]
    }

    interface Delegate {
        fun createViewHolder(parent: ViewGroup, itemViewType: Int): DeleteAccountBaseViewHolder
        fun getItemViewType(model: DeleteAccountBaseModel<*>): Int
    }
}
