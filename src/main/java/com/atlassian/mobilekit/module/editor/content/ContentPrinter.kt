/*
 * Turns editor content into strings that keep the structure but hide user data. The JSON path
 * (safeJsonPrint, then printJsonObject and printItem recursing into each other) re-indents a JSON
 * object and lets safeValue decide each scalar: values under allowedFields keys are printed,
 * others become a type name and length. The tree path first copies a Content tree into ContentNode
 * wrappers with contentToTree, tagging content that reappears among its own descendants. It then
 * prints each node's depth, type, text length, marks and attributes using an explicit stack. The
 * only shared state is the read-only allowedFields set.
 */
package com.atlassian.mobilekit.module.editor.content

import java.io.IOException
import java.util.Stack
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles a bunch of ways to get the content into a readable string
 */
object ContentPrinter {
    /**
     * Keys whose scalar values are printed as they are, both in JSON dumps and in attribute maps;
     * matching is exact and case sensitive, and every other key's value is reduced to its class
     * name and length.
     */
    private val allowedFields: Set<String> = setOf("type", "version", "annotationType", "appearance", "theme", "language")

    /**
     * Prints the JSON fields in a sanitized way. Only the values of allowed fields are printed; other values are
     * replaced by their type and length.
     * @param json The JSON to dump to string
     * @param pretty Whether to include all the newlines and spaces
     */
    @Throws(IOException::class)
    fun safeJsonPrint(json: String, pretty: Boolean): String {
        // Parsing throws JSONException when the text is not a single JSON object.
        val jsonObject = JSONObject(json)
        val result = StringBuilder()
        result.append("{\n")
        // Top-level entries get an indent of 2, because printJsonObject adds one to the pad it is
        // given.
        printJsonObject(1, result, jsonObject)
        result.append("}")
        val s = result.toString()
        // Compact mode removes every space and newline from the whole output, including ones
        // inside keys or printed values, so "theme": "dark mode" comes out as "theme":"darkmode".
        return if (pretty) s else {
            val compact = StringBuilder()
            for (c in s) {
                if (c == ' ' || c == '\n') continue
                compact.append(c)
            }
            compact.toString()
        }
    }

