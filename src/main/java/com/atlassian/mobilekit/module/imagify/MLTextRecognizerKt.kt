/*
 * Turns recognised text into one rectangle handle per line and lets a Play services Task be
 * awaited, turning failure into a text recognition error.
 */
@file:JvmName("MLTextRecognizerKt")

package com.atlassian.mobilekit.module.imagify

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.text.Text
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal fun rectHandles(recognisedText: Text): List<RectangleHandle> {
    val rectHandles = ArrayList<RectangleHandle>()
    for (i in recognisedText.textBlocks.indices) {
        for (j in recognisedText.textBlocks[i].lines) {
            // Lines without a bounding box are skipped.
            j.boundingBox?.let { RectangleHandle(j.text, it) }?.let { rectHandles.add(it) }
        }
    }
    return rectHandles
}

suspend fun <T> Task<T>.await(): T {
    return suspendCoroutine { cont ->
        addOnCompleteListener { task ->
            if (task.isSuccessful) {
                cont.resume(task.result)
            } else {
                // Uses a fixed message when no exception or message exists; the exception stays as
                // cause.
                val message = task.exception?.message ?: "Unknown task exception"
                cont.resumeWithException(TextRecognitionException(message, task.exception))
            }
        }
    }
}
