/*
 * Callback invoked whenever the observed contacts content reports a change.
 */
package com.atlassian.mobilekit.module.invite.contacts

interface ContentChangedListener {
  fun onContentChanged()
}
