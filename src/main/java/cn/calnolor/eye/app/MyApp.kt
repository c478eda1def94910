/*
 * Keeps the running Application reachable from code that has no Context, such as SPUtils and
 * RetrofitUtil, and reads the app's version name.
 */
package cn.calnolor.eye.app

import android.app.Application
import android.content.Context

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** The app's version, which the server calls take as their version argument. */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    companion object {
        private lateinit var instance: MyApp

        /**
         * Fails if it is called before onCreate has set instance.
         */
        fun getInstance(): MyApp = instance
    }
}
