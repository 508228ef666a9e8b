package com.atlassian.mobilekit.base.contract

/*
   Marker interface for notification types used in different AtlassianNotificationService implementations
*/
interface AtlassianNotificationType
