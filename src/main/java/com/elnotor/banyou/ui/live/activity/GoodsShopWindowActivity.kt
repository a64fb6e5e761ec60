/*
 * Shows a shop window screen: the user's avatar and name, a shop status badge with an action
 * button, a grid of goods categories and, when enabled, a grid of more services. On every resume
 * it fetches the shop status, and an observer stores it in shopStats and redraws the header.
 * Clicks on the button or a category item go through jumpPage, which branches on shopStats and on
 * which adapter position was clicked. The first service item sends a separate shop-type request,
 * whose reply checkUserShopStats turns into the apply web page, a dialog or a toast.
 */
package com.elnotor.banyou.ui.live.activity

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.activity.AgnetWebViewActivity
import com.elnotor.banyou.ui.activity.AuthActivity
import com.elnotor.banyou.ui.enum_.ShopEnum
import com.elnotor.banyou.ui.live.AnchorApplicationStatsManager
import com.elnotor.banyou.ui.live.adapter.GoodsShopWindowAdapter
import com.elnotor.banyou.ui.live.viewmodel.AuditPaymentViewModel
import com.elnotor.banyou.ui.live.viewmodel.GoodsShopWindowViewModel
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import com.elnotor.banyou.view.new_view.stringToInt
import com.bx.shopMall.activity.activity_l.AddGoodsActivity
import com.bx.shopMall.activity.activity_l.AllOrderActivity
import com.garderio.baseandroid.base.BaseAdapter
import com.garderio.baseandroid.view.dialog.BaseDialog
import kotlinx.android.synthetic.main.activity_goods_shop_window.*

/**
 * @description:商品橱窗
 */
class GoodsShopWindowActivity : BaseActivity(), View.OnClickListener {

    override fun getInflaterLayout(): Int {
        return R.layout.activity_goods_shop_window
    }

