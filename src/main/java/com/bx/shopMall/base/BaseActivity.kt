package com.bx.shopMall.base

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.gyf.barlibrary.ImmersionBar
import com.star.baselibrary.interf.IEventBus
import org.greenrobot.eventbus.EventBus

/**
 * Base of the shop's screens. onCreate sets the layout from initContentView, then calls
 * initBundle (only when the intent has extras), initView, initData and initListener in that order.
 * A screen that implements IEventBus is on EventBus from then on until onDestroy.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The status bar set-up of a screen that makes its own. */
    @JvmField
    protected var immersionBar: ImmersionBar? = null

    protected abstract fun initContentView(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initContentView())
        intent.extras?.let { initBundle(it) }
        initView()
        initData()
        initListener()
        if (this is IEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    protected open fun initBundle(bundle: Bundle?) {}

    protected open fun initView() {}

    protected open fun initData() {}

    protected open fun initListener() {}

    fun startActivity(cls: Class<*>) = startActivity(Intent(this, cls))

    fun startActivity(cls: Class<*>, extras: Bundle?) = startActivity(Intent(this, cls).apply { extras?.let { putExtras(it) } })

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
