/*
 * Renderable list item that binds itself to a view holder; id and contentDescription drive
 * diffing.
 */
package com.atlassian.mobilekit.module.invite.content

internal interface BaseModel<in VH : BaseViewHolder> {
  fun bind(holder: VH)
  fun unbind() {}

  val id: Any
  val contentDescription: Any
}
