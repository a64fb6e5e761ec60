/*
 * Shows a shopping profile panel with order-count badges, wallet and coupon figures and an image
 * banner, and routes taps on its entries to activities or web pages. The caller fills each area by
 * calling the matching update method with server data. Taps reach onClick once initView has
 * registered this view as the one listener for every entry. Most branches pass through
 * isSureClick, which keeps one shared timestamp, so after an accepted tap on any debounced entry
 * the next one must wait a full second; the order tabs, all-order, goods shop window and invite
 * entries skip it. The tv_distribution entry first asks the server for the user's status and picks
 * the web page from the reply.
 */
package com.elnotor.banyou.ui.dynamic.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.ui.activity.AgnetWebViewActivity
import com.elnotor.banyou.ui.activity.PromoteInviteActivity
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity
import com.elnotor.banyou.ui.live.entity.MyShopUserInfoBean
import com.elnotor.banyou.ui.live.entity.OrderNumBean
import com.elnotor.banyou.ui.live.entity.ShopHomeBannerBean
import com.bx.shopMall.webView.ShopMallWebviewActivity
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.TextSpannableUtil
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import com.elnotor.banyou.view.new_view.MyToast
import com.bx.shopMall.activity.activity_l.AllOrderActivity
import com.bx.shopMall.activity.activity_l.BrowseLActivity
import com.bx.shopMall.activity.activity_l.CouponLActivity
import com.bx.shopMall.activity.activity_l.GoodsShopFavoritesActivity
import com.bx.shopMall.activity.activity_l.MyWalletLActivity
import com.bx.shopMall.activity.activity_l.ShippingAddressLActivity
import com.bx.shopMall.activity.activity_l.WalletRechargeLActivity
import com.bx.shopMall.util.ShopJumpToActivityUtil
import com.star.baselibrary.entity.BaseResponse
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_my_shopping.view.*

class MyShoppingView : BaseLinearLayout , View.OnClickListener{

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Time in milliseconds of the last tap isSureClick accepted. Every debounced entry shares it,
    // so a tap on one entry also blocks taps on the others for a second. It starts at 0, so the
    // first tap always passes.
    private var onClickTime: Long = 0
    // Layout resource that supplies the synthetic view references used below, such as rl_balance
    // and banner_shopping.
    override fun setContentView(): Int {
      return R.layout.fragment_my_shopping
    }

    // Registers this view as the click listener for every entry, and onClick tells them apart by
    // view id. An entry added to the layout needs a line here and a branch there.
    override fun initView() {
        rl_balance.setOnClickListener(this)
        rl_coupon.setOnClickListener(this)
        rl_income.setOnClickListener(this)
        rl_commission.setOnClickListener(this)
        tv_wallet.setOnClickListener(this)
        tv_goods_shop_window.setOnClickListener(this)
        tv_my_team.setOnClickListener(this)
        tv_invite_friends.setOnClickListener(this)
        tv_pending_payment.setOnClickListener(this)
        tv_delivered.setOnClickListener(this)
        tv_received.setOnClickListener(this)
        tv_commented.setOnClickListener(this)
        tv_refund_after_sale.setOnClickListener(this)
        cl_purse.setOnClickListener(this)
        img_now_buy.setOnClickListener(this)
        tv_my_all_order.setOnClickListener(this)
        tv_applets.setOnClickListener(this)
        tv_open_shop.setOnClickListener(this)
        tv_coupon.setOnClickListener(this)
        tv_address.setOnClickListener(this)
        tv_favorites.setOnClickListener(this)
        tv_help.setOnClickListener(this)
        tv_rule.setOnClickListener(this)
        tv_distribution.setOnClickListener(this)
        tv_footprint.setOnClickListener(this)
    }
    // Sets each order badge from its matching count. A badge is hidden when its count equals 0 and
    // shown otherwise, and its text is set to the count either way. For example, waitsend 3 shows
    // "3" on tv_delivered_num, while waitpay 0 hides tv_pending_payment_num.
    fun updetaOrderNumUi(orderNumBean: OrderNumBean){
        tv_pending_payment_num.visibility =  if(orderNumBean.waitpay.equals(0))  View.GONE  else  View.VISIBLE
        tv_delivered_num.visibility =  if(orderNumBean.waitsend.equals(0))  View.GONE  else  View.VISIBLE
        tv_received_num.visibility =  if(orderNumBean.waitconfirm.equals(0))  View.GONE  else  View.VISIBLE
        tv_commented_num.visibility =  if(orderNumBean.waitrate.equals(0))  View.GONE  else  View.VISIBLE
        tv_refund_after_sale_num.visibility =  if(orderNumBean.refunding.equals(0))  View.GONE  else  View.VISIBLE
        tv_pending_payment_num.text = orderNumBean.waitpay.toString()
        tv_delivered_num.text = orderNumBean.waitsend.toString()
        tv_received_num.text = orderNumBean.waitconfirm.toString()
        tv_commented_num.text = orderNumBean.waitrate.toString()
        tv_refund_after_sale_num.text = orderNumBean.refunding.toString()
    }


