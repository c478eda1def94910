/*
 * Sends an activity visit on the io scheduler without waiting, and drops both the answer and any
 * error.
 */
package cn.calnolor.eye.net

import io.reactivex.rxjava3.schedulers.Schedulers

object NetTool {

    /** Posts a visit of the activity item [id]. */
    fun postUv(id: Int) {
        RetrofitUtil.retrofitService.postUv(id)
            .subscribeOn(Schedulers.io())
            .subscribe(ResultObserver({ }, { }))
    }
}
