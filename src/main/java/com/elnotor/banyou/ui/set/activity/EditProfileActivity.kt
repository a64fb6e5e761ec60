/*
 * Lets the user edit their profile. Birthday, height, weight, sex and hometown go to
 * EditProfileViewModel as soon as each is picked. The photo grid is edited only locally until
 * Save: avatar at index 0, then up to eight wall photos, then an empty-string add placeholder.
 * initView loads the user, and every emission of userDataLiveData rebuilds the grid through
 * updatedUI. Cropped images come back through onActivityResult into bgWallUrl for the cover or
 * into the grid. Save copies the grid into photoAlbumList and runs a recursive upload chain in
 * uploadImageToService that ends in updateAlbumImage.
 */
package com.elnotor.banyou.ui.set.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.CityChooseResponse
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.event.UpdatePersonalAvatar
import com.elnotor.banyou.ui.activity.MyPhotoActivity
import com.elnotor.banyou.ui.activity.ReviseUserInfoActivity
import com.elnotor.banyou.ui.live.adapter.AddImageAdapter
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel
import com.elnotor.banyou.ui.set.viewmodel.EditProfileViewModel
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.LocationManager
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.utils.SelectImageManager
import com.elnotor.banyou.view.new_view.MyToast
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.garderio.baseandroid.base.BaseAdapter
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.activity_edit_profile.*
import kotlinx.android.synthetic.main.dialog_height_weight.view.*
import kotlinx.android.synthetic.main.dialog_user_sex.view.*
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList

class EditProfileActivity : BaseActivity(), View.OnClickListener {
    /**
     * Request codes for ReviseUserInfoActivity. SIGN is one above NICKNAME so onActivityResult can
     * tell the two editors apart. Neither may equal 256, 120 or the UCrop codes that share the
     * same method.
     */
    private val NICKNAME = 0x0123
    private val SIGN = NICKNAME + 1
    /**
     * True when a pick was started from the cover row and false when it was started from the grid.
     * One crop result path serves both, so this is set just before each pick and read in
     * onActivityResult to route the image.
     */
    private var isBgWall = false
    /**
     * Grid index of the last tapped cell. It is read only when isAddOrReplace is false, to
     * overwrite that cell with the cropped image. It is reset to -1 on every data reload.
     */
    internal var clickPosition = -1
    /**
     * True when the tapped cell was the "" placeholder, so a crop result is appended. False means
     * the tapped photo is replaced in place at clickPosition.
     */
    internal var isAddOrReplace = true
    /**
     * Voice sign URL of the last loaded user, or "" when there is none. It is handed to
     * VoiceTagActivity under "voice_url".
     */
    private var voiceUrl = ""

    /**
     * Built on the first birthday tap and reused afterwards. The boolean array turns on only the
     * year, month and day wheels. On confirm, getTime formats the date, the label shows it at
     * once, and it is sent as "birthday".
     */
    private val pvTime: TimePickerView by lazy {
        TimePickerBuilder(mthis) { date, v ->//选中事件回调
            tv_user_birthday.text = getTime(date)
            this.updateUserData(mapOf(Pair("birthday", tv_user_birthday.text.toString())))
        }.run {
            setType(booleanArrayOf(true, true, true, false, false, false))
            setCancelText(getString(R.string.home_my_infor_cancel))//取消按钮文字
            setTitleText(getString(R.string.home_my_infor_select_date))
            setSubmitText(getString(R.string.home_my_infor_confirm))//确认按钮文字
            setCancelColor(resources.getColor(R.color.gray_8C8C8C))//取消按钮文字颜色
            setSubmitColor(resources.getColor(R.color.red_FF2D52))//确定按钮文字颜色
            setContentTextSize(15)//滚轮文字大小
            setTitleSize(18)//标题文字大小
            setLabel(getString(R.string.home_my_infor_year), getString(R.string.home_my_infor_month), getString(R.string.home_my_infor_day), "", "", "")//设置空字符串以隐藏单位提示   hide label
            setDividerColor(resources.getColor(R.color.gray_F8F8F8))
            setContentTextSize(20)//滚轮文字大小
            setTextColorCenter(resources.getColor(R.color.red_FF2D52))//设置选中项文字颜色
            setOutSideCancelable(true)
            build()
        }
    }

