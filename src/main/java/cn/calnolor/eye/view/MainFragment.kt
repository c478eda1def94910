/*
 * Builds a home screen with a header sized to the status bar, a local HTML animation, a
 * server-driven activity list, up to two product cards, a personal product card and five shortcut
 * icons that open test screens. Requests go through RetrofitUtil.retrofitService with RxJava,
 * subscribed on the io scheduler and delivered on the main thread. Every subscription is held in
 * one CompositeDisposable, which onDestroyView clears along with the countdown timer. Most taps
 * first read the stored token through SPUtils and open GetPhoneTool's phone page when it is empty.
 * The stored csj_switch flag decides whether the ad tools are set up and whether list taps pass
 * through a reward ad first.
 */
package cn.calnolor.eye.view

import android.Manifest
import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calnolor.eye.R
import cn.calnolor.eye.app.MyApp
import cn.calnolor.eye.bean.MainFourBean
import cn.calnolor.eye.net.NetTool
import cn.calnolor.eye.net.RetrofitUtil
import cn.calnolor.eye.self_view.FeedFrameLayout
import cn.calnolor.eye.tool.ChannelTool
import cn.calnolor.eye.tool.GetPhoneTool
import cn.calnolor.eye.tool.PermissionsUtils
import cn.calnolor.eye.tool.ProductTool
import cn.calnolor.eye.tool.RecyclerViewTool
import cn.calnolor.eye.tool.SPUtils
import cn.calnolor.eye.tool.TimeTool
import cn.calnolor.eye.tool.clickWithTrigger
import cn.calnolor.eye.tool.loadDefaultImage
import cn.calnolor.eye.tool.loadRoundCornerImage2
import cn.calnolor.eye.tool.csj.AdFullScreenTool
import cn.calnolor.eye.tool.csj.AdHalfScreenTool
import cn.calnolor.eye.tool.csj.BannerTool
import cn.calnolor.eye.tool.csj.FeedTool
import cn.calnolor.eye.tool.csj.RewardTool
import com.base.common.ui.BaseFragment
import com.base.common.ui.CommonAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.jetbrains.anko.startActivity
import java.util.ArrayList

/**
 * initData wires the views once and starts the list and product loads. onResume and
 * onHiddenChanged both call refreshOnResume, and onResume also reloads the personal product card
 * on every visit.
 */
