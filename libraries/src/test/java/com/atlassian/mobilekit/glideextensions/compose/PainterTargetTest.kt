/*
 * Checks that PainterTarget puts its painter state back to NoOpPainter when a load is cleared
 * without a placeholder, dropping the image set on success.
 */
package com.atlassian.mobilekit.glideextensions.compose

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.painter.Painter
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PainterTargetTest {

    @Test
    fun aClearWithNoPlaceholderDropsTheImageShownBefore() {
        val painter = mutableStateOf<Painter>(NoOpPainter)
        val target = PainterTarget(10, 10, painter, Handler(Looper.getMainLooper()))
        val image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

        // The cast selects the BitmapDrawable constructor that takes Resources and a Bitmap.
        target.onResourceReady(BitmapDrawable(null as Resources?, image), null)
        target.onLoadCleared(null)

        assertSame(NoOpPainter, painter.value)
    }
}
