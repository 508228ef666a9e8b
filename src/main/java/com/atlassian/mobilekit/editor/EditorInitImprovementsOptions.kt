/*
 * Serializable wrapper that exposes an int mask as a BitSet of its bits.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable
import java.util.BitSet

@Suppress("MagicNumber")
data class EditorInitImprovementsOptions(private val intMask: Int) : Serializable {

    /**
     * toLong sign-extends, so a negative mask also sets bits 32–63.
     */
    private val improvementsBitSet = BitSet.valueOf(longArrayOf(intMask.toLong()))
        get() = field
}
