package com.atlassian.mobilekit.module.authentication.sitetracking

/** The site's progress was not final yet, or the network was down: it is asked for again. */
class TrackingRetriableException : Exception()

/** The site at [progressUri] was still being created when the retries ran out. */
class RetriesExhaustedException(val progressUri: String?) :
    Exception("Retries exhausted while tracking $progressUri")

/** The progress service answered something that is neither progress, success nor failure. */
class UnexpectedTrackingResponseException(val progressUri: String?, val response: String) :
    Exception("Unexpected tracking response for $progressUri: $response")

/** The service reported that creating the site failed. */
class SiteCreationException(val progressUri: String?, val originalResponse: String) :
    Exception("Site creation failed for $progressUri: $originalResponse")

/** Tracking the site failed for another reason. */
class UnknownTrackingException(val progressUri: String?, cause: Throwable) :
    Exception("Tracking failed for $progressUri", cause)
