/*
 * Shows a product list and lets subclasses change where it comes from and what a tap does. The
 * adapter starts with an empty list and loadProducts is subscribed once in onCreate. An ok answer
 * with data replaces the list, and a failure is toasted.
 */
package cn.calnolor.eye.view

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import cn.calnolor.eye.R
import cn.calnolor.eye.app.MyApp
import cn.calnolor.eye.bean.ProductBean
import cn.calnolor.eye.net.ResultObserver
import cn.calnolor.eye.net.RetrofitUtil
import cn.calnolor.eye.tool.ChannelTool
import cn.calnolor.eye.tool.GetPhoneTool
import cn.calnolor.eye.tool.ProductTool
import cn.calnolor.eye.tool.RecyclerViewTool
import cn.calnolor.eye.tool.SPUtils
import cn.calnolor.eye.tool.clickWithTrigger
import cn.calnolor.eye.tool.loadRoundCornerImage
import com.base.common.ui.CommonAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.jetbrains.anko.startActivity

/** All the products, each as in the me tab's grid. */
open class ProductsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_list)
        // bind runs on every rebind, so each row gets a fresh listener and throttle for the item
        // it now shows.
        val adapter = CommonAdapter(this, R.layout.item_our_products_2, listOf<ProductBean.DataBean>()) { view, _, data ->
            view.findViewById<ImageView>(R.id.iv_p).loadRoundCornerImage(data.img)
            view.findViewById<TextView>(R.id.tv_title_p).text = data.title
            view.findViewById<TextView>(R.id.tv_des_p).text = data.introduce
            view.clickWithTrigger { onProductClick(data) }
        }
        RecyclerViewTool.setListAdapter(adapter, this, findViewById(R.id.rv_list))
        // An answer whose msg is not ok, or whose data is null, leaves the list empty with no
        // message.
        loadProducts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver({ t ->
                if (t.msg == "ok" && t.data != null) adapter.setData(t.data!!)
            }, { SPUtils.toastLong(it) }))
    }

    open fun loadProducts(): Observable<ProductBean> =
        RetrofitUtil.retrofitService.getProducts(
            "cn.calnolor.eye", ChannelTool.getChannelName(this), MyApp.getInstance().getVersionName(this)
        )

    open fun onProductClick(data: ProductBean.DataBean) {
        // Signed in means a non-empty token in the user file; the phone is not checked.
        val token = SPUtils.getData("token", "") as String?
        if (token.isNullOrEmpty()) {
            // The me grid test expects a dialog here and no started activity.
            GetPhoneTool().initPhonePager(this)
        } else {
            // The visit is posted without waiting, and the page opens at once whether or not the
            // post succeeds.
            ProductTool {
            }.postUV(data.id)
            startActivity<Web3Activity>(Web3Activity.KEY_URL to data.url, Web3Activity.KEY_TITLE to data.title)
        }
    }
}
