/*
 * Subclasses supply a layout and a fill-in step. onViewCreated calls initData each time a view is
 * made, so initData runs again if the view is recreated.
 */
package com.base.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A fragment that shows [getLayoutId] and fills it in [initData] once the view is there. */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    abstract fun initData()

    fun getBaseActivity(): FragmentActivity = requireActivity()

    /**
     * attachToRoot is false because the fragment manager adds the view to its container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
