/*
 * Robolectric tests that start the app's screens and check what they store, show, request and
 * start. Each test first fills the inherited answers map or signs in, then starts a screen through
 * launch or the local open helper, and asserts only after idling so posted work has run. Results
 * are read back from SPUtils, from shadows of WebView and dialogs, and from inherited helpers that
 * report started screens and sent requests. Answers and sign-in must be in place before the screen
 * that reads them is created.
 */
package cn.calnolor.eye

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calnolor.eye.tool.SPUtils
import com.base.common.ui.BaseFragment
import cn.calnolor.eye.view.AstTest1Activity
import cn.calnolor.eye.view.ColorBlindness1Activity
import cn.calnolor.eye.view.FatigueTest1Activity
import cn.calnolor.eye.view.Products2Activity
import cn.calnolor.eye.view.ProductsActivity
import cn.calnolor.eye.view.SettingActivity
import cn.calnolor.eye.view.UsActivity
import cn.calnolor.eye.view.VisualChart1Activity
import cn.calnolor.eye.view.VisualTest1Activity
import cn.calnolor.eye.view.WalletActivity
import cn.calnolor.eye.view.Web3Activity
import cn.calnolor.eye.view.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ScreensTest : AppTest() {

    /**
     * Each pair becomes a string extra, and a later pair with the same key replaces an earlier
     * one. setup runs create, start, post-create and resume and makes the screen visible, and the
     * trailing idle lets work posted during setup finish before the activity is returned.
     */
    private fun <T : android.app.Activity> open(screen: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(app, screen)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    @Test
    fun startStoresSettingsAndKeepsTwoTabsWhenRecreated() {
        answers["setting"] = ok("""{"csj_switch":1,"main_zdlq":"http://h/claim","customer_service":"http://h/kf"}""")
        // recreate destroys and rebuilds the activity, so exactly two BaseFragment instances
        // afterwards means the restored tabs were not added a second time.
        val main = launch().recreate()
        assertEquals(2, main.get().supportFragmentManager.fragments.count { it is BaseFragment })
        main.me()
        // The three JSON values must come back from SPUtils, the switch as the Int 1 because its
        // default is the Int 0.
        assertEquals(1, SPUtils.getData("csj_switch", 0, "key"))
        assertEquals("http://h/claim", SPUtils.getData("main_zdlq", "", "key"))
        assertEquals("http://h/kf", SPUtils.getData("customer_service", "", "key"))
    }

    @Test
    fun leavingBeforeAnswersArriveCrashesNothing() {
        // io work now waits in this TestScheduler until triggerActions, so the screen can be gone
        // before any answer arrives; errors RxJava cannot deliver are collected instead of thrown.
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        signIn()
        answers["wallet"] = ok("""{"tgold":1,"total":1,"cashBalance":1}""")
        launch().pause().stop().destroy()
        // The queued work runs only after destroy, then idling delivers its results to the main
        // thread; the error list must still be empty.
        io.triggerActions()
        idle()
        assertEquals(listOf<Throwable>(), errors)
    }

    @Test
    fun signInStoresPhoneAndTokenSoTheGateOpens() {
        val tile = launch().home().findViewById<View>(R.id.iv_sl_1)
        // Without a token the tile brings up the sign-in dialog, and confirming it empty stores
        // nothing, so the token keeps its empty default.
        tile.tap()
        confirm()
        assertEquals("", SPUtils.getData("token", ""))
        tile.tap()
        assertNull(started())
        (shadowOf(dialog()).view as EditText).setText(PHONE)
        // With PHONE typed into the dialog's EditText, confirming must store the number and a
        // non-empty token.
        confirm()
        assertEquals(PHONE, SPUtils.getData("phone", ""))
        assertTrue((SPUtils.getData("token", "") as String).isNotEmpty())
        tile.tap()
        assertEquals("VisualTest1Activity", startedName())
    }

    @Test
    fun webScreensShowTheirPageAndTitle() {
        // Each web screen takes its page from KEY_URL, checked as the WebView's last loaded URL;
        // Web3Activity also shows KEY_TITLE in tv_title.
        val web = open(WebActivity::class.java, WebActivity.KEY_URL to "http://h/1")
        assertEquals("http://h/1", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        val web3 = open(Web3Activity::class.java, Web3Activity.KEY_URL to "http://h/2", Web3Activity.KEY_TITLE to "产品")
        assertEquals("http://h/2", shadowOf(web3.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("产品", web3.findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun productListsShowAllProductsAndOpenThem() {
        answers["products"] = ok(products(12))
        signIn()
        val list = open(ProductsActivity::class.java).findViewById<RecyclerView>(R.id.rv_list)
        // All twelve items must reach the adapter, not only the rows that fit on screen.
        assertEquals(12, list.adapter!!.itemCount)
        list.getChildAt(0).tap()
        assertTrue(posted("/product_uv", "id=1"))
        assertEquals("http://h/p1", started()!!.getStringExtra(Web3Activity.KEY_URL))
        answers["products2"] = ok(products(2))
        val list2 = open(Products2Activity::class.java).findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(2, list2.adapter!!.itemCount)
        // The second list's request must carry type 10, the package, the official channel and the
        // signed-in phone, ending with a trailing &.
        assertTrue(requested("/products2?type=10&package=cn.calnolor.eye&channel=official&phone=$PHONE&"))
        list2.getChildAt(1).tap()
        assertEquals("产品2", started()!!.getStringExtra(Web3Activity.KEY_TITLE))
    }

    @Test
    fun plainScreensShowTheirTitle() {
        // Each screen is opened fresh, in the map's insertion order, and its tv_title must equal
        // the paired string resource.
        mapOf(
            VisualTest1Activity::class.java to R.string.visual_test,
            VisualChart1Activity::class.java to R.string.visual_chart,
            ColorBlindness1Activity::class.java to R.string.color_blindness,
            AstTest1Activity::class.java to R.string.ast_test,
            FatigueTest1Activity::class.java to R.string.fatigue_test,
            UsActivity::class.java to R.string.us,
            SettingActivity::class.java to R.string.setting,
            WalletActivity::class.java to R.string.wallet
        ).forEach { (screen, title) ->
            assertEquals(app.getString(title), open(screen).findViewById<TextView>(R.id.tv_title).text)
        }
    }
}
