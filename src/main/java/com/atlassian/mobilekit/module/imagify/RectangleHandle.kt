/*
 * Pairs a text line's string with its bounding rectangle on the image.
 */
package com.atlassian.mobilekit.module.imagify

import android.graphics.Rect

class RectangleHandle(val paragraph: String, val rect: Rect) {
}
