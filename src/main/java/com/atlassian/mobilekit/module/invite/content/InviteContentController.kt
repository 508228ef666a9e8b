/*
 * Turns each invite state and search query into an ordered list of row models and hands it to the
 * delegate. The rows can include an empty-state message, a row for the typed email, a prompt to
 * pick phone contacts, and a header followed by the contacts. Row click callbacks go back through
 * the same delegate. Call onStateChanged again whenever the query or state changes, since the list
 * is rebuilt from scratch each time.
 */
package com.atlassian.mobilekit.module.invite.content

import com.atlassian.mobilekit.module.invite.InviteState
import com.atlassian.mobilekit.module.invite.R
import com.atlassian.mobilekit.module.invite.contacts.Contact

internal class InviteContentController(private val delegate: Delegate) {

    fun onStateChanged(query: CharSequence?, state: InviteState) {
        val models = mutableListOf<BaseModel<*>>()

        // The empty-state message needs a non-blank query with no email and no contacts. Its text
        // depends on whether contacts may be read.
        if (state.isEmpty && query?.isNotBlank() == true) {
            val noContactsEmptyStateRes = when (state.hasReadContactsPermission) {
                true -> R.string.invite_no_contacts
                false -> R.string.invite_no_contacts_no_read_contacts_permission
            }

            models += NoContactsModel(noContactsEmptyStateRes)
        }

        state.email?.let {
            models += EmailModel(
                EmailModel.State(it, state.invitations[it]),
                { email -> delegate.onInviteClicked(email) }
            )
        }

        // The phone-contacts prompt appears only without read permission, with no results, and
        // with a null or blank query, so it never shows alongside the empty-state message.
        if (!state.hasReadContactsPermission && state.isEmpty && (query == null || query.isBlank())) {
            models += SelectPhoneContactsModel { delegate.selectPhoneContacts() }
        }

        if (state.contacts.isNotEmpty()) {
            models += SectionHeaderModel(R.string.invite_contacts_section_label)

            models += state.contacts.map {
                ContactModel(
                    ContactModel.State(it, state.invitations[it.email]),
                    { contact -> delegate.onInviteClicked(contact) }
                )
            }
        }

        // Passes a read-only copy, so the delegate never sees the working list.
        delegate.onModelsChanged(models.toList())
    }

    /**
     * Counts the state as empty only when there is no email and no contacts.
     */
    private val InviteState.isEmpty: Boolean get() = email == null && contacts.isEmpty()

    interface Delegate {

        fun onModelsChanged(models: List<BaseModel<*>>)

        fun onInviteClicked(contact: Contact)

        fun onInviteClicked(email: String)

        fun selectPhoneContacts()
    }
}
