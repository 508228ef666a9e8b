package com.atlassian.mobilekit.module.imagify

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * This class is a wrapper around the ML Kit implementation for on-device text recognition. we provide options which could allow people to define how/what to process during recognition.
 */
class MLTextRecognizer : TextRecognizer {

    /**
     * [processBitmap] is a suspendable function that's accepts a Bitmap and uses ML Kit to generate an instance of [TextRecognizerResult]. The result is the representation of the text recognition result. Pass [extractTable] true if the bitmap contains a table to be interpreted into columns and rows (string).
     */
    override suspend fun processBitmap(
        bitmap: Bitmap,
        extractTable: Boolean
    ): TextRecognizerResult = runOnDeviceTextRecognition(bitmap, extractTable)

    private fun handleResult(text: Text): String = text.text

    private suspend fun runOnDeviceTextRecognition(
        bitmap: Bitmap,
        extractTable: Boolean
    ): TextRecognizerResult {
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        // Rotation is passed as 0, so the bitmap must already be upright. A failed task surfaces
        // here as a TextRecognitionException thrown by await.
        val text = recognizer.use { it.process(InputImage.fromBitmap(bitmap, 0)).await() }
        val plainText = handleResult(text)
        // Stays null when no table was requested, so callers can tell that apart from a requested
        // but empty table.
        var table: ArrayList<ArrayList<String>>? = null

        if (extractTable) {
            val tableRecognition = TextResult(text)
            table = ArrayList<ArrayList<String>>()
            processRecognisedTable(
                TableRecognizer().extractTable(
                    rectangleHandles = tableRecognition.getRectHandles()
                ),
                table
            )
        }
        return TextRecognizerResult(plainText, table)
    }

    /**
     * Copies the handle grid into table row by row, keeping only each handle's text.
     */
    private fun processRecognisedTable(
        list: List<List<RectangleHandle>>,
        table: ArrayList<ArrayList<String>>
    ) {
        if (list.isNotEmpty()) {
            // An empty input still yields one empty row, so this check leaves table empty rather
            // than holding a single empty row.
            if (list[0].isNotEmpty()) {
                for (i in list.indices) {
                    table.add(ArrayList())
                    for (j in list[i].indices) {
                        table[i].add(list[i][j].paragraph)
                    }
                }
            }
        }
    }

    companion object
}
