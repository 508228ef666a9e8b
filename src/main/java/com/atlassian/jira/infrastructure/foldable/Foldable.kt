package com.atlassian.jira.infrastructure.foldable

import android.content.pm.PackageManager

private const val FEATURE_SENSOR_HINGE_ANGLE = "android.hardware.sensor.hinge_angle"

/**
 * Whether the device folds, as its hinge angle sensor tells.
 */
fun PackageManager.isFoldableDevice(): Boolean = hasSystemFeature(FEATURE_SENSOR_HINGE_ANGLE)
