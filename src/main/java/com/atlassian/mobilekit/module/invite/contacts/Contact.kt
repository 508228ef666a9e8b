/*
 * Plain value for one phone contact email row, with optional photo URI.
 */
package com.atlassian.mobilekit.module.invite.contacts

data class Contact(
  val id: String,
  val name: String,
  val email: String,
  val imageUri: String?
)
