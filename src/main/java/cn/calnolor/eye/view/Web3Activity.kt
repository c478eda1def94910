/*
 * Extends the web screen with a title line; super.onCreate must run first because it sets the
 * layout that holds tv_title.
 */
package cn.calnolor.eye.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.calnolor.eye.R

/** Shows the page at [KEY_URL] with the title [KEY_TITLE] above it. */
class Web3Activity : WebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = intent.getStringExtra(KEY_TITLE)
        title.visibility = View.VISIBLE
    }

    companion object {
        const val KEY_URL = WebActivity.KEY_URL
        /**
         * KEY_URL repeats the parent's key, so callers can name both extras through this class; a
         * missing title shows as empty.
         */
        const val KEY_TITLE = "title"
    }
}
