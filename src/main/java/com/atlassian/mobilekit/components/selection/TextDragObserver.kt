package com.atlassian.mobilekit.components.selection

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Receives the steps of a press-and-drag gesture on a handle or on text.
 */
interface TextDragObserver {
    /** The pointer went down at [point]; comes before any drag. */
    fun onDown(point: Offset)

    /** The last pointer went up, whether or not a drag took place. */
    fun onUp()

    /** A drag started at [startPoint]. */
    fun onStart(startPoint: Offset)

    /** The drag moved by [delta] since the last call. */
    fun onDrag(delta: Offset)

    /** The drag ended normally. */
    fun onStop()

    /** The drag was cancelled. */
    fun onCancel()
}

/**
 * Reports downs and ups and, alongside them, drags to [observer].
 */
internal suspend fun PointerInputScope.detectDownAndDragGesturesWithObserver(observer: TextDragObserver) {
    coroutineScope {
        launch { detectPreDragGesturesWithObserver(observer) }
        launch { detectDragGesturesWithObserver(observer) }
    }
}

private suspend fun PointerInputScope.detectPreDragGesturesWithObserver(observer: TextDragObserver) {
    awaitEachGesture {
        val down = awaitFirstDown()
        observer.onDown(down.position)
        // Waits until every pointer of this gesture is up.
        do {
            val event = awaitPointerEvent()
        } while (event.changes.any { it.pressed })
        observer.onUp()
    }
}

private suspend fun PointerInputScope.detectDragGesturesWithObserver(observer: TextDragObserver) {
    detectDragGestures(
        onDragStart = { observer.onStart(it) },
        onDragEnd = { observer.onStop() },
        onDragCancel = { observer.onCancel() },
    ) { change, dragAmount ->
        observer.onDrag(dragAmount)
        change.consume()
    }
}

/**
 * Reports a drag that starts with a long press to [observer].
 */
internal suspend fun PointerInputScope.detectDragGesturesAfterLongPressWithObserver(observer: TextDragObserver) =
    detectDragGesturesAfterLongPress(
        onDragStart = { observer.onStart(it) },
        onDragEnd = { observer.onStop() },
        onDragCancel = { observer.onCancel() },
        onDrag = { _, delta -> observer.onDrag(delta) },
    )
