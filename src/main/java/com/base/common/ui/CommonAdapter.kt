/*
 * A RecyclerView adapter that needs no ViewHolder subclass: each holder only carries its inflated
 * view, and bind does all the filling.
 */
package com.base.common.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Shows [list] with one [layoutId] view an item, filled in by [bind] (view, position, item). */
class CommonAdapter<T>(
    private val context: Context?,
    private val layoutId: Int,
    private var list: List<T>,
    private val bind: (View, Int, T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null context falls back to the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context ?: parent.context).inflate(layoutId, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bind(holder.itemView, position, list[position])

    override fun getItemCount() = list.size

    /**
     * Keeps the given list itself and redraws every row, so a caller that later changes that list
     * must call setData again.
     */
    fun setData(list: List<T>) {
        this.list = list
        notifyDataSetChanged()
    }
}
