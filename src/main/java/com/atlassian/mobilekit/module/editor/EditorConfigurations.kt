package com.atlassian.mobilekit.module.editor

/**
 * Values of the web editor's configuration.
 */
object EditorConfigurations {

    /**
     * How the web editor lays itself out; the name is what the web editor and the analytics
     * events read.
     */
    enum class Appearance(val typeNameString: String) {
        FULL_PAGE("full-page"),
        COMPACT("compact")
    }
}
