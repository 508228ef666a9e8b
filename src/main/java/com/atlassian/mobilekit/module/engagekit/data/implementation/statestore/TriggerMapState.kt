/*
 * Four load states: not loaded, loading, loaded and error.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

enum class TriggerMapState {
    NOT_LOADED,
    LOADING,
    LOADED,
    ERROR
}
