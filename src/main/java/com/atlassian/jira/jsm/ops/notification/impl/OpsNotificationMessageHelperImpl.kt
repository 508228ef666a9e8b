/*
 * An injectable operations notification message helper that adds no members of its own.
 */
package com.atlassian.jira.jsm.ops.notification.impl

import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelper
import javax.inject.Inject

class OpsNotificationMessageHelperImpl @Inject constructor() : OpsNotificationMessageHelper
