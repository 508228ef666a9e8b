/*
 * Checks two context helpers under Robolectric. The first test shows resolveActivity finding the
 * activity under nested context wrappers, and isActivityDestroyed following that activity's
 * lifecycle. The second shows a ContainerSavedState keeping its per-view child states through a
 * parcel write and read.
 */
package com.atlassian.mobilekit.androidextensions

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.util.SparseArray
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContextExtensionsTest {

    @Test
    fun activityIsFoundThroughWrappersAndItsDestructionSeen() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // Two theme wrappers deep, each with theme id 0, so the lookup has to unwrap base contexts
        // twice to reach the activity.
        val wrapped = ContextThemeWrapper(ContextThemeWrapper(controller.get(), 0), 0)

        assertSame(controller.get(), wrapped.resolveActivity())
        assertFalse(wrapped.isActivityDestroyed())
        controller.destroy()
        assertTrue(wrapped.isActivityDestroyed())
    }

    @Test
    fun containerSavedStateSurvivesAParcel() {
        val children = SparseArray<android.os.Parcelable?>()
        children.put(7, Bundle().apply { putString("k", "v") })
        val parcel = Parcel.obtain()
        ContainerSavedState(null, children).writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so without rewinding the creator
        // would start reading past it.
        parcel.setDataPosition(0)

        val read = ContainerSavedState.Creator().createFromParcel(parcel)

        assertEquals(null, read.superState)
        assertEquals(1, read.childrenState.size())
        assertEquals("v", (read.childrenState.get(7) as Bundle).getString("k"))
    }
}
