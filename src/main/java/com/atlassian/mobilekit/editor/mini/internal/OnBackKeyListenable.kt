/*
 * Declares registration and removal of OnBackKeyListener callbacks on an implementing component.
 */
package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.editor.mini.OnBackKeyListener

internal interface OnBackKeyListenable {
    fun addOnKeyListener(onKeyListener: OnBackKeyListener)
    fun removeOnKeyListener(onKeyListener: OnBackKeyListener)
}
