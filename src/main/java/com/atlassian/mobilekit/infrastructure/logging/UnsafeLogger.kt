package com.atlassian.mobilekit.infrastructure.logging

/** A facade for handling logging calls. */
@Suppress("TooManyFunctions")
abstract class UnsafeLogger : BaseLogger() {

    /** All planted trees that are [UnsafeLogTree]s. */
    val unsafeTrees: List<UnsafeLogTree>
        get() = forest.filterIsInstance(UnsafeLogTree::class.java)

    //region Verbose

    /** Log a verbose message to all logger trees. */
    fun v(t: Throwable? = null, message: () -> String) {
        // Only UnsafeLogTree instances in the forest receive this, and the list is rebuilt on each
        // call. The same lambda goes to every tree, so it may run once per tree that accepts the
        // level.
        unsafeTrees.forEach { it.v(t, message) }
    }
    //endregion

    //region Debug

    /** Log a debug message to all logger trees. */
    fun d(t: Throwable? = null, message: () -> String) {
        unsafeTrees.forEach { it.d(t, message) }
    }
    //endregion

    //region Info

    /** Log an info message to all logger trees.  */
    fun i(t: Throwable? = null, message: () -> String) {
        unsafeTrees.forEach { it.i(t, message) }
    }
    //endregion

    //region Warn

    /** Log a warning message to all logger trees. */
    fun w(t: Throwable?, message: () -> String) {
        unsafeTrees.forEach { it.w(t, message) }
    }
    //endregion

    //region Error

    /** Log an error message to all logger trees.  */
    fun e(t: Throwable? = null, message: () -> String) {
        unsafeTrees.forEach { it.e(t, message) }
    }
    //endregion

    //region Instability!

    /** Log an error message to all logger trees for "this should never happen" conditions.  */
    fun wtf(t: Throwable?, message: () -> String) {
        unsafeTrees.forEach { it.wtf(t, message) }
    }
    //endregion

}