    /**
     * The grid has three columns. Each emission clears the adapter first, because updatedUI only
     * appends and would otherwise duplicate every photo.
     */
    override fun initView() {
        RecycleViewManager.recycleGridLayout.invoke(rc_photo, imageAdapter, 3)
        viewModel.getUserData(userID, true)
        viewModel.userDataLiveData.observe(this@EditProfileActivity, Observer {
            it?.run {
                imageAdapter.clear()
                updatedUI(it)
            }
        })
    }

    /**
     * Copies a User into the views and rebuilds the grid. Gender "1" and "2" map to the two sex
     * strings, the same codes showSexDialog sends; any other value shows blank.
     */
    @SuppressLint("SetTextI18n")
    private fun updatedUI(user: User) {
        tv_nick_name.text=if (user.nickname.isNullOrEmpty()) "" else user.nickname
        tv_user_id.text =if (user.user_id.isNullOrEmpty()) "" else user.user_id
        tv_user_sex.text = when (user.gender) {
            "1" -> getString(R.string.home_my_infor_nan)
            "2" -> getString(R.string.home_my_infor_nv)
            else -> ""
        }
        tv_user_birthday.text =if (user.birthday.isNullOrEmpty()) "" else user.birthday
        // Hometown is cleared, then the three names are appended with no separator. Province "A",
        // city "B" and district "C" show "ABC", whereas the picker callback writes "A-B-C".
        tv_user_hometown.text = ""
        tv_user_hometown.append( if (user.province_name.isNullOrEmpty()) "" else user.province_name)
        tv_user_hometown.append( if (user.city_name.isNullOrEmpty()) "" else user.city_name)
        tv_user_hometown.append( if (user.district_name.isNullOrEmpty()) "" else user.district_name)
        tv_user_signature.text=if (user.sign.isNullOrEmpty()) "" else user.sign
        // The unit is appended only for display, and an empty value shows nothing rather than a
        // bare unit.
        tv_user_body_weight.text =if (user.weight.isNullOrEmpty()) "" else user.weight + " kg"
        tv_user_height.text =if (user.height.isNullOrEmpty()) "" else user.height + " cm"
        tv_user_similar_tags.setTextColor(resources.getColor(if (user.impression.isNullOrEmpty()) R.color.gray_8C8C8C else R.color.black28))
        tv_user_similar_tags.text= if (user.impression.isNullOrEmpty()) getString(R.string.home_my_infor_add_tag) else getString(R.string.home_my_infor_modfy_tag)
        tv_user_voice_tag.setTextColor(resources.getColor(if (user.voice_sign.isNullOrEmpty()) R.color.gray_8C8C8C else R.color.black28))
        tv_user_voice_tag.text= if (user.voice_sign.isNullOrEmpty()) getString(R.string.home_my_infor_add_tag) else getString(R.string.home_my_infor_modfy_tag)
        voiceUrl = user.voice_sign ?: ""
        clickPosition = -1
        // Grid rule: the avatar sits at index 0, wall photos follow, and one "" placeholder is
        // kept last while there are fewer than 9 cells. For example, an avatar and three wall
        // photos make four entries, so "" becomes the fifth cell.
        if (imageAdapter.contains("")) imageAdapter.remove("")
        imageAdapter.addT(user.avatar)
        // The header image shows the first wall photo, not the avatar. It stays hidden when the
        // user has no wall photos.
        img_user_head.visibility=View.GONE
        if (user.photo_wall_image != null && user.photo_wall_image.isNotEmpty()) {
            imageAdapter.addAllList(user.photo_wall_image)
            GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(this@EditProfileActivity, user.photo_wall_image[0], img_user_head, R.mipmap.default_livr_mine)
            img_user_head.visibility=View.VISIBLE
        }
        imageAdapter.deleteImageVisible(true, 0)
        if (imageAdapter.size()<9) imageAdapter.addT("")
        // The cover view is hidden when the user has no cover, but the load call below still runs
        // either way.
        img_user_bg.visibility =if (user.cover.isNullOrEmpty()) View.GONE else{
            View.VISIBLE
        }
        GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(this@EditProfileActivity, user.cover, img_user_bg, R.mipmap.default_livr_mine)
    }

