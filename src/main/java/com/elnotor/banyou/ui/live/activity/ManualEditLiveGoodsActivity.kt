/*
 * Lets the user edit a live-store goods item: it loads the item's detail, shows its title, short
 * title, category and an image grid of up to five cells, then uploads any new local images and
 * submits the edited detail. initView asks viewModel for the detail. The detail observer fills the
 * fields and pushes the image URLs into imageViewModel, whose observer fills mAdapter. Taps on
 * cells go through the permission check, SelectImageManager and onActivityResult, which put local
 * paths into the grid. On submit, the local paths are uploaded, the upload observer merges the
 * returned URLs with the remote ones and calls editGoodsInformation, and the success observer
 * closes the screen.
 */
package com.elnotor.banyou.ui.live.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.ui.live.adapter.AddImageAdapter
import com.elnotor.banyou.ui.live.entity.GoodsDetailBean
import com.elnotor.banyou.ui.live.entity.ShopWindowSortBean
import com.elnotor.banyou.ui.live.viewmodel.AddImageViewModel
import com.elnotor.banyou.ui.live.viewmodel.EditLiveGoodsViewModel
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.SelectImageManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.util.AppConfig
import com.yalantis.ucrop.UCrop

import java.util.LinkedList

import kotlinx.android.synthetic.main.activity_manual_edit_live_goods.*
import org.greenrobot.eventbus.EventBus

class ManualEditLiveGoodsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Category id. It comes from the loaded detail, is replaced by the category picker result
     * (request and result code 120), and is written to cate_id on submit.
     */
    private var sortId = 0
    private var bundleId = "";
    private var goodsId = "";
    private var goodsType = ""
    private var shopType = ""
    private var siteId = ""
    /**
     * Set on submit when the first grid cell is a local path. The upload observer then puts the
     * uploaded URLs ahead of the remote ones, so the new image stays first and becomes the main
     * image.
     */
    private var isEditMainImage = false
    private var isAnchorLiveAdd = false
    /**
     * Filled by getImageString with the first URL of the final ordered list, and returned as
     * "main_img" in the activity result.
     */
    private var mainImage = ""
    /**
     * True only when the loaded detail has goods_type 1. When false, image cells ignore taps,
     * delete icons are hidden and the name field is locked.
     */
    internal var imageEdit = true
    private var anchorGoods = "1"
    /**
     * -1 means new images are appended, while any other value is the index of a filled cell whose
     * image is being replaced. It survives the permission and picker round trips.
     */
    internal var clickPosition = -1
    private var goodsDetailBean :GoodsDetailBean ?= null
    /**
     * Three-column image grid whose list holds remote URLs (containing "http") or local paths. An
     * empty string marks the add cell.
     */
    val mAdapter: AddImageAdapter by lazy {
        AddImageAdapter().also {
            it.totalSpacing = 44f
            it.equalParts = 3
            it.scale = 1
            it.setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, resId: Int) {
                    when (resId) {
                        R.id.img_close -> { //删除

                            // After a removal, the add cell is put back if missing, so deleting
                            // from a full grid of five images, which has no add cell, makes adding
                            // possible again.
                            it.remove(position)
                            if (!it.contains("")) {
                                it.addT("")
                            }
                        }
                        R.id.img_content -> { // 添加图片

                            if (!imageEdit) return
                            if (!PermissionsMUtil.isWhetherTherePermission(this@ManualEditLiveGoodsActivity)) { // 是否有权限

                                // Remembers the tapped cell before asking for permission, so the
                                // permission callback opens the picker in the same mode.
                                clickPosition = if (mAdapter.list[position].isNotEmpty()) position else -1
                                PermissionsMUtil.applyPermission(this@ManualEditLiveGoodsActivity, 110) // 申请权限
                            } else {
                                if (mAdapter.list[position].isNotEmpty()) { // 裁剪
                                    clickPosition = position
                                    SelectImageManager.INSTANCE.selectImage.invoke(
                                        this@ManualEditLiveGoodsActivity,
                                        1
                                    )
                                } else { // 多选
                                    clickPosition = -1
                                    // The picker limit counts the add cell as well. With two
                                    // images plus the add cell, 6 - 3 = 3 more images can be
                                    // picked, which brings the grid to five.
                                    SelectImageManager.INSTANCE.selectImage.invoke(
                                        this@ManualEditLiveGoodsActivity,
                                        6 - mAdapter.size()
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }
    }
    /**
     * Missing extras fall back to empty strings, "1" for anchor_goods and false for
     * isAnchorLiveAdd. goodsType decides which id initView sends.
     */
    override fun parseInt(bundle: Bundle?) {
        bundle?.apply {
            bundleId = getString("id", "")
            goodsId = getString("goodsId", "")
            goodsType = getString("goodsType", "")
            shopType = getString("shop_type", "")
            anchorGoods = getString("anchor_goods", "1")
            isAnchorLiveAdd = getBoolean("isAnchorLiveAdd", false)
        }
    }

    /**
     * Each lazy creates its ViewModel once per activity object, straight from the application
     * factory.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(EditLiveGoodsViewModel::class.java)
    }
    private val imageViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(AddImageViewModel::class.java)
    }
    private val qiNiuViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(QiNiuViewModel::class.java)
    }
    /**
     * With isFirst and a non-empty list, it returns the first entry and also stores it in
     * mainImage. Otherwise it joins the entries with commas and drops the trailing comma, so
     * ["a","b"] gives "a,b". An empty list gives "" and leaves mainImage unchanged.
     */
    private val getImageString = { it: List<String>, isFirst: Boolean ->
        run {
            var image = ""
            if (isFirst && it.isNotEmpty()) {
                image = it[0]
                mainImage = image
            } else {

                it.forEach { url ->
                    image += "$url,"
                }
                if (image.isNotEmpty()) {
                    image = image.substring(0, image.length - 1)
                }
            }
            image
        }
    }
    override fun initView() {
        siteId = AppConfig.getAppConfig().getProperty(this, "instance_id")
        RecycleViewManager.recycleGridLayout.invoke(rc_goods_image, mAdapter, 3)
        // Drag-reordering is enabled, and the order of the adapter list is the order used on
        // submit, so the first cell becomes the main image.
        RecycleViewManager.recycleViewMoveItem.invoke(mAdapter, rc_goods_image)
        // goodsType "0" fetches by the id extra, and any other value fetches by goodsId.
        viewModel.getGoodsDetail(if (goodsType == "0") bundleId else goodsId, anchorGoods, shopType)
        viewModel.goodsDetailLiveData.observe(this, object : Observer<GoodsDetailBean?> {
            override fun onChanged(bean: GoodsDetailBean?) {
                et_goods_name.setText(bean?.title ?: "")
                imageEdit = bean != null && bean.goods_type == 1
                mAdapter.deleteImageVisible.invoke(imageEdit)
                et_goods_name.isEnabled = bean != null && bean.goods_type == 1
                et_goods_name.isFocusable = bean != null && bean.goods_type == 1
                et_short_goods_name.setText(bean?.short_title ?: "")
                et_short_goods_name.setSelection(et_short_goods_name.text.length)
                tv_goods_sort.text = bean?.cate_name ?: ""
                sortId = bean?.cate_id ?: 0
                bean?.apply {
                    // When there is no gallery, the single img value is used as the gallery
                    // instead.
                    if (gallery_imgs.isNullOrEmpty()) {
                        bean.gallery_imgs = img
                    }
                    val imageUrls =
                        bean.gallery_imgs?.split(",")?.let { ArrayList(it) }
                    // The add cell is only appended for editable goods with fewer than five
                    // images, so four URLs give five cells and five URLs give none. A null gallery
                    // leaves imageUrls null, and the list observer ignores it.
                    if (imageEdit && imageUrls != null && imageUrls.size < 5) {
                        imageUrls.add("")
                    }
                    // Setting this value runs the mImageLiveData observer below, which hands the
                    // list to the adapter.
                    imageViewModel.mImageLiveData.value = imageUrls
                }
            }

        })
        imageViewModel.mImageLiveData.observe(this, object : Observer<List<String>> {
            override fun onChanged(list: List<String>?) {
                list?.apply { mAdapter.addAllList(list) }
            }

        })
        // Receives the URLs of the uploaded local images. Remote and uploaded URLs are grouped
        // instead of keeping their grid order. For example, grid [A, b, C], where b is local and
        // uploads as B, gives [A, C, B], or [B, A, C] when the first cell was local.
        qiNiuViewModel.imagePathLiveData.observe(this, object : Observer<List<String>> {
            override fun onChanged(list: List<String>?) {
                list?.apply {
                    val orderList = LinkedList<String>()
                    if (isEditMainImage) {
                        orderList.addAll(this);
                        mAdapter.list.forEach {
                            if (it.contains("http")) {
                                orderList.add(it)
                            }
                        }
                    } else {
                        mAdapter.list.forEach {
                            if (it.contains("http")) {
                                orderList.add(it)
                            }
                        }
                        orderList.addAll(this);
                    }
                    // If the detail never loaded, this is null, every assignment below is skipped
                    // and null is passed to editGoodsInformation.
                    goodsDetailBean = viewModel.goodsDetailLiveData.value
                    goodsDetailBean?.short_title = et_short_goods_name.text.toString()
                    // The img call must run on the final ordered list, because it also sets
                    // mainImage for the result extras.
                    goodsDetailBean?.img = getImageString(orderList, true)
                    goodsDetailBean?.gallery_imgs = getImageString(orderList, false)
                    goodsDetailBean?.cate_id = sortId
                    goodsDetailBean?.title = et_goods_name.text.toString()
                    viewModel.editGoodsInformation(goodsDetailBean,
                        this@ManualEditLiveGoodsActivity)
                }
            }

        })
        viewModel.addSuccessLiveData.observe(this, object : Observer<String> {
            override fun onChanged(result: String?) {
                // When opened from the anchor live flow, an event carrying the goods id, goodsType
                // and siteId is posted and the screen always closes, whatever the result string
                // is.
                if(isAnchorLiveAdd){
                    try {
                        val messageEvent = MassageEvent<Any>()
                        messageEvent.msg = messageEvent.ANCHOR_ADD_GOODS
                        val bundle = Bundle()
                        // A goodsId that is not numeric throws here. The catch then skips the
                        // post, but finish still runs.
                        bundle.putInt("id",goodsId.toInt())
                        bundle.putString("goodsType",goodsType)
                        bundle.putString("SITE_ID",siteId)
                        messageEvent.data = bundle
                        EventBus.getDefault().post(messageEvent)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    finish()
                    return
                }
                // An empty result keeps the screen open without setting a result.
                if (result.isNullOrEmpty()) return
                // Result code 122 returns the main image, the title and whether images were
                // editable to the caller.
                setResult(122,
                    Intent().putExtra("main_img", mainImage)
                        .putExtra("main_title", goodsDetailBean?.title)
                        .putExtra("imageEdit", imageEdit))
                finish()
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 110 matches the request made from the add-cell. After permission is granted, the picker
        // opens for one image if a filled cell was tapped, otherwise in multi-select mode.
        PermissionsMUtil.onRequestPermissionsResult(this,
            requestCode,
            grantResults,
            110,
            object : PermissionsMUtil.LocationResult() {
                override fun result() {
                    //同意权限后选择图片
                    SelectImageManager.INSTANCE.selectImage.invoke(
                        this@ManualEditLiveGoodsActivity,
                        if (clickPosition != -1) 1 else 6 - mAdapter.size()
                    )
                }
            })
    }
    override fun initListener() {
        tv_goods_sort.setOnClickListener(this)
        img_carry_out.setOnClickListener(this)
        img_clear_short_name.setOnClickListener(this)
        tb_bar.setClickListener(object : TitleBarClickListener() {
            override fun rightClick(view: TextView) {
                startActivity(LiveStoreManageActivity::class.java)
            }
        })
        // The clear button is shown only while the short title has text.
        et_short_goods_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                img_clear_short_name.visibility =
                    if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_goods_sort -> {
                val bundle = Bundle()
                bundle.putInt("sortId", sortId)
                // Opens the category picker with the current id. Its answer is handled in
                // onActivityResult when both request and result code are 120.
                gotoActivity(LiveDeliverySortActivity::class.java,
                    false,
                    bundle,
                    120)
            }

            R.id.img_carry_out -> { // 提交
                if (checkFrom()) {
                    // The add cell is only removed once validation passes, so a failed check
                    // leaves the grid unchanged.
                    if (mAdapter.contains(""))  mAdapter.remove("") // 移除多选框
                    val imageList = LinkedList<String>()
                    // Only entries without "http" are uploaded. A local path at index 0 also sets
                    // isEditMainImage.
                    mAdapter.list.forEachIndexed { index, string ->
                        if (index == 0 && !string.contains("http")) {
                            isEditMainImage = true
                            imageList.add(string)
                        } else if (!string.contains("http")) {
                            imageList.add(string)
                        }
                    }
                    qiNiuViewModel.uploadImage.invoke(imageList, "taoke_images", this)
                }
            }

            R.id.img_clear_short_name -> { // 点击清空文本输入框
                et_short_goods_name.setText("")
            }
        }
    }

    /**
     * Needs a non-empty short title and at least one real image. A grid that holds only the add
     * cell fails with the image message.
     */
    private fun checkFrom(): Boolean {
        if (et_short_goods_name.text.toString().isEmpty()) {
            MyToast.show(this, "请填写商品短标题")
            return false
        } else if (mAdapter.list.size == 0 || (mAdapter.contains("") && mAdapter.size() == 1)) {
            MyToast.show(this, "请上传商品图片")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The picker result is passed on to SelectImageManager for compression, with both
                // ratio arguments set to 1f.
                256 -> SelectImageManager.INSTANCE.getCompressImage.invoke(this,
                    1f,
                    1f,
                    data)

                UCrop.REQUEST_CROP -> {
                    if (data != null) {
                        val imagePath = UCrop.getOutput(data)?.path ?: ""
                        Log.e("获取本地图片===", imagePath)
                        // Append mode removes the add cell, adds the path and re-adds the add cell
                        // below five images. Four images plus the add cell become five images with
                        // no add cell.
                        if (clickPosition == -1) { // 多选
                            if (mAdapter.contains("")) mAdapter.remove("") // 移除多选框
                            mAdapter.addT(imagePath)
                            if (mAdapter.size() < 5) mAdapter.addT("") // 添加多选框
                        } else if (clickPosition != -1 && clickPosition < mAdapter.size()) { // 裁剪
                            mAdapter.set(clickPosition, imagePath)
                            clickPosition = -1 // 重置为-1
                        }
                    }
                }
                UCrop.RESULT_ERROR -> {
                    if (data != null) {
                        val cropError = UCrop.getError(data)
                        cropError?.message?.let { MyToast.show(this, it)  }
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP && data != null) {
            UCrop.getError(data)?.message?.let { MyToast.show(this, it) }
        }
        // Checked separately from the RESULT_OK branch, because the category picker answers with
        // result code 120.
        if (requestCode == 120 && resultCode == 120) {
            val bean = data?.getSerializableExtra("bean") as ShopWindowSortBean?
            sortId = bean?.cate_id ?: 0
            // A missing or empty category name shows the "选择分类" placeholder, and sortId falls back
            // to 0.
            tv_goods_sort.text =
                if (bean?.cate_name.isNullOrEmpty()) "选择分类" else bean?.cate_name
        }
    }
    override fun isResetStatsBarColor(): Boolean = true
    override fun getInflaterLayout(): Int = R.layout.activity_manual_edit_live_goods
}
