/*
 * Runs the app against a live server in real time rather than with prepared answers. After a
 * signed-in user is seeded it builds MainActivity, then keeps idling the main looper until the
 * views that the server's replies fill are populated. show prints a tab's visible texts, found by
 * walking the view tree with texts, and renders the whole window to a PNG. The steps must keep
 * their order, since each tab is read only after its data arrives and the ad dialog must exist
 * before its button is pressed.
 */
package cn.calnolor.eye

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calnolor.eye.tool.SPUtils
import cn.calnolor.eye.view.MainActivity
import cn.calnolor.eye.view.WebActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * The README's start: the app from MainActivity against the stub server of stubs/server, which must be
 * running. Prints what the home and me tabs show, saves each as target/screenshots/<tab>.png, then taps
 * the first activity and closes its ad: the page opens and the server prints the activity's UV count.
 * Left out of the default test run; run by name: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartExample {

    @Test
    fun start() {
        // a user who signed in earlier, with the wallet that data.json holds
        SPUtils.putData("phone", "13800000000")
        SPUtils.putData("token", "example")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments[0].requireView()
        val activities = home.findViewById<RecyclerView>(R.id.rv_d)
        // The three activity rows and the second icon's image both come from the server, so both
        // are awaited before the tab is read or drawn.
        idleUntil { activities.childCount == 3 && home.findViewById<ImageView>(R.id.iv_icon2).drawable != null }
        println("home: ${activities.childCount} activities")
        show(activity, home, "home")

        // The me tab is the second fragment; its product rows and the tv_m1 text are awaited the
        // same way.
        activity.findViewById<View>(R.id.tv_tab_me).performClick()
        val me = activity.supportFragmentManager.fragments[1].requireView()
        idleUntil { me.findViewById<RecyclerView>(R.id.rv_pro12).childCount > 0 && me.findViewById<TextView>(R.id.tv_m1).text.isNotEmpty() }
        show(activity, me, "me")

        activity.findViewById<View>(R.id.tv_tab_home).performClick()
        // After this tap, the newest dialog's positive button is pressed, which in the ad stub is
        // its 关闭 button that reports the close.
        activities.getChildAt(0).findViewById<View>(R.id.iv_item_mf).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the screen start that follows the closed ad before nextStartedActivity is
        // read; that call gives null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle()
        println("opened: " + shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.KEY_URL))
        Thread.sleep(1000) // the UV post goes out on another thread
    }

    /**
     * Alternates running queued main-looper tasks with 20 ms sleeps, which give other threads time
     * to deliver replies, until the condition holds. After 10 seconds, about 500 rounds, it fails
     * with a hint that the server is down. A last idle runs tasks posted by the same reply that
     * made the condition true.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("the server did not answer: is it running?")
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(activity: MainActivity, tab: View, name: String) {
        println("$name: " + texts(tab))
        val root = activity.window.decorView
        // The qualifiers give a 720 by 1560 pixel screen (360 by 780 dp at xhdpi's factor of 2),
        // and NATIVE graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The folder is created under the working directory if missing, and an earlier screenshot
        // with the same name is overwritten.
        val file = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }

    /**
     * Walks the tree depth-first in child order and skips a view that is not shown together with
     * all its descendants. Empty texts are dropped, so the list holds the non-empty texts of shown
     * views in layout order, EditText contents included.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> listOf()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> listOf()
    }
}
