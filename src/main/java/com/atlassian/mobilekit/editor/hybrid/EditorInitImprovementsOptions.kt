package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable
import java.util.BitSet

data class EditorInitImprovementsOptions(
    private val intMask: Int
) : Serializable {
    /**
     * For example, intMask 5 (binary 101) sets bits 0 and 2, which delays typeahead and media
     * bridge init.
     */
    private val improvementsBitSet = BitSet.valueOf(longArrayOf(intMask.toLong()))

    // Bit 0 of the mask: delay the typeahead initialisation
    val delayTypeaheadInit: Boolean
        get() = improvementsBitSet[0]

    // Bit 1 of the mask: warm up the Editor
    val warmUpEditor: Boolean
        get() = improvementsBitSet[1]

    // Bit 2 of the mask: delay the media and promise bridge initialisation
    val delayMediaAndPromiseBridgeInit: Boolean
        get() = improvementsBitSet[2]
}
