/*
 * Turns a Jira web link into a BoardDescription for opening a board, or null when the link names
 * none. getProjectKey recognises several link shapes by path pattern or last segment and takes the
 * project key from a fixed path position or a query parameter. getBoardQueueIdentifier separately
 * reads a service-desk queue from fixed positions. A found project key wins; otherwise a classic
 * board link falls back to its board id.
 */
package com.atlassian.android.jira.core.features.deeplink

import android.net.Uri

import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier
import com.atlassian.android.jira.core.features.board.data.QueueCategory
import com.atlassian.android.jira.core.features.board.data.QueueIdentifier

/**
 * The queue identifier is worked out for every link and kept only in the project-key case, where
 * it may be null. A classic link with both projectKey and rapidView becomes ProjectKeyBoard; one
 * with only rapidView becomes BoardId under SOFTWARE_MODULE_KEY.
 */
internal fun getBoardDescription(uri: Uri): BoardDescription? {
    val projectKey = getProjectKey(uri)
    // toLong throws NumberFormatException when rapidView is present but not a whole number.
    val boardId = uri.getClassicBoardId()?.toLong()
    val boardQueueIdentifier = getBoardQueueIdentifier(uri)

    return if (projectKey != null) {
        BoardDescription.ProjectKeyBoard(projectKey = projectKey, boardQueueIdentifier = boardQueueIdentifier)
    } else if (uri.isClassicSoftwareBoardUri && boardId != null) {
        BoardDescription.BoardId(id = boardId, moduleKey = SOFTWARE_MODULE_KEY)
    } else {
        null
    }
}

private fun getProjectKey(uri: Uri): String? {
    val pathSegments = uri.pathSegments
    // Checks run in order and the first match wins, so any path ending in board is read as a core
    // board. Example: /jira/core/projects/ABC/board splits into jira, core, projects, ABC, board,
    // and index 3 gives ABC.
    return when {
        uri.isCoreBoardUri -> pathSegments[CORE_BOARD_PROJECT_KEY_INDEX]
        uri.isClassicSoftwareBoardUri -> uri.classicProjectKey
        uri.isNextGenBoardUri -> pathSegments[NEXT_GEN_BOARD_PROJECT_KEY_INDEX]
        uri.isUnifiedBoardUri -> pathSegments[UNIFIED_BOARD_PROJECT_KEY_INDEX]
        uri.isJSMQueueUri -> pathSegments[JSM_QUEUE_URL_PROJECT_KEY_INDEX]
        // Classic roadmap paths have an extra c segment, so the key sits one place later:
        // /jira/software/c/projects/ABC/boards/5/roadmap gives ABC at index 4.
        uri.isClassicRoadmapUri -> pathSegments[CLASSIC_ROADMAP_PROJECT_KEY_INDEX]
        else -> null
    }
}

/**
 * Positions are read without checking the product part of the path. Example:
 * /jira/servicedesk/projects/ABC/queues/custom/12 has seven segments, index 4 is queues and index
 * 6 parses to 12, giving QueueIssues(12) in the Queues category.
 */
private fun getBoardQueueIdentifier(uri: Uri): BoardQueueIdentifier? {
    val pathSegments = uri.pathSegments

    return when {
        // Seven segments keep the reads of indexes 4 to 6 in range.
        pathSegments.size < JSM_QUEUE_URL_MIN_SEGMENT_LENGTH -> null
        pathSegments[JSM_QUEUE_URL_TYPE_KEY_INDEX] == SEGMENT_QUEUES &&
            pathSegments[JSM_QUEUE_URL_QUEUE_KEY_INDEX].toLongOrNull() != null -> BoardQueueIdentifier(
            queueCategory = QueueCategory.Queues,
            queueIdentifier = QueueIdentifier.QueueIssues(
                queueId = pathSegments[JSM_QUEUE_URL_QUEUE_KEY_INDEX].toLong()
            )
        )
        // JSM Major Incident queues types have the `path-segment = "section"` pattern
        pathSegments[JSM_QUEUE_URL_TYPE_KEY_INDEX] == SEGMENT_SECTION -> when {
            // Ongoing and past incident queues are chosen by the last segment alone, before any
            // numeric id is looked for.
            uri.isOngoingMajorIncidentQueueUri -> BoardQueueIdentifier(
                queueCategory = QueueCategory.getType(pathSegments[JSM_QUEUE_URL_SECTION_KEY_INDEX]),
                queueIdentifier = QueueIdentifier.Incidents.OngoingIncidents
            )
            uri.isPastMajorIncidentQueueUri -> BoardQueueIdentifier(
                queueCategory = QueueCategory.getType(pathSegments[JSM_QUEUE_URL_SECTION_KEY_INDEX]),
                queueIdentifier = QueueIdentifier.Incidents.PastIncidents
            )
            // The section form puts the id at index 7, so eight segments are needed:
            // /jira/servicedesk/projects/ABC/section/S/custom/34 gives 34.
            pathSegments.size <= JSM_QUEUE_URL_SECTION_QUEUE_KEY_INDEX -> null
            else -> BoardQueueIdentifier(
                queueCategory = QueueCategory.getType(pathSegments[JSM_QUEUE_URL_SECTION_KEY_INDEX]),
                queueIdentifier = QueueIdentifier.QueueIssues(
                    queueId = pathSegments[JSM_QUEUE_URL_SECTION_QUEUE_KEY_INDEX].toLong()
                )
            )
        }
        else -> null
    }
}

