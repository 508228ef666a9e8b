/*
 * Converts a Bitmap to PNG bytes and decodes such bytes back into a Bitmap.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

open class BitmapMapper :
    TypedMapperTemplate<Bitmap>({ bitmap ->
        val stream = ByteArrayOutputStream()
        /**
         * PNG is lossless, so the quality value 100 has no effect here.
         */
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.toByteArray()
    }, { bytes ->
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    })
