/*
 * Lists the two kinds of policy filtering the module can apply.
 */
package com.atlassian.mobilekit.devicepolicydata

enum class PolicyFilter {
    NULL_POLICY,

    NON_DEFAULT_POLICY
}
