/*
 * List item for a typed email address, drawn with a ContactViewHolder. It sets the email as the
 * title, hides the subtitle, shows the default avatar and binds the invite button to the email.
 * The holder is kept only so unbind can detach the click listener.
 */
package com.atlassian.mobilekit.module.invite.content

import androidx.core.view.isGone

import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.invite.invite.Invitation

internal class EmailModel(
  private val state: State,
  private val onInviteClicked: (String) -> Unit
) : BaseModel<ContactViewHolder> {

  // A single email entry is shown at a time, so the class itself serves as the id.
  override val id: Any get() = EmailModel::class
  override val contentDescription: Any get() = state

  override fun bind(holder: ContactViewHolder) {
    holder.title.text = state.email
    // Hidden here and shown again by ContactModel, since recycled holders move between both
    // models.
    holder.subtitle.isGone = true
    holder.contactImage.setImageResource(R.drawable.ic_default_avatar)
    holder.inviteButton.bind(state.invitation)
    holder.inviteButton.setOnClickListener { onInviteClicked(state.email) }

    this.holder = holder
  }

  override fun unbind() {
    holder?.inviteButton?.setOnClickListener(null)
    holder = null
  }

  data class State(
    val email: String,
    val invitation: Invitation?
  )

  private var holder: ContactViewHolder? = null
}
