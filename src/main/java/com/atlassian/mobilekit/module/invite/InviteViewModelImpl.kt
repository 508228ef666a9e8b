package com.atlassian.mobilekit.module.invite

/**
 * For a contact invitee, the address comes from the contact's email.
 */
private val Invitee<*>.email
  get() = when (this) {
    is Invitee.Email -> value
    is Invitee.Contact -> value.email
  }