    /**
     * Each key goes out as one entry at pad + 1, in the order the keys iterator yields; counting
     * entries marks the final one so it gets no trailing comma.
     */
    private fun printJsonObject(pad: Int, sb: StringBuilder, obj: JSONObject) {
        var i = 0
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next() as String
            printItem(pad + 1, key, i == obj.length() - 1, sb, obj.get(key))
            i++
        }
    }

    /**
     * One entry is written as indentation, then the quoted key (array elements pass null), then
     * the value, recursing for objects and arrays, and finally a newline with a comma before it
     * unless last. " ".padStart(pad) gives pad spaces for any pad of 1 or more.
     */
    private fun printItem(pad: Int, key: String?, last: Boolean, sb: StringBuilder, item: Any) {
        if (key != null) {
            sb.append(" ".padStart(pad))
            sb.append("\"" + key + "\": ")
        } else {
            sb.append(" ".padStart(pad))
        }
        if (item is JSONObject) {
            sb.append("{\n")
            // Passing pad here puts the nested keys one level deeper, while the closing brace
            // lines up with this entry's key.
            printJsonObject(pad, sb, item)
            sb.append(" ".padStart(pad))
            sb.append("}")
        } else if (item is JSONArray) {
            sb.append("[\n")
            for (i in 0 until item.length()) {
                // Array elements have no key, so a scalar inside an array is always sanitized
                // unless it is a Boolean, even under an allowed key such as "type".
                printItem(pad + 1, null, i == item.length() - 1, sb, item[i])
            }
            sb.append(" ".padStart(pad))
            sb.append("]")
        } else {
            sb.append(safeValue(key, item))
        }
        if (last) sb.append("\n") else sb.append(",\n")
    }

    /**
     * Strings under an allowed key print in quotes and other values use toString. Under any other
     * key, including null, null and booleans print as they are, and the rest become a quoted class
     * name plus the length of its string form: "hello" under "text" gives "String{5}", and an
     * Integer 1234 gives "Integer{4}".
     */
    private fun safeValue(key: String?, item: Any?): String {
        return if (allowedFields.contains(key)) {
            if (item is String) {
                "\"$item\""
            } else item.toString()
        } else if (item == null) {
            "null"
        } else if (item is Boolean) {
            item.toString()
        } else "\"" + item.javaClass.simpleName + "{" + item.toString().length + "}\""
    }

    /**
     * Prints a vague representation of the entire content tree.
     * @param content The root of the content tree to output
     * @param indent Whether lines on the output should be prefixed with spaces or numbers to represent the depth of the item
     */
    fun safeToString(content: Content, indent: Boolean): String {
        val root = contentToTree(content)
        val sb = StringBuilder()
        val stack = Stack<ContentNode>()
        stack.push(root)
        while (!stack.isEmpty()) {
            val node = stack.pop()
            if (indent) {
                // The root has depth 1, so it gets one space and each level adds one more; without
                // indent a line starts like "3: ".
                sb.append(" ".padStart(node.depth))
            } else {
                sb.append(node.depth.toString() + ": ")
            }
            sb.append(node.content.type)
            // A node repeating an ancestor's content was never expanded, so it shows only its type
            // and loop id. The ancestor it points back to takes the else branch and shows the same
            // id along with its details.
            if (node.circularId != null && node.children.isEmpty()) {
                sb.append("(circ " + node.circularId + ")")
            } else {
                if (node.circularId != null) {
                    sb.append("(circ " + node.circularId + ")")
                }
                if (node.content.text != null) {
                    // Only the length of the text is shown, e.g. "[text{11}]" for eleven
                    // characters.
                    sb.append("[text{" + node.content.text!!.length + "}]")
                }
                if (node.content.marks != null) {
                    sb.append("[marks(")
                    var j = 0
                    // Marks are joined by commas, each written as its type followed by any
                    // non-empty attributes.
                    for (mark in node.content.marks!!) {
                        if (j != 0) {
                            sb.append(",")
                        }
                        sb.append(mark.type)
                        printAttributes(mark.attrs, sb)

                        j++
                    }
                    sb.append(")]")
                }
                printAttributes(node.content.attrs, sb)
                // Children are stored in reverse document order, so pushing them in stored order
                // leaves the first child on top, and output is a preorder walk in document order.
                for (child in node.children) {
                    stack.push(child)
                }
            }
            sb.append("\n")
        }
        return sb.toString()
    }

    /**
     * Writes nothing for a null or empty map; otherwise wraps the sanitized entries in
     * "[attrs(...)]".
     */
    private fun printAttributes(it: Map<String, Any?>?, sb: StringBuilder) {
        if (!(it?.isEmpty() ?: true)) {
            sb.append("[attrs(")
            safeAttrsToString(sb, it!!)
            sb.append(")]")
        }
    }

    /**
     * Expands the tree with a stack, giving each child its parent's depth plus one. Loop ids count
     * up from 1: the first time an ancestor's content is met again, that ancestor gets the next
     * id, and every later repeat of it reuses that id.
     */
    private fun contentToTree(content: Content): ContentNode {
        val stack = Stack<ContentNode>()
        var c = 1
        val root = ContentNode(content, null, 1)
        stack.push(root)
        while (!stack.isEmpty()) {
            val node = stack.pop()
            // Nodes tagged as repeats are not expanded, which is what keeps content that contains
            // itself from being walked forever.
            if (node.circularId == null && node.content.content != null) {
                // Going through children in reverse makes the first child the next node popped,
                // and leaves node.children in reverse document order.
                for (child in node.content.content!!.reversed()) {
                    val childNode = ContentNode(child, node, node.depth + 1)
                    val circular = childNode.findCircularNode()
                    if (circular != null) {
                        if (circular.circularId == null) {
                            circular.circularId = c
                            c++
                        }
                        childNode.circularId = circular.circularId
                    }
                    stack.push(childNode)
                    node.children.add(childNode)
                }
            }
        }
        return root
    }

    /**
     * Entries are comma-separated in the map's iteration order. Nested maps recurse inside
     * "[key(...)]", and nested Content shows only "key{Content}". Everything else goes through
     * safeValue, so {"language": "kotlin", "id": "abc"} prints language="kotlin",id="String{3}".
     */
    private fun safeAttrsToString(sb: StringBuilder, attrs: Map<String, Any?>) {
        var i = 0
        for (key in attrs.keys) {
            if (i != 0) {
                sb.append(",")
            }
            val o = attrs[key]
            if (o is Map<*, *>) {
                sb.append("[" + key + "(")
                safeAttrsToString(sb, o as Map<String, Any?>)
                sb.append(")]")
            } else if (o is Content) {
                sb.append(key)
                sb.append("{Content}")
            }
            // For other types print the key and a sanitized value
            else {
                sb.append(key)
                sb.append("=")
                sb.append(safeValue(key, o))
            }
            i++
        }
    }

    /**
     * Wraps one Content while printing, with the parent link used for loop detection, its depth,
     * the shared loop id if any, and the children filled in by contentToTree. Equality and hash
     * use the identity of the wrapped content, so two wrappers of one instance are equal at any
     * depth.
     */
    private class ContentNode(val content: Content, private val parent: ContentNode?, val depth: Int, var circularId: Int? = null) {
        val children: MutableList<ContentNode> = ArrayList()

        // An ancestor holding the same content instance means the tree loops back on itself
        fun findCircularNode(): ContentNode? {
            // The search starts at the parent because a node always equals itself.
            var ancestor = parent
            // equals compares the content by address
            while (ancestor != null) {
                if (ancestor == this) {
                    return ancestor
                }
                ancestor = ancestor.parent
            }
            return null
        }

        override fun hashCode(): Int {
            // Uses the content's identity hash so it agrees with equals, never the content's own
            // hashCode.
            return System.identityHashCode(content)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ContentNode) {
                return false
            }
            // compared by address not equality
            return content === other.content
        }
    }
}
