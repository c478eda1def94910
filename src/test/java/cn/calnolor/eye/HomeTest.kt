/*
 * Tests the home tab: its activity list, product banners, claim box, test tiles and ads, all read
 * through the view that launch().home() returns.
 */
package cn.calnolor.eye

import android.Manifest
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calnolor.eye.view.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

class HomeTest : AppTest() {

    private fun activities(vararg names: String) = ok(names.withIndex().joinToString(",", "[", "]") { (i, name) ->
        """{"id":${i + 1},"activity_name":"$name","img_src":"${base}a${i + 1}.png","h5_url":"http://h/${i + 1}"}"""
    })

    private fun View.list() = findViewById<RecyclerView>(R.id.rv_d)

    @Test
    fun activityListShowsPagesForWheelAndScratchAndImagesElse() {
        // With three items, the test expects the first two rows to load asset pages and the third
        // to hide its WebView.
        answers["main_four"] = activities("幸运转盘", "刮刮乐", "签到")
        val home = launch().home()
        val pages = (0..2).map { home.list().getChildAt(it).findViewById<WebView>(R.id.wv_item_mf) }
        assertEquals("file:///android_asset/demo3/data.html", shadowOf(pages[0]).lastLoadedUrl)
        assertEquals("file:///android_asset/demo4/data.html", shadowOf(pages[1]).lastLoadedUrl)
        assertEquals(View.GONE, pages[2].visibility)
        assertEquals("file:///android_asset/demo/data.html", shadowOf(home.findViewById<WebView>(R.id.wv_dome)).lastLoadedUrl)
        // Glide fetches the image on its own threads, so the test polls the server for up to ten
        // seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!requested("/a3.png") && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("the plain item's image is fetched", requested("/a3.png"))
    }

    @Test
    fun activityTapShowsRewardAdThenOpensPageAndPostsUv() {
        answers["main_four"] = activities("签到")
        signIn()
        // With the switch on, a tap shows a dialog first and starts nothing until the dialog is
        // confirmed.
        key("csj_switch", 1)
        launch().home().list().getChildAt(0).findViewById<View>(R.id.iv_item_mf).tap()
        assertNull(started())
        confirm()
        // The page url gets the stored phone and token appended as query parameters.
        assertEquals("http://h/1?phone=$PHONE&token=$TOKEN", started()!!.getStringExtra(WebActivity.KEY_URL))
        assertTrue(posted("/uv", "id=1"))
    }

    @Test
    fun activityTapAsksSignedOutUserToSignInAndSkipsAdWhenSwitchedOff() {
        answers["main_four"] = activities("签到")
        // With the switch off, the signed-out tap only shows a dialog; after sign-in, the same row
        // opens the page with no dialog in between.
        key("csj_switch", 0)
        val item = launch().home().list().getChildAt(0).findViewById<View>(R.id.iv_item_mf)
        item.tap()
        assertEquals("登录", shadowOf(dialog()).title)
        assertNull(started())
        signIn()
        item.tap()
        assertEquals("http://h/1?phone=$PHONE&token=$TOKEN", started()!!.getStringExtra(WebActivity.KEY_URL))
        assertTrue(posted("/uv", "id=1"))
    }

    @Test
    fun productBannersShowOnePerProductUpToTwo() {
        // Relaunches with 0, 1 and 2 products; the answer with two products stays for the launch
        // after the loop.
        for (count in 0..2) {
            answers["products"] = ok(products(count))
            val home = launch().home()
            assertEquals(count >= 1, home.findViewById<View>(R.id.ll_product1).visibility == View.VISIBLE)
            assertEquals(count >= 2, home.findViewById<View>(R.id.ll_product2).visibility == View.VISIBLE)
        }
        val home = launch().home()
        assertEquals("产品2", home.findViewById<TextView>(R.id.tv_name3).text)
        assertEquals("介绍2", home.findViewById<TextView>(R.id.tv_name4).text)
        home.findViewById<View>(R.id.ll_product2).tap()
        // The second banner posts id 2 and starts a screen carrying that product's url and title.
        assertTrue(posted("/product_uv", "id=2"))
        val page = started()!!
        assertEquals("http://h/p2", page.getStringExtra("url"))
        assertEquals("产品2", page.getStringExtra("title"))
        assertEquals("ProductsActivity", startedName())
        // iv_c11 closes the first banner.
        home.findViewById<View>(R.id.iv_c11).tap()
        assertEquals(View.GONE, home.findViewById<View>(R.id.ll_product1).visibility)
    }

    @Test
    @Config(instrumentedPackages = ["cn.calnolor.eye.view"]) // so that MainFragment reads the clock set here
    fun claimBoxHiddenWithoutAddressElseClaimsBeforeHalfPastOrCountsDown() {
        assertEquals(View.GONE, launch().home().findViewById<View>(R.id.rl_dome).visibility)
        key("main_zdlq", "http://h/claim")
        signIn()
        // At 10:10 the box offers the claim, and the tap needs a confirmed dialog before the page
        // opens.
        clock(10, 10)
        val claim = launch().home().findViewById<TextView>(R.id.tv_dome)
        assertEquals("立即领取", claim.text)
        claim.tap()
        assertNull(started())
        confirm()
        assertEquals("http://h/claim?phone=$PHONE&token=$TOKEN", started()!!.getStringExtra(WebActivity.KEY_URL))
        clock(10, 40)
        // At 10:40 the box shows a countdown instead; the 20 minutes from 10:40 to 11:00 show as
        // 19:59.
        assertEquals("19:59", launch().home().findViewById<TextView>(R.id.tv_dome).text)
    }

    /**
     * A fixed date in the local zone, so only the hour and minute vary.
     */
    private fun clock(hour: Int, minute: Int) = SystemClock.setCurrentTimeMillis(
        LocalDate.of(2030, 1, 1).atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    )

    @Test
    fun testTilesOpenTheirTests() {
        signIn()
        val home = launch().home()
        val tests = listOf("VisualTest1Activity", "VisualChart1Activity", "ColorBlindness1Activity", "AstTest1Activity", "FatigueTest1Activity")
        // Tiles one to five open the five test screens in this order.
        listOf(R.id.iv_sl_1, R.id.iv_sl_2, R.id.iv_sl_3, R.id.iv_sl_4, R.id.iv_sl_5).forEachIndexed { i, tile ->
            home.findViewById<View>(tile).tap()
            assertEquals(tests[i], startedName())
        }
        // Two clicks with no time between them: the throttle lets only the first through, so only
        // one intent is queued.
        home.findViewById<View>(R.id.iv_sl_1).apply { performClick(); performClick() }
        assertEquals("a double tap acts once", tests[0], startedName())
        assertNull(started())
    }

    @Test
    fun adsShowWhenSwitchedOnAndFeedOnlyWithPermissions() {
        key("csj_switch", 1)
        // With coarse location alone, the express container fills but the feed frame stays empty.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        var home = launch().home()
        assertEquals(1, home.findViewById<FrameLayout>(R.id.express_container).childCount)
        assertEquals(0, home.findViewById<FrameLayout>(R.id.ffl_1).childCount)
        // Permissions granted earlier stay granted, so this launch has all three and the feed
        // frame gets its ad.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(1, launch().home().findViewById<FrameLayout>(R.id.ffl_1).childCount)
        // Switching off empties both containers despite the permissions.
        key("csj_switch", 0)
        home = launch().home()
        assertEquals(0, home.findViewById<FrameLayout>(R.id.express_container).childCount)
        assertEquals(0, home.findViewById<FrameLayout>(R.id.ffl_1).childCount)
    }
}
