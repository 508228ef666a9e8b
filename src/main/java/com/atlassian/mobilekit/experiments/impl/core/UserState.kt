/*
 * User lifecycle states that StatsigExperimentsClient moves with compareAndSet and withUpdates
 * waits on.
 */
package com.atlassian.mobilekit.experiments.impl.core

internal enum class UserState {
    Uninitialized,
    Initializing,
    Initialized,
    Updating,
    Updated,
    FetchComplete,
}
