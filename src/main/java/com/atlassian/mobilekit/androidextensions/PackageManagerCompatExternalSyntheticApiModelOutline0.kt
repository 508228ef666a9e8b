package com.atlassian.mobilekit.androidextensions

// ktlint-disable filename
class `PackageManagerCompat$$ExternalSyntheticApiModelOutline0`
