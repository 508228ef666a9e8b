package com.atlassian.mobilekit.module.feedback.analytics

sealed class FeedbackScreenSource {
    object Shake : FeedbackScreenSource()
    object Settings : FeedbackScreenSource()
    data class Other(val type: String) : FeedbackScreenSource() {
        // Reported as the analytics source value, like the other sources.
        override fun toString(): String = type
    }

    /**
     * These strings are the reported "source" values. Other's own override returns the same type.
     */
    override fun toString(): String = when (this) {
        is Shake -> "shake"
        is Settings -> "settings"
        is Other -> type
    }

    companion object
}