    override fun initListener() {
        cl_nick_name.setOnClickListener(this)
        cl_user_sex.setOnClickListener(this)
        cl_user_hometown.setOnClickListener(this)
        cl_user_body_signature.setOnClickListener(this)
        cl_user_birthday.setOnClickListener(this)
        cl_user_height.setOnClickListener(this)
        cl_user_body_weight.setOnClickListener(this)
        cl_user_voice_tag.setOnClickListener(this)
        cl_user_similar_tags.setOnClickListener(this)
        cl_user_photo_wall.setOnClickListener(this)
        tv_save.setOnClickListener(this)
        cl_user_photo_bg.setOnClickListener(this)
    }

    /**
     * Handles results from the picker (256), UCrop, the nickname and signature editors, and the
     * child screens that use code 120.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // For request 256 the returned Intent is handed to SelectImageManager.getCompressImage
            // with 1f, 1f. A finished image is stored by the UCrop.REQUEST_CROP branch below.
            if (requestCode == 256) {
                //选择图片返回
                SelectImageManager.INSTANCE.getCompressImage.invoke(this, 1f, 1f, data)

            } else if (requestCode == UCrop.REQUEST_CROP) {
                data?.run {
                    val resultUri = UCrop.getOutput(data)
                    // Only the local file path is kept at this point. The cover is uploaded right
                    // away, while grid images wait until Save.
                    val imgUri = resultUri?.path ?: ""
                    // A cover change uploads immediately behind a non-cancelable wait dialog.
                    if (isBgWall) {
                        bgWallUrl = imgUri
                        showDialog(getString(R.string.home_my_infor_waite_hou), false)
                        uploadImageToService("cover", 0)
                    } else {
                        // Append example: 7 photos plus "" make 8 cells. Removing "" leaves 7,
                        // adding the image gives 8, and 8 < 9 brings "" back as a 9th cell. With 8
                        // photos plus "", the new image fills the ninth cell and no placeholder
                        // returns.
                        if (isAddOrReplace)  {
                            if (imageAdapter.contains("")) imageAdapter.remove("")
                            imageAdapter.addT(imgUri)
                            if (imageAdapter.size()<9) imageAdapter.addT("")
                        } else {
                            // Replacing reuses clickPosition from the last grid tap, so neither
                            // the size nor the placeholder changes.
                            imageAdapter.set(clickPosition, imgUri)
                        }
                        imageAdapter.deleteImageVisible(true, 0)
                        // Selecting tv_save marks that the grid has unsaved local edits.
                        tv_save.isSelected = true
                    }
                }
            } else if (requestCode == UCrop.RESULT_ERROR) {
                data?.run {
                    val cropError = UCrop.getError(data)
                    cropError?.run {
                        message?.run {
                            MyToast.show(this@EditProfileActivity, this)
                        }
                    }
                }
            }else if (requestCode==NICKNAME){
                // The editor's Intent data is not read. The new value is taken from the
                // application property "nickname", and the signature branch below works the same
                // way with "sign".
                tv_nick_name.text =MyApplication.getInstance().getProperty("nickname")
            }else if (requestCode==SIGN){
                tv_user_signature.text=MyApplication.getInstance().getProperty("sign")
            }
        }
        // Handles a crop that reports UCrop.RESULT_ERROR as its result code. It shows the error
        // message when there is one.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            data?.let { UCrop.getError(it)?.message?.let { msg -> MyToast.show(this@EditProfileActivity, msg) } }
        }
        // The voice tag and impression tag screens use 120 for both request and result. On return
        // the whole profile is reloaded, and the rebuild through updatedUI replaces the grid with
        // server data, so unsaved local grid edits are dropped.
        if (requestCode == 120 && resultCode == 120) {
            viewModel.getUserData(userID, true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request 1011 is handled, the code every permission request in this class uses. A
        // non-empty list from the callback shows the permission toast, and the blocked action is
        // not retried, so the user must tap again.
        PermissionsMUtil.onPermissionsResult(requestCode, grantResults, 1011, arrayOf(*permissions)) {
            if (it.isNotEmpty()) {
                MyToast.show(this@EditProfileActivity, getString(R.string.home_my_infor_pown_no))
            }
        }
    }


    /**
     * Three equal columns with 54f total spacing, and the close buttons start hidden. The click
     * listener records clickPosition and isAddOrReplace before acting, so onActivityResult knows
     * whether to append or replace.
     */
    internal val imageAdapter: AddImageAdapter by lazy {
        AddImageAdapter().apply {
            isImageDelVisible = false
            totalSpacing = 54f
            equalParts = 3
            scale = 1
            isImgDefaultVisible = true
            isImgDefaultVisiblePosition = 0
            setOnItemClickListener(object : BaseAdapter.OnClickListener() {
                override fun onClick(position: Int, viewId: Int) {
                    clickPosition = position
                    isAddOrReplace = list[position] == ""
                    when (viewId) {
                        R.id.img_close -> { //进行删除操作
                            // Delete removes the item, then moves the placeholder back to the end.
                            // This keeps "" last, so grid indices stay aligned with photoAlbumList
                            // during upload. Example: 9 photos, delete one, 8 left, no "" to
                            // remove, 8 < 9 so "" is added.
                            remove(position)
                            if (contains("")) remove("")
                            if (size()<9){
                                addT("")
                            }
                            tv_save.isSelected = true
                        }
                        R.id.img_content -> {
                            if (PermissionsMUtil.isWhetherTherePermission(this@EditProfileActivity, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                isBgWall = false
                                // Tapping the placeholder anywhere except index 0 allows picking
                                // 10 - size() images, which is the number of free cells because
                                // size() counts the placeholder. Avatar, three photos and "" give
                                // size 5, so 5 may be picked. Tapping a photo or index 0 picks
                                // one.
                                SelectImageManager.INSTANCE.selectImage.invoke(this@EditProfileActivity,if (position!=0&&list[position]=="") 10-size() else 1)
                            } else {
                                // Without all three permissions nothing is picked; the request
                                // goes out with code 1011.
                                PermissionsMUtil.applyPermission(this@EditProfileActivity, 1011, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun getInflaterLayout(): Int {
        return R.layout.activity_edit_profile
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //头像
            R.id.cl_user_photo_wall -> {
                // The avatar row opens MyPhotoActivity without expecting a result.
                startActivity(MyPhotoActivity::class.java)
            }
            //语音标签
            R.id.cl_user_voice_tag -> {
                // The voice tag screen needs storage and microphone permissions. It gets the
                // current voiceUrl, and request 120 makes onActivityResult reload the profile on
                // return.
                if (PermissionsMUtil.isWhetherTherePermission(this@EditProfileActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO)) {
                    startActivity(VoiceTagActivity::class.java, Bundle().apply {
                        putString("voice_url", voiceUrl)
                    }, 120)
                } else {
                    PermissionsMUtil.applyPermission(this@EditProfileActivity, 1011, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO)
                }

            }
            //相似标签
            R.id.cl_user_similar_tags -> {
                startActivity(AnchorImpressionTagActivity::class.java, 120)
            }
            //身高
            R.id.cl_user_height -> {
                // 0 selects height and 1 selects weight in showHeightWeight.
                showHeightWeight(0)
            }
            //体重
            R.id.cl_user_body_weight -> {
                showHeightWeight(1)
            }
            //选择生日日期
            R.id.cl_user_birthday -> {
                pvTime.show()
            }
            //签名
            R.id.cl_user_body_signature -> {
                // The current signature goes to ReviseUserInfoActivity under "sign". It comes back
                // through request SIGN and is read from the application property.
                val sign=tv_user_signature .text.toString()
                val bundle=  Bundle()
                bundle.putString("sign",sign)
                gotoActivity(ReviseUserInfoActivity::class.java,false,bundle,SIGN)
            }
            //昵称
            R.id.cl_nick_name->{
                // Same flow as the signature, with the key "username" and request NICKNAME.
                val username=tv_nick_name.text.toString()
                val bundle=  Bundle()
                bundle.putString("username",username)
                gotoActivity(ReviseUserInfoActivity::class.java,false,bundle,NICKNAME)
            }
            //故乡
            R.id.cl_user_hometown -> {
                // If LocationManager already has its region data, the picker opens at once.
                // Otherwise updateLocation loads the data and opens the picker when it arrives.
                if (LocationManager.get().getCheckData().invoke()) {
                    showLocationPicker()
                } else {
                    updateLocation()
                }
            }
            //性别
            R.id.cl_user_sex -> {
                showSexDialog()
            }
            //保存
            R.id.tv_save -> {
                // An empty grid ends the save with nothing sent and no dialog shown.
                if (imageAdapter.size()==0){
                    return
                }
                showDialog(getString(R.string.home_my_infor_waite_hou),false)
                // photoAlbumList is a fresh snapshot of the grid without the trailing placeholder,
                // so its indices match the adapter's. The upload chain writes each URL back into
                // both at the same index.
                photoAlbumList.clear()
                photoAlbumList.addAll(imageAdapter.list)
                if (photoAlbumList.contains("")) {
                    photoAlbumList.remove("")
                }
                // An avatar containing "http" counts as already uploaded. In that case the chain
                // goes to the album step from index 1 when noContainsElement("http", 0) returns
                // true, and otherwise straight to updateAlbumImage. A local avatar is uploaded
                // first, and the album step follows from its callback.
                if (photoAlbumList[0].contains("http")) {
                    if (imageAdapter.noContainsElement.invoke("http", 0)) {
                        uploadImageToService("album", 1)
                    } else {
                        updateAlbumImage()
                    }
                } else {
                    uploadImageToService("avatar", 1)
                }
            }
            //背景墙
            R.id.cl_user_photo_bg -> {
                // The cover always picks one image, and isBgWall routes the crop result to
                // bgWallUrl instead of the grid.
                if (PermissionsMUtil.isWhetherTherePermission(this@EditProfileActivity, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    isBgWall = true
                    SelectImageManager.INSTANCE.selectImage.invoke(this@EditProfileActivity, 1)
                } else {
                    PermissionsMUtil.applyPermission(this@EditProfileActivity, 1011, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
    }

    /**
     * Each choice dismisses the dialog and sends gender "1" or "2", the same codes updatedUI turns
     * back into text.
     */
    @SuppressLint("SetTextI18n")
    private fun showSexDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_user_sex, null)
        BaseDialog.getInstance()
                ?.setWindow(0.8, 0.4)
                ?.setLayoutView(view)
                ?.isCancelable(true)
                ?.setOnClickListener(view.tv_man, object : BaseDialog.OnClickListener {
                    override fun onClick(view: View?, dialog: Dialog?) {
                        dialog?.dismiss()
                        this@EditProfileActivity.updateUserData(mapOf(Pair("gender","1")))
                    }
                })?.setOnClickListener(view.tv_woman, object : BaseDialog.OnClickListener {
                    override fun onClick(view: View?, dialog: Dialog?) {
                        dialog?.dismiss()
                        this@EditProfileActivity.updateUserData(mapOf(Pair("gender","2")))
                    }
                })?.showCenter()
    }

    /**
     * The single path for field updates. Keys used in this class are birthday, gender, height,
     * weight, province_id, city_id and district_id.
     */
    fun updateUserData(map: Map<String, Any>) {
        viewModel.updateUserData(map, this@EditProfileActivity)
    }

    /**
     * Dispatches one upload step by type. "cover" uploads bgWallUrl on its own. "avatar" uploads
     * photoAlbumList[0] and then starts the album step. "album" walks photoAlbumList from
     * position, one image per callback, and finishes in updateAlbumImage. The caller's wait dialog
     * closes only at the end of the chain, or when a cover upload comes back empty.
     */
    internal fun uploadImageToService(type: String, position: Int) {
        when (type) {
            "cover" -> {
                //背景墙上传
                qiNiuViewModel.uploadOneImage(bgWallUrl, type, this@EditProfileActivity) { url ->
                    if (url.isNotEmpty()) {
                        // The new cover is shown only after saveCover calls back. An empty upload
                        // URL skips saving and just closes the dialog.
                        viewModel.saveCover(url, this@EditProfileActivity) {
                            dismissDialog()
                            img_user_bg.visibility = View.VISIBLE
                            GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(this@EditProfileActivity, url, img_user_bg, R.mipmap.default_livr_mine)
                            MyToast.show(this@EditProfileActivity, getString(R.string.home_my_infor_modfy_success))
                        }
                    } else {
                        dismissDialog()
                    }
                }
            }
            "avatar" -> {
                //头像单独上传
                qiNiuViewModel.uploadOneImage(photoAlbumList[0], type, this@EditProfileActivity) {
                    // After a successful avatar save, the local path at index 0 is replaced by the
                    // URL in both lists. The URL is also stored as the "avatar" property,
                    // announced over EventBus and pushed to the NIMClient user info, whose outcome
                    // is only logged.
                    if (it.isNotEmpty()) {
                        viewModel.updateUserAvatar(mapOf(Pair("avatar", it)), this@EditProfileActivity) { success ->
                            if (success) {
                                imageAdapter.set(0, it)
                                photoAlbumList[0] = it
                                MyApplication.getInstance().setProperty("avatar", it)
                                EventBus.getDefault().post(UpdatePersonalAvatar("avatar"))
                                val map: MutableMap<UserInfoFieldEnum, Any> = HashMap<UserInfoFieldEnum, Any>(1)
                                map[UserInfoFieldEnum.AVATAR] = it
                                NIMClient.getService(UserService::class.java).updateUserInfo(map)
                                        .setCallback(object : RequestCallback<Void?> {
                                            override fun onSuccess(param: Void?) {
                                                Log.e("云信=======", "更换成功")
                                            }

                                            override fun onFailed(code: Int) {
                                                Log.e("云信=======", "更换失败" + code)

                                            }

                                            override fun onException(exception: Throwable) {
                                                Log.e("云信=======", "更换失败" + exception.message)
                                            }
                                        })


                                // Whatever happens to the avatar (upload empty, save failed or
                                // succeeded), the chain goes on to the album the same way, so one
                                // failure never stops the save.
                                if (imageAdapter.noContainsElement.invoke("http", 0)) {
                                    uploadImageToService("album", 1)
                                } else {
                                    updateAlbumImage()
                                }
                            } else {
                                if (imageAdapter.noContainsElement.invoke("http", 0)) {
                                    uploadImageToService("album", 1)
                                } else {
                                    updateAlbumImage()
                                }
                            }
                        }
                    } else {
                        if (imageAdapter.noContainsElement.invoke("http", 0)) {
                            uploadImageToService("album", 1)
                        } else {
                            updateAlbumImage()
                        }
                    }
                }
            }
            "album" -> {
                //相册上传，逐张上传未上传过的图片
                if (position > photoAlbumList.size - 1) {
                    updateAlbumImage()
                    return
                }
                var p = position
                // Entries that are already remote are skipped without a request.
                if (photoAlbumList[p].contains("http")) {
                    p++
                    uploadImageToService("album", p)
                    return
                }
                qiNiuViewModel.uploadOneImage(photoAlbumList[p], type, this@EditProfileActivity) {
                    // A failed upload leaves the local path in place, and the walk still moves on
                    // to the next index.
                    if (it.isNotEmpty()) {
                        imageAdapter.set(p, it)
                        photoAlbumList[p] = it
                    }
                    p++
                    uploadImageToService("album", p)
                }
            }
        }
    }

    /**
     * Posts every entry after the avatar as one comma-joined string from getListToString. subList
     * is a view over photoAlbumList, so it carries the URLs the chain wrote back. With only the
     * avatar present the sublist is empty. The callback closes the dialog and applies
     * deleteImageVisible(false, 0).
     */
    fun updateAlbumImage() {
        //获取除第一位的对象
        val list = photoAlbumList.subList(1, photoAlbumList.size)
        viewModel.updatePhotoImage(imageAdapter.getListToString.invoke(list, ","), this@EditProfileActivity) {
            dismissDialog()
            imageAdapter.deleteImageVisible(false,0)
        }
    }

    /**
     * Local path of the cropped cover. It is set in onActivityResult and read by the "cover"
     * upload.
     */
    private var bgWallUrl = ""
    internal val photoAlbumList by lazy {
        LinkedList<String>()
    }
    /**
     * Created directly through the factory rather than a ViewModelProvider, so it is a new
     * instance owned by this activity object.
     */
    private val viewModel: EditProfileViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(EditProfileViewModel::class.java)
    }
    /**
     * Created the same way, with uploadType set to "1" once before any upload.
     */
    private val qiNiuViewModel: QiNiuViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(QiNiuViewModel::class.java).also {
            it.uploadType = "1"
        }
    }

    /**
     * 城市选择
     */

    private var pvOptions: OptionsPickerView<Any>? = null
    /**
     * The three region lists are index-aligned: items2[i] holds the cities of items1[i], and
     * items3[i][j] holds the areas of that city. The !! throws unless LocationManager returns a
     * list on first access. updateLocation refills these same objects in place.
     */
    private val items1: MutableList<CityChooseResponse> by lazy {
        LocationManager.get().getGetProvinceList().invoke()!!.toMutableList()
    }
    private val items2: MutableList<List<CityChooseResponse.CityBean>> by lazy {
        LocationManager.get().getGetCityList().invoke()!!.toMutableList()
    }
    private val items3: MutableList<List<List<CityChooseResponse.CityBean.AreaBean>>> by lazy {
        LocationManager.get().getGetAreaList().invoke()!!.toMutableList()
    }

    /**
     * The picker is built only while pvOptions is null and is reused afterwards. setPicker still
     * runs on every call, so lists refreshed by updateLocation are shown. The first entry of each
     * level starts selected.
     */
    private fun showLocationPicker() {
        pvOptions ?: OptionsPickerBuilder(this@EditProfileActivity) { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            val province = items1[options1].provincename
            val city = items2[options1][options2].cityname
            val area = items3[options1][options2][options3].areaname
            val user = User().apply {
                province_name = province
                city_name = city
                district_name = area
                province_id = items1[options1].id
                city_id = items2[options1][options2].id
                district_id = items3[options1][options2][options3].id
            }
            //直辖市选择同类的去重
            if (city.contains(province)) {
                tv_user_hometown.text = "$city-$area"
            } else {
                tv_user_hometown.text = "$province-$city-$area"
            }

            this.updateUserData(mapOf(Pair("province_id", user.province_id), Pair("city_id", user.city_id), Pair("district_id", user.district_id)))
        }.run {
            setTitleText("所在地")
            setDividerColor(resources.getColor(R.color.gray_F8F8F8))
            setSubmitColor(resources.getColor(R.color.red_FF2D52))
            setTextColorCenter(resources.getColor(R.color.red_FF2D52))
            setCancelColor(resources.getColor(R.color.gray_8C8C8C))
            setContentTextSize(20)
            setSelectOptions(0, 0, 0)
            setOutSideCancelable(true)
            build<Any>()
        }.also {
            pvOptions = it
        }


        // The unchecked casts let the typed region lists go to the Any-typed picker.
        pvOptions?.setPicker(items1 as MutableList<Any>?, items2 as MutableList<MutableList<Any>>?, items3 as MutableList<MutableList<MutableList<Any>>>?)//三级选择器
        pvOptions?.show()
    }

    /**
     * Observes the LiveData from getLocation. On true the three lists are refilled in place and
     * the picker opens, or a toast appears when no provinces came back. False does nothing, and a
     * null value makes it!! throw.
     */
    private fun updateLocation() {
        LocationManager.get().getLocation(application, true, this@EditProfileActivity)?.run {
            observe(this@EditProfileActivity, Observer {
                if (it!!) {
                    items1.clear()
                    items1.addAll(LocationManager.get().getGetProvinceList().invoke()!!)
                    items2.clear()
                    items2.addAll(LocationManager.get().getGetCityList().invoke()!!)
                    items3.clear()
                    items3.addAll(LocationManager.get().getGetAreaList().invoke()!!)
                    if (items1.size == 0) {
                        MyToast.show(this@EditProfileActivity, getString(R.string.home_my_infor_data_exception))
                        return@Observer
                    }
                    showLocationPicker()
                }
            })
        }

    }

    /**
     * For example, 7 March 1995 becomes "1995-03-07". The format uses the device's default locale
     * and time zone.
     */
    fun getTime(date: Date?): String { //可根据需要自行截取数据显示
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }


    /**
     * Type 0 means height in cm and any other value means weight in kg. The wheel items come from
     * getHeightWeightData(type). Confirm sends the wheel's selected text under "height" or
     * "weight".
     */
    private fun showHeightWeight(type: Int) {
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_height_weight, null)
        v.tv_dialog_title.text=getString(if (type==0) R.string.home_my_infor_selecte_body_height else R.string.home_my_infor_selecte_body_tizhong)
        v.tv_label. text=if (type==0) "cm" else "kg"
        v.wv_wheel.setItems(viewModel.getHeightWeightData.invoke(type).toTypedArray())
        BaseDialog.getInstance()?.isCancelable(true)
                ?.setLayoutView(v)?.setWindow(0.8, 0.0)
                ?.showCenter()?.setOnSureClickListener(v.btn_sure, object : BaseDialog.OnSureClickListener {
                    override fun onClick(dialog: Dialog?) {
                        this@EditProfileActivity.updateUserData(mapOf(Pair(if (type==0) "height" else "weight",v.wv_wheel.selectText)))
                        dialog?.dismiss()
                    }
                })?.setOnCancelClickListener(v.btn_cancel)
    }

    /**
     * Result 120 is set on every exit. It is the same code this class treats as "reload" for its
     * own child screens.
     */
    override fun finish() {
        setResult(120)
        super.finish()
    }

    override fun onDestroy() {
        setResult(120)
        super.onDestroy()
    }


    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }
}
