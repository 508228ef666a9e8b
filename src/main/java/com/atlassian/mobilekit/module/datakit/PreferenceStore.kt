/*
 * Combines the base store, lock scoping over itself and observation into one interface.
 */
package com.atlassian.mobilekit.module.datakit

interface PreferenceStore : BaseStore, LockScope<PreferenceStore>, ObservableStore
