/*
 * Builds the "me" screen. On setup it loads a product grid, shows or hides an ad section based on
 * a stored switch, wires the support, about, settings and wallet actions, and sends WebView links
 * that are not http to the system. Each time the screen resumes, or becomes unhidden while a phone
 * is stored, it refreshes the wallet figures, display name and avatar; on resume it also fetches a
 * second product panel. Every network request is added to one CompositeDisposable, which is
 * cleared when the view is destroyed because the callbacks look up views through requireView().
 * Product clicks send users with no stored token to the phone sign-in page first.
 */
package cn.calnolor.eye.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.calnolor.eye.R
import cn.calnolor.eye.app.MyApp
import cn.calnolor.eye.bean.ProductBean
import cn.calnolor.eye.bean.Product2Bean
import cn.calnolor.eye.net.ResultObserver
import cn.calnolor.eye.net.RetrofitUtil
import cn.calnolor.eye.tool.ChannelTool
import cn.calnolor.eye.tool.GetPhoneTool
import cn.calnolor.eye.tool.ProductTool
import cn.calnolor.eye.tool.RecyclerViewTool
import cn.calnolor.eye.tool.SPUtils
import cn.calnolor.eye.tool.clickWithTrigger
import cn.calnolor.eye.tool.loadCircleImage
import cn.calnolor.eye.tool.loadRoundCornerImage
import cn.calnolor.eye.tool.csj.BannerTool
import cn.calnolor.eye.tool.csj.DrawTool
import cn.calnolor.eye.tool.csj.FeedTool

import com.base.common.ui.BaseFragment
import com.base.common.ui.CommonAdapter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import org.jetbrains.anko.startActivity

class MeFragment : BaseFragment() {

    /**
     * Holds the stored phone number, or an empty string when none is stored. refreshUserInfo also
     * uses it as the prefix of the preference keys for the name and avatar.
     */
    private var phone = ""
    /**
     * Collects every request started here. onDestroyView clears it, so callbacks that call
     * requireView() stop once the view is gone.
     */
    private val disposables = CompositeDisposable()

    override fun initData() {
        // Phone is read here and again in onResume and onHiddenChanged, so a sign-in made
        // after the view was set up shows.
        phone = SPUtils.getData("phone", "") as String
        // The first product grid is requested only once per view setup, unlike loadMeProducts,
        // which runs again on every onResume.
        loadProducts()
        //显示广告
        if ((SPUtils.getData("csj_switch", 1, "key") as Int) == 1) {
            // The switch defaults to 1 when it is unset, so the banner and feed ads show unless
            // some other value is stored. The me_1 row that opens DrawTool is shown or hidden
            // together with them.
            BannerTool.setBanner(requireView().findViewById(R.id.express_container33), getBaseActivity(),0,0)
            FeedTool.setFeedRecycler(requireView().findViewById(R.id.ffl_1), getBaseActivity())
            requireView().findViewById<LinearLayout>(R.id.me_1).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.me_1).visibility = View.GONE
        }

        // The click handler is attached whether or not the row is visible; a hidden row simply
        // never receives the click.
        requireView().findViewById<LinearLayout>(R.id.me_1).clickWithTrigger {
            DrawTool.startDraw(getBaseActivity())
        }

        //打开客服
        requireView().findViewById<RelativeLayout>(R.id.me_2).clickWithTrigger {
            // The customer service URL opens in this layout's own WebView. A missing or empty
            // value makes the click do nothing.
            val url = SPUtils.getData("customer_service", "", "key") as String?
            if(!url.isNullOrEmpty()){
                requireView().findViewById<WebView>(R.id.webView).loadUrl(url)

            }
        }
        //关于我们
        requireView().findViewById<TextView>(R.id.me_3).clickWithTrigger {
            getBaseActivity().startActivity<UsActivity>()
        }
        //设置
        requireView().findViewById<TextView>(R.id.me_4).clickWithTrigger {
            getBaseActivity().startActivity<SettingActivity>()
        }


