/*
 * Declares the server calls as Retrofit methods. Each returns a cold Observable that makes its
 * request when it is subscribed, on the subscribing thread, and Gson turns the body into the bean.
 * Callers check msg for "ok" themselves.
 */
package cn.calnolor.eye.net

import cn.calnolor.eye.bean.MainFourBean
import cn.calnolor.eye.bean.Product2Bean
import cn.calnolor.eye.bean.ProductBean
import cn.calnolor.eye.bean.SettingBean
import cn.calnolor.eye.bean.WalletBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The app's server calls. Each call also sends the stored phone and token (see [RetrofitUtil]). */
interface ApiService {

    @GET("setting")
    fun getSetting(): Observable<SettingBean>

    /**
     * type goes out as text here but as a number in getMeProducts; a null channel drops that query
     * parameter.
     */
    @GET("main_four")
    fun getMainFour(
        @Query("package") packageName: String,
        @Query("channel") channel: String?,
        @Query("type") type: String,
        @Query("version") version: String
    ): Observable<MainFourBean>

    @GET("products")
    fun getProducts(
        @Query("package") packageName: String,
        @Query("channel") channel: String?,
        @Query("version") version: String
    ): Observable<ProductBean>

    /**
     * Query parameters go out in this declared order, as MeTest expects: type, package, channel,
     * phone, version.
     */
    @GET("products2")
    fun getMeProducts(
        @Query("type") type: Int,
        @Query("package") packageName: String,
        @Query("channel") channel: String?,
        @Query("phone") phone: String?,
        @Query("version") version: String
    ): Observable<Product2Bean>

    /**
     * Takes no phone argument; the server sees the user only through the interceptor's headers.
     */
    @GET("wallet")
    fun getWallet(): Observable<WalletBean>

    /** A visit of an activity item. */
    @FormUrlEncoded
    @POST("uv")
    fun postUv(@Field("id") id: Int): Observable<ResponseBody>

    /** A visit of a product. */
    @FormUrlEncoded
    @POST("product_uv")
    fun postProductUv(@Field("id") id: Int): Observable<ResponseBody>
}