    // Fills the wallet area. tv_wallet and rl_income are hidden when is_anchor is the string "0",
    // and rl_commission is hidden when is_fenxiao is 0. The coupon count is shown as it comes.
    fun updetaMywalletUi(myShopUserInfo: MyShopUserInfoBean){
        tv_wallet.visibility =  if(myShopUserInfo.is_anchor=="0")  View.GONE  else  View.VISIBLE
        rl_income.visibility =  if(myShopUserInfo.is_anchor=="0")  View.GONE  else  View.VISIBLE
        rl_commission.visibility =  if(myShopUserInfo.is_fenxiao==0)  View.GONE  else  View.VISIBLE
        // A null balance becomes "0". A text that is not a number makes toFloat throw
        // NumberFormatException here.
        var balance_money =  myShopUserInfo.balance_money?:"0"
        // Shortens large balances to two decimals plus a suffix: "12345" gives 12345/10000, shown
        // as "1.23w", and "1500" gives 1500/1000, shown as "1.50k", while "999" stays "999". The
        // larger test must come first, or values above 9999 would take the k form.
        if (balance_money.toFloat()>9999){
            balance_money = String.format("%.2f", balance_money.toFloat()/10000)+"w"
        }else if(balance_money.toFloat()>999){
            balance_money = String.format("%.2f", balance_money.toFloat()/1000)+"k"
        }
        tv_balance_num.text="￥"+balance_money.toString()
        // Runs after the text is set, so TextSpannableUtil receives the view with its final text.
        // It is passed an 18 dp size converted to pixels, true and black28, and is repeated after
        // each of the three amounts.
        TextSpannableUtil.textRegexSelectNumberBoldColorKW(tv_balance_num,DensityUtils.dip2px(context,18F),true,R.color.black28)
        tv_coupon_num.text=myShopUserInfo.coupon_count.toString()

        // Income and commission show any non-null value through its string form, and null shows
        // "0". Unlike the balance, they get no k or w shortening.
        tv_income_num.text="￥"+(myShopUserInfo.anchor_income?.toString()?:"0")
        TextSpannableUtil.textRegexSelectNumberBoldColorKW(tv_income_num,DensityUtils.dip2px(context,18F),true,R.color.black28)
        tv_commission_num.text="￥"+(myShopUserInfo.fenxiao_account?.toString()?:"0")
        TextSpannableUtil.textRegexSelectNumberBoldColorKW(tv_commission_num,DensityUtils.dip2px(context,18F),true,R.color.black28)

    }
    // Image paths are collected in the same order as the beans, so a clicked banner position
    // indexes straight back into shopHomeBannerBean. An empty list gives the banner no images.
    fun updetaBannertUi(shopHomeBannerBean: List<ShopHomeBannerBean>){
        val list = ArrayList<Any>()
        shopHomeBannerBean.forEach {
            list.add(it.adv_image)
        }
        // Configured as one chain ending in start(), so the images, loader and style set before it
        // are the ones start() uses.
        banner_shopping
                .setImages(list)
                .isAutoPlay(true) // 自动轮播
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .setImageLoader(object : ImageLoader() {
                    // Each path arrives as Any and is turned into a string for GlideUtil, which
                    // loads it into the slide with a corner value of 5F.
                    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                        GlideUtil.getInstance().loadWebpCustomCorner(context,path.toString(),imageView,5F)
                    }
                })
                .start()
        banner_shopping .setOnBannerListener(object : OnBannerListener {
            // position is the index of the clicked slide. The bean at that index supplies app_url,
            // which is handed to getJumpUrl with an empty string as the third argument.
            override fun OnBannerClick(position: Int) {
                ShopJumpToActivityUtil().getJumpUrl(context,shopHomeBannerBean[position].app_url,"")
            }
        })
    }
    // Dispatches by view id. One Intent is made per tap and filled by the chosen branch, and
    // branches that call the inherited startActivity(Class) leave it unused. Branches wrapped in
    // isSureClick do nothing when the tap comes within a second of the last accepted tap.
    override fun onClick(v: View?) {
        var intent= Intent()
       when(v?.id){
           R.id.rl_coupon -> {
               if (isSureClick()) {
               startActivity(CouponLActivity::class.java)
               }
           }
           R.id.cl_purse -> {
               if (isSureClick()) {
                   intent.setClass(context,MyWalletLActivity::class.java)
                   context.startActivity(intent)
               }
           }
           // rl_commission, tv_wallet, rl_income and tv_my_team all open ShopMallWebviewActivity
           // with the same "from" and "webType" extras and differ only in url. tv_wallet and
           // rl_income use the same url.
           R.id.rl_commission -> {
               if (isSureClick()) {
                   intent.setClass(context,ShopMallWebviewActivity::class.java)
                   intent.putExtra("url","http://mall.example/h5/#/fenxiaopages/fenxiao/index/index")
                   intent.putExtra("from","user_info")
                   intent.putExtra("webType","fenxiao")
                   context.startActivity(intent)
               }
               }
           R.id.rl_balance -> {
               if (isSureClick()) {
               startActivity(WalletRechargeLActivity::class.java)
               }
           }
           // Same web activity and "from" extra, but with "webType" set to "memberpages".
           R.id.img_now_buy -> {
               if (isSureClick()) {
               intent.setClass(context,ShopMallWebviewActivity::class.java)
               intent.putExtra("url","http://mall.example/h5/#/memberpages/member/index/index")
               intent.putExtra("from","user_info")
               intent.putExtra("webType","memberpages")
               context.startActivity(intent)
               }
           }
           // Unlike the other web pages, this one passes no "webType" extra.
           R.id.tv_refund_after_sale -> {
               if (isSureClick()) {
               intent.setClass(context,ShopMallWebviewActivity::class.java)
               intent.putExtra("url","http://mall.example/h5/#/goodspages/order/activist/activist")
               intent.putExtra("from","user_info")
               context.startActivity(intent)
               }
           }
           // The four order tabs open AllOrderActivity with "position" 1 to 4, in the order
           // pending payment, delivered, received, commented. They skip isSureClick, so they
           // neither wait for the debounce timer nor reset it.
           R.id.tv_pending_payment -> {
               intent.setClass(context,AllOrderActivity::class.java)
               intent.putExtra("position",1)
               context.startActivity(intent)
           }
           R.id.tv_delivered -> {
               intent.setClass(context,AllOrderActivity::class.java)
               intent.putExtra("position",2)
               context.startActivity(intent)
           }
           R.id.tv_received -> {
               intent.setClass(context,AllOrderActivity::class.java)
               intent.putExtra("position",3)
               context.startActivity(intent)
           }
           R.id.tv_commented -> {
               intent.setClass(context,AllOrderActivity::class.java)
               intent.putExtra("position",4)
               context.startActivity(intent)
           }
           R.id.tv_wallet -> {
               if (isSureClick()) {
                   intent.setClass(context,ShopMallWebviewActivity::class.java)
                   intent.putExtra("url","http://mall.example/h5/#/memberpages/member/earnings/earnings")
                   intent.putExtra("from","user_info")
                   intent.putExtra("webType","fenxiao")
                   context.startActivity(intent)
               }
           }
           R.id.rl_income -> {
               if (isSureClick()) {
                   intent.setClass(context,ShopMallWebviewActivity::class.java)
                   intent.putExtra("url","http://mall.example/h5/#/memberpages/member/earnings/earnings")
                   intent.putExtra("from","user_info")
                   intent.putExtra("webType","fenxiao")
                   context.startActivity(intent)
               }
               }
           R.id.rv_my_tools -> {
           }
           // Only forwards the string "weappApp" to setClickResult when one is set. No activity is
           // started here.
           R.id.tv_applets -> {
               setClickResult?.invoke("weappApp")
           }
           // Builds a fresh Intent and puts the access token that MyApplication holds at the time
           // of the tap into the page's query string.
           R.id.tv_open_shop -> {
               if (isSureClick()) {
               intent=Intent()
               intent.setClass(context,AgnetWebViewActivity::class.java)
               intent.putExtra("url",String.format("https://mall.example/seller/apply/applyshopone?access_token=%s", MyApplication.getInstance().accessToken))
               context.startActivity(intent)
               }
           }
           R.id.tv_coupon -> {
               if (isSureClick()) {
               startActivity(CouponLActivity::class.java)
               }
           }
           // Opens the address list with "ChangeFrom" set to "myInfo".
           R.id.tv_address -> {
               if (isSureClick()) {
               intent=Intent(context, ShippingAddressLActivity::class.java)
               intent.putExtra("ChangeFrom", "myInfo")
               context.startActivity(intent)
               }
           }
           R.id.tv_favorites -> {
               if (isSureClick()) {
               startActivity(GoodsShopFavoritesActivity::class.java)
               }
           }
           // Opens the help page with "webType" set to "help".
           R.id.tv_help -> {
               if (isSureClick()) {

               intent.setClass(context,ShopMallWebviewActivity::class.java)
               intent.putExtra("url","http://mall.example/h5/#/memberpages/help/index/index")
               intent.putExtra("from","user_info")
               intent.putExtra("webType","help")
               context.startActivity(intent)
               }
           }
           // Passes "ruleType" 3 as an Int extra instead of "webType".
           R.id.tv_rule -> {
               if (isSureClick()) {
               intent.setClass(context,ShopMallWebviewActivity::class.java)
               intent.putExtra("url","http://mall.example/h5/#/noticepages/publicProtocol/publicProtocol")
               intent.putExtra("from","user_info")
               intent.putExtra("ruleType",3)
               context.startActivity(intent)
               }
           }
           // Nothing opens until the server replies. The Intent made at the start of onClick is
           // captured by the callback and started from onSuccess, with FLAG_ACTIVITY_NEW_TASK
           // added.
           R.id.tv_distribution -> {
               if (isSureClick()) {
               val map= HashMap<String, Any>()
               // The target page depends on the user's distribution status
               AppApiService.getInstance().checkFenxiaoConditon(map,object : NetObserver<BaseResponse<User>>(context,false){
                   override fun onSuccess(entity: BaseResponse<User>?) {
                       val fenxiao_condition= entity?.data?.fenxiao_condition
                       var url=""
                       // Picks the page from fenxiao_condition. "0" opens the index page. "1" to
                       // "3" open the index page when hasfenxiao is 1 and the apply page
                       // otherwise. "4" opens the apply_goods page. Any other value, null
                       // included, leaves url empty.
                       when(fenxiao_condition){
                           "0"->{
                                  url="http://mall.example/h5/#/fenxiaopages/fenxiao/index/index"
                               }
                           "1","2","3"->{
                               if (entity?.data?.hasfenxiao==1){
                                   url="http://mall.example/h5/#/fenxiaopages/fenxiao/index/index"
                               }else{
                                   url="http://mall.example/h5/#/fenxiaopages/fenxiao/apply/apply"
                               }
                           }
                           "4"->{
                               url="http://mall.example/h5/#/fenxiaopages/fenxiao/apply_goods/apply_goods"
                           }
                       }
                       intent.setClass(context,ShopMallWebviewActivity::class.java)
                       intent.putExtra("url",url)
                       intent.putExtra("from","user_info")
                       intent.putExtra("webType","fenxiao")

                       intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                       context.startActivity(intent)
                   }
                   // On failure only a toast with the server message is shown, and no page opens.
                   override fun onError(code: Int, msg: String?) {
                       MyToast.show(context,msg)
                   }
                   override fun disposable(disposable: Disposable?) {
                   }

               })
               }
           }
           R.id.tv_footprint -> {
               if (isSureClick()) {
               startActivity(BrowseLActivity::class.java)
               }
           }
           // Opens AllOrderActivity with no "position" extra and without the debounce.
           R.id.tv_my_all_order -> {
               startActivity(AllOrderActivity::class.java)
           }
           R.id.tv_my_team -> {
               if (isSureClick()) {
               intent.setClass(context,ShopMallWebviewActivity::class.java)
               intent.putExtra("url","http://mall.example/h5/#/fenxiaopages/fenxiao/team/team")
               intent.putExtra("from","user_info")
               intent.putExtra("webType","fenxiao")
               context.startActivity(intent)
               }
           }
           // These two entries open their activities without passing through isSureClick.
           R.id.tv_goods_shop_window -> {
               startActivity(GoodsShopWindowActivity::class.java)
           }
           R.id.tv_invite_friends -> {
               startActivity(PromoteInviteActivity::class.java)
           }



       }
    }

    private fun getToken(): String {
        return MyApplication.getInstance().accessToken
    }


    // Returns false when less than 1000 ms have passed since the last accepted tap; otherwise it
    // records the current time and returns true. Rejected taps leave the timestamp alone, so taps
    // at 0, 500 and 1000 ms give true, false and true.
    fun isSureClick(): Boolean {
        if (System.currentTimeMillis() - onClickTime < 1000) {
            return false
        }
        onClickTime = System.currentTimeMillis()
        return true
    }

}
