/*
 * Keeps a running total of child heights in a view tag on the ViewGroup itself; a missing or
 * non-Int tag reads as 0.
 */
@file:JvmName("HierarchyBinderKt")

package com.atlassian.mobilekit.renderer.nativerenderer

import android.view.ViewGroup

fun ViewGroup.getChildrenMeasuredHeight(): Int =
    this.getTag(R.id.tag_measured_children_height) as? Int ?: 0

fun ViewGroup.addToChildrenMeasuredHeight(height: Int) {
    this.setTag(R.id.tag_measured_children_height, this.getChildrenMeasuredHeight() + height)
}

fun ViewGroup.resetChildrenMeasuredHeight() {
    this.setTag(R.id.tag_measured_children_height, 0)
}
