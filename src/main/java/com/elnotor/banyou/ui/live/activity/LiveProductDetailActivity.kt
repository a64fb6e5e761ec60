/*
 * Shows a product's detail page, with a header and a two-column grid of related videos below it.
 * The header has an image banner with indicator dots, a source label and prices, and the grid
 * pages through videos by the product's category. The lazily created view model does the loading,
 * and the activity observes its LiveData streams. The detail stream fills the header and stores
 * the shop type, goods id and links, and the buy flow later reads those. Pressing buy requests a
 * converted link from the view model, and its observer opens the matching shopping app. Scrolling
 * fades the title bar and toggles a floating buy button.
 */
package com.elnotor.banyou.ui.live.activity

import android.arch.lifecycle.ViewModelProvider
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.agentWebFile.JsToJumpUtil
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.callback.OnAppResultBack
import com.elnotor.banyou.entity.response.VideoInfo
import com.elnotor.banyou.ui.activity.VideoListScrollActivity
import com.elnotor.banyou.ui.live.adapter.LiveProductDetailAdapter
import com.elnotor.banyou.ui.live.entity.AnchorGoodsDetailBean
import com.elnotor.banyou.ui.live.viewmodel.LiveProductDetailViewModel
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.DimensUtil
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.utils.ImageSizeFormat
import com.elnotor.banyou.utils.PullUpThreePartyAppManager
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.NotDataView
import com.garderio.baseandroid.base.BaseAdapter
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.star.baselibrary.util.BarUtils
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader

import java.util.LinkedList

class LiveProductDetailActivity : BaseActivity(),View.OnClickListener, OnAppResultBack {

    /**
     * Header inflated in adapterAddHeadView and added to the adapter; it is null before that, so
     * every header update goes through a safe call.
     */
    private var mHeadView: View? = null

    /**
     * Shop id from the loaded detail, passed to the store screen; stays 0 until the detail
     * arrives.
     */
    private var shopId = 0

    /**
     * Running vertical scroll offset, summed from each onScrolled dy; it is never reset here.
     */
    private var scrollY = 0

    /**
     * Measured header height plus status bar height; it is the scroll point where the floating buy
     * button appears and where the title-bar fade ends.
     */
    private var headHeight = 0

    /**
     * Category of the loaded product, used for every related-video page request; a refresh before
     * the detail arrives asks with 0.
     */
    private var cateID = 0

    private var productId = ""

    /**
     * Stays "0" unless the intent carries a GoodsId; the view model copies it only once, when it
     * is first created.
     */
    private var type="0"


    private var goodsId=""

    private var shopType=""

    /**
     * Sent with the link-conversion request, and also the fallback for the JD wake-up and the
     * failure callback.
     */
    private var jingDongGoodsUrl=""

    private var jingDongCouponUrl=""

    /**
     * Null until the detail loads; pullUpApp then sends false for the goods_type check, and
     * failure does nothing.
     */
    private var goodsBean:AnchorGoodsDetailBean?=null


    /**
     * "0" selects the anchor detail request in adapterAddHeadView; any other value selects the
     * e-commerce request.
     */
    private var goodsFrom = ""

    private var relationId = ""

    /**
     * Read from the bundle with default "1" and handed to the view model only on the anchor path
     * and in onNewIntent.
     */
    private var isAnchorType = "1"

    private var anchorId = "0"

