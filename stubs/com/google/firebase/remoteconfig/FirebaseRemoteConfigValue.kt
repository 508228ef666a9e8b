// Stand-in for Firebase Remote Config (firebase-config), which Maven Central does not serve: only
// the members that the project calls. A value is a string with the source it came from.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(
    private val value: String,
    val source: Int
) {
    fun asString(): String = value

    /** "1", "true", "t", "yes", "y" and "on" are true, in any case; anything else is false. */
    fun asBoolean(): Boolean = value.lowercase() in TRUE_VALUES

    /** The value as a number; a value that is no number gives 0. */
    fun asLong(): Long = value.trim().toLongOrNull() ?: 0L

    private companion object {
        val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
    }
}
