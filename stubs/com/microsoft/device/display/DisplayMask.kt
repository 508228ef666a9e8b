// Stand-in for the dual-screen display mask library, which Maven Central does not serve: it
// answers as a device without a display mask (no hinge), which is what every device but the
// dual-screen ones is.
package com.microsoft.device.display

import android.content.Context
import android.graphics.Rect

class DisplayMask private constructor() {

    /** The rectangles that the mask covers in the given rotation: none. */
    fun getBoundingRectsForRotation(rotation: Int): List<Rect> = emptyList()

    companion object {
        @JvmStatic
        fun fromResourcesRectApproximation(context: Context): DisplayMask = DisplayMask()
    }
}
