package com.atlassian.mobilekit.module.invite

import com.google.gson.Gson
import java.util.Collections
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the invite service, served from okhttp's MockWebServer: an invite is answered for each
 * user in its body, invited to each resource it names; the addresses invited are kept.
 */
class InviteServer : Dispatcher() {
    private val gson = Gson()
    val invited: MutableList<String> = Collections.synchronizedList(mutableListOf())

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (!request.path!!.endsWith("/invitations/invite")) return MockResponse().setResponseCode(404)
        val body = gson.fromJson(request.body.readUtf8(), Map::class.java)
        val resources = body["resources"] as List<*>
        val answers = (body["users"] as List<*>).map { user ->
            val email = (user as Map<*, *>)["email"] as String
            invited += email
            mapOf("id" to "u-$email", "email" to email, "results" to resources.associateWith { "INVITED" })
        }
        return MockResponse().setBody(gson.toJson(answers))
    }
}
