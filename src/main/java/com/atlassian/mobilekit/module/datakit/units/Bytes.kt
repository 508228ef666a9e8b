/*
 * Extension properties turn Long or Int counts into ByteValue sizes.
 */
package com.atlassian.mobilekit.module.datakit.units

import com.atlassian.mobilekit.io.ByteValue

val Long.bytes: ByteValue
    get() = ByteValue(this)
val Long.kiB: ByteValue
    get() = (this * 1024).bytes
val Long.miB: ByteValue
    get() = (this * 1024).kiB
/**
 * Int is widened to Long before scaling; 2.miB yields 2097152 bytes.
 */
val Int.kiB: ByteValue
    get() = this.toLong().kiB
val Int.miB: ByteValue
    get() = this.toLong().miB
