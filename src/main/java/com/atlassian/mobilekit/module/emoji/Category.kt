/*
 * Defines the emoji picker's categories and routes each one to a matching visitor method. Every
 * constant overrides accept to call the CategoryVisitor method of the same name, passing param
 * through and returning that method's result unchanged. Callers therefore get a per-category
 * result of type T without a when over the enum. Adding a constant needs both a new visitor method
 * and an override here, and every visitor implementation must then supply it.
 */
package com.atlassian.mobilekit.module.emoji

/**
 * For every constant shown, label holds exactly the same text as the constant's name.
 */
enum class Category(val label: String) {
    FREQUENT("FREQUENT") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.frequent(param)
        }
    },
    PEOPLE("PEOPLE") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.people(param)
        }
    },
    NATURE("NATURE") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.nature(param)
        }
    },
    FOODS("FOODS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.foods(param)
        }
    },
    ACTIVITY("ACTIVITY") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.activity(param)
        }
    },
    PLACES("PLACES") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.places(param)
        }
    },
    OBJECTS("OBJECTS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.objects(param)
        }
    },
    SYMBOLS("SYMBOLS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.symbols(param)
        }
    },
    FLAGS("FLAGS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.flags(param)
        }
    },
    PRODUCTIVITY("PRODUCTIVITY") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.productivity(param)
        }
    },
    CUSTOM("CUSTOM") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.custom(param)
        }
    };

    /**
     * Methods are matched to constants by name, not by position, so this declaration order, which
     * differs from the enum order, has no effect on dispatch.
     */
    interface CategoryVisitor<T, P> {
        fun people(param: P): T
        fun nature(param: P): T
        fun foods(param: P): T
        fun activity(param: P): T
        fun places(param: P): T
        fun objects(param: P): T
        fun symbols(param: P): T
        fun flags(param: P): T
        fun custom(param: P): T
        fun frequent(param: P): T
        fun productivity(param: P): T
    }

    /**
     * Being abstract, every constant must override this, so the compiler rejects a constant
     * without one; for example FOODS.accept(v, x) returns v.foods(x).
     */
    abstract fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T
}
