package com.atlassian.mobilekit.renderer.core.render.list

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.renderer.core.render.list.ListNestLevel.PRIMARY

// DFS algorithm O(V+E)
fun addListNestLevel(
    root: Content,
    orderedNestLevel: ListNestLevel = PRIMARY,
    unorderedNestLevel: ListNestLevel = PRIMARY
) {

    // Nodes without children end the recursion here.
    val rootChilds = root.content ?: return

    // Ordered and bullet depths are counted separately, so a bullet list inside an ordered list
    // still starts at the bullet PRIMARY level.
    when (root.type) {
        Type.ORDEREDLIST -> {
            root.edit().setMetadata(orderedNestLevel)
            rootChilds.forEach {
                addListNestLevel(it, orderedNestLevel.next(), unorderedNestLevel)
            }
        }
        Type.BULLETLIST -> {
            root.edit().setMetadata(unorderedNestLevel)
            rootChilds.forEach {
                addListNestLevel(it, orderedNestLevel, unorderedNestLevel.next())
            }
        }
        else -> {
            // Other nodes, such as list items, pass both levels down unchanged.
            rootChilds.forEach {
                addListNestLevel(it, orderedNestLevel, unorderedNestLevel)
            }
        }
    }
}

/**
 * How deep a list sits among lists of its kind; each level has its own numbering or bullet, and
 * the fourth level starts again at the first.
 */
enum class ListNestLevel {
    PRIMARY,
    SECONDARY,
    TERTIARY;

    fun next(): ListNestLevel = values()[(ordinal + 1) % values().size]
}
