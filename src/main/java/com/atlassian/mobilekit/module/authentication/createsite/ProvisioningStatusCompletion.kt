package com.atlassian.mobilekit.module.authentication.createsite

/** A site is done once it is created or has failed; only a site still being created is not. */
fun ProvisioningStatus.isCompleted(): Boolean = this !is ProvisioningStatus.Creating