    /**
     * A tap serializes the adapter's whole list to JSON and opens the scrolling video screen at
     * the tapped position.
     */
    private val mAdapter:LiveProductDetailAdapter by lazy{
        LiveProductDetailAdapter().apply {
            setOnItemClickListener(object : BaseAdapter.OnClickListener(){
                override fun onClick(position: Int) {
                    val intent = Intent(this@LiveProductDetailActivity, VideoListScrollActivity::class.java)
                    intent.putExtra("json", GsonUtils.getInsatance().beanToJson(this@apply.list))
                    intent.putExtra("pos", position)
                    intent.putExtra("from", 10)
                    intent.putExtra("isWorks", "Y")
                    this@LiveProductDetailActivity.startActivity(intent)
                }
            })

        }
    }
    /**
     * Built on first access, copying productId and type at that moment, so the first access must
     * come after initView has set them; later changes reach the view model only through explicit
     * assignment, as in onNewIntent.
     */
    private val viewModel:LiveProductDetailViewModel by lazy{
        ViewModelProvider.AndroidViewModelFactory.getInstance(this@LiveProductDetailActivity.application)
            .create(LiveProductDetailViewModel::class.java).apply {
                id = this@LiveProductDetailActivity.productId
                type = this@LiveProductDetailActivity.type
                mContext = this@LiveProductDetailActivity
            }
    }

    override fun parseInt(bundle: Bundle?) {
        // A missing bundle or key gives an empty id here.
        productId = bundle?.getString("id", "") ?: ""
        isAnchorType = bundle?.getString("isAnchorType", "1") ?: "1"
    }

    override fun initView() {
        relationId = MyApplication.getInstance().relationId ?: ""

        // "0" marks a missing extra, so the check below can tell whether the intent supplies its
        // own goods id.
        val extraGoodsId = intent.getStringExtra("GoodsId") ?: "0"
        val extraGoodsType = intent.getStringExtra("GoodsType") ?: "0"
        anchorId = intent.getStringExtra("anchorId")?:"0"
        goodsFrom = intent.getStringExtra("GoodsFrom") ?: "0"

        // An intent goods id replaces the bundle id, and the goods type comes with it.
        if(extraGoodsId!="0"){
            productId=extraGoodsId
            type=extraGoodsType
        }

        BarHeightUtil.set(findViewById<View>(R.id.view_top_bar))

        // Two-column grid; the span lookup gives position 0, the header, both columns, and every
        // other item one column.
        RecycleViewManager.recycleGridLayout(findViewById(R.id.rc_detail),mAdapter,2)
            .apply{
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                    override fun getSpanSize(position: Int): Int {
                        return if(position == 0){
                            2
                        }else 1
                    }
                }
            }

        // Runs before the observers are attached, because they write into header views.
        adapterAddHeadView()

        //订阅
        viewModel.allLiveData.observe(this,android.arch.lifecycle.Observer<LinkedList<VideoInfo>>{
            // Each emission is appended to the adapter; the empty-state view inside the header
            // shows while the adapter size is 0, and closeHeaderOrFooter ends whichever refresh or
            // load animation is running.
            if(it != null) mAdapter.addList(it)
            mHeadView?.findViewById<NotDataView>(R.id.nv_not_data)?.visibility = if(mAdapter.size() >0)View.GONE else View.VISIBLE
            findViewById<SmartRefreshLayout>(R.id.sl_layout).closeHeaderOrFooter()
        })

