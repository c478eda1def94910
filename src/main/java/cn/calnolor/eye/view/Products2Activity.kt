/*
 * Reuses the product list screen with a different source and a different tap. Rows come from
 * getMeProducts, and a tap opens Web3Activity at once, with no sign-in check and no visit post.
 */
package cn.calnolor.eye.view

import cn.calnolor.eye.app.MyApp
import cn.calnolor.eye.bean.Product2Bean
import cn.calnolor.eye.bean.ProductBean
import cn.calnolor.eye.net.RetrofitUtil
import cn.calnolor.eye.tool.ChannelTool
import cn.calnolor.eye.tool.SPUtils
import io.reactivex.rxjava3.core.Observable
import org.jetbrains.anko.startActivity

/** The me products (type 10) of the stored phone; a tap opens the product's page. */
class Products2Activity : ProductsActivity() {

    /**
     * When signed out, phone goes as an empty string rather than null, so the phone parameter is
     * still sent.
     */
    override fun loadProducts(): Observable<Product2Bean> =
        RetrofitUtil.retrofitService.getMeProducts(
            10, "cn.calnolor.eye", ChannelTool.getChannelName(this),
            SPUtils.getData("phone", "") as String, MyApp.getInstance().getVersionName(this)
        )

    override fun onProductClick(data: ProductBean.DataBean) {
        startActivity<Web3Activity>(Web3Activity.KEY_URL to data.url, Web3Activity.KEY_TITLE to data.title)
    }
}
