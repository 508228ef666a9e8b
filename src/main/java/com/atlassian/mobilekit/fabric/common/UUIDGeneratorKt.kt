/*
 * Holds one shared UUIDGenerator whose setter is private to this file.
 */
@file:JvmName("UUIDGeneratorKt")

package com.atlassian.mobilekit.fabric.common

var uuidGenerator: UUIDGenerator = UUIDGenerator()
    private set
