package com.atlassian.mobilekit.module.invite.content

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

internal object BaseItemDiffUtil : DiffUtil.ItemCallback<BaseModel<*>>() {
  // Same item only if the ids match and both describe the same kind of content.
  override fun areItemsTheSame(lhs: BaseModel<*>, rhs: BaseModel<*>): Boolean =
    lhs.id == rhs.id && lhs.contentDescription::class.java == rhs.contentDescription::class.java

  /**
   * contentDescription is Any, so this relies on equals(); the State data classes compare by
   * value.
   */
  @SuppressLint("DiffUtilEquals")
  override fun areContentsTheSame(lhs: BaseModel<*>, rhs: BaseModel<*>): Boolean =
    lhs.contentDescription == rhs.contentDescription
}
