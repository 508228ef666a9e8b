package com.atlassian.mobilekit.module.editor.content

/**
 * Allows predicates to be run over content elements. Useful for answering questions like "is this document valid".
 */
class ContentTraverse<R>(
    private val typeVisitor: Type.Visitor<R, Content>,
    private val producer: ResultProducer<R>
) {
    // Traverses the document in preorder from the root combining the results of the children with the root
    fun traverse(root: Content): R {
        // The child result is computed before it is combined, so every node is always visited,
        // even after a false result.
        var result = producer.ofSingle(getResult(root))
        if (root.content != null) {
            for (c in root.content!!) {
                result = producer.withExisting(result, traverse(c))
            }
        }
        return result
    }

    private fun getResult(root: Content): R {
        return typeVisitor.visit(root.type, root)
    }

    /**
     * The counters are never reset, so an instance is valid for one traversal only.
     * forEditableContent creates a fresh one per call.
     */
    private class BooleanContentAbstractTypeVisitor : Type.Visitor<Boolean, Content> {
        private var mediaGroups = 0
        private var paragraphs = 0

        override fun visit(type: Type, param: Content): Boolean {
            if (Type.DOC == type) {
                return true
            } else if (Type.PARAGRAPH == type) {
                // This passes only for the first paragraph, and only if no media group came before
                // it. Media group then paragraph gives 1 + 0, which is false.
                val paragraph = paragraphs++
                return mediaGroups + paragraph == 0
            } else if (Type.MENTION == type || Type.EMOJI == type) {
                return true
            } else if (Type.TEXT == type) {
                return onlyAllowedMarks(param.marks)
            } else if (Type.MEDIA == type) {
                return param.isValidMedia()
            } else if (Type.MEDIAGROUP == type) {
                // Only the first media group passes.
                return mediaGroups++ == 0
            } else if (Type.MEDIASINGLE == type) {
                // Ensures that media single is never there
                return false
            } else if (Type.HARDBREAK == type) {
                return true
            } else if (Type.TASKLIST == type) {
                // A list must have exactly one item; null content fails.
                return param.content != null && param.content!!.size == 1
            } else if (Type.TASKITEM == type) {
                return true
            } else if (Type.DECISIONLIST == type) {
                return param.content != null && param.content!!.size == 1
            } else if (Type.DECISIONITEM == type) {
                return true
            }
            // Any type not listed is not editable.
            return false
        }

        private fun onlyAllowedMarks(marks: List<Mark>?): Boolean {
            // Null marks count as allowed.
            return marks?.firstOrNull { !isMarkAllowed(it.type) } == null
        }

        private fun isMarkAllowed(mark: MarkType): Boolean {
            // This when has no else branch, so a new MarkType will not compile until it is
            // classified here.
            return when (mark) {
                MarkType.PLAIN,
                MarkType.TEXTCOLOR,
                MarkType.SUBSUP,
                MarkType.UNKNOWN,
                MarkType.CONFLUENCEINLINECOMMENT,
                MarkType.BREAKOUT,
                MarkType.ALIGNMENT -> false
                MarkType.STRONG, MarkType.EM, MarkType.CODE, MarkType.LINK, MarkType.UNDERLINE, MarkType.STRIKE, MarkType.ACTION, MarkType.ANNOTATION, MarkType.INDENTATION -> true
            }
        }
    }

    /**
     * Find some result based on the document
     * @param R The type of data that the visitor will bring back
     */
    interface ResultProducer<R> {
        fun ofSingle(single: R): R
        fun withExisting(existing: R, toCombine: R): R
    }

    /**
     * Combines the results with a logical and
     */
    class AndPredicate : ResultProducer<Boolean> {
        override fun ofSingle(single: Boolean): Boolean {
            return single
        }

        override fun withExisting(existing: Boolean, toCombine: Boolean): Boolean {
            return existing && toCombine
        }
    }

    companion object {
        /**
         * Traverser that runs predicates on content objects in order to check if the document contains only valid
         * content tags.
         */
        fun forEditableContent(): ContentTraverse<Boolean> {
            return ContentTraverse(BooleanContentAbstractTypeVisitor(), AndPredicate())
        }
    }
}

fun Content.isValidMedia(): Boolean {
    // Both types require a non-null id attribute.
    return (this.type === Type.MEDIA
        || this.type === Type.MEDIAINLINE)
        && Content.getAttrOrNull(this, "id") != null
}
