/*
 * Inflates the layout given by getLayoutResId through data binding as the content view, exposes
 * the binding read-only and sets this activity as its lifecycle owner.
 */
package com.selmetix.app.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindingActivity<T : ViewDataBinding> : BaseActivity() {
    /**
     * Null until onCreate has run.
     */
    var binding: T? = null
        private set

    protected abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        binding?.lifecycleOwner = this
    }

}
