package com.atlassian.mobilekit.module.invite.contacts

import android.database.Cursor
import android.provider.ContactsContract

/**
 * Order matters: Contact(cursor) reads by index 0 to 3, so reordering here swaps fields.
 */
private val PROJECTION = arrayOf(
  ContactsContract.CommonDataKinds.Email._ID,
  ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
  ContactsContract.CommonDataKinds.Email.ADDRESS,
  ContactsContract.CommonDataKinds.Email.PHOTO_URI
)

// Reads a row laid out as PROJECTION.
private fun Contact(cursor: Cursor) = Contact(
  id = cursor.getString(0),
  name = cursor.getString(1),
  email = cursor.getString(2),
  imageUri = cursor.getString(3)
)
