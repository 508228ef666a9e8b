/*
 * Analytics subject id singleton whose subjectId is the string fetchPolicy.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

object DevicePolicyFetchPolicyActionSubjectId : DevicePolicyCoreActionSubjectId("fetchPolicy")