    // Last status from applyStatsViewModel. It stays -9 until the first reply reaches the observer
    // in initView, and both refreshStats and jumpPage branch on it.
    private var shopStats = -9
    internal val applyStatsViewModel: AuditPaymentViewModel by lazy {
        // Created straight from the factory rather than looked up in a ViewModelStore, so each
        // activity instance has its own view model.
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
            AuditPaymentViewModel::class.java
        )
    }
    // Position of the clicked category item, or -1 for none. jumpPage reads it only in the
    // opened-shop branch and sets it back to -1 after it navigates.
    private var adapterPosition = -1
    // Services position read by jumpPage. Code in this class only ever sets it to -1.
    private var adapterServicePosition = -1

    //专供商品的分类适配器
    private val mSortAdapter: GoodsShopWindowAdapter by lazy {
        GoodsShopWindowAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(p: Int, id: Int) {
                    if (id == R.id.cl_item) {
                        // The position must be set before jumpPage runs. With a non -1 position,
                        // jumpPage skips the store settings page and picks a goods page instead.
                        adapterPosition = p
                        jumpPage()
                    }
                }
            })
        }
    }
    //更多服务
    private val mServiceAdapter: GoodsShopWindowAdapter by lazy {
        GoodsShopWindowAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(p: Int, id: Int) {
                    when (p) {
                        0 -> {
                            // Opens a loading dialog and asks for the shop type. The
                            // userShopTypeData observer closes the dialog when the reply arrives,
                            // whatever the reply holds.
                            showDialog("请稍后...", false)
                            applyStatsViewModel.getShopType()
                        }
                        1 -> {
                            startActivity(AllOrderActivity::class.java)
                        }
                    }
                }
            })
        }
    }

    // The lazy block runs on first access, which is the first observe call in initView. It seeds
    // avatar and name from the application object and starts the category load, and it loads
    // service items only when the shop-service flag is on, the same flag that shows their section.
    private val shopViewModel: GoodsShopWindowViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
            GoodsShopWindowViewModel::class.java
        ).apply {
            userHeadLiveData.value = MyApplication.getInstance().avatar
            userNameLiveData.value = MyApplication.getInstance().userName
            getSortData()
            //true 开通小店后的客服 false 没有该项
            if (AppInitDataUtil.instant.isOpenShopService) {
                getServiceData()
            }
        }
    }

    //刷新状态
    private fun refreshStats() {
        // Resets the badge to the default icon and hides the preview title first, so nothing from
        // an earlier opened-shop state is left. The branches below then override only what
        // differs. A status matching no branch keeps the previous button text.
        img_store_stats.setImageResource(R.mipmap.image_hover_dpwkt)
        tb_bar.findViewById<TextView>(R.id.tv_right_title).visibility = View.GONE
        when (shopStats) {
            ShopEnum.AUDIT_FAILURE.stats() -> tv_apply.text = "审核失败"
            ShopEnum.SUCCESSFUL_APPLICATION_WITHOUT_PAYMENT.stats() -> tv_apply.text = "待支付"
            ShopEnum.REAL_NAME_REVIEW.stats() -> tv_apply.text = "实名审核中"
            ShopEnum.REAL_NAME_DISMISSAL.stats() -> tv_apply.text = "实名驳回"
            ShopEnum.STORE_DISABLED.stats() -> {
                img_store_stats.setImageResource(R.mipmap.image_hover_jy)
                tv_apply.text = "小店禁用"
            }
            ShopEnum.SHOP_ABNORMAL.stats() -> {
                img_store_stats.setImageResource(R.mipmap.image_hover_yc)
                tv_apply.text = "小店异常"
            }
            // Both states share the label "待审核", and jumpPage sends both to the same audit page
            // with stats 0.
            ShopEnum.SUCCESSFUL_APPLICATION_PENDING_REVIEW.stats(),
            ShopEnum.NOT_REVIEWED_PENDING_PAYMENT.stats() -> {
                tv_apply.text = "待审核"
            }
            ShopEnum.APPLY_FAILURE_REFUSE.stats() -> {
                tv_apply.text = "审核拒绝"
            }
            ShopEnum.UNNAMED.stats() -> {
                tv_apply.text = "实名未申请"
            }
            ShopEnum.TO_BE_THE_ANCHOR.stats() -> {
                tv_apply.text = "申请主播"
            }
            ShopEnum.ANCHOR_APPLICATION.stats() -> {
                tv_apply.text = "主播申请中"
            }
            ShopEnum.AWAITING_PLATFORM_REVIEW.stats() -> {
                tv_apply.text = "等待平台审核主播申请"
            }
            ShopEnum.ANCHOR_UNION_APPLICATION_REJECTED.stats() -> {
                tv_apply.text = "主播申请公会驳回"
            }
            ShopEnum.PLATFORM_REVIEW_REJECTED.stats() -> {
                tv_apply.text = "主播申请平台驳回"
            }
            ShopEnum.ANCHOR_APPLICATION_SUCCESSFUL.stats() -> {
                tv_apply.text = "申请开店"
            }
            ShopEnum.OPEN_ANCHOR_IN_THE_BACKGROUND.stats() -> {
                tv_apply.text = "请联系平台客服开通"
            }
        }
    }

    override fun initView() {
        tb_bar.setBackgroundColor(resources.getColor(R.color.gray_f5f9fc))
        RecycleViewManager.recycleGridLayout(rc_goods_sort, mSortAdapter, 4)
        //监听专供分类列表变化
        shopViewModel.goodsSortLiveData.observe(this, Observer {
            // A null list is ignored, and the adapter is not cleared.
            it?.let { list -> mSortAdapter.addAllList(list) }
        })
        //设置更多服务布局
        RecycleViewManager.recycleGridLayout(rc_more_service, mServiceAdapter, 4)
        //更多服务布局显示隐藏
        ll_more_service.visibility =
            if (AppInitDataUtil.instant.isOpenShopService) View.VISIBLE else View.GONE
        //监听更多服务的数据变化
        shopViewModel.goodsMoreServiceData.observe(this, Observer {
            it?.let { list -> mServiceAdapter.addAllList(list) }
        })
        //监听用户头像的变化
        shopViewModel.userHeadLiveData.observe(this, Observer {
            if (it != null) {
                GlideUtil.getInstance().loadRound(this, it, img_user_head)
            } else {
                img_user_head.setImageResource(R.mipmap.my_bg_1)
            }
        })
        //监听用户名的变化
        shopViewModel.userNameLiveData.observe(this, Observer {
            // A null or empty name shows "未知".
            tv_user_name.text = if (it != null && it.isNotEmpty()) it else "未知"
        })
        //监听商铺状态的变化
        applyStatsViewModel.mLiveDataStats.observe(this, Observer {
            it?.let { bean ->
                shopStats = bean.shop ?: 0
                MyApplication.getInstance().shopStats = shopStats
                shopStatsSet()
            }
        })
        applyStatsViewModel.userShopTypeData.observe(this, Observer {
            // Runs before the null check, so the loading dialog always closes, even when the reply
            // is null.
            dismissDialog()
            it?.let {
                val stats = it["stats"].stringToInt()
                // The reply is a map. With no "msg" key, the fallback text is what
                // checkUserShopStats shows.
                val msg = it["msg"] ?: "获取失败"
                checkUserShopStats(stats, msg)
            }
        })
    }

    //选择用户的状态
    private fun checkUserShopStats(stats: Int, msg: String) {
        // Codes from -4 to 3 inclusive open the apply page. For example, 2 opens it, -12 shows the
        // real-name dialog, -14 shows the anchor toast, and 5 or -6 show the server message.
        if (stats < -4 || stats > 3) {
            when (stats) {
                -12 -> {
                    showTipDialog(stats, msg)
                }
                -14 -> {
                    //主播才能申请小店
                    MyToast.show(this, "请开通主播!")
                }
                else -> {
                    MyToast.show(this, msg)
                }
            }
        } else {
            //申请开店
            val accessToken = MyApplication.getInstance().accessToken
            // The user's access token is sent as a query parameter, so the web page opens as that
            // user.
            val url = "https://shop.example/seller/apply/applyShopone?access_token=$accessToken"
            JsToJumpUtil.getInstance().JsTo(url, this, "", false)
        }
    }

    //显示个人信息填写所弹的窗口
    private fun showTipDialog(stats: Int, msg: String) {
        // The stats parameter is not read. Only msg fills the dialog text.
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_login_tip, null)
        val tvContent = inflate.findViewById<TextView>(R.id.tv_content)
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)
        tvContent.text = msg
        // A modal dialog that tapping outside cannot close. Confirm opens AuthActivity and
        // dismisses the dialog, and cancel is wired to tvCancel. If getInstance returns null, the
        // safe-call chain ends and nothing is shown.
        BaseDialog.getInstance()
            ?.isCancelable(false)//点击外部不可取消
            ?.setLayoutView(inflate)//设置弹窗布局
            ?.setWindow(0.86, 0.45)//设置宽高乘以0-1之间为比例
            ?.setOnCancelClickListener(tvCancel)//弹窗的取消事件
            ?.setOnSureClickListener(tvSure, object : BaseDialog.OnSureClickListener {
                override fun onClick(dialog: Dialog?) {
                    startActivity(AuthActivity::class.java)
                    dialog?.dismiss()
                }
            })//设置弹窗布的监听
            ?.showCenter()//设置弹窗类型
    }

    //设置小店状态
    private fun shopStatsSet() {
        // Only the not-applied and opened states are handled here. Every other status goes to
        // refreshStats. The opened state alone shows the right title "橱窗预览", which leads to
        // LiveStoreManageActivity.
        when (shopStats) {
            //未申请开店
            ShopEnum.DEFAULT.stats() -> {
                img_store_stats.setImageResource(R.mipmap.image_hover_dpwkt)
                tv_apply.text = "申请开店"
                tb_bar.findViewById<TextView>(R.id.tv_right_title).visibility = View.GONE
            }
            //审核通过 已开店
            ShopEnum.SUCCESSFULLY_OPENED.stats() -> {
                img_store_stats.setImageResource(R.mipmap.image_hover_dpkt)
                tv_apply.text = "店铺设置"
                tb_bar.findViewById<TextView>(R.id.tv_right_title).text = "橱窗预览"
                tb_bar.findViewById<TextView>(R.id.tv_right_title).visibility = View.VISIBLE
            }
            else -> {
                refreshStats()
            }
        }
    }

    override fun initListener() {
        tv_apply.setOnClickListener(this)
        tb_bar.setClickListener(object : TitleBarClickListener() {
            override fun rightClick(view: TextView) {
                // isSelf is passed as true, so the store page opens as the owner's preview.
                startActivity(LiveStoreManageActivity::class.java, Bundle().apply {
                    putBoolean("isSelf", true)
                })
            }
        })
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_apply) {
            // Clears both positions before jumpPage, so that in the opened state the button leads
            // to the store settings page and not to a category page.
            adapterPosition = -1
            adapterServicePosition = -1
            jumpPage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches the status again each time the screen comes back, so changes made on pages
        // opened from here show up. The mLiveDataStats observer then redraws the header.
        applyStatsViewModel.getStats()
    }

    // Navigation depends only on shopStats and the two positions. A status with no branch does
    // nothing.
    internal fun jumpPage() {
        val bundle = Bundle()
        when (shopStats) {
            //申请开店
            ShopEnum.DEFAULT.stats() -> {
                gotoActivity(VerifiedActivity::class.java)
            }
            //审核通过 已开店
            ShopEnum.SUCCESSFULLY_OPENED.stats() -> {
                //只有按钮是店铺设置且没有点击申请客服和订单才能跳到统一小店的设置页面
                if (tv_apply.text.toString() == "店铺设置" && adapterPosition == -1 && adapterServicePosition == -1) {
                    gotoActivity(GoodsStoreManageActivity::class.java)
                } else {
                    //添加商品
                    when (adapterPosition) {
                        // Positions other than 0 and 1 open nothing, but the positions are still
                        // reset below.
                        0 -> {
                            gotoActivity(AddGoodsActivity::class.java)
                        }
                        //商品管理
                        1 -> {
                            gotoActivity(GoodsShopWindowManagementActivity::class.java)
                        }
                    }
                    //更多服务
                    when (adapterServicePosition) {
                        //申请客服
                        0 -> {
                            var intent = Intent()
                            intent.setClass(this, AgnetWebViewActivity::class.java)//跳到web页
                            val accessToken = MyApplication.getInstance().accessToken
                            val url = "https://shop.example/seller/apply/applyshopone?access_token=$accessToken" //webviewH5链接
                            intent.putExtra("url", url)
                            startActivity(intent)
                        }
                        //所有订单
                        1 -> {
                            gotoActivity(AllOrderActivity::class.java)
                        }
                    }
                    // Resetting here means a later click on the button is not taken for a category
                    // click. onClick resets them too.
                    adapterPosition = -1
                    adapterServicePosition = -1
                }
            }
            //审核失败
            ShopEnum.AUDIT_FAILURE.stats() -> {
                gotoActivity(VerifiedActivity::class.java)
            }
            //申请成功 待支付
            ShopEnum.SUCCESSFUL_APPLICATION_WITHOUT_PAYMENT.stats() -> {
                // The int extra picks what AuditPaymentStatsActivity shows. Here 3 is for unpaid,
                // 0 for pending, and 1 for refused.
                bundle.putInt("stats", 3)
                startActivity(AuditPaymentStatsActivity::class.java, bundle)
            }
            //申请成功 待审核
            ShopEnum.SUCCESSFUL_APPLICATION_PENDING_REVIEW.stats(),
            ShopEnum.NOT_REVIEWED_PENDING_PAYMENT.stats() -> {
                bundle.putInt("stats", 0)
                startActivity(AuditPaymentStatsActivity::class.java, bundle)
            }
            //申请失败 拒绝
            ShopEnum.APPLY_FAILURE_REFUSE.stats() -> {
                bundle.putInt("stats", 1)
                startActivity(AuditPaymentStatsActivity::class.java, bundle)
            }
            //等待平台审核主播申请
            ShopEnum.AWAITING_PLATFORM_REVIEW.stats() -> {
                bundle.putInt("stats", 0)
                startActivity(AuditPaymentStatsActivity::class.java, bundle)
            }
            //申请跳转申请页
            ShopEnum.UNNAMED.stats() -> {
                gotoActivity(AuthActivity::class.java)
            }
            //申请主播
            ShopEnum.TO_BE_THE_ANCHOR.stats() -> {
                // When getApplyAnchorType returns false, AnchorApplicationStatsManager handles the
                // anchor state and VerifiedActivity is not opened.
                if (!AppStatsUtil.getApplyAnchorType.invoke()) {
                    AnchorApplicationStatsManager.statsCheck(
                        ShopEnum.TO_BE_THE_ANCHOR.stats(),
                        this
                    )
                    return
                }
                startActivity(VerifiedActivity::class.java)
            }
            //主播申请中
            ShopEnum.ANCHOR_APPLICATION.stats() -> {
                AnchorApplicationStatsManager.statsCheck(ShopEnum.ANCHOR_APPLICATION.stats(), this)
            }
            //申请主播成功
            ShopEnum.ANCHOR_APPLICATION_SUCCESSFUL.stats() -> {
                startActivity(VerifiedActivity::class.java)
            }
            //主播申请公会驳回
            ShopEnum.ANCHOR_UNION_APPLICATION_REJECTED.stats(), ShopEnum.PLATFORM_REVIEW_REJECTED.stats() -> {
                AnchorApplicationStatsManager.statsCheck(
                    ShopEnum.ANCHOR_UNION_APPLICATION_REJECTED.stats(),
                    this
                )
            }
            //主播无公会审核
            ShopEnum.THE_ANCHOR_HAS_NO_UNION_REVIEW.stats() -> {

            }
            //实名审核中
            ShopEnum.REAL_NAME_REVIEW.stats() -> {
                // Real-name review reuses the pending audit page with stats 0.
                bundle.putInt("stats", 0)
                startActivity(AuditPaymentStatsActivity::class.java, bundle)
            }
            //实名驳回
            ShopEnum.REAL_NAME_DISMISSAL.stats() -> {
                gotoActivity(VerifiedActivity::class.java)
            }
            //小店禁用
            ShopEnum.STORE_DISABLED.stats() -> {
                // Disabled, abnormal and contact-platform states only show a toast and do not
                // navigate.
                MyToast.show(
                    this, "您的小店已被管理员禁用，请联系客服！"
                )
            }
            //小店异常
            ShopEnum.SHOP_ABNORMAL.stats() -> {
                MyToast.show(this, "您的小店存在异常，请联系客服！")
            }
            //请联系平台开通
            ShopEnum.OPEN_ANCHOR_IN_THE_BACKGROUND.stats() -> {
                MyToast.show(this, "请联系平台客服开通")
            }
        }
    }


    override fun isResetStatsBarColor() = true
}
