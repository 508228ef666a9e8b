/*
 * Small extensions for views and menus: a binding's visibility, menu items by iteration or id, the
 * keyboard's done action, and a check for a browser with Custom Tabs support.
 */
package com.atlassian.android.jira.core.common.internal.util

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny

/**
 * Reads and writes the root view's visibility, so a whole bound layout is shown or hidden at once.
 */
var ViewBinding.visibility: Int
    get() = root.visibility
    set(value) {
        root.visibility = value
    }

fun Fragment.browserSupportingCustomTabsExists(url: String): Boolean {
    val packageManager = requireContext().packageManager
    val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Lists the activities that can view the URL, and the predicate given to containsAny holds for
    // a package that also resolves the Custom Tabs service action.
    val packages = packageManager.queryIntentActivities(activityIntent, 0)
    return packages.containsAny {
        val serviceIntent = Intent()
        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
        serviceIntent.`package` = it.activityInfo.packageName
        packageManager.resolveService(serviceIntent, 0) != null
    }
}

val Menu.items: Iterable<MenuItem>
    get() = MenuItems(this)

operator fun Menu.get(menuItemId: Int): MenuItem = findItem(menuItemId)

/**
 * Runs [action] when the keyboard's done action is pressed in this field; the keyboard then
 * handles the action as usual.
 */
fun TextView.onImeDone(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) action()
        false
    }
}
