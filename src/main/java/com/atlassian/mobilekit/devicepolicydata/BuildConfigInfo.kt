/*
 * A marker interface with no members, plus an empty default implementation.
 */
package com.atlassian.mobilekit.devicepolicydata

interface BuildConfigInfo

class DefaultBuildConfig : BuildConfigInfo
