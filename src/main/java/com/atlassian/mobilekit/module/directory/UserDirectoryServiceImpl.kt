/*
 * Talks to a directory service over GraphQL through Retrofit, either fetching one user's profile
 * and presence or searching users page by page. Each public method builds a query string from
 * request entities and sends it through DirectoryApi on the RxJava io scheduler. It then keeps one
 * part of the response data and returns a Future whose get blocks until that value arrives. All
 * search variants share composeUserSearchQuery, which adds the same profile and privacy fields and
 * wraps the request in an unnamed outer entity.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.directory.gql.Empty
import com.atlassian.mobilekit.module.directory.gql.Entity
import com.atlassian.mobilekit.module.directory.gql.Function
import com.atlassian.mobilekit.module.directory.gql.GraphQlPagedRequest
import com.atlassian.mobilekit.module.directory.gql.NameValue
import com.atlassian.mobilekit.module.directory.gql.PlainValue
import com.atlassian.mobilekit.module.directory.gql.Response
import com.atlassian.mobilekit.module.directory.gql.StringValue
import com.atlassian.mobilekit.module.directory.model.Profile
import com.google.gson.Gson
import java.util.concurrent.Future
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.schedulers.Schedulers

/**
 * productId is passed only to the presence request built for getUser; searches do not send it.
 */
