/*
 * Top-level constants for profile screen code: a link, an argument key, a fragment tag and a
 * private short value.
 */
@file:JvmName("ProfileFragmentKt")

package com.atlassian.android.jira.core.features.profile

private const val WHATS_NEW_URL = "https://support.vendor.example/mobile-android/docs/whats-new/"
const val PRODUCT_TO_INVITE_TO = "PRODUCT_TO_INVITE_TO"
const val FRAGMENT_TAG_CANNOT_INVITE = "cannot-invite"
private const val USER_AVATAR_MEDIA_PICKER = 3.toShort()
