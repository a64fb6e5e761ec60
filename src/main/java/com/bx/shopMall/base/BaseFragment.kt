package com.bx.shopMall.base

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bx.shopMall.event.MassageEvent
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the shop's fragments. Each time the view is created it inflates initContentView into
 * mView, then calls initView(mView), initData and initListener in that order. While its view
 * lives (from right after those calls) it receives MassageEvents, the last sticky ones too, in onEvent. page, size and isRefresh are
 * the paging state of a list screen: page 1 of size items, replacing the list while isRefresh.
 */
abstract class BaseFragment : Fragment() {

    @JvmField
    protected var page = 1

    @JvmField
    protected var size = 10

    @JvmField
    protected var isRefresh = true

    /** A running request of the screen; it is disposed of with the fragment. */
    @JvmField
    protected var disposable: Disposable? = null

    protected lateinit var mView: View

    protected abstract fun initContentView(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(initContentView(), container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAllowImmersive()) immerse()
        initView(view)
        initData()
        initListener()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** Whether the fragment gives its screen the shop's white status bar with dark icons. */
    protected open fun isAllowImmersive(): Boolean = true

    private fun immerse() {
        val window = activity?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    open fun initView(view: View) {}

    protected open fun initData() {}

    protected open fun initListener() {}

    fun startActivity(cls: Class<*>) = startActivity(Intent(activity, cls))

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMassageEvent(event: MassageEvent<*>) {
        onEvent(event)
    }

    protected open fun onEvent(event: MassageEvent<*>) {}

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