private val Uri.isCoreBoardUri: Boolean
    get() = lastPathSegment == SEGMENT_BOARD

private val Uri.isClassicSoftwareBoardUri: Boolean
    get() = lastPathSegment == CLASSIC_BOARD_URL_PATH

private val Uri.isNextGenBoardUri: Boolean
    get() = path?.startsWith(NEXT_GEN_BOARD_URL_PATH) ?: false

/**
 * contains rather than matches, so the pattern may appear anywhere in the path.
 */
private val Uri.isUnifiedBoardUri: Boolean
    get() = path?.contains(UNIFIED_BORD_URL_PATH.toRegex()) ?: false

private val Uri.isJSMDefaultQueueUri: Boolean
    get() = path?.matches(JSM_DEFAULT_QUEUE_URL_PATH.toRegex()) ?: false

private val Uri.isJSMSectionQueueUri: Boolean
    get() = path?.matches(JSM_SECTION_QUEUE_URL_PATH.toRegex()) ?: false

private val Uri.isClassicRoadmapUri: Boolean
    get() = path?.matches(CLASSIC_ROADMAP_URL_PATH.toRegex()) ?: false

private val Uri.classicProjectKey: String?
    get() = getQueryParameter(PROJECT_KEY)

private fun Uri.getClassicBoardId(): String? = getQueryParameter(BOARD_ID_KEY)

private val Uri.isOngoingMajorIncidentQueueUri: Boolean
    get() = lastPathSegment == SEGMENT_ONGOING

private val Uri.isPastMajorIncidentQueueUri: Boolean
    get() = lastPathSegment == SEGMENT_PAST

/**
 * A link counts as a queue if either regex fits the whole path or its last segment is ongoing or
 * past, whatever the rest of the path.
 */
private val Uri.isJSMQueueUri: Boolean
    get() = isJSMDefaultQueueUri || isJSMSectionQueueUri || isOngoingMajorIncidentQueueUri || isPastMajorIncidentQueueUri

private const val SEGMENT_BOARD = "board"
private const val SEGMENT_QUEUES = "queues"
private const val SEGMENT_SECTION = "section"
private const val SEGMENT_ONGOING = "ongoing"
private const val SEGMENT_PAST = "past"

private const val CORE_BOARD_PROJECT_KEY_INDEX = 3

private const val CLASSIC_BOARD_URL_PATH = "RapidBoard.jspa"
private const val BOARD_ID_KEY = "rapidView"
private const val PROJECT_KEY = "projectKey"
private const val SOFTWARE_MODULE_KEY = "agile-mobile-board-service"

private const val NEXT_GEN_BOARD_URL_PATH = "/jira/software/projects/"
private const val NEXT_GEN_BOARD_PROJECT_KEY_INDEX = 3

private const val UNIFIED_BORD_URL_PATH = "/jira/(product|projectType)/projects/"
private const val UNIFIED_BOARD_PROJECT_KEY_INDEX = 3

private const val JSM_DEFAULT_QUEUE_URL_PATH = "/jira/servicedesk/projects/.*/queues/custom/[0-9]+"
private const val JSM_SECTION_QUEUE_URL_PATH = "/jira/servicedesk/projects/.*/section/.*/custom/[0-9]+"
private const val JSM_QUEUE_URL_PROJECT_KEY_INDEX = 3
private const val JSM_QUEUE_URL_TYPE_KEY_INDEX = 4
private const val JSM_QUEUE_URL_SECTION_KEY_INDEX = 5
private const val JSM_QUEUE_URL_QUEUE_KEY_INDEX = 6
private const val JSM_QUEUE_URL_SECTION_QUEUE_KEY_INDEX = 7
private const val JSM_QUEUE_URL_MIN_SEGMENT_LENGTH = 7

private const val CLASSIC_ROADMAP_URL_PATH = "/jira/software/c/projects/.*/boards/.*/roadmap"
private const val CLASSIC_ROADMAP_PROJECT_KEY_INDEX = 4
