package cn.calnolor.eye.self_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that a feed ad is shown in. */
class FeedFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
