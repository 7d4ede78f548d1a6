package com.telravik.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the binding screens: fills the @Autowired fields from the intent, reads the intent, creates
 * the binding and shows it, then runs initView, initData and showStepStatus.
 * The binding is created by onCreateViewBinding, which by default asks createViewBinding, which asks
 * inflateBinding: a screen overrides one of them.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    val viewBinding: VB
        get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        parseIntent()
        binding = onCreateViewBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        showStepStatus()
    }

    open fun onCreateViewBinding(inflater: LayoutInflater): VB = createViewBinding(inflater)

    open fun createViewBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): VB =
        throw UnsupportedOperationException("${javaClass.name} creates no view binding")

    open fun parseIntent() {}

    open fun initView() {}

    open fun initData() {}

    open fun showStepStatus() {}
}
