package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation

import android.view.View

import androidx.constraintlayout.widget.Group

/**
 * A Group draws nothing itself, so each referenced view gets the listener; absent ids are skipped.
 */
private fun Group.setOnGroupClickListener(listener: (View) -> Unit) {
    this.referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener { view ->
            listener.invoke(view)
        }
    }
}
