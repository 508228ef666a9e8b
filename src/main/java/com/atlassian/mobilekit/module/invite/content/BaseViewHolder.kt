/*
 * Holder base that remembers its last bound model so recycling can call that model's unbind. The
 * unchecked cast relies on the Delegate creating the holder type the model expects.
 */
package com.atlassian.mobilekit.module.invite.content

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  fun bind(model: BaseModel<*>) {
    this.model = model
    @Suppress("UNCHECKED_CAST")
    (model as BaseModel<BaseViewHolder>).bind(this)
  }

  fun unbind() {
    model?.unbind()
  }

  private var model: BaseModel<*>? = null
}
