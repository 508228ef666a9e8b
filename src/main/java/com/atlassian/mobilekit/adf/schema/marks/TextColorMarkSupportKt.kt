@file:JvmName("TextColorMarkSupportKt")

package com.atlassian.mobilekit.adf.schema.marks

import android.graphics.Color
import com.atlassian.mobilekit.editor.actions.nodes.rgbToHexColorCode

/**
 * Formats the colour's red, green and blue channels through rgbToHexColorCode and ignores alpha.
 */
fun Color.toHexCode() = rgbToHexColorCode(red(), green(), blue())
