package com.atlassian.mobilekit.module.invite

/**
 * The name shown for an invitee: the raw address for email, the contact's name otherwise.
 */
private val Invitee<*>.name
  get() = when (this) {
    is Invitee.Email -> value
    is Invitee.Contact -> value.name
  }
