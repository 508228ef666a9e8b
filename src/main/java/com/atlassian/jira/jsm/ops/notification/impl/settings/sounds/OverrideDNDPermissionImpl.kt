/*
 * An injectable implementation of the do-not-disturb override permission, with no members.
 */
package com.atlassian.jira.jsm.ops.notification.impl.settings.sounds

import com.atlassian.jira.jsm.ops.notification.settings.sounds.OverrideDNDPermission
import javax.inject.Inject

class OverrideDNDPermissionImpl @Inject constructor() : OverrideDNDPermission
