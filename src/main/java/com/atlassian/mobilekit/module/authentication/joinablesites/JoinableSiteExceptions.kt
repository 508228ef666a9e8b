package com.atlassian.mobilekit.module.authentication.joinablesites

import retrofit2.Response

/** A join answer that is worth asking for again, and why. */
class SiteJoiningRetriableException(val retryCause: JoinableSiteRetryCause) :
    Exception("Site joining not finished: $retryCause")

/** The site at [url] was still not joined when the retries ran out; [retryCause] tells the last reason. */
class RetriesExhaustedException(val url: String, val retryCause: JoinableSiteRetryCause) :
    Exception("Retries exhausted while joining $url: $retryCause")

/** The join request timed out on the server and may be sent again. */
class RetryJoinSiteTimeOutException(val response: Response<*>) :
    Exception("Join site request timed out: ${response.code()}")

/** Carries a failure of the join request out of the retry filter. */
class JoinSiteException(val error: Throwable) : Exception(error)

/** The state of a site being joined was asked for as many times as allowed; [retryCause] tells why the last ask failed. */
class MaxRetriesExceededException(val retryCause: JoinableSiteRetryCause) :
    Exception("Site joining retries exceeded: $retryCause")
