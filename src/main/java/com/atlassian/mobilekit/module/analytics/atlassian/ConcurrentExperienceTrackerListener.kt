/*
 * Open class with no members, which other classes may extend.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

open class ConcurrentExperienceTrackerListener
