/*
 * Walks a Context's chain of base contexts to reach an enclosing activity or its fragment manager,
 * and resolves theme attributes to resource ids. The functions with plain JVM names give Java
 * callers static forms of the extensions.
 */
package com.atlassian.android.jira.core.common.internal.util.android

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import kotlin.Lazy

fun Context.findFragmentByTag(tag: String): Fragment? = traverseForFragmentManager()?.findFragmentByTag(tag)

fun Context.traverseForFragmentManager(): FragmentManager? = traverseFor(FragmentActivity::class.java)?.supportFragmentManager

fun Context.traverseForActivity(): AppCompatActivity? = traverseFor(AppCompatActivity::class.java)

fun <T> Context.traverseFor(target: Class<T>): T? {
    var context = this
    // Stops at the first context that is an instance of the target, or returns null at the first
    // context in the chain that is not a ContextWrapper.
    while (!target.isInstance(context)) {
        if (context !is ContextWrapper) {
            return null
        }
        context = context.baseContext
    }
    return target.cast(context)
}

fun Context.getAttributeValue(@AttrRes attr: Int): Int = getAttribute(attr).value

/**
 * The lookup runs on the first read of the Lazy. The styled attributes are recycled before the id
 * is returned, and an attribute that is unset or not a resource reference gives 0.
 */
fun Context.getAttribute(@AttrRes attr: Int): Lazy<Int> = lazy {
    obtainStyledAttributes(intArrayOf(attr)).run {
        val resourceId = getResourceId(0, 0)
        recycle()
        resourceId
    }
}

fun View.getAttribute(@AttrRes attr: Int): Lazy<Int> = context.getAttribute(attr)

@JvmName("getAttributePlain")
fun getAttribute(view: View, @AttrRes attr: Int): Lazy<Int> = view.getAttribute(attr)

@JvmName("getAttributeValuePlain")
fun getAttributeValue(context: Context, @AttrRes attr: Int): Int = context.getAttributeValue(attr)
