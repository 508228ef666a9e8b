package com.atlassian.mobilekit.module.mediaservices.embed.listener

/**
 * Told of actions on both kinds of card: stored files and uploads.
 */
interface OnMediaCardActionListener : OnMediaItemCardActionListener, OnMediaTempItemCardActionListener