class MainFragment : BaseFragment() {
    /**
     * Created in initData and handed to RecyclerViewTool; loadMainList replaces its data when the
     * list arrives.
     */
    private var adapter: CommonAdapter<MainFourBean.DataBean>? = null
    /**
     * Starts as an empty ArrayList so the non-null assertion in initData holds before the first
     * response. loadMainList later swaps in the server list.
     */
    private var items: List<MainFourBean.DataBean>? = ArrayList()
    /**
     * Collects every request subscription so onDestroyView can drop them all at once, before a
     * late response could call requireView on a destroyed view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the latest countdown started by setupDome, so onDestroyView can cancel it.
     */
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.frg_main
    }

    override fun initData() {
        // The font is loaded from the app's assets, and activity must be attached here or the
        // non-null assertion throws.
        requireView().findViewById<TextView>(R.id.tv_font).setTypeface(
            Typeface.createFromAsset(
                activity!!.assets,
                "fonts/xzt1.ttf"
            )
        )
        // The product request runs in parallel with the list load below; its callback only touches
        // views that already exist in the inflated layout.
        loadProducts()
        // The banner is created only when the stored csj_switch equals 1; an unset value reads as
        // 0, so nothing is shown.
        if ((SPUtils.getData("csj_switch", 0, "key") as Int) == 1) {
            BannerTool.setBanner(
                requireView().findViewById<FrameLayout>(R.id.express_container),
                activity, 0, 0
            )
        }
        // The cast requires the header's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        val params = requireView().findViewById<RelativeLayout>(R.id.rl_topm)
            .layoutParams as LinearLayout.LayoutParams
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        // Adds 5 px to the platform status bar height, so a 63 px status bar gives a 68 px header;
        // when the dimen is not found the header is just 5 px tall.
        params.height = getStatusBarHeight(activity!!) + 5
        requireView().findViewById<RelativeLayout>(R.id.rl_topm).layoutParams = params
        // The header WebView runs JavaScript, loads network images and allows mixed content before
        // it shows the bundled page.
        requireView().findViewById<WebView>(R.id.wv_dome).settings.javaScriptEnabled =
            true
        requireView().findViewById<WebView>(R.id.wv_dome).settings.blockNetworkImage =
            false
        requireView().findViewById<WebView>(R.id.wv_dome).setBackgroundColor(
            resources.getColor(
                R.color.web_bg
            )
        )
        // mixedContentMode exists only from Lollipop on, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<WebView>(R.id.wv_dome).settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // Loads a page bundled in the APK assets, not a remote address.
        requireView().findViewById<WebView>(R.id.wv_dome)
            .loadUrl("file:///android_asset/demo/data.html")
        // The bind lambda runs for each visible row; every row owns a WebView and an ImageView,
        // and the activity name decides which one is used.
        adapter = CommonAdapter<MainFourBean.DataBean>(
            activity, R.layout.item_main_four, items!!
        ) { view, position, itemData ->
            val imageView = view.findViewById<ImageView>(R.id.iv_item_mf)
            val webView = view.findViewById<WebView>(R.id.wv_item_mf)
            // Matching is by substring of activity_name. Rows containing 转盘 or 刮刮 show a different
            // bundled HTML page in their WebView, and their ImageView is not given an image.
            if (itemData.activity_name.contains("转盘")) {
                webView.visibility = View.VISIBLE
                webView.settings.javaScriptEnabled = true
                webView.settings.blockNetworkImage = false
                webView.setBackgroundColor(resources.getColor(R.color.web_bg))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                webView.loadUrl("file:///android_asset/demo3/data.html")
            } else if (itemData.activity_name.contains("刮刮")) {
                // Same WebView setup as the 转盘 branch; only the asset page differs.
                webView.visibility = View.VISIBLE
                webView.settings.javaScriptEnabled = true
                webView.settings.blockNetworkImage = false
                webView.setBackgroundColor(resources.getColor(R.color.web_bg))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }

                webView.loadUrl("file:///android_asset/demo4/data.html")
            } else {
                // Rows that match neither name hide the WebView and load img_src into the
                // ImageView.
                webView.visibility = View.GONE
                imageView.loadDefaultImage(itemData.img_src)
            }
            // The click is set on the ImageView in every branch, including the rows whose WebView
            // is visible.
            imageView.clickWithTrigger {
                // An empty or missing token means no login, so the tap opens the phone page and
                // nothing is recorded.
                val user_token = SPUtils.getData("token", "") as String?
                if (user_token.isNullOrEmpty()) {
                    GetPhoneTool().initPhonePager(activity)
                } else {
                    // Here an unset csj_switch defaults to 1, so without a stored value the tap
                    // goes through the reward ad; initData and onResume default the same key to 0.
                    if ((SPUtils.getData("csj_switch", 1, "key") as Int) == 1) {
                        RewardTool.startReward(activity)
                        RewardTool.setOnListener(object : RewardTool.OnListener {
                            override fun onClick(status: Int) {
                                // Only status 4 or 5 from RewardTool opens the page and records
                                // the visit; any other status does nothing.
                                if (status == 5 || status == 4) {
                                    val userPhone = SPUtils.getData("phone", "") as String?
                                    val token = SPUtils.getData("token", "") as String?
                                    activity!!.startActivity<WebActivity>(
                                        WebActivity.KEY_URL to (itemData.h5_url + "?phone=" + userPhone + "&token=" + token)
                                    )
                                    // Records a view for this item id through NetTool after the
                                    // page is started.
                                    NetTool.postUv(itemData.id)
                                }
                            }

                        })
                    } else {
                        // With the switch stored as something other than 1, the page opens right
                        // away with the same phone and token query string and the same postUv
                        // call.
                        val userPhone = SPUtils.getData("phone", "") as String?
                        val token = SPUtils.getData("token", "") as String?
                        activity!!.startActivity<WebActivity>(
                            WebActivity.KEY_URL to (itemData.h5_url + "?phone=" + userPhone + "&token=" + token)
                        )
                        NetTool.postUv(itemData.id)
                    }
                }
            }
        }
        // RecyclerViewTool gets the adapter while it is still backed by the empty list; rows
        // appear once loadMainList calls setData.
        RecyclerViewTool.setListAdapter(
            adapter,
            activity!!,
            requireView().findViewById<RecyclerView>(R.id.rv_d)
        )
        // Started after the adapter exists, because its callback dereferences adapter with a
        // non-null assertion.
        loadMainList()
        // Each of the five shortcut icons runs the same token check and opens its own test screen
        // only when a token is stored.
        requireView().findViewById<ImageView>(R.id.iv_sl_1).clickWithTrigger {
            val user_token = SPUtils.getData("token", "") as String?
            if (user_token.isNullOrEmpty()) {
                GetPhoneTool().initPhonePager(activity)
            } else {
                activity!!.startActivity<VisualTest1Activity>()
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_sl_2).clickWithTrigger {
            val user_token = SPUtils.getData("token", "") as String?
            if (user_token.isNullOrEmpty()) {
                GetPhoneTool().initPhonePager(activity)
            } else {
                activity!!.startActivity<VisualChart1Activity>()
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_sl_3).clickWithTrigger {
            val user_token = SPUtils.getData("token", "") as String?
            if (user_token.isNullOrEmpty()) {
                GetPhoneTool().initPhonePager(activity)
            } else {
                activity!!.startActivity<ColorBlindness1Activity>()
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_sl_4).clickWithTrigger {
            val user_token = SPUtils.getData("token", "") as String?
            if (user_token.isNullOrEmpty()) {
                GetPhoneTool().initPhonePager(activity)
            } else {
                activity!!.startActivity<AstTest1Activity>()
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_sl_5).clickWithTrigger {
            val user_token = SPUtils.getData("token", "") as String?
            if (user_token.isNullOrEmpty()) {
                GetPhoneTool().initPhonePager(activity)
            } else {
                activity!!.startActivity<FatigueTest1Activity>()
            }
        }
    }

    /**
     * Called from onResume and whenever the fragment is shown again, so the claim area and its
     * countdown reflect the current time on each visit.
     */
    fun refreshOnResume() {
        setupDome()
        val userPhone = SPUtils.getData("phone", "") as String?
    }

    /**
     * The channel name and app version name are sent with the package name and the fixed value "2"
     * as request parameters.
     */
    fun loadMainList() {
        val channel = ChannelTool.getChannelName(activity!!)
        disposables.add(RetrofitUtil.retrofitService
            .getMainFour("cn.calnolor.eye", channel, "2", MyApp.getInstance().getVersionName(MyApp.getInstance()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { beanM ->
                if (beanM.msg == "ok") {
                    // Only a response whose msg is exactly "ok" replaces the list; any other msg
                    // or a failed request leaves the current rows as they are.
                    items = beanM.data
                    adapter!!.setData(beanM.data)
                }
            }, EmptyErrorConsumer))
    }

    /**
     * Fills up to two product cards from the response; cards are shown or hidden only when msg is
     * "ok", and errors fall to the empty consumer.
     */
    fun loadProducts() {
        val channel = ChannelTool.getChannelName(MyApp.getInstance())
        disposables.add(RetrofitUtil
            .retrofitService
            .getProducts("cn.calnolor.eye", channel, MyApp.getInstance().getVersionName(MyApp.getInstance()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { beanM ->
                if (beanM.msg == "ok") {
                    // A null or empty data list hides both cards.
                    val beans = beanM.data
                    if (beans != null && beans.size > 0) {
                        // With exactly one product, only the first card is shown and the second is
                        // hidden.
                        if (beans.size == 1) {
                            requireView().findViewById<RelativeLayout>(R.id.ll_product1)
                                .visibility =
                                View.VISIBLE
                            requireView().findViewById<RelativeLayout>(R.id.ll_product2)
                                .visibility = View.GONE
                            // The card shows the image, title and introduce text of the first
                            // product.
                            val bean = beans[0]
                            val iv1 = requireView().findViewById<ImageView>(R.id.iv_icon1)
                            iv1.loadRoundCornerImage2(bean.img)
                            requireView().findViewById<TextView>(R.id.tv_name2).text =
                                bean.introduce
                            requireView().findViewById<TextView>(R.id.tv_name1).text =
                                bean.title
                            // The close icon only hides the card for this view; it comes back the
                            // next time loadProducts fills it.
                            requireView().findViewById<ImageView>(R.id.iv_c11)
                                .clickWithTrigger {
                                    requireView().findViewById<RelativeLayout>(R.id.ll_product1)
                                        .visibility = View.GONE
                                }
                            // A tap records a view via ProductTool, then starts ProductsActivity
                            // and Web3Activity in that order with the product's url and title.
                            requireView().findViewById<RelativeLayout>(R.id.ll_product1)
                                .clickWithTrigger {
                                    ProductTool {

                                    }.postUV(bean.id)
                                    // Both activities are launched back to back, so Web3Activity
                                    // opens on top of ProductsActivity.
                                    activity!!.startActivity<ProductsActivity>()
                                    activity!!.startActivity<Web3Activity>(
                                        Web3Activity.KEY_URL to bean.url,
                                        Web3Activity.KEY_TITLE to bean.title
                                    )
                                }
                        } else {
                            // With two or more products both cards are filled from indexes 0 and
                            // 1; any later entries are not shown.
                            requireView().findViewById<RelativeLayout>(R.id.ll_product1)
                                .visibility =
                                View.VISIBLE
                            requireView().findViewById<RelativeLayout>(R.id.ll_product2)
                                .visibility =
                                View.VISIBLE
                            val bean = beans[0]
                            val iv1 = requireView().findViewById<ImageView>(R.id.iv_icon1)
                            iv1.loadRoundCornerImage2(bean.img)
                            requireView().findViewById<TextView>(R.id.tv_name2).text =
                                bean.introduce
                            requireView().findViewById<TextView>(R.id.tv_name1).text =
                                bean.title
                            requireView().findViewById<ImageView>(R.id.iv_c11)
                                .clickWithTrigger {
                                    requireView().findViewById<RelativeLayout>(R.id.ll_product1)
                                        .visibility = View.GONE
                                }
                            requireView().findViewById<RelativeLayout>(R.id.ll_product1)
                                .clickWithTrigger {
                                    ProductTool {

                                    }.postUV(bean.id)
                                    activity!!.startActivity<ProductsActivity>()
                                    activity!!.startActivity<Web3Activity>(
                                        Web3Activity.KEY_URL to bean.url,
                                        Web3Activity.KEY_TITLE to bean.title
                                    )
                                }
                            // The second card repeats the first card's wiring with its own views
                            // and the second product's data.
                            val bean1 = beans[1]
                            val iv2 = requireView().findViewById<ImageView>(R.id.iv_icon2)
                            iv2.loadRoundCornerImage2(bean1.img)
                            requireView().findViewById<TextView>(R.id.tv_name4).text =
                                bean1.introduce
                            requireView().findViewById<TextView>(R.id.tv_name3).text =
                                bean1.title
                            requireView().findViewById<ImageView>(R.id.iv_c21)
                                .clickWithTrigger {
                                    requireView().findViewById<RelativeLayout>(R.id.ll_product2)
                                        .visibility = View.GONE
                                }
                            requireView().findViewById<RelativeLayout>(R.id.ll_product2)
                                .clickWithTrigger {
                                    ProductTool {

                                    }.postUV(bean1.id)
                                    activity!!.startActivity<ProductsActivity>()
                                    activity!!.startActivity<Web3Activity>(
                                        Web3Activity.KEY_URL to bean1.url,
                                        Web3Activity.KEY_TITLE to bean1.title
                                    )
                                }
                        }
                    } else {
                        // Reached when msg is "ok" but data is null or empty.
                        requireView().findViewById<RelativeLayout>(R.id.ll_product1).visibility =
                            View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.ll_product2).visibility =
                            View.GONE
                    }
                }
            },
                Consumer { }))
    }

    /**
     * Queries products tied to the stored phone, passing 10 as the first argument; the card is
     * shown only when at least one comes back.
     */
    fun loadMeProduct() {
        val channel = ChannelTool.getChannelName(MyApp.getInstance())
        val phone = SPUtils.getData("phone", "") as String?
        disposables.add(RetrofitUtil
            .retrofitService
            .getMeProducts(10, "cn.calnolor.eye", channel, phone, MyApp.getInstance().getVersionName(MyApp.getInstance()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { beanM ->
                if (beanM.msg == "ok") {
                    // Only a non-empty list makes the card visible; its contents are not read,
                    // just its size.
                    val beans = beanM.data
                    if (beans != null && beans.size > 0) {
                        requireView().findViewById<RelativeLayout>(R.id.ll_product_me).visibility =
                            View.VISIBLE
                        // Opening the product list needs a token; without one the phone page
                        // opens.
                        requireView().findViewById<RelativeLayout>(R.id.ll_product_me)
                            .clickWithTrigger {
                                val user_token = SPUtils.getData("token", "") as String?
                                if (user_token.isNullOrEmpty()) {
                                    GetPhoneTool().initPhonePager(activity)
                                } else {
                                    activity!!.startActivity<Products2Activity>()
                                }
                            }
                        // The close button hides the card only until the next onResume, which
                        // calls this load again.
                        requireView().findViewById<ImageView>(R.id.iv_close_product)
                            .clickWithTrigger {
                                requireView().findViewById<RelativeLayout>(R.id.ll_product_me)
                                    .visibility = View.GONE
                            }
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.ll_product_me).visibility =
                            View.GONE
                    }
                }
            },
                Consumer { t -> requireView().findViewById<RelativeLayout>(R.id.ll_product_me).visibility = View.GONE }))
    }

    /**
     * Looks up the platform's status_bar_height dimen by name and returns its pixel size.
     */
    fun getStatusBarHeight(activity: Activity): Int {
        val resourceId = activity.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is missing, which falls back to a height of 0.
        return if (resourceId > 0) {
            activity.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * A fragment switched by show or hide gets no onResume, so becoming visible again triggers the
     * same refresh here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshOnResume()
        }
    }

    /**
     * Set to 1 once the feed and ad tools are prepared, so later resumes do not set them up again
     * for this fragment instance.
     */
    var feedShown = 0
    override fun onResume() {
        super.onResume()
        refreshOnResume()
        // Setup needs csj_switch stored as 1 and no earlier setup; if the permission check fails,
        // it is retried on the next resume.
        if ((SPUtils.getData("csj_switch", 0, "key") as Int) == 1 && feedShown == 0) {
            // All three permissions must be granted together; one denial skips the feed, reward
            // and half-screen setup.
            if (PermissionsUtils.checkPermissions(
                    activity!!, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // The flag is raised before the tools run, so a later resume skips setup even if
                // one of these calls fails.
                feedShown = 1
                FeedTool.setFeedRecycler(
                    requireView().findViewById<FeedFrameLayout>(R.id.ffl_1),
                    activity!!
                )
                RewardTool.setReward()
                AdHalfScreenTool.setHalfScreen()
            }
        }
        // Runs on every resume, whatever the switch or permission outcome, so the personal product
        // card follows the current phone.
        loadMeProduct()
    }

    /**
     * Shows the claim area only when a claim address is stored under main_zdlq; otherwise the area
     * is hidden and nothing else runs.
     */
    fun setupDome() {
        // The cast to non-null String means a missing value must come back as the empty default.
        val claimUrl = SPUtils.getData("main_zdlq", "", "key") as String
        if (claimUrl.isNullOrEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.rl_dome).visibility =
                View.GONE
            return
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_dome).visibility =
                View.VISIBLE
        }
        // The current time in seconds is formatted by TimeTool into hour, minute and second
        // values.
        val nowSeconds = System.currentTimeMillis() / 1000
        val hour = TimeTool().timestampToTime(nowSeconds.toString(), "HH")!!.toInt()
        var minute = TimeTool().timestampToTime(nowSeconds.toString(), "mm")!!.toInt()
        // only between 7:00 and 22:59
        if (hour in 7..22) {
            // In the first half of each hour the button text is reset to 立即领取.
            if (minute < 30) {
                requireView().findViewById<TextView>(R.id.tv_dome).text = "立即领取"
            } else {
                // A countdown starts only if the button still reads 立即领取; while a countdown is
                // showing, the text differs and no second timer is started.
                val domeText = requireView().findViewById<TextView>(R.id.tv_dome).text
                if (domeText.trim().toString() == "立即领取") {
                    // count down to the next full hour
                    minute = (59 - minute)
                    // Worked example at 14:45:20: minute becomes 59 - 45 = 14 and sec becomes 60 -
                    // 20 = 40.
                    val sec = 60 - TimeTool().timestampToTime(nowSeconds.toString(), "ss")!!.toInt()
                    // Continuing the example, (14 * 60 + 40) * 1000 = 880000 ms, which ends the
                    // countdown at exactly 15:00:00.
                    val ts = ((minute * 60) + sec).toLong() * 1000
                    // Ticks once per second; the new timer is stored in the field so onDestroyView
                    // can cancel the latest one.
                    timer = object : CountDownTimer(ts, 1000) {
                        override fun onTick(l: Long) {
                            val seconds = l / 1000
                            // Uses the nullable view so a tick after the view is gone does
                            // nothing. Seconds are not zero-padded, so 880 s shows as 14:40 and 65
                            // s as 1:5.
                            view?.findViewById<TextView>(R.id.tv_dome)?.text =
                                "${seconds / 60}:${seconds % 60}"
                        }

                        override fun onFinish() {
                            view?.findViewById<TextView>(R.id.tv_dome)?.text = "立即领取"
                        }
                    }.start()
                }
            }
        }
        // The click is set on every call, outside the hour check, so the button works even between
        // 23:00 and 6:59.
        requireView().findViewById<TextView>(R.id.tv_dome).clickWithTrigger {
            val user_token = SPUtils.getData("token", "") as String?
            if (user_token.isNullOrEmpty()) {
                GetPhoneTool().initPhonePager(activity)
            } else {
                // The full-screen ad is started first, then the listener is registered to receive
                // its status.
                AdFullScreenTool.startFullScreen(activity)
                AdFullScreenTool.setOnListener(object : AdFullScreenTool.OnListener {
                    override fun onClick(status: Int) {
                        // Only status 5 opens the claim page, built from the stored main_zdlq
                        // address plus phone and token query parameters.
                        if (status == 5) {
                            val userPhone = SPUtils.getData("phone", "") as String?
                            val token = SPUtils.getData("token", "") as String?
                            val url = SPUtils.getData("main_zdlq", "", "key") as String +
                                    "?phone=" + userPhone + "&token=" + token
                            activity!!.startActivity<WebActivity>(WebActivity.KEY_URL to url)
                        }
                        // Runs for every status the listener receives, whether or not the page was
                        // opened.
                        SPUtils.putData("callback_status", 0)
                    }

                })
            }
        }
    }

    /**
     * Cancelling the timer and clearing the subscriptions stops callbacks that would otherwise
     * reach views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        disposables.clear()
    }

    /**
     * Passing an error consumer keeps RxJava from treating a failed request as unhandled; here
     * errors are ignored and the list is left as is.
     */
    private object EmptyErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }

    }

}