        // A null detail is treated as "not found" and shows the blocking dialog.
        viewModel.goodsDetailHeadLiveData.observe(this,android.arch.lifecycle.Observer<AnchorGoodsDetailBean>{
            if(null != it) detailDataSet(it)
            else showTipDialog()
        })

    }

    /**
     * Reuses the login tip layout with its tv_cancel view hidden and cancelling disabled, so the
     * sure button is the only way out; it dismisses the dialog and finishes the activity.
     */
    private fun showTipDialog(){
        val inflate = LayoutInflater.from(this@LiveProductDetailActivity).inflate(R.layout.dialog_login_tip, null)
        val textTitle = inflate.findViewById<TextView>(R.id.tv_cancel)
        val textContent = inflate.findViewById<TextView>(R.id.tv_content)
        textTitle.visibility = View.GONE
        textContent.text = "未找到该商品信息，或已被商家下架！"
        BaseDialog.getInstance()?.isCancelable(false)?.setLayoutView(inflate)?.setWindow(0.86, 0.0)
            ?.setOnCancelClickListener(inflate.findViewById<TextView>(R.id.tv_cancel))
            ?.setOnSureClickListener(inflate.findViewById<TextView>(R.id.tv_sure),object :BaseDialog.OnSureClickListener{
                override fun onClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    this@LiveProductDetailActivity.finish()
                }

            })
            ?.showCenter()
    }

    /**
     * 跳转第三方APP 结果返回
     */
    private fun goodsResultUrl(){
        // Registered once from adapterAddHeadView; each converted link is routed by shopType, J,
        // P, B or C. An empty link falls back to the stored JD URL or item_url, except on the P
        // branch, which passes the link as is. B and C differ only in the last flag. An empty
        // shopType, as before the detail loads, takes the toast branch.
        viewModel.goodsChainTransferLiveData.observe(this,android.arch.lifecycle.Observer<String>{
            when(shopType){
                //京东
                "J"->{
                    PullUpThreePartyAppManager.get().wakeJd(this@LiveProductDetailActivity,it.takeUnless { it.isNullOrEmpty() }?:jingDongGoodsUrl)
                }
                //拼多多
                "P"->{
                    PullUpThreePartyAppManager.get().wakePdd(goodsId,MyApplication.getInstance().pddPid,this@LiveProductDetailActivity,"com.xunmeng.pinduoduo",it,goodsBean?.item_url)
                }
                //天猫
                "B"->{
                    PullUpThreePartyAppManager.get().wakeAliSoftware(this@LiveProductDetailActivity,goodsId,it.takeUnless { it.isNullOrEmpty() }?:goodsBean?.item_url,false)
                }
                //淘宝
                "C"->{
                    PullUpThreePartyAppManager.get().wakeAliSoftware(this@LiveProductDetailActivity,goodsId,it.takeUnless { it.isNullOrEmpty() }?:goodsBean?.item_url,true)
                }

                else ->{
                    MyToast.show(this@LiveProductDetailActivity,"商品来源异常！")
                }
            }
        })
    }

    /**
     * 数据回调处理
     *
     */
    private fun detailDataSet(bean: AnchorGoodsDetailBean) {
        // Stores the fields the buy flow and store button read later, then requests the first
        // related-video page for the category; the true argument marks a refresh.
        shopId = bean.shop_id
        goodsId= bean.goods_id

        shopType=bean.shop_type

        jingDongGoodsUrl=bean.item_url

        jingDongCouponUrl=bean.coupon_url

        goodsBean=bean

        cateID = bean.cate_id
        viewModel.getData?.invoke(true,bean.cate_id)

        // An empty gallery falls back to the main image, so the banner still has one page when img
        // is set.
        if(bean.gallery_imgs.isNullOrEmpty()){
            bean.gallery_imgs=bean.img
        }
        // The gallery is a comma-separated string; for example, "a.jpg,b.jpg" gives 2 banner pages
        // and 2 indicator dots, and a null gallery gives a null list and no dots.
        val split = bean.gallery_imgs?.split(",")
        mHeadView?.let { view ->

            //banner数据设置
            view.findViewById<Banner>(R.id.banner_hot_live)
                .setImages(split)
                .setBannerStyle(6)
                .setImageLoader(object : ImageLoader(){
                    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                        GlideUtil.getInstance().loadUrlNoDefaultImg(this@LiveProductDetailActivity,
                            if("C"!=bean.shop_type&&"B"!=bean.shop_type||2==bean.add_type){
                                path.toString()
                            }else{
                                ImageSizeFormat.imageSize(500,500,path.toString())
                            }
                            ,imageView, R.mipmap.default_livr_mine)
                    }
                }).start()

            view.findViewById<TextView>(R.id.tv_goods_source).text = when(bean.shop_type){
                "P" -> "来自拼多多"
                "C" -> "来自淘宝"
                "B" -> "来自天猫"
                "J" -> "来自京东"
                else -> ""
            }

            // The title is prefixed with two spaces; an empty title clears the text.
            view.findViewById<TextView>(R.id.tv_goods_name).text = if(bean.title.isNullOrEmpty()) "" else "  ${bean.title}"
            view.findViewById<TextView>(R.id.tv_goods_money).text = if(bean.discount_price.isNullOrEmpty()) "0" else bean.discount_price
            view.findViewById<TextView>(R.id.tv_original_price).text = if(bean.price.isNullOrEmpty()) "0" else "¥ ${bean.price}"
            // Assigning flags replaces any other paint flags on this view with strike-through
            // only.
            view.findViewById<TextView>(R.id.tv_original_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG//设置中划线
            //收藏判断
            view.findViewById<ImageView>(R.id.img_collect).visibility = View.GONE
            //下方指示
            //创建指示图片
            val views = arrayOfNulls<ImageView>(split?.size?:0)
            //创建布局参数
            view.findViewById<LinearLayout>(R.id.view_indictor).removeAllViews()
            // The first dot starts selected; each dot gets 1% of the screen width as left and
            // right margin, for example 1080 px gives 10 px (10.8 truncated).
            split?.forEachIndexed { index, _ ->
                val imageView = ImageView(this@LiveProductDetailActivity)
                if (index == 0) {
                    imageView.setBackgroundResource(R.drawable.honorable_banner_indictor_select)
                } else {
                    imageView.setBackgroundResource(R.drawable.honorable_banner_indictor_unselect)
                }
                views[index] = imageView
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                params.leftMargin = (DimensUtil.getInsatance()
                    .getwidthPixels(this@LiveProductDetailActivity) * 0.01).toInt()
                params.rightMargin = (DimensUtil.getInsatance()
                    .getwidthPixels(this@LiveProductDetailActivity) * 0.01).toInt()
                view.findViewById<LinearLayout>(R.id.view_indictor).addView(imageView, params)
            }
            //监听显示位置
            view.findViewById<Banner>(R.id.banner_hot_live)
                .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Marks the dot whose index equals the selected position and unmarks all the
                    // others.
                    override fun onPageSelected(position: Int) {
                        views.forEachIndexed { index, _ ->
                            views[index]?.setBackgroundResource(
                                if (index == position) {
                                    R.drawable.honorable_banner_indictor_select
                                } else {
                                    R.drawable.honorable_banner_indictor_unselect
                                }
                            )
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
        }

        // Loads the main image, rounded, into the title-bar avatar, which is an activity view and
        // not part of the header.
        GlideUtil.getInstance().loadRound(this,bean.img,findViewById<ImageView>(R.id.img_shop_head))

    }

    /**
     * Inflates and measures the header, wires refresh and load-more, starts the detail request for
     * the chosen source, and registers the link observer.
     */
    private fun adapterAddHeadView(){
        val headView = LayoutInflater.from(this).inflate(R.layout.view_live_product_detail_head,null)
        mHeadView = headView
        mAdapter.addHeadView(headView)
        // The header is measured before it is attached; index 1 of the returned size is the
        // height, and the status bar height is added to it.
        headHeight = DensityUtils.getViewSize(headView)[1]+ BarUtils.getStatusBarHeight()

        headView.findViewById<ImageView>(R.id.img_go_buy)?.setOnClickListener{pullUpApp()}

        findViewById<SmartRefreshLayout>(R.id.sl_layout)
            .setOnRefreshListener(object : OnRefreshListener{
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getData?.invoke(true,cateID)
                }

            }).setOnLoadMoreListener(object : OnLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getData?.invoke(false,cateID)
                }
            })

        // Any GoodsFrom other than "0" loads e-commerce goods; otherwise the anchor detail loads
        // with isAnchorType passed along.
        if(goodsFrom!="0"){
            viewModel.getEcommerecGoods?.invoke(this@LiveProductDetailActivity)//电商来源
        }else{
            viewModel.isAnchorType = isAnchorType
            viewModel.getGoodsDetail?.invoke(this@LiveProductDetailActivity)//主播来源

        }

        // Registered after the request starts; a LiveData observer still receives the latest value
        // once it is active.
        goodsResultUrl()
    }



    override fun initListener() {
        findViewById<RecyclerView>(R.id.rc_detail)
            .addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // dy is signed, so scrolling back up lowers the total.
                    scrollY += dy
                    findViewById<ImageView>(R.id.img_detail_go_buy).visibility = if(scrollY > headHeight)View.VISIBLE else View.GONE

                    // Three stages: 0–80 is transparent with a hidden avatar; above 80 up to
                    // headHeight fades in; beyond headHeight, or below 0, is solid black. For
                    // example, with headHeight 400 and scrollY 200, fraction is 0.5, so alpha is
                    // 127.
                    if(scrollY < 0 || 80 < scrollY){
                        if (!(80 <= scrollY && headHeight >= scrollY)) {
                            //大于第二阶段
                            findViewById<ConstraintLayout>(R.id.cl_title_bar)
                                .setBackgroundColor(resources.getColor(R.color.black))
                        } else {
                            //这部分随着滑动透明
                            val fraction = scrollY.toFloat() / headHeight
                            findViewById<ConstraintLayout>(R.id.cl_title_bar)
                                .setBackgroundColor(changeAlpha(Color.BLACK, fraction))
                            findViewById<ImageView>(R.id.img_shop_head).alpha = fraction
                        }
                    }else {
                        findViewById<ImageView>(R.id.img_shop_head).alpha = 0f
                        //第一阶段透明
                        findViewById<ConstraintLayout>(R.id.cl_title_bar).setBackgroundColor(
                            resources.getColor(R.color.transparent)
                        )
                    }
                }
            })

        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_shop_store).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_detail_go_buy).setOnClickListener(this)
        // Registers this activity as the result callback on the shared manager singleton;
        // onDestroy clears it.
        PullUpThreePartyAppManager.get().result = this
    }

    //改变一个颜色的 alpha通道
    private fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_back-> this@LiveProductDetailActivity.finish()
            R.id.img_shop_store->{
                val bundle = Bundle()
                // The store screen reads the shop id under the "shopId" key; it is 0 if the detail
                // has not loaded.
                bundle.putInt("shopId",shopId)
                this@LiveProductDetailActivity.startActivity(LiveStoreManageActivity::class.java,bundle)
            }

            R.id.img_detail_go_buy->{
                pullUpApp()
            }

        }
    }

    //跳转第三方app
    private fun pullUpApp(){

        // Asks for a converted purchase link; the result arrives in the goodsChainTransferLiveData
        // observer. Before the detail loads, shopType and goodsId are empty strings.
        viewModel.getGoodsChainTransfer?.invoke(
            anchorId,
            shopType,
            goodsId,
            jingDongGoodsUrl,
            jingDongCouponUrl,
            goodsBean?.goods_type==1
        )
    }

    override fun success(first: Any?, second: Any?) {
    }

    /**
     * When the manager reports a failure, the stored goods URL opens through the web jump helper
     * with the product title; nothing happens without a loaded detail.
     */
    override fun failure(first: Any?, second: Any?) {
        goodsBean?.let { JsToJumpUtil.getInstance().JsTo(jingDongGoodsUrl,this@LiveProductDetailActivity,it.title,false) }
    }

    override fun getInflaterLayout(): Int  = R.layout.activity_live_product_detail

    override fun isImmersionBarEnabled(): Boolean =true

    override fun onDestroy() {
        // Clears the callback only if it still points to this instance, so a newer activity's
        // registration stays in place.
        if (PullUpThreePartyAppManager.get().result === this) PullUpThreePartyAppManager.get().result = null
        super.onDestroy()
    }

    /**
     * Reloads the detail for the new intent's "id" through the anchor path, whatever GoodsFrom
     * was, keeping the same view model and the earlier isAnchorType.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bundle = intent?.getExtras()
        productId = bundle?.getString("id", "") ?: ""
        viewModel.id = productId
        viewModel.isAnchorType = isAnchorType

        viewModel.getGoodsDetail?.invoke(this@LiveProductDetailActivity)
    }
}
