/*
 * Supplies bullet-list prefixes for ListRender, ignoring the item index and choosing one fixed
 * symbol per nesting level.
 */
package com.atlassian.mobilekit.renderer.core.render.list

import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.list.ListNestLevel.PRIMARY
import com.atlassian.mobilekit.renderer.core.render.list.ListNestLevel.SECONDARY
import com.atlassian.mobilekit.renderer.core.render.list.ListNestLevel.TERTIARY

class BulletListRender(
    renderConfig: BaseRenderer
) : ListRender(renderConfig) {

    override fun getPrefix(listNestLevel: ListNestLevel, index: Int): String =
        getUnorderedRepresentation(listNestLevel)

    /**
     * Exhaustive over ListNestLevel, so a new enum level will not compile until it gets a symbol
     * here.
     */
    private fun getUnorderedRepresentation(level: ListNestLevel) = when (level) {
        PRIMARY -> "\u2022"
        SECONDARY -> "\u25E6"
        TERTIARY -> "\u2B1D"
    }
}
