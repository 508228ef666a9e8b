/*
 * Relays menu changes to a callback. The menu builder hands over its menu in initForMenu when the
 * presenter is added, and each later updateMenuView passes that stored menu to the callback. Every
 * other presenter hook does nothing or returns a neutral value (false, null or zero).
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.MenuView
import androidx.appcompat.view.menu.SubMenuBuilder

/**
 * A menu presenter that shows nothing itself: it hands every update of the menu it is added to on
 * to [callback], so the callback sees items added, removed or expanded.
 */
@SuppressLint("RestrictedApi")
internal class MenuChangedListenerPresenter(
    private val callback: MenuChangedCallback
) : MenuPresenter {

    /**
     * Null until initForMenu runs, and updates arriving before then reach no callback.
     */
    private var menu: MenuBuilder? = null

    override fun initForMenu(context: Context, menu: MenuBuilder?) {
        this.menu = menu
    }

    override fun getMenuView(root: ViewGroup?): MenuView? = null

    /**
     * The cleared flag is ignored: the callback receives the whole menu each time.
     */
    override fun updateMenuView(cleared: Boolean) {
        menu?.let(callback::onMenuChanged)
    }

    override fun setCallback(cb: MenuPresenter.Callback?) = Unit

    /**
     * Returning false leaves submenu handling to the menu's other presenters.
     */
    override fun onSubMenuSelected(subMenu: SubMenuBuilder?): Boolean = false

    override fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean) = Unit

    override fun flagActionItems(): Boolean = false

    override fun expandItemActionView(menu: MenuBuilder?, item: MenuItemImpl?): Boolean = false

    override fun collapseItemActionView(menu: MenuBuilder?, item: MenuItemImpl?): Boolean = false

    override fun getId(): Int = 0

    /**
     * Nothing is saved, and the menu reference is not carried across a restore.
     */
    override fun onSaveInstanceState(): Parcelable? = null

    override fun onRestoreInstanceState(state: Parcelable?) = Unit
}
