package com.atlassian.mobilekit.module.authentication.utils

/**
 * Information about the device the login screen runs on; the login presenter receives it through
 * injection.
 */
class DeviceInformation
