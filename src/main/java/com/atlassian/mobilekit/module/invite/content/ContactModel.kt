/*
 * List item for one phone contact that fills a ContactViewHolder. It shows the name as title, the
 * email as subtitle and a circular avatar, and wires the invite button to the contact. id is the
 * contact id and contentDescription is the whole State. A changed invitation for the same contact
 * therefore counts as a content change and rebinds the row. The bound holder is kept only so
 * unbind can clear the click listener.
 */
package com.atlassian.mobilekit.module.invite.content

import android.net.Uri

import androidx.core.view.isVisible

import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.invite.contacts.Contact
import com.atlassian.mobilekit.module.invite.invite.Invitation

internal class ContactModel(
  private val state: State,
  private val onInviteClicked: (Contact) -> Unit
) : BaseModel<ContactViewHolder> {

  override val id: Any get() = state.contact.id
  override val contentDescription: Any get() = state

  override fun bind(holder: ContactViewHolder) {
    // The subtitle is made visible explicitly because the same holder type is also bound by
    // EmailModel, which hides it.
    holder.subtitle.isVisible = true
    holder.subtitle.text = state.contact.email

    holder.title.text = state.contact.name
    holder.title.isVisible = true

    bindContactImage(holder)
    bindInviteButton(holder)

    this.holder = holder
  }

  override fun unbind() {
    super.unbind()
    holder?.inviteButton?.setOnClickListener(null)
    holder = null
  }

  /**
   * A null imageUri falls back to the default avatar resource, which also serves as the
   * placeholder while a URI loads.
   */
  private fun bindContactImage(holder: ContactViewHolder) {
    holder.contactImage.load(
      state.contact.imageUri?.let { ImageModel.URI(Uri.parse(it)) } ?: ImageModel.Resource(R.drawable.ic_default_avatar),
      placeholder = Placeholder.FromResource(resource = R.drawable.ic_default_avatar),
      transformation = Transformation.Circular
    )
  }

  private fun bindInviteButton(holder: ContactViewHolder) {
    holder.inviteButton.bind(state.invitation)
    holder.inviteButton.setOnClickListener { onInviteClicked(state.contact) }
  }

  data class State(
    val contact: Contact,
    val invitation: Invitation?
  )

  private var holder: ContactViewHolder? = null
}
