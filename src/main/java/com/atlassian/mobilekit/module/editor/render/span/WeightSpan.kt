package com.atlassian.mobilekit.module.editor.render.span

/**
 * A span that counts as more than one character when content is measured.
 */
interface WeightSpan {
    val weight: Int
}
