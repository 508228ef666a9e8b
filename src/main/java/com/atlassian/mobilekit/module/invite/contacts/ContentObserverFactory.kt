/*
 * Builds a ContentObserver that forwards each change notification to a ContentChangedListener. The
 * companion object is the default implementation, and SearchPhoneContactsImpl takes any other
 * factory through its constructor; selfChange is ignored.
 */
package com.atlassian.mobilekit.module.invite.contacts

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper

internal interface ContentObserverFactory {
  fun create(listener: ContentChangedListener): ContentObserver

  // Default factory: change notifications are delivered on the main thread.
  companion object : ContentObserverFactory {
    override fun create(listener: ContentChangedListener): ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
      override fun onChange(selfChange: Boolean) {
        listener.onContentChanged()
      }
    }
  }
}
