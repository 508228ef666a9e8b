/*
 * Holder for one contact row, exposing its four views through view binding. It is shared by
 * ContactModel and EmailModel, which each set every view they rely on.
 */
package com.atlassian.mobilekit.module.invite.content

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.atlassian.mobilekit.module.invite.databinding.ViewContactBinding
import com.atlassian.mobilekit.module.invite.invite.InviteButton

internal class ContactViewHolder(itemView: View) : BaseViewHolder(itemView) {
  private val binding = ViewContactBinding.bind(itemView)

  val contactImage: AppCompatImageView = binding.contactImage
  val title: AppCompatTextView = binding.title
  val subtitle: AppCompatTextView = binding.subtitle
  val inviteButton: InviteButton = binding.contactInviteButton
}
