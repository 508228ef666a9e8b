/*
 * Encodes a Boolean as one byte: 1 for true, 0 for false.
 */
package com.atlassian.mobilekit.module.datakit.transformation

fun Boolean.toByte(): Byte = if (this) 1 else 0
