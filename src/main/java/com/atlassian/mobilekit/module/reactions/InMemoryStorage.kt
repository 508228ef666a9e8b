/*
 * Keeps strings in a process-local map; a stored null and a missing key both read back as null.
 */
package com.atlassian.mobilekit.module.reactions

class InMemoryStorage: Storage {
    private val cache = mutableMapOf<String, String?>()

    override fun putString(key: String, value: String?) {
       cache[key] = value
    }

    override fun getString(key: String): String? = cache[key]
}
