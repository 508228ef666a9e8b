package com.atlassian.mobilekit.module.editor.content

/**
 * The state of a task item: to do or done.
 */
enum class ActionState(val label: String) {
    TODO("TODO"),
    DONE("DONE");

    companion object {
        /**
         * [DONE] for "DONE", [TODO] for anything else.
         */
        fun from(label: String): ActionState = if (label == DONE.label) DONE else TODO
    }
}
