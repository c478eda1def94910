/*
 * Tests the me tab and the pieces it shares with home: the me product banner in both tabs, the
 * product grid, wallet and name, the customer service page, the entry screens and the ads.
 */
package cn.calnolor.eye

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MeTest : AppTest() {

    @Test
    fun meProductBannerInBothTabsOpensMeProductsAndHidesWhenEmptyOrFailed() {
        // With one me product, the test expects the banner in both home and me, each one opening
        // Products2Activity and closing with iv_close_product.
        answers["products2"] = ok(products(1))
        signIn()
        val main = launch()
        for (tab in listOf(main.home(), main.me())) {
            val banner = tab.findViewById<View>(R.id.ll_product_me)
            assertEquals(View.VISIBLE, banner.visibility)
            banner.performClick()
            assertEquals("Products2Activity", startedName())
            tab.findViewById<View>(R.id.iv_close_product).performClick()
            assertEquals(View.GONE, banner.visibility)
        }
        // Checks the query as far as version: type, package, channel and phone in that order, with
        // channel official taken from the manifest.
        assertTrue(requested("/products2?type=10&package=cn.calnolor.eye&channel=official&phone=$PHONE&"))
        // Each round launches with a product, swaps the answer to an empty list or a 404, then
        // pauses and resumes. Both banners must then be gone, so the test expects a reload on
        // resume.
        for (answer in listOf(ok("[]"), null)) {
            answers["products2"] = ok(products(1))
            val again = launch()
            if (answer == null) answers.remove("products2") else answers["products2"] = answer
            again.pause().resume()
            idle()
            assertEquals(View.GONE, again.home().findViewById<View>(R.id.ll_product_me).visibility)
            assertEquals(View.GONE, again.get().supportFragmentManager.fragments[1].requireView().findViewById<View>(R.id.ll_product_me).visibility)
        }
    }

    @Test
    fun productGridShowsAtMostEightAndOpensTheProductBehindSignIn() {
        // There are twelve products, but the grid holds eight in two columns.
        answers["products"] = ok(products(12))
        val me = launch().me()
        val grid = me.findViewById<RecyclerView>(R.id.rv_pro12)
        assertEquals(8, grid.adapter!!.itemCount)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // Child 7 is the eighth product, whose title ends in 8.
        val item = grid.getChildAt(7)
        assertEquals("产品8", item.findViewById<TextView>(R.id.tv_title_p).text)
        // When signed out, a tap shows the sign-in dialog; when signed in, it posts id 8 and
        // starts a screen with that product's url.
        item.tap()
        assertEquals("登录", shadowOf(dialog()).title)
        signIn()
        item.tap()
        assertTrue(posted("/product_uv", "id=8"))
        assertEquals("http://h/p8", started()!!.getStringExtra("url"))
        assertEquals("ProductsActivity", startedName())
        // tv_more12 opens the full product list.
        me.findViewById<View>(R.id.tv_more12).tap()
        assertEquals("ProductsActivity", startedName())
    }

    @Test
    fun productGridHiddenWhenNoneOrNotOk() {
        // An empty list, or a msg other than ok with data present, hides the whole grid block.
        for (answer in listOf(ok("[]"), """{"msg":"no","data":${products(1)}}""")) {
            answers["products"] = answer
            assertEquals(View.GONE, launch().me().findViewById<View>(R.id.ll_product12).visibility)
        }
    }

    @Test
    fun signedInUserSeesWalletAndName() {
        // The numbers are shown as plain text: 120, 3.5 and 1.25.
        answers["wallet"] = ok("""{"tgold":120,"total":3.5,"cashBalance":1.25}""")
        signIn()
        // An empty stored name falls back to the masked phone.
        key(PHONE + "new_name", "")
        val me = launch().me()
        assertEquals("120", me.findViewById<TextView>(R.id.tv_m1).text)
        assertEquals("3.5", me.findViewById<TextView>(R.id.tv_m2).text)
        assertEquals("1.25", me.findViewById<TextView>(R.id.tv_m3).text)
        assertEquals("138****5678", me.findViewById<TextView>(R.id.tv_name).text)
        // The interceptor's header carries the phone on the wallet call.
        assertEquals(PHONE, requests.first { it.path == "/wallet" }.getHeader("phone"))
        // A name stored under phone + new_name replaces the masked phone.
        key(PHONE + "new_name", "小明")
        assertEquals("小明", launch().me().findViewById<TextView>(R.id.tv_name).text)
    }

    @Test
    fun walletFailureIsToasted() {
        signIn()
        // For a body with a message but no data, the test expects that message to be toasted.
        answers["wallet"] = """{"msg":"请重新登录"}"""
        launch()
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast())
        // A 404 goes to onError, whose message holds the status code.
        answers.remove("wallet")
        launch()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"))
    }

    @Test
    fun customerServiceLoadsInPageAndHandsOtherLinksToTheSystem() {
        var me = launch().me()
        // With no customer_service stored, the tap loads nothing.
        me.findViewById<View>(R.id.me_2).tap()
        assertNull(shadowOf(me.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        key("customer_service", "http://h/kf")
        me = launch().me()
        val page = me.findViewById<WebView>(R.id.webView)
        me.findViewById<View>(R.id.me_2).tap()
        assertEquals("http://h/kf", shadowOf(page).lastLoadedUrl)
        val client = shadowOf(page).webViewClient
        // An https link stays in the page: false means the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://h/next"))
        assertNull(started())
        // Any other scheme is handed to the system as a browsable ACTION_VIEW intent and consumed.
        assertTrue(client.shouldOverrideUrlLoading(page, "weixin://chat"))
        val intent = started()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("weixin://chat", intent.dataString)
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
        // Robolectric now checks that a handler exists; with none, the link is still consumed.
        shadowOf(app).checkActivities(true)
        assertTrue("a scheme that no app handles is ignored", client.shouldOverrideUrlLoading(page, "weixin://chat"))
    }

    @Test
    fun entriesOpenAboutSettingsAndWallet() {
        val me = launch().me()
        // me_3, me_4 and ll_11 open the about, settings and wallet screens.
        mapOf(R.id.me_3 to "UsActivity", R.id.me_4 to "SettingActivity", R.id.ll_11 to "WalletActivity").forEach { (id, screen) ->
            me.findViewById<View>(id).tap()
            assertEquals(screen, startedName())
        }
    }

    @Test
    fun adsShowUnlessSwitchedOff() {
        // With no csj_switch stored, the test expects ads on, with one view in each container.
        var me = launch().me()
        assertEquals(1, me.findViewById<FrameLayout>(R.id.express_container33).childCount)
        assertEquals(1, me.findViewById<FrameLayout>(R.id.ffl_1).childCount)
        val drawAd = me.findViewById<View>(R.id.me_1)
        assertEquals(View.VISIBLE, drawAd.visibility)
        // Tapping the draw ad entry shows a dialog whose message the test checks.
        drawAd.tap()
        assertEquals("广告", shadowOf(dialog()).message)
        // Switching off hides the entry and leaves the express container empty.
        key("csj_switch", 0)
        me = launch().me()
        assertEquals(View.GONE, me.findViewById<View>(R.id.me_1).visibility)
        assertEquals(0, me.findViewById<FrameLayout>(R.id.express_container33).childCount)
    }
}
