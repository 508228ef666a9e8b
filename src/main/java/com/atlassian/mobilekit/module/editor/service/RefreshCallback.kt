package com.atlassian.mobilekit.module.editor.service

/**
 * The callback used to [refresh] an entity when the entity has been updated
 */
interface RefreshCallback<T> {
    /**
     * This function is invoked when the [value] passed has been updated and
     * the implementer should refresh the entity representing the [value]
     */
    fun refresh(value: T)
}
