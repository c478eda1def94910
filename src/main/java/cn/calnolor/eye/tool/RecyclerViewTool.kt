/*
 * Gives a RecyclerView a layout manager and an adapter in one call, either a vertical list or a
 * grid.
 */
package cn.calnolor.eye.tool

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewTool {

    /** A vertical list. */
    fun setListAdapter(adapter: RecyclerView.Adapter<*>?, context: Context, recyclerView: RecyclerView) {
        // A null adapter leaves the view with no rows.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    /** A grid of [spanCount] columns. */
    fun setGridAdapter(adapter: RecyclerView.Adapter<*>?, context: Context, recyclerView: RecyclerView, spanCount: Int) {
        // For example, spanCount 2 puts items 0 and 1 in the first row and items 2 and 3 in the
        // next.
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.adapter = adapter
    }
}
