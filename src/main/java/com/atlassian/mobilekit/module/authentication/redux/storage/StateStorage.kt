package com.atlassian.mobilekit.module.authentication.redux.storage

/** Keeps a state of type [S] across launches: set up once, then read back whole. */
interface StateStorage<S> {
    fun initStateStore()

    fun retrieve(): S
}
