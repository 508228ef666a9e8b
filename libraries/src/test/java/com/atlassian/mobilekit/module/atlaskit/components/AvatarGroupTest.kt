/*
 * Checks that AvatarGroup shows at most maxAvatarsDisplayed avatars, counts the rest in its extra
 * view and keeps views for items that remain. Also checks that BadgeView caps its text at its
 * maximum.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AvatarGroupTest {

    /**
     * The AppCompat theme supplies the theme these views are built under.
     */
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    @Test
    fun avatarsBeyondTheMaximumAreCountedInTheExtraView() {
        val group = AvatarGroup(context).apply { maxAvatarsDisplayed = 3 }
        val items = (1..5).map { AvatarGroup.Item(avatarUrl = "", displayName = "user $it") }

        group.setItems(items)
        assertEquals(3, group.currentlyDisplayedAvatarViews.size)
        // Five items with a maximum of three: three shown, and 5 minus 3 gives 2 extra.
        assertEquals(2, group.extraAvatarsCount)

        // Raising the maximum re-splits the same items: all shown, no extra view.
        group.maxAvatarsDisplayed = 6
        assertEquals(5, group.currentlyDisplayedAvatarViews.size)
        assertEquals(0, group.extraAvatarsCount)

        // Views are kept for items that stay, matched by their id.
        val kept = group.currentlyDisplayedAvatarViews.first()
        group.setItems(items.take(1))
        // The same view instance stays for the one item left.
        assertEquals(listOf(kept), group.currentlyDisplayedAvatarViews)
    }

    @Test
    fun aBadgeAboveItsMaximumShowsTheCap() {
        val badge = BadgeView(context).apply { max = 99 }

        badge.value = 150
        // 150 exceeds 99, so the cap with a plus is shown; raising the maximum to 200 shows the
        // number itself.
        assertEquals("99+", badge.text.toString())
        badge.max = 200
        assertEquals("150", badge.text.toString())
        // No value shows a dot instead of a number.
        badge.value = null
        assertEquals("", badge.text.toString())
    }
}
