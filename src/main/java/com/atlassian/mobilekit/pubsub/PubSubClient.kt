/*
 * Marker interface that declares no members.
 */
package com.atlassian.mobilekit.pubsub

interface PubSubClient
