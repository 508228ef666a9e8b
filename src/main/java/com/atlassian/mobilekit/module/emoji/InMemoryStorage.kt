package com.atlassian.mobilekit.module.emoji

/**
 * Keeps values for the life of the process only; the memory half of [CompositeStorage].
 */
class InMemoryStorage : Storage {
    private val cache = mutableMapOf<String, String?>()

    override fun getString(key: String, defaultValue: String?): String? = cache[key] ?: defaultValue

    override fun putString(key: String, value: String?) {
        cache[key] = value
    }

    override fun delete(key: String) {
        cache.remove(key)
    }
}
