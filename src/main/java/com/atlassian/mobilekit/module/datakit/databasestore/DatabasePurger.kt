/*
 * Combines the full and the expiry-based purging contracts into one database purger type.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

import com.atlassian.mobilekit.module.datakit.DataPurger
import com.atlassian.mobilekit.module.datakit.ExpirableDataPurger

interface DatabasePurger : DataPurger, ExpirableDataPurger
