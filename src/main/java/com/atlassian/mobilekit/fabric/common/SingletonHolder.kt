/*
 * Creates one instance lazily from the first getInstance argument, using double-checked locking on
 * a volatile field; later calls return that instance and ignore their argument.
 */
package com.atlassian.mobilekit.fabric.common

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val stored = instance
        if (stored != null) {
            return stored
        } else {
            return synchronized(this) {
                val doubleStored = instance
                if (doubleStored != null) {
                    doubleStored
                } else {
                    val created = this.creator!!.invoke(arg)
                    instance = created
                    // Cleared only after instance is set, so every later call returns before
                    // reaching the creator again.
                    this.creator = null
                    created
                }
            }
        }
    }
}
