package com.atlassian.mobilekit.module.datakit

/**
 * Database store purger
 */
interface DatabasePurger : DataPurger, ExpirableDataPurger
