/*
 * Policy identifier holding a string list that can be set only from inside the class.
 */
package com.atlassian.mobilekit.module.core.analytics.model

class TrelloEnterpriseIds protected constructor(): DataUsePolicyIdentifier() {
    lateinit var value: List<String>
        private set
}
