/*
 * Loads the intent's url extra into the layout's WebView with JavaScript on.
 */
package cn.calnolor.eye.view

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.calnolor.eye.R

/** Shows the page at [KEY_URL]. */
open class WebActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_web)
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.webViewClient = WebViewClient()
        // The intent must carry KEY_URL; without it, !! throws.
        webView.loadUrl(intent.getStringExtra(KEY_URL)!!)
    }

    companion object {
        const val KEY_URL = "url"
    }
}
