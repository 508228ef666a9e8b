package com.atlassian.mobilekit.module.editor.content

/**
 * The sub type a node may carry beside its type, by its name.
 */
enum class SubType(val label: String) {
    ;

    companion object {
        /**
         * The sub type with this name, or null when there is none.
         */
        fun from(label: String): SubType? = values().firstOrNull { it.label == label }
    }
}
