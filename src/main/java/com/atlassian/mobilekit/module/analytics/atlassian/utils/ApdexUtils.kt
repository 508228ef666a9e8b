package com.atlassian.mobilekit.module.analytics.atlassian.utils

class ApdexUtils {

    companion object {
        /**
         * Helper function to calculate and return apdex score.
         * @param [responseTime] response time of an operation
         * @param [threshold] threshold for total response time
         * @return apdex score
         */
        fun calculateApdexScore(responseTime: Long, threshold: Long): Double {
            // Full score up to the threshold, half up to four times it, else zero; e.g. with
            // threshold 100, 250 scores 0.5 and 401 scores 0.0.
            return when {
                responseTime <= threshold -> 1.0
                responseTime > threshold && responseTime <= threshold * 4 -> 0.5
                else -> 0.0
            }
        }
    }
}
