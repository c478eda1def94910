// Stand-in for the ad SDK behind these tools (ad services are not rebuilt here). Banner and feed ads are
// a plain "广告" placeholder in the given view; reward, full-screen and draw ads are a dialog with "广告"
// whose close reports status 5 to the listener. Preloads do nothing.
package cn.calnolor.eye.tool.csj

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import cn.calnolor.eye.self_view.FeedFrameLayout

private fun showPlaceholder(container: FrameLayout) {
    val ad = TextView(container.context)
    ad.text = "广告"
    ad.gravity = Gravity.CENTER
    ad.minHeight = 150
    ad.setTextColor(Color.WHITE)
    ad.setBackgroundColor(Color.DKGRAY)
    container.removeAllViews()
    container.addView(ad)
}

private fun showAdDialog(activity: Activity?, onClose: () -> Unit) {
    AlertDialog.Builder(activity)
        .setMessage("广告")
        .setCancelable(false)
        .setPositiveButton("关闭") { _, _ -> onClose() }
        .show()
}

object BannerTool {
    fun setBanner(container: FrameLayout, activity: Activity?, width: Int, height: Int) = showPlaceholder(container)
}

object FeedTool {
    fun setFeedRecycler(layout: FeedFrameLayout, activity: Activity) = showPlaceholder(layout)
}

object RewardTool {
    interface OnListener {
        fun onClick(status: Int)
    }

    private var listener: OnListener? = null

    fun setOnListener(listener: OnListener) {
        this.listener = listener
    }

    fun startReward(activity: Activity?) = showAdDialog(activity) { listener?.onClick(5) }

    fun setReward() {}
}

object AdFullScreenTool {
    interface OnListener {
        fun onClick(status: Int)
    }

    private var listener: OnListener? = null

    fun setOnListener(listener: OnListener) {
        this.listener = listener
    }

    fun startFullScreen(activity: Activity?) = showAdDialog(activity) { listener?.onClick(5) }
}

object AdHalfScreenTool {
    fun setHalfScreen() {}
}

object DrawTool {
    fun startDraw(activity: Activity?) = showAdDialog(activity) { }
}
