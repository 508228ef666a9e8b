/*
 * Data classes for annotations exchanged with the web page: ids and text with on-screen rectangles
 * grouped by annotation type, and whether a type can annotate the current selection. @Keep stops
 * code shrinking from removing or renaming them.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.graphics.RectF

import androidx.annotation.Keep

class AnnotationBridge {

    @Keep
    data class AnnotationsWithCoordinatesByType(
        val annotationType: String,
        val annotations: List<AnnotationWithCoordinates>,
    )

    @Keep
    data class AnnotationWithCoordinates(
        val id: String,
        val rect: AnnotationRect,
        val text: String,
    )

    @Keep
    data class AnnotationIdsByType(
        val annotationIds: List<String>,
        val annotationType: String,
    )
    @Keep
    data class AnnotationRect(
        val x: Double,
        val y: Double,
        val width: Double,
        val height: Double,
        val top: Double,
        val right: Double,
        val bottom: Double,
        val left: Double
    ) {
        /**
         * Uses only left, top, right and bottom, narrowed to Float; x, y, width and height are
         * ignored, so left 10.5, top 20, right 110.5, bottom 70 gives RectF(10.5f, 20f, 110.5f,
         * 70f).
         */
        fun toRect() = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    @Keep
    data class AnnotationTypeToSelection(
        val type: String, // AnnotationType
        val canAnnotate: Boolean
    )
}
