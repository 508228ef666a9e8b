/*
 * Counts the nodes of a content tree, in total and per node type label. The walk is depth-first:
 * it follows single-child chains in a loop and recurses only where a node has zero or several
 * children.
 */
package com.atlassian.mobilekit.module.editor.content

data class ContentStatistics internal constructor(
        val totalNodesCount: Int,
        val nodes: Map<String, Int>
) {
    companion object {
        fun from(content: Content): ContentStatistics {
            val nodes = mutableMapOf<String, Int>()
            val totalCount = getNodesStatistics(content, nodes)
            return ContentStatistics(totalCount, nodes)
        }

        /**
         * For example, doc → paragraph → two text nodes: the loop counts doc and paragraph (2),
         * breaks at two children, then each text adds 1, giving 4.
         */
        private fun getNodesStatistics(content: Content, nodes: MutableMap<String, Int>): Int {
            var curr = content
            var count = 0
            while(true) {
                count += 1
                increment(nodes, curr.type.label)
                curr = if (curr.content?.size == 1) {
                    curr.content!!.first()
                } else break
            }
            // An empty child list also ends the loop and adds nothing here.
            if(curr.content != null)
                curr.content!!.forEach { child ->
                   count += getNodesStatistics(child, nodes)
                }
            return count
        }
        private fun increment(map: MutableMap<String, Int>, key: String) {
            val nodes = map[key] ?: 0
            map[key] = nodes + 1
        }
    }
}