        //打开链接，非 http 链接交给系统处理
        val webSettings: WebSettings = requireView().findViewById<WebView>(R.id.webView).settings
        // JavaScript stays enabled for every page this WebView loads, including the customer
        // service page.
        webSettings.javaScriptEnabled = true//允许js代码执行//
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any URL that does not start with "http" (a check that also matches https)
                // becomes an ACTION_VIEW intent, for example a "tel:" or "mailto:" link. Links
                // starting with "http" stay in the WebView.
                if (!url.startsWith("http")) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Component and selector are set to null, so the system picks the handler only
                    // from the action, the BROWSABLE category and the URI.
                    intent.component = null
                    intent.selector = null
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this scheme: the link is ignored.
                    }
                    // Returning true tells the WebView the load has been handled, so it never
                    // tries to render the URL itself. This holds even when no app was found and
                    // the link was dropped.
                    return true
                }
                // Links starting with "http" fall through to the default behaviour, which lets the
                // WebView load them in place.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        //钱包
        requireView().findViewById<RelativeLayout>(R.id.ll_11).clickWithTrigger {
            getBaseActivity().startActivity<WalletActivity>()
        }

    }


    @SuppressLint("CheckResult")
    private fun loadProducts() {

        // The adapter is built over this list. The response later either clears and refills it or
        // replaces the reference, and then hands the current list to setData.
        var products = mutableListOf<ProductBean.DataBean>()
        val rvAdapter = CommonAdapter(getBaseActivity(),R.layout.item_our_products_2,products ){ holder, pos, data ->
            holder.findViewById<ImageView>(R.id.iv_p).loadRoundCornerImage(data.img)
            holder.findViewById<TextView>(R.id.tv_title_p).text = data.title
            holder.findViewById<TextView>(R.id.tv_des_p).text = data.introduce
            // With no stored token, the click opens the phone sign-in page. With a token, it
            // reports the product id through postUV, then starts ProductsActivity and then
            // Web3Activity with the item's url and title, so Web3Activity is launched last.
            holder.clickWithTrigger {
                val token =   SPUtils.getData("token", "") as String?
                if(token.isNullOrEmpty()){
                    GetPhoneTool().initPhonePager(getBaseActivity())
                }else{
                    ProductTool {
                    }.postUV(data.id)
                    getBaseActivity().startActivity<ProductsActivity>()
                    getBaseActivity().startActivity<Web3Activity>(Web3Activity.KEY_URL to data.url, Web3Activity.KEY_TITLE to data.title)
                }
            }
        }

        // Lays the adapter out as a two-column grid inside rv_pro12.
        RecyclerViewTool.setGridAdapter(
            rvAdapter,
            getBaseActivity(),requireView().findViewById(R.id.rv_pro12),2)
        // The package id, the channel name and the app's version name are sent as request
        // parameters.
        val channel = ChannelTool.getChannelName(MyApp.getInstance())
        disposables.add(RetrofitUtil.retrofitService.getProducts("cn.calnolor.eye",channel,MyApp.getInstance().getVersionName(MyApp.getInstance()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t: ProductBean ->
                if(t.msg == "ok"){
                    // The section shows only when the message is "ok" and the list is non-empty.
                    // Another message, or null or empty data, hides it. A failed request leaves
                    // visibility unchanged, because the error consumer does nothing.
                    if(t.data != null && t.data!!.size > 0) {
                        requireView().findViewById<LinearLayout>(R.id.ll_product12).visibility = View.VISIBLE
                        products.clear()
                        // 最多展示 8 个产品
                        if (t.data!!.size > 8) {
                            // When more than 8 items arrive, only indexes 0 to 7 are copied; 11
                            // items, for example, give 8 cards. With 8 or fewer, the returned list
                            // itself becomes the data.
                            for (i in 0..7) {
                                products.add(t.data!![i])
                            }
                        } else {
                            products = t.data!!
                        }

                        rvAdapter.setData(products)
                        // The "more" link is wired only after a successful, non-empty load. It too
                        // requires a stored token; without one, the phone sign-in page opens.
                        requireView().findViewById<TextView>(R.id.tv_more12).clickWithTrigger {
                            val token =   SPUtils.getData("token", "") as String?
                            if(token.isNullOrEmpty()){
                                GetPhoneTool().initPhonePager(getBaseActivity())
                            }else{
                                getBaseActivity().startActivity<ProductsActivity>()
                            }
                        }
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.ll_product12).visibility = View.GONE
                    }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_product12).visibility = View.GONE
                }
            }, Consumer<Throwable> { }))
    }

    /**
     * Fetches the second product panel on every onResume. The phone is read fresh from preferences
     * here, so the request carries an empty string when none is stored.
     */
    @SuppressLint("CheckResult")
    private fun loadMeProducts() {

        //产品展示
        val channel = ChannelTool.getChannelName(MyApp.getInstance())
        val ph = SPUtils.getData("phone","") as String

        disposables.add(RetrofitUtil.retrofitService.getMeProducts(10,"cn.calnolor.eye",channel,ph,
            MyApp.getInstance().getVersionName(MyApp.getInstance()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t: Product2Bean ->
                if(t.msg == "ok") {
                    // On "ok", a non-empty list shows the panel and an empty one hides it. A
                    // request error also hides it. Any other message leaves visibility as it was.
                    if(t.data != null && t.data!!.size>0) {
                        requireView().findViewById<RelativeLayout>(R.id.ll_product_me)
                            .visibility = View.VISIBLE
                        // 跳转到产品页
                        requireView().findViewById<RelativeLayout>(R.id.ll_product_me)
                            .clickWithTrigger {
                                // Users with no stored token are sent to the phone sign-in page
                                // instead of Products2Activity.
                                val token = SPUtils.getData("token", "") as String?
                                if (token.isNullOrEmpty()) {
                                    GetPhoneTool().initPhonePager(getBaseActivity())
                                } else {
                                    getBaseActivity().startActivity<Products2Activity>()
                                }
                            }
                        //关闭产品
                        requireView().findViewById<ImageView>(R.id.iv_close_product)
                            .clickWithTrigger {
                                // Closing only hides the panel until the next onResume, when
                                // loadMeProducts runs again and may show it.
                                requireView().findViewById<RelativeLayout>(R.id.ll_product_me)
                                    .visibility = View.GONE
                            }

                    }else{
                        requireView().findViewById<RelativeLayout>(R.id.ll_product_me)
                            .visibility = View.GONE
                    }
                }
            }, {t: Throwable? ->
                requireView().findViewById<RelativeLayout>(R.id.ll_product_me)
                    .visibility = View.GONE
            }))
    }


    /**
     * Requests wallet figures asynchronously and shows any non-"ok" message or error as a toast.
     * The name and avatar below are filled synchronously from preferences, before the wallet
     * response arrives.
     */
    @SuppressLint("CheckResult")
    private fun refreshUserInfo() {
           //刷新用户信息
           disposables.add(RetrofitUtil.retrofitService.getWallet()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeWith(ResultObserver({ t ->
                   if (t.msg == "ok") {
                       // The three wallet values go to tv_m1, tv_m2 and tv_m3 in that order.
                       requireView().findViewById<TextView>(R.id.tv_m1).text = "${t.data.tgold}"
                       requireView().findViewById<TextView>(R.id.tv_m2).text = "${t.data.total}"
                       requireView().findViewById<TextView>(R.id.tv_m3).text = "${t.data.cashBalance}"
                   } else {
                       SPUtils.toastLong(t.msg)
                   }

               }, {
                   SPUtils.toastLong(it)
               })))
        // 手机号中间四位隐藏
        val maskedPhone = phone.replaceRange(3,7,"****")
        // Without a stored name the masked phone shows.
        val name = SPUtils.getData(phone+"new_name","","key") as String?
        val head = SPUtils.getData(phone+"head","","key") as String
        // The masked phone keeps indexes 0 to 2 and 7 onward, so "12345678901" shows as
        // "123****8901". The name and avatar keys are the phone plus a suffix, so each phone
        // number has its own stored values.
        if(name.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.tv_name).text = maskedPhone
        }else{
            requireView().findViewById<TextView>(R.id.tv_name).text = name
        }

        // The avatar is loaded as a circle from the stored head value for this phone.
        requireView().findViewById<ImageView>(R.id.iv_head).loadCircleImage(head)
    }


    /**
     * Called when a fragment transaction shows or hides this fragment. The phone is read again in
     * both cases, but user info refreshes only when the fragment becomes visible and a phone is
     * stored.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        phone = SPUtils.getData("phone", "") as String
        if(phone.isNotEmpty()) {
            if (!hidden) {
                refreshUserInfo()
            }
        }
    }
    /**
     * User info refreshes only when a phone is stored, while loadMeProducts runs on every resume
     * regardless.
     */
    override fun onResume() {
        super.onResume()
        phone = SPUtils.getData("phone", "") as String
        if(phone.isNotEmpty()) {
            refreshUserInfo()
        }
        loadMeProducts()

    }

    override fun getLayoutId(): Int {
        // The layout holds every view id looked up through requireView() in this class.
        return R.layout.frg_me
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current requests but keeps the container usable, so a recreated
        // view can add new ones from initData and onResume.
        disposables.clear()
    }
}
