/*
 * Analytics subject id singleton whose subjectId is the string devicePolicy.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

object DevicePolicyActionSubjectId : DevicePolicyCoreActionSubjectId("devicePolicy")
