package com.atlassian.mobilekit.module.invite

/**
 * Who is invited: a typed email address or a phone contact.
 */
sealed class Invitee<T> {
    abstract val value: T

    data class Email(override val value: String) : Invitee<String>()

    data class Contact(override val value: com.atlassian.mobilekit.module.invite.contacts.Contact) :
        Invitee<com.atlassian.mobilekit.module.invite.contacts.Contact>()
}
