/*
 * Inflates the layout named by getLayoutResId with data binding in onCreateView and ties the
 * binding to this fragment's lifecycle. Subclasses get it read-only as binding, which is null
 * before onCreateView runs.
 */
package com.selmetix.app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindingFragment<T : ViewDataBinding>() : BaseFragment() {

    @LayoutRes
    protected abstract fun getLayoutResId(): Int
    protected val binding: T?
        get() = this._binding

    private var _binding: T? = null

    protected fun fillLayoutInflater(inflater: LayoutInflater): LayoutInflater {
        return inflater
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this._binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        this._binding?.lifecycleOwner = this
        return this._binding?.root
    }
}
