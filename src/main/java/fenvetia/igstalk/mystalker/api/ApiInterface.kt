/*
 * Retrofit service: each method maps one relative GET path to an Observable of its Gson model.
 */
package fenvetia.igstalk.mystalker.api

import fenvetia.igstalk.mystalker.model.instagram.currentUser.CurrentUser
import fenvetia.igstalk.mystalker.model.instagram.followers.Followers
import fenvetia.igstalk.mystalker.model.instagram.messages.Messages
import fenvetia.igstalk.mystalker.model.instagram.userDetail.UserDetail
import fenvetia.igstalk.mystalker.model.randomUser.RandomUser
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The random-user API and the Instagram private API v1; RetrofitUrlManager's global domain picks
 * the server.
 */
interface ApiInterface {

    /**
     * results sets how many users come back; for example, 5 requests api/?results=5.
     */
    @GET("api/")
    fun randomUser(@Query("results") results: Int): Observable<RandomUser>

    /**
     * The edit=true query is fixed in the path, so callers pass nothing.
     */
    @GET("accounts/current_user/?edit=true")
    fun getCurrentUser(): Observable<CurrentUser>

    @GET("users/{id}/info/")
    fun getUserDetail(@Path("id") userId: String?): Observable<UserDetail>

    /**
     * Same path shape as getFollowings, but this id is a String while getFollowings takes an Int.
     */
    @GET("friendships/{id}/followers/")
    fun getFollowers(@Path("id") userId: String?): Observable<Followers>

    @GET("friendships/{id}/following/")
    fun getFollowings(@Path("id") userId: Int?): Observable<Followers>

    @GET("direct_v2/inbox/")
    fun getMessages(): Observable<Messages>
}
