package com.atlassian.android.jira.core.common.internal.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * The layout inflater of this view's context.
 */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

@JvmName("layoutInflaterOf")
fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

@JvmName("getLayoutInflaterPlain")
fun getLayoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

/**
 * Inflates the layout with this group as its parent, attached to it unless told otherwise.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = true): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)
