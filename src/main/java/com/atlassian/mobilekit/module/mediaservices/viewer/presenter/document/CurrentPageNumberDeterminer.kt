/*
 * Finds the page index the PDF view treats as current. When the view's matrix has no scale and the
 * layout manager reports a completely visible item, that position is used directly. Otherwise each
 * item between the first and last visible positions is mapped through the current matrix, and
 * items that miss the view's rect are dropped. The remaining item with the largest vertical
 * overlap wins, with 0 as the fallback when none remain.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.graphics.Matrix
import android.graphics.Matrix.MSCALE_X
import android.graphics.Matrix.MSCALE_Y
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import kotlin.math.max
import kotlin.math.min

internal class CurrentPageNumberDeterminer(
    private val pdfDocumentView: PdfDocumentView
) {

    @VisibleForTesting
    data class RectAndPosition(val rect: Rect, val position: Int)

    fun determine(): Int =
        determine(pdfDocumentView.currentMatrix, getRect(pdfDocumentView), pdfDocumentView.layoutManager)

    @VisibleForTesting
    fun determine(matrix: Matrix, viewRect: Rect, layoutManager: LinearLayoutManager): Int {
        val completelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (matrix.noZoom() && completelyVisiblePosition != NO_POSITION) {
            return completelyVisiblePosition
        }

        // When zoomed, pick the visible page that covers the most of the view's height
        return (layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition())
            .asSequence()
            .map { itemPosition -> getRectForView(itemPosition, layoutManager) }
            .map { rectAndPosition -> transformRect(rectAndPosition, matrix) }
            .filter { rectAndPosition -> Rect.intersects(rectAndPosition.rect, viewRect) }
            .sortedWith(amountVisibleComparator(viewRect))
            .lastOrNull()
            ?.position
            ?: 0
    }

    /**
     * Only the two scale entries are compared, exactly against 1f, so a panned but unscaled matrix
     * still counts as no zoom.
     */
    private fun Matrix.noZoom() =
        FloatArray(9).also { getValues(it) }.let { m -> m[MSCALE_X] == 1f && m[MSCALE_Y] == 1f }

    private fun getRectForView(itemPosition: Int, layoutManager: LinearLayoutManager): RectAndPosition =
        RectAndPosition(getRect(layoutManager.findViewByPosition(itemPosition)), itemPosition)

    private fun transformRect(rectAndPosition: RectAndPosition, matrix: Matrix): RectAndPosition {
        // mapRect rewrites the float copy in place, leaving the original Rect untouched.
        val transformedRect = RectF(rectAndPosition.rect).apply { matrix.mapRect(this) }
        // roundOut rounds outward, so the integer rect fully covers the mapped float rect.
        val transformed = Rect().apply(transformedRect::roundOut)
        return RectAndPosition(transformed, rectAndPosition.position)
    }

    /**
     * Sorts in ascending order of visible height, so lastOrNull in determine picks the largest
     * overlap; for example, with the view spanning 0..1000, a page at 200..1200 (800) wins over
     * one at -900..100 (100).
     */
    private fun amountVisibleComparator(viewRect: Rect): Comparator<RectAndPosition> =
        Comparator { p0: RectAndPosition, p1: RectAndPosition ->
            calculateAmountVisible(p0, viewRect) - calculateAmountVisible(p1, viewRect)
        }

    /**
     * This can be zero or negative for a rect outside the view, but determine filters those out
     * with Rect.intersects before sorting.
     */
    private fun calculateAmountVisible(rectAndPosition: RectAndPosition, viewRect: Rect): Int {
        return min(viewRect.bottom, rectAndPosition.rect.bottom) - max(viewRect.top, rectAndPosition.rect.top)
    }

    /**
     * For a null view, such as a position with no attached view, the returned rect stays empty.
     */
    private fun getRect(view: View?): Rect {
        val rect = Rect()
        view?.getGlobalVisibleRect(rect)
        return rect
    }
}
