/*
 * Builds the one ApiService the app shares on first use. It runs over an OkHttp client whose
 * interceptor adds the stored phone and token to every request.
 */
package cn.calnolor.eye.net

import cn.calnolor.eye.R
import cn.calnolor.eye.app.MyApp
import cn.calnolor.eye.tool.SPUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtil {

    /**
     * The lazy body reads MyApp's instance, so the first access must come after
     * Application.onCreate.
     */
    val retrofitService: ApiService by lazy {
        // The headers are read on each request, so a sign-in takes effect without a rebuild; when
        // signed out, both are sent as empty strings.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("phone", SPUtils.getData("phone", "") as String)
                        .header("token", SPUtils.getData("token", "") as String)
                        .build()
                )
            }
            .build()
        Retrofit.Builder()
            .baseUrl(MyApp.getInstance().getString(R.string.base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            // the calls run where their subscribeOn puts them
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .build()
            .create(ApiService::class.java)
    }
}
