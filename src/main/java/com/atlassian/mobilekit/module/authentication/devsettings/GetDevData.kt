/*
 * Supplies the developer settings' device and account data as a flow.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import kotlinx.coroutines.flow.Flow

interface GetDevData {
    operator fun invoke(): Flow<DevData>
}
