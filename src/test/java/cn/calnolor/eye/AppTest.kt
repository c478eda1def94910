/*
 * Base of the app tests. Each test sets answers and preferences first, then launches MainActivity
 * and checks requests, started intents, toasts and dialogs. The server records every request it
 * gets. started() pops intents one at a time, so a null after a check shows that nothing else
 * started.
 */
package cn.calnolor.eye

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import cn.calnolor.eye.tool.SPUtils
import cn.calnolor.eye.view.MainActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.net.InetAddress
import java.time.Duration
import java.util.Collections

/**
 * Runs the app as MainActivity joins it, against a local server on the address of the app's
 * base_url setting that answers each path from [answers] (404 where there is none).
 * Server calls run at once on the calling thread, so their answers show after [idle].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application = RuntimeEnvironment.getApplication()
    val base: String = app.getString(R.string.base_url)
    val answers = mutableMapOf<String, String>()
    /**
     * Synchronized because the server records requests from its own threads while the test reads
     * them on the main thread.
     */
    val requests: MutableList<RecordedRequest> = Collections.synchronizedList(mutableListOf())
    private val server = MockWebServer()

    @Before
    fun startServer() {
        // With io running inline, subscribeOn(io) calls go out on the main thread; stopServer
        // undoes this.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // The key drops the query and the leading slash, so "/products2?type=10&..." looks
                // up "products2".
                val answer = answers[request.path.substringBefore('?').removePrefix("/")]
                return if (answer == null) MockResponse().setResponseCode(404) else MockResponse().setBody(answer)
            }
        }
        // Binding to base_url's own host and port lets the app's Retrofit reach this server
        // unchanged.
        val url = HttpUrl.get(base)
        server.start(InetAddress.getByName(url.host()), url.port())
    }

    @After
    fun stopServer() {
        server.shutdown()
        RxJavaPlugins.reset()
    }

    /**
     * For example, ok("[]") gives {"msg":"ok","data":[]}.
     */
    fun ok(data: String) = """{"msg":"ok","data":$data}"""

    /** Products 1..[count], each with image, title, introduce and url. */
    fun products(count: Int) = (1..count).joinToString(",", "[", "]") {
        """{"id":$it,"img":"${base}p$it.png","title":"产品$it","introduce":"介绍$it","url":"http://h/p$it"}"""
    }

    /**
     * This is a prefix match, so the query string can be checked as far as it is given.
     */
    fun requested(prefix: String) = requests.any { it.path.startsWith(prefix) }

    /**
     * Reads a clone of the body so that later checks can read it again; form bodies look like
     * id=1.
     */
    fun posted(path: String, body: String) = requests.any { it.path == path && it.body.clone().readUtf8() == body }

    /**
     * setup runs the activity through create, start, resume and visible; idle then delivers the
     * answers waiting on the main thread.
     */
    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /**
     * Index 0 is home because MainActivity adds it first.
     */
    fun ActivityController<MainActivity>.home(): View = get().supportFragmentManager.fragments[0].requireView()

    /** Opens the me tab and gives its view. */
    fun ActivityController<MainActivity>.me(): View {
        get().findViewById<View>(R.id.tv_tab_me).tap()
        val me = get().supportFragmentManager.fragments[1].requireView()
        assertTrue("the me tab shows in place of home", me.isShown && !home().isShown)
        return me
    }

    /** Runs what the main looper has, a frame's layout included. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** A click, then time enough for the next click on the same view to count. */
    fun View.tap() {
        performClick()
        // One second outlasts clickWithTrigger's 600 ms, since idling the paused looper also moves
        // SystemClock forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Writes to the same key file that MainActivity's loadSetting fills.
     */
    fun key(name: String, value: Any) = SPUtils.putData(name, value, "key")

    fun signIn() {
        SPUtils.putData("phone", PHONE)
        SPUtils.putData("token", TOKEN)
    }

    fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    /** Closes the latest dialog with its positive button. */
    fun confirm() {
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Each call takes the next started intent off the queue.
     */
    fun started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * For example, ".view.Web3Activity" becomes "Web3Activity".
     */
    fun startedName() = started()?.component?.shortClassName?.substringAfterLast('.')

    companion object {
        // The me tab test expects this to show as 138****5678, keeping the first three and last
        // four digits.
        const val PHONE = "13812345678"
        const val TOKEN = "t0"
    }
}
