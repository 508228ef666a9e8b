package com.atlassian.mobilekit.module.authentication

import com.google.gson.Gson
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the identity server that sign-in talks to, served from okhttp's MockWebServer: the OAuth
 * token endpoint (code exchange, refresh, revocation), the signed-in user's profile and picture, the accessible
 * products, the joinable sites, joining a site, and the name availability and creation of a site.
 * [authorize] plays the browser sign-in: it gives the code that the redirect would carry. Every answer is
 * made from what the caller sent: a code is exchanged once, a refresh token gives new tokens once, a
 * token that the server did not issue (or has forgotten, see [endSession]) is refused.
 */
class IdentityServer : Dispatcher() {
    class User(val accountId: String, val email: String, val name: String) {
        /** The user's picture (a PNG), which the profile answer points to and anyone may fetch, as a real account's; none at first. */
        var picture: ByteArray? = null
    }

    class Site(val cloudId: String, val name: String, val url: String, val products: List<String>) {
        val members: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    private val gson = Gson()
    private val users = ConcurrentHashMap<String, User>()
    private class Grant(val user: User, val scope: String, val sessionEndsAt: Long)

    /** How long an access token lasts, and a sign-in session (which its refreshes cannot outlive), in seconds. */
    var accessTokenSeconds = 3600L
    var sessionSeconds = 30 * 24 * 3600L

    private val codes = ConcurrentHashMap<String, Grant>()
    private val accessTokens = ConcurrentHashMap<String, User>()
    private val refreshTokens = ConcurrentHashMap<String, Grant>()
    val sites: MutableList<Site> = CopyOnWriteArrayList()

    fun addUser(email: String, name: String): User =
        User(UUID.randomUUID().toString(), email, name).also { users[email] = it }

    /**
     * Signs [email] in as the browser page would, granting [scope], and gives the authorization code of the
     * redirect; the session starts now.
     */
    fun authorize(email: String, scope: String): String = UUID.randomUUID().toString().also {
        codes[it] = Grant(users.getValue(email), scope, System.currentTimeMillis() / 1000 + sessionSeconds)
    }

    fun addSite(name: String, products: List<String>, vararg members: String): Site =
        Site(UUID.randomUUID().toString(), name, "https://$name.atlassian.net", products)
            .also { site -> site.members += members.map { users.getValue(it).accountId }; sites += site }

    /** Ends every session of [email] at the server: its tokens are refused from then on. */
    fun endSession(email: String) {
        accessTokens.values.removeIf { it.email == email }
        refreshTokens.values.removeIf { it.user.email == email }
    }

