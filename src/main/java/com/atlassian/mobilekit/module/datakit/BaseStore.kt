package com.atlassian.mobilekit.module.datakit

/**
 * The base store. Provides a minimal set of operations.
 */
interface BaseStore : BlockingStore, BlockingExpirableStore, DataPurger, ExpirableDataPurger
