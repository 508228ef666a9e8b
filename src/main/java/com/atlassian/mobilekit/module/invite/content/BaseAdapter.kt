/*
 * A RecyclerView ListAdapter over heterogeneous BaseModel items, diffed by BaseItemDiffUtil. The
 * Delegate maps each model to a view type and creates the matching holder. Binding hands the model
 * to the holder, and recycling asks the holder to unbind its model.
 */
package com.atlassian.mobilekit.module.invite.content

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

internal class BaseAdapter(private val delegate: Delegate) : ListAdapter<BaseModel<*>, BaseViewHolder>(BaseItemDiffUtil) {

  interface Delegate {
    fun getItemViewType(model: BaseModel<*>): Int
    fun createViewHolder(parent: ViewGroup, itemViewType: Int): BaseViewHolder
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = delegate.createViewHolder(parent, viewType)
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(getItem(position))
  override fun getItemViewType(position: Int): Int = delegate.getItemViewType(getItem(position))
  override fun onViewRecycled(holder: BaseViewHolder) {
    super.onViewRecycled(holder)
    holder.unbind()
  }
}
