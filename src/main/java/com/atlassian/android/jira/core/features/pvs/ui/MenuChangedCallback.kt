package com.atlassian.android.jira.core.features.pvs.ui

import android.annotation.SuppressLint
import android.view.Menu

import androidx.appcompat.view.menu.MenuBuilder

/**
 * A callback for when the menu changes at some point when it is about to be shown.
 *
 * For example, `onCreateOptionsMenu` in an Activity does not get called after options change.
 * [onMenuChanged] will be called whenever the menu changes so states can be updated in time.
 * */
abstract class MenuChangedCallback {

    private val menuPresenter: MenuChangedListenerPresenter =
        MenuChangedListenerPresenter(this)

    /**
     * Register callback to the [menu].
     * */
    @SuppressLint("RestrictedApi")
    fun addTo(menu: Menu) {
        // Only MenuBuilder menus accept presenters; any other Menu is ignored, so onMenuChanged
        // never fires for it.
        when (menu) {
            is MenuBuilder -> menu.addMenuPresenter(menuPresenter)
        }
    }

    /**
     * Called when the menu changed.
     * @param menu the updated menu.
     * */
    abstract fun onMenuChanged(menu: Menu)
}
