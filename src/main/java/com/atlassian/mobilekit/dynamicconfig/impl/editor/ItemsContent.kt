/*
 * Renders one lazy list row for a config: it combines change flags for scope and index, skips when
 * the flags allow and the composer is skipping, and otherwise passes itemContent the item and
 * whether it is the last filtered config.
 */
package com.atlassian.mobilekit.dynamicconfig.impl.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.atlassian.mobilekit.dynamicconfig.editor.DynamicConfigEditor

// Lazy list item content: renders the config at `index`, flagging whether it is the last filtered config.
@OptIn(ComposeCompilerApi::class)
internal class ItemsContent(
    private val items: List<DynamicConfigEditor.EditorConfig>,
    private val itemContent: (DynamicConfigEditor.EditorConfig, Boolean, Composer, Int) -> Unit,
    private val filteredConfigs: List<DynamicConfigEditor.EditorConfig>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags: bits 0-2 track the scope, bits 4-6 track the index
        var dirty = changed
        // When the caller left the scope bits unset, composer.changed(scope) decides them.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Same for the index bits.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only if the masked flags equal 146 and the composer is skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            val item = items[index]
            composer.startReplaceGroup(-28830538)
            // filteredConfigs must be non-empty or last() throws; equals decides, so any item
            // equal to the final filtered config counts as last.
            itemContent(item, item == filteredConfigs.last(), composer, 0x0008)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