    /** Whether [email] still holds a session that the server would refresh; signing out revokes it. */
    fun hasSession(email: String): Boolean = refreshTokens.values.any { it.user.email == email }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        return when {
            path.endsWith("/oauth/token") -> token(form(request))
            path.endsWith("/oauth/revoke") -> {
                form(request)["token"]?.let { refreshTokens.remove(it) }
                MockResponse().setResponseCode(200)
            }
            path.endsWith("/cnas") -> nameAvailability(url.queryParameter("cloudName").orEmpty())
            path.contains("/cofs/progress/") -> progress(path.substringAfterLast('/'))
            path.startsWith("/avatar/") -> users.values.firstOrNull { path == "/avatar/${it.accountId}" }?.picture
                ?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(it)) } ?: MockResponse().setResponseCode(404)
            else -> {
                val user = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
                    ?: return error(401, "unauthorized", "unknown access token")
                forUser(user, path, request)
            }
        }
    }

    private fun forUser(user: User, path: String, request: RecordedRequest): MockResponse = when {
        path.endsWith("/me") -> json(mapOf("remoteId" to user.accountId, "email" to user.email, "name" to user.name,
            "picture" to user.picture?.let { request.requestUrl!!.resolve("/avatar/${user.accountId}").toString() }))
        path.endsWith("/accessible-products") -> {
            val asked = (body(request)["productIds"] as List<*>).map { it as String }
            val mine = sites.filter { user.accountId in it.members }
            json(mapOf("products" to asked.map { product ->
                mapOf("productId" to product, "workspaces" to mine.filter { product in it.products }.map {
                    mapOf("cloudId" to it.cloudId, "cloudUrl" to it.url, "workspaceUrl" to it.url,
                        "workspaceAri" to "ari:workspace/${it.cloudId}", "workspaceDisplayName" to it.name)
                })
            }.filter { (it["workspaces"] as List<*>).isNotEmpty() }))
        }
        path.endsWith("/joinable-sites") -> {
            val asked = (body(request)["products"] as List<*>).map { it as String }
            json(mapOf("joinableSites" to joinable(user).filter { site -> site.products.any { it in asked } }.map {
                mapOf("cloudId" to it.cloudId, "products" to it.products, "url" to it.url, "displayName" to it.name)
            }))
        }
        path.endsWith("/join-site") -> {
            val cloudId = body(request)["cloudId"]
            val site = joinable(user).firstOrNull { it.cloudId == cloudId }
            if (site == null) error(403, "not-joinable", "the site does not let this user join")
            else MockResponse().setResponseCode(204).also { site.members += user.accountId }
        }
        path.endsWith("/cofs/sites") -> {
            val creation = body(request)
            val name = creation["cloudName"] as String
            if (availability(name) != "AVAILABLE") error(409, "taken", "site name $name is not available")
            else {
                val products = (creation["products"] as List<*>).map { (it as Map<*, *>)["key"] as String }
                val site = Site(UUID.randomUUID().toString(), name, "https://$name.atlassian.net", products)
                site.members += user.accountId
                sites += site
                val progress = request.requestUrl!!.resolve("/cofs/progress/${site.cloudId}")!!.toString()
                json(mapOf("cloudId" to site.cloudId, "progressUri" to progress))
            }
        }
        else -> MockResponse().setResponseCode(404)
    }

    /** Sites open to the user's email domain that the user is not a member of. */
    private fun joinable(user: User): List<Site> {
        val domain = user.email.substringAfter('@')
        return sites.filter { site ->
            user.accountId !in site.members &&
                site.members.any { member -> users.values.any { it.accountId == member && it.email.endsWith("@$domain") } }
        }
    }

    private fun token(form: Map<String, String>): MockResponse {
        val grant = when (form["grant_type"]) {
            "authorization_code" -> form["code"]?.let { codes.remove(it) }
            "refresh_token" -> form["refresh_token"]?.let { refreshTokens.remove(it) }
            else -> return error(400, "unsupported_grant_type", form["grant_type"].orEmpty())
        } ?: return error(403, "invalid_grant", "unknown or used grant")
        val now = System.currentTimeMillis() / 1000
        if (grant.sessionEndsAt <= now) return error(403, "invalid_grant", "session expired")
        val user = grant.user
        val access = jwt(
            "sub" to user.accountId, "jti" to UUID.randomUUID().toString(), "scope" to grant.scope,
            "exp" to minOf(now + accessTokenSeconds, grant.sessionEndsAt),
            "https://id.atlassian.com/refresh_token_session_expires_at" to grant.sessionEndsAt,
        )
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user
        refreshTokens[refresh] = grant
        val id = jwt(
            "sub" to user.accountId, "email" to user.email, "jti" to UUID.randomUUID().toString(),
            "https://id.atlassian.com/accountId" to user.accountId, "https://id.atlassian.com/verified" to true,
        )
        return json(mapOf("access_token" to access, "refresh_token" to refresh, "id_token" to id))
    }

    /** A JWT with [claims], signed with no key: the app reads it without checking the signature. */
    private fun jwt(vararg claims: Pair<String, Any>): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        fun part(value: Map<String, Any>) = encoder.encodeToString(gson.toJson(value).toByteArray())
        return part(mapOf("alg" to "HS256", "typ" to "JWT")) + "." + part(claims.toMap()) + ".c2lnbmF0dXJl"
    }

    private fun availability(name: String): String = when {
        !name.matches(Regex("[a-z0-9][a-z0-9-]{1,61}")) -> "INVALID"
        sites.any { it.name == name } -> "TAKEN"
        else -> "AVAILABLE"
    }

    private fun nameAvailability(name: String) = json(mapOf("availability" to availability(name)))

    private fun progress(cloudId: String): MockResponse =
        if (sites.none { it.cloudId == cloudId }) MockResponse().setResponseCode(404)
        else json(mapOf("completed" to true, "successful" to true, "cloudId" to cloudId))

    private fun form(request: RecordedRequest): Map<String, String> =
        request.body.readUtf8().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val (key, value) = pair.split('=', limit = 2).map { java.net.URLDecoder.decode(it, "UTF-8") }
            key to value
        }

    private fun body(request: RecordedRequest): Map<*, *> = gson.fromJson(request.body.readUtf8(), Map::class.java)

    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    private fun error(code: Int, key: String, detail: String) =
        MockResponse().setResponseCode(code).setBody(gson.toJson(mapOf("error" to key, "errorKey" to key, "errorDetail" to detail)))
}
