package com.atlassian.android.jira.core.features.pvs.ui

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ActionProvider

/**
 * Every action view is wrapped in an ActionViewWrapper, which reports expand and collapse back
 * here; those overrides do nothing by default.
 */
abstract class ExpandedActionProvider(context: Context) : ActionProvider(context), ActionViewWrapper.Callbacks {

    /**
     * Called to create the expanded action view for this provider.
     *
     * @param parent the parent of the view created by this method
     * @return A view
     */
    abstract fun onCreateExpandedActionView(parent: ViewGroup): View

    /**
     * Called to create the action view for this provider, which is then
     * added to an [ActionViewWrapper].
     *
     * @param parent the wrapper the returned view is added to
     * @return A view
     */
    abstract fun onCreateActionView(parent: ViewGroup): View

    override fun onCreateActionView(): View {
        val wrapper = ActionViewWrapper(context, this)
        // Exactly one child is added, as ActionViewWrapper requires.
        wrapper.addView(onCreateActionView(wrapper))
        return wrapper
    }

    override fun onCreateActionView(forItem: MenuItem): View {
        val wrapper = ActionViewWrapper(context, this)
        wrapper.addView(onCreateActionView(forItem, wrapper))
        return wrapper
    }

    /**
     * By default the menu item is ignored and the parent-only factory is used.
     */
    open fun onCreateActionView(forItem: MenuItem, parent: ViewGroup): View {
        return onCreateActionView(parent)
    }

    open fun onExpandedViewCreated() {

    }

    open fun onExpandedViewDestroyed() {

    }

    override fun onExpanded(actionView: View) {

    }

    override fun onCollapsed(actionView: View) {

    }
}
