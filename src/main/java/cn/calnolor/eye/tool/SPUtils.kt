/*
 * Wraps the running app's SharedPreferences, typed by the value passed: Ints stay Ints and
 * everything else is stored as its toString.
 */
package cn.calnolor.eye.tool

import android.content.Context
import android.widget.Toast
import cn.calnolor.eye.app.MyApp

object SPUtils {

    /** The preferences file of the signed-in user's phone and token. */
    private const val FILE = "user"

    private fun sp(file: String) = MyApp.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE)

    /** An Int default reads an Int, any other default a String. */
    fun getData(key: String, default: Any, file: String = FILE): Any? =
        if (default is Int) sp(file).getInt(key, default) else sp(file).getString(key, default.toString())

    /**
     * A Double such as 3.5 is stored as the String "3.5", so it must be read back with a String
     * default; reading an Int key with a String default throws ClassCastException.
     */
    fun putData(key: String, value: Any, file: String = FILE) {
        val editor = sp(file).edit()
        if (value is Int) editor.putInt(key, value) else editor.putString(key, value.toString())
        // apply makes the value readable at once and writes it to disk later.
        editor.apply()
    }

    fun toastLong(msg: String?) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_LONG).show()
    }
}
