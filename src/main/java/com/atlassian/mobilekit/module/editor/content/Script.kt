/*
 * Script kinds; from() matches the constant name case-insensitively, so "Sup" gives SUP, otherwise
 * null.
 */
package com.atlassian.mobilekit.module.editor.content

enum class Script(val label: String) {
    SUB("sub"),
    SUP("sup"),
    STUB("stub");

    companion object {
        fun from(label: String): Script? {
            values().forEach {
                if (it.name.equals(label, true))
                    return it
            }
            return null
        }
    }
}
