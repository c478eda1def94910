/*
 * Hosts the home and me tabs in one container and asks the server for settings on each create.
 * Both fragments are added at first start under tags, with the me tab hidden. The tab buttons then
 * swap visibility by tag, so both fragments and their views live as long as the activity.
 */
package cn.calnolor.eye.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.calnolor.eye.R
import cn.calnolor.eye.net.ResultObserver
import cn.calnolor.eye.net.RetrofitUtil
import cn.calnolor.eye.tool.SPUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/** The home and me tabs, switched with show and hide so that each keeps its view. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        loadSetting()
        // after a recreation the fragment manager has brought both tabs back itself
        if (savedInstanceState == null) {
            val me = MeFragment()
            // Home is added first and me second; the tests rely on this order when they index the
            // fragment list.
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, MainFragment(), TABS[0])
                .add(R.id.fl_content, me, TABS[1])
                .hide(me)
                .commit()
        }
        findViewById<View>(R.id.tv_tab_home).setOnClickListener { showTab(0) }
        findViewById<View>(R.id.tv_tab_me).setOnClickListener { showTab(1) }
    }

    /**
     * index must be 0 or 1. The other tag's fragment is hidden, so tapping the tab already shown
     * leaves the screen as it is.
     */
    private fun showTab(index: Int) {
        val manager = supportFragmentManager
        manager.beginTransaction()
            .hide(manager.findFragmentByTag(TABS[1 - index])!!)
            .show(manager.findFragmentByTag(TABS[index])!!)
            .commit()
    }

    /** Stores the server's settings in the "key" file, where both tabs read them. */
    private fun loadSetting() {
        RetrofitUtil.retrofitService.getSetting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver({ t ->
                if (t.msg == "ok") {
                    // A non-ok or failed answer changes nothing, so values from an earlier run
                    // stay. csj_switch is stored as an Int and the other two as Strings.
                    SPUtils.putData("csj_switch", t.data.csj_switch, "key")
                    SPUtils.putData("main_zdlq", t.data.main_zdlq, "key")
                    SPUtils.putData("customer_service", t.data.customer_service, "key")
                }
            }, { }))
    }

    companion object {
        private val TABS = arrayOf("home", "me")
    }
}
