/*
 * Posts a product visit on the io scheduler and runs the callback on the main thread only when the
 * server answers; on an error the callback never runs.
 */
package cn.calnolor.eye.tool

import cn.calnolor.eye.net.ResultObserver
import cn.calnolor.eye.net.RetrofitUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProductTool(private val callback: () -> Unit) {

    /** Posts a visit of the product [id], then calls the callback. */
    fun postUV(id: Int) {
        RetrofitUtil.retrofitService.postProductUv(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver({ callback() }, { }))
    }
}
