/*
 * View extensions: a throttled click listener and Glide image loads with fixed transforms.
 */
package cn.calnolor.eye.tool

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import cn.calnolor.eye.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** A click listener that lets through one click per [delay] milliseconds, so a double tap acts once. */
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    // Each listener keeps its own next time, starting at 0, so the first click always passes.
    var next = 0L
    setOnClickListener {
        // elapsedRealtime keeps counting whatever the wall clock does. With delay 600, a click at
        // 1000 sets next to 1600; a click at 1500 is dropped and one at 1600 passes.
        val now = SystemClock.elapsedRealtime()
        if (now >= next) {
            next = now + delay
            block(this)
        }
    }
}

fun ImageView.loadDefaultImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadRoundCornerImage(url: String?) {
    // Corner radius is 16 px here and 8 px in loadRoundCornerImage2.
    Glide.with(this).load(url).transform(RoundedCorners(16)).into(this)
}

fun ImageView.loadRoundCornerImage2(url: String?) {
    Glide.with(this).load(url).transform(RoundedCorners(8)).into(this)
}

/** A round image; the default head where there is none. */
fun ImageView.loadCircleImage(url: String?) {
    // a Drawable, not its id: Glide decodes drawable ids through AppCompat, which the app doesn't have
    Glide.with(this).load(url).error(context.getDrawable(R.drawable.ic_head)).circleCrop().into(this)
}
