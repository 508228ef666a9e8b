package com.atlassian.mobilekit.module.emoji

/**
 * Type identifies the source of an Emoji.
 */
enum class Type(val label: String) {
    /**
     * Original cross-platform emoji list
     */
    STANDARD("STANDARD") {
        override fun <T, P> accept(visitor: TypeVisitor<T, P>, parameter: P): T {
            return visitor.standard(parameter)
        }
    },
    /**
     * Emoji maintained by Atlassian.
     */
    ATLASSIAN("ATLASSIAN") {
        override fun <T, P> accept(visitor: TypeVisitor<T, P>, parameter: P): T {
            return visitor.atlassian(parameter)
        }
    },
    /**
     * Custom emoji for a site (workspace).
     */
    SITE("SITE") {
        override fun <T, P> accept(visitor: TypeVisitor<T, P>, parameter: P): T {
            return visitor.site(parameter)
        }
    };

    /**
     * Each constant routes to its own visitor method. A new constant needs a new TypeVisitor
     * method, and every visitor must then implement it.
     */
    abstract fun <T, P> accept(visitor: TypeVisitor<T, P>, parameter: P): T

    /**
     * T is the result type and P is the extra argument passed through accept.
     */
    interface TypeVisitor<T, P> {
        fun standard(parameter: P): T
        fun atlassian(parameter: P): T
        fun site(parameter: P): T
    }
}
