/*
 * Holds the phone-contacts row view with no extra bindings; the model attaches its click listener.
 */
package com.atlassian.mobilekit.module.invite.content

import android.view.View

internal class SelectPhoneContactsViewHolder(itemView: View) : BaseViewHolder(itemView)