open class UserDirectoryServiceImpl(
    protected val cloudConfig: CloudConfig,
    protected val productId: String? = null
) : UserDirectoryService {
    /**
     * Builds a CloudConfig from a separate client, host and cloud id.
     */
    @Deprecated("")
    constructor(
        client: OkHttpClient,
        cloudId: String,
        host: BaseUrl,
        productId: String? = null
    ) : this(
        CloudConfig(client, host, cloudId), productId
    )

    /**
     * Same as the constructor above, but wraps a plain string host in BaseUrl.
     */
    @Deprecated("")
    constructor(
        client: OkHttpClient,
        cloudId: String,
        host: String,
        productId: String? = null
    ) : this(
        CloudConfig(client, BaseUrl(host), cloudId), productId
    )

    companion object {
        // Filter key that searchActiveUsers sets to true.
        private const val FILTER_EXCLUDE_INACTIVE = "excludeInactive"
    }

    /**
     * Retrofit client rooted at the "directory" service path of the configured base URL, using
     * Gson for bodies and RxJava call adapters so DirectoryApi calls return reactive streams.
     */
    protected val api: DirectoryApi = Retrofit.Builder()
        .baseUrl(
            cloudConfig.baseUrl.createServiceBaseUrl("directory")
        )
        .client(cloudConfig.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(DirectoryApi::class.java)

    /**
     * The configured cloud id is sent as the site. The Future yields only response.data.user.
     */
    override fun getUser(userId: String): Future<Profile?> {
        return api.queryUser(getProfileQuery(userId, cloudConfig.cloudId))
            .subscribeOn(Schedulers.io())
            .map<Profile?> { response -> response.data.user }
            .toBlocking()
            .toFuture()
    }

    /**
     * Performs a people search and returns a list of Profile items
     * @param query search query
     * @param first max number of items that will be returned
     * @param offset offset in the list of all matching items
     * @return list of Profile items matching specified query and paging parameters
     */
    fun searchUsers(query: String, first: Int, offset: Int): Future<List<Any>> {
        // The Future yields only response.data.users, typed loosely as List<Any>.
        return api.searchUsers(getUserSearchQuery(query, first, offset))
            .subscribeOn(Schedulers.io())
            .map { response: Response<UserSearchData> -> response.data.users }
            .toBlocking()
            .toFuture()
    }

    /**
     * Same as searchUsers, but the query always carries excludeInactive set to true.
     */
    fun searchActiveUsers(query: String, first: Int, offset: Int): Future<List<Any>> {
        return api.searchUsers(getActiveUserSearchQuery(query, first, offset))
            .subscribeOn(Schedulers.io())
            .map { response: Response<UserSearchData> -> response.data.users }
            .toBlocking()
            .toFuture()
    }

    /**
     * Performs a people search and returns a list of Profile items. The results will be filtered based on the provided
     * boolean filters.
     * @param query search query
     * @param first max number of items that will be returned
     * @param offset offset in the list of all matching items
     * @param booleanFilters Map of filters define as Boolean Entries
     * <pre>
     * {
     *   "excludeInactive": true // Used to exclude "Inactive" users from the results
     * }
     * </pre>
     * @return list of Profile items matching specified query and paging parameters
     */
    fun searchUsers(
        query: String,
        first: Int, offset: Int,
        booleanFilters: Map<String, Boolean>
    ): Future<List<Any>> {
        // Each Boolean in booleanFilters becomes a PlainValue filter on the search request.
        return api.searchUsers(getUserSearchQuery(query, first, offset, booleanFilters))
            .subscribeOn(Schedulers.io())
            .map { response: Response<UserSearchData> -> response.data.users }
            .toBlocking()
            .toFuture()
    }

    /**
     * Builds one query holding two selections for the same user and site: the profile fields and
     * the presence for productId.
     */
    private fun getProfileQuery(userId: String, site: String): String {
        val profileRequest = ProfileRequest(userId, site)
        profileRequest.addField(
            "fullName", "nickname", "email", "title",
            "timezone", "locale", "preferredLanguage",
            "location", "companyName", "department",
            "position", "isBot", "isNotMentionable"
        )
        // Requests avatarUrl with a size argument of "500".
        profileRequest.addField(Function.func("avatarUrl", "size", "500"))
        // Pairs the name timeFormatted with a localTime call whose format argument is
        // "DD/MM/YYYY".
        profileRequest.addField(
            NameValue(
                "timeFormatted", Function(
                    "localTime",
                    NameValue("format", StringValue("DD/MM/YYYY"))
                )
            )
        )
        // An outer entity built with Empty.EMPTY holds both requests, so one query string carries
        // them.
        val query: Entity = Entity(Empty.EMPTY)
        query.addField(profileRequest)
        val presenceRequest = PresenceRequest(
            userId, site, productId
        )
        query.addField(presenceRequest)
        return query.query
    }

    private fun getUserSearchQuery(queryString: String, first: Int, offset: Int): String {
        return composeUserSearchQuery(
            UserSearchRequest(cloudConfig.cloudId, queryString, first, offset)
        )
    }

    /**
     * Builds the filter map by hand. Otherwise it matches getUserSearchQuery.
     */
    private fun getActiveUserSearchQuery(queryString: String, first: Int, offset: Int): String {
        val filters = mutableMapOf<String, PlainValue>()
        filters[FILTER_EXCLUDE_INACTIVE] = PlainValue(true)
        return composeUserSearchQuery(
            UserSearchRequest(cloudConfig.cloudId, queryString, first, offset, filters)
        )
    }

    private fun getUserSearchQuery(
        queryString: String,
        first: Int, offset: Int,
        booleanFilters: Map<String, Boolean>
    ): String {
        return composeUserSearchQuery(
            UserSearchRequest(
                cloudConfig.cloudId,
                queryString,
                first,
                offset,
                booleanFilters.mapValues {
                    PlainValue(it.value)
                }
            )
        )
    }

    /**
     * Adds fields to the given request object itself, so each caller passes a newly built request.
     */
    private fun composeUserSearchQuery(query: GraphQlPagedRequest): String {
        query.addField(
            "isCurrentUser", "fullName", "nickname", "email", "title",
            "timezone", "location", "companyName", "department",
            "position", "avatarUrl", "isBot", "isNotMentionable"
        )
        // A privacy selection with a single level subfield, nested inside the request.
        val privacyEntity: Entity = Entity("privacy", Empty.EMPTY)
        privacyEntity.addField("level")
        query.addField(privacyEntity)
        // An unnamed outer entity wraps the request, so getQuery returns the complete query text.
        val usersList: Entity = Entity(Empty.EMPTY)
        usersList.addField(query)
        return usersList.getQuery()
    }
}
