/*
 * Shows a user's profile card: body details, hometown, signature, impression tags, a playable
 * voice signature, received gifts, garage images, contribution-rank avatars and live-room status.
 * The host passes a User to getUserData or sends one through the event bus; updateUserData fills
 * the views, and the gift, garage and rank requests come back through LiveData observers that
 * initKtView registers. Voice playback state is shared across several methods: voiceUrl,
 * voiceTime, countTime, voice_wave and the MediaPlayerUtils singleton. Applying to become an
 * anchor runs in order: the confirm dialog, then getAnchorApplicationSetting, then the
 * allLiveDataSetting observer, then getAnchorStats, then the allLiveData observer.
 */
package com.elnotor.banyou.ui.set.fragment

import android.Manifest
import android.app.Dialog
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.view.LayoutInflater
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.event.MassageEvent
import com.elnotor.banyou.push.umeng.UmengLiveActivity
import com.elnotor.banyou.ui.activity.MyHonorabbleCarActivity
import com.elnotor.banyou.ui.dynamic.expand.CountTime
import com.elnotor.banyou.ui.dynamic.util.VoiceUtil
import com.elnotor.banyou.ui.live.AnchorApplicationStatsManager
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity
import com.elnotor.banyou.ui.live.adapter.AddLevelImageAdapter
import com.elnotor.banyou.ui.live.viewmodel.AnchorApplicationViewModel
import com.elnotor.banyou.ui.set.activity.AnchorImpressionTagActivity
import com.elnotor.banyou.ui.set.activity.ContributionRankActivity
import com.elnotor.banyou.ui.set.activity.MyGiftRankActivity
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity
import com.elnotor.banyou.ui.set.activity.VoiceTagActivity
import com.elnotor.banyou.ui.set.adapter.AnchorImpressionTagAdapter
import com.elnotor.banyou.ui.set.adapter.ReceiveGiftsAdapter
import com.elnotor.banyou.ui.set.entity.LiveRoomBean
import com.elnotor.banyou.ui.set.entity.UserTagBean
import com.elnotor.banyou.ui.set.viewmodel.EditProfileViewModel
import com.elnotor.banyou.ui.set.viewmodel.SimilarTagViewModel
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.utils.MediaPlayerUtils
import com.elnotor.banyou.utils.OnlyOneClick
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.view.dialog.BaseDialog
import com.star.baselibrary.interf.IEventBus
import kotlinx.android.synthetic.main.dialog_add_goods.view.*
import kotlinx.android.synthetic.main.fragment_user_data_card.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList
import java.util.Locale

class UserDataCardFragment : ZBaseFragment(), View.OnClickListener, IEventBus {
    private var countTime: CountTime? = null
    /**
     * Voice signature length in milliseconds, derived from the user's voice_time seconds, used as
     * the countdown length and to restore the duration label.
     */
    private var voiceTime = 0L
    private var voiceUrl = ""
    var userId = ""
    private var roomId = ""
    /**
     * Avatar URL last loaded into the blurred background, so the same image is not reloaded on
     * every profile refresh; outLogin resets it to empty.
     */
    private var liveCover = ""

    /**
     * AndroidViewModelFactory.create builds a new instance rather than fetching one from a
     * ViewModelStore, so this fragment keeps its own view model that is not shared with the host
     * activity.
     */
    private val userViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(EditProfileViewModel::class.java)
    }
    private val mAdapter: AnchorImpressionTagAdapter by lazy {
        AnchorImpressionTagAdapter().apply {
            // Tapping a tag opens the impression-tag editor, except when the card is hosted by
            // OtherUserInformationActivity, where tags are read-only.
            callback { t, position ->
                if (activity !is OtherUserInformationActivity) {
                    startActivity(AnchorImpressionTagActivity::class.java)
                }

            }
        }
    }

    private val mGiftsAdapter: ReceiveGiftsAdapter by lazy {
        ReceiveGiftsAdapter().apply {
            // Any result callback from the gift grid opens the gift ranking for the user shown on
            // this card, passing userId under the "userId" key.
            callBackResult {
                val bundle = Bundle()
                bundle.putString("userId", userId)
                startActivity(MyGiftRankActivity::class.java, bundle)
            }
        }
    }

    private val mImageAdapter by lazy {
        AddLevelImageAdapter().apply {
            totalSpacing = 76f
            equalParts = 3
            scale = 1
            isImageDelVisible = false
        }
    }

    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(SimilarTagViewModel::class.java)
    }


    internal val liveViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(AnchorApplicationViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_data_card
    }

    /**
     * userId comes from the "userId" argument; a missing argument or bundle leaves it empty.
     */
    override fun initBundle(arguments: Bundle?) {
        userId = arguments?.getString("userId", "").orEmpty()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initKtView() {
        RecycleViewManager.flowLayout(rc_similar_tag, mAdapter)
        RecycleViewManager.recycleGridLayout(rc_gift_received, mGiftsAdapter, 4)
        RecycleViewManager.recycleLevelLayout(rc_my_garage, mImageAdapter)

        // Comparing userId with the logged-in id picks the "his" or "my" wording for the room and
        // gift section titles.
        tv_sort_name.text = if (userId != getUserID()) "他的房间" else "我的房间"
        tv_gift_received.text = if (userId != getUserID()) "他收到的礼物" else "收到的礼物"

        addVoiceWave()

        initViewModel()
        getAnchorData()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initViewModel() {
        // Each of the day, week and month avatars is loaded even when its result is null, then
        // hidden when its status field is 0.
        viewModel.rankLiveData.observe(this) { it ->
            if (it != null) {
                GlideUtil.getInstance().loadRoundUrlNoDefaultImg(
                    context,
                    it.todey_result?.avatar,
                    img_day_user_head, R.mipmap.image_placeholder_long_2
                )
                GlideUtil.getInstance().loadRoundUrlNoDefaultImg(
                    context,
                    it.week_result?.avatar,
                    img_week_user_head, R.mipmap.image_placeholder_long_2
                )
                GlideUtil.getInstance().loadRoundUrlNoDefaultImg(
                    context,
                    it.monthk_result?.avatar,
                    img_month_user_head, R.mipmap.image_placeholder_long_2
                )
                img_day_user_head.visibility = if (it.todey_result_status == 0) View.GONE else View.VISIBLE
                img_week_user_head.visibility = if (it.week_result_status == 0) View.GONE else View.VISIBLE
                img_month_user_head.visibility = if (it.monthk_result_status == 0) View.GONE else View.VISIBLE
            }
        }
        viewModel.giftsLiveData.observe(this) { it ->
            it?.apply {
                // After the list is handed to the adapter, an empty-string entry is added when the
                // adapter holds seven or fewer items, so short lists get one extra cell. The
                // section is hidden only when the server list itself is empty.
                mGiftsAdapter.addList(it)
                if (mGiftsAdapter.size() <= 7) {
                    mGiftsAdapter.addT("")
                }
                layout_gift_received.visibility = if (it.size == 0) View.GONE else View.VISIBLE
            }
        }

        viewModel.myGarageLiveData.observe(this) {
            it?.apply {
                val list = LinkedList<String>()
                // Only the icon of each garage item is kept. Visibility depends on the adapter
                // size after adding, not on the incoming list.
                for (i in indices) {
                    list.add(this[i].icon)
                }
                mImageAdapter.addList(list)
                layout_my_garage.visibility = if (mImageAdapter.size() == 0) View.GONE else View.VISIBLE
            }
        }
        // Fires after getLiveRoom(null) asks the server for the room, so fetched and passed-in
        // rooms both end up in updateLiveStats.
        viewModel.liveRoomData.observe(this) { it ->
            if (it != null) {
                updateLiveStats(it)
            }
        }
    }

    /**
     * Public entry for the host: fills the profile views synchronously, then starts the garage,
     * gift and rank requests, whose results arrive through the observers registered in
     * initViewModel.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getUserData(user: User) {

        updateUserData(user)
        getMyGarage()
        getGift()
        getRank()
    }
    private fun getAnchorData() {
        liveViewModel.allLiveDataSetting.observe(this) {
            it?.apply {
                // open_anchor_type 0 shows a toast, 1 opens the goods shop window, and any other
                // value moves on to getAnchorStats, whose result arrives in allLiveData.
                when(it.open_anchor_type){
                    0 -> {
                        MyToast.show(requireContext(), "请联系平台客服开通")
                    }
                    1 -> {
                        startActivity(GoodsShopWindowActivity::class.java)
                    }
                    else ->{
                        liveViewModel.getAnchorStats()
                    }
                }
            }
        }
        liveViewModel.allLiveData.observe(this) {
            if (it != null) {
                // Delegates to AnchorApplicationStatsManager, passing the type and the activity,
                // once the anchor stats response arrives.
                AnchorApplicationStatsManager.statsCheck(it.type, requireActivity())
            }
        }
    }

    fun getLiveRoom(liveRoomBean: LiveRoomBean?) {
        // With no bean from the caller, the room is fetched by userId and shown later by the
        // liveRoomData observer; otherwise it is shown right away.
        if (liveRoomBean == null) {
            viewModel.getUserLiveRoom(userId)
            return
        }
        updateLiveStats(liveRoomBean)
    }

    private fun updateLiveStats(liveRoomBean: LiveRoomBean?) {
        if (liveRoomBean != null) {
            // Three states: is_anchor "1" with a non-zero room_id reads "live now", "1" with
            // room_id 0 reads "resting", and anything else reads "become an anchor". The click
            // handler matches that last label exactly.
            tv_live_stats.text = if (liveRoomBean.is_anchor == "1" && liveRoomBean.room_id != 0) "直播中" else if (liveRoomBean.is_anchor == "1" && liveRoomBean.room_id == 0) "休息中" else "成为主播"
            tv_live_stats.setTextColor(resources.getColor(if (liveRoomBean.is_anchor == "1" && liveRoomBean.room_id != 0) R.color.gray_F8F8F8 else R.color.gray_8C8C8C))
            tv_live_stats.setBackgroundResource(if (liveRoomBean.is_anchor == "1" && liveRoomBean.room_id != 0) R.drawable.bg_restart_do_style else R.drawable.bg_i_know_light_style)

            // After simplification this is true only when is_anchor is "1" and room_id is
            // non-zero. For example, is_anchor "1" with room_id 0 gives true && (false || false),
            // which is false.
            tv_join_live.isEnabled = liveRoomBean.is_anchor == "1" && (liveRoomBean.is_anchor != "1" || liveRoomBean.room_id != 0)
            tv_live_grade.text = "主播等级${liveRoomBean.anchor_lv}级"
            roomId = liveRoomBean.room_id.toString()
            // The live section is hidden only when the viewed user has is_anchor "0" and is
            // someone else; your own card always shows it, so you can apply.
            layout_live.visibility = if (liveRoomBean.is_anchor == "0" && userId != getUserID()) View.GONE else View.VISIBLE
        }
    }

    private fun getRank() {
        viewModel.getUserContributionRank(userId)
    }

    private fun getGift() {
        viewModel.getGiftsList(userId)
    }

    private fun getMyGarage() {
        val map = mapOf(
            "user_id" to userId
        )
        viewModel.getMyGarage(map)
    }

    private fun updateUserData(user: User?) {
        try {

            // With a null user, user?.avatar is null and never equals liveCover, so the
            // placeholder is loaded each time and liveCover becomes "".
            if (liveCover != user?.avatar) {
                GlideUtil.getInstance().loadBlurry(
                    context, user?.avatar ?: R.mipmap.icon_my_mask_back, img_live_bg, R.mipmap.icon_my_mask_back
                )
                liveCover = user?.avatar ?: ""
            }
            voiceUrl = user?.voice_sign ?: ""
            // Empty or "0" shows "unknown", otherwise the unit is appended: "170" becomes "170cm".
            // The same rule applies to weight with "kg".
            tv_user_height?.text = user?.height.let {
                if (!it.isNullOrEmpty() && it != "0")  "${it}" + "cm" else "未知"
            }
            tv_user_weight?.text = user?.weight.let {
                if (!it.isNullOrEmpty() && it != "0")  "${it}" + "kg" else "未知"
            }
            user?.gender.let {
                if (it.isNullOrEmpty()) {
                    tv_user_sex?.text = "未知"
                }else {
                    // Gender codes: "1" is male, "2" is female, and any other value is unknown.
                    tv_user_sex?.text = when (it) {
                        "1" -> "男"
                        "2" -> "女"
                        else -> "未知"
                    }
                }

            }
            tv_user_birthday?.text = user?.birthday.let {
                if (it.isNullOrEmpty()) "未知" else it.toString()
            }

            // The text starts as "unknown" only when both province and city are empty, otherwise
            // as blank. Province and city are then appended with no separator, so "Guangdong" and
            // "Guangzhou" give "GuangdongGuangzhou".
            tv_user_hometown?.text =
                if (user?.province_name.isNullOrEmpty() && user?.city_name.isNullOrEmpty()) "未知" else ""
            tv_user_hometown?.append(user?.province_name.orEmpty())
            tv_user_hometown?.append(user?.city_name.orEmpty())
            tv_user_signature?.text = user?.sign.let {
                if (it.isNullOrEmpty()) "填写签名更容易得到别人的关注哦~" else it
            }
            val list: MutableList<UserTagBean> = LinkedList()
            // Comma-separated impressions become one tag each with an empty colour and 0, so "a,b"
            // gives two tags. With no impressions, a single prompt tag is shown with "#FF2D52" and
            // -1.
            if (!user?.impression.isNullOrEmpty()) {
                user?.impression?.split(",")?.forEach {
                    list.add(UserTagBean("", 0, it))
                }
                mAdapter.addList(list)
            } else {
                list.add(UserTagBean("#FF2D52", -1, "设置语音签名，展示独特的自己"))
                mAdapter.addList(list)
            }
            tv_voice_time?.visibility = if (!user?.voice_sign.isNullOrEmpty()) View.VISIBLE else View.GONE
            voice_wave?.visibility = if (!user?.voice_sign.isNullOrEmpty()) View.VISIBLE else View.GONE
            tv_voice_hint?.visibility = if (!user?.voice_sign.isNullOrEmpty()) View.GONE else View.VISIBLE
            // voice_time is in seconds; a missing or non-numeric value gives 0. "15" shows 00:15
            // and sets voiceTime to 15000.
            val seconds = user?.voice_time?.toLongOrNull() ?: 0L
            tv_voice_time?.text = getStringTime(seconds)
            voiceTime = seconds * 1000

            // On another user's profile the voice row is hidden when there is no recording, and
            // the garage "more" arrow is always hidden.
            if (activity is OtherUserInformationActivity) {
                layout_voice_tag?.visibility = if (voiceUrl.isEmpty()) View.GONE else View.VISIBLE
                img_car_more?.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addVoiceWave() {
        // Clears the existing wave bars before VoiceUtil adds lines, so repeated calls do not
        // stack bars.
        voice_wave?.bodyWaveList?.clear()
        VoiceUtil.get().addLine(voice_wave)
    }

    /**
     * Splits a second count into two zero-padded fields: 75 gives 75 % 3600 / 60 = 1 and 75 % 60 =
     * 15, so "01:15". Locale.CHINA fixes the digit format.
     */
    internal fun getStringTime(cnt: Long): String? {
        val hour = cnt % 3600 / 60
        val minute = cnt % 60
        return String.format(Locale.CHINA, "%02d:%02d", hour, minute)
    }

    override fun initClickListener() {
        layout_voice_tag.setOnClickListener(this)
        tv_voice_hint.setOnClickListener(this)
        tv_live_stats.setOnClickListener(this)
        tv_join_live.setOnClickListener(this)
        img_car_more.setOnClickListener(this)
        tv_contribution_list.setOnClickListener(this)
        // Registers on the shared MediaPlayerUtils instance, so the last fragment to register
        // receives playEnd. When the clip ends, the same reset as onFragmentPause runs and the
        // full duration is restored.
        MediaPlayerUtils.getInstance().setOnVoiceResult(object : MediaPlayerUtils.OnVoiceResult {
            override fun playEnd() {
                MediaPlayerUtils.getInstance().stopPlayMusic()
                voice_wave?.stop()
                countTime?.cancel()
                countTime?.onFinish()
                tv_voice_time?.text = getStringTime(voiceTime / 1000)
            }

        })
    }

    /**
     * Leaving the fragment stops playback, the wave and the countdown, and shows the full duration
     * again, so audio never keeps playing in the background.
     */
    override fun onFragmentPause() {
        MediaPlayerUtils.getInstance().stopPlayMusic()
        voice_wave?.stop()
        countTime?.cancel()
        countTime?.onFinish()
        tv_voice_time?.text = getStringTime(voiceTime / 1000)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_voice_tag -> {
                if (voiceUrl.isEmpty()) return
                // A second tap while audio plays and the countdown has started acts as stop.
                // Otherwise playback starts fresh.
                if (MediaPlayerUtils.getInstance().isPlaying && countTime != null && countTime!!.isStart) {
                    MediaPlayerUtils.getInstance().stopPlayMusic()
                    voice_wave?.stop()
                    countTime?.cancel()
                    countTime?.onFinish()
                    tv_voice_time?.text = getStringTime(voiceTime / 1000)
                    return
                }
                MediaPlayerUtils.getInstance().play(voiceUrl)
                voice_wave.start()
                MediaPlayerUtils.getInstance().startPlayMusic()
                // The countdown is created with voiceTime minus 500 and a 1000 interval; a 15000
                // ms clip gives 14500. Each tick shows time/1000 seconds, and the finish callback
                // stops audio and restores the full length.
                countTime = CountTime(voiceTime - 500, 1000)
                countTime?.setCallBack { time, isFinish ->
                    tv_voice_time.text = getStringTime(time / 1000).toString()
                    if (isFinish) {
                        voice_wave?.stop()
                        MediaPlayerUtils.getInstance().stopPlayMusic()
                        tv_voice_time.text = getStringTime(voiceTime / 1000).toString()
                    }
                }
                countTime?.start()
            }

            R.id.tv_live_stats -> {
               val status = tv_live_stats.text
                // Reacts only to the "become an anchor" label set by updateLiveStats; live or
                // resting labels do nothing here.
                if ("成为主播" == status) {
                    showTipDialog()
                }
            }
            R.id.tv_join_live -> {
                // OnlyOneClick blocks rapid repeat taps before the live activity is launched with
                // this card's roomId.
                if (!OnlyOneClick.getInstant().isClickJump) return
                val intent = Intent(activity, UmengLiveActivity::class.java)
                intent.putExtra("room_id", roomId)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("from", "")
                activity?.startActivity(intent)
            }
            R.id.img_car_more -> {
                startActivity(MyHonorabbleCarActivity::class.java)
            }

            R.id.tv_contribution_list -> {
                val bundle = Bundle()
                bundle.putString("userId", userId)
                startActivity(ContributionRankActivity::class.java, bundle)
            }

            R.id.tv_voice_hint -> {
                context?.apply {
                    // When the storage and audio permission check passes, the voice recorder opens
                    // with the current voiceUrl under request code 120. Otherwise the same three
                    // permissions are requested under code 1011, which onRequestPermissionsResult
                    // matches.
                    if (PermissionsMUtil.isWhetherTherePermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        val bundle = Bundle()
                        bundle.putString("voice_url", voiceUrl)
                        startActivity(
                            VoiceTagActivity::class.java,
                            bundle, 120
                        )
                    } else {
                        PermissionsMUtil.applyPermission(
                            activity!!,
                            1011,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                        )
                    }
                }
            }
        }
    }

    /**
     * Confirm dialog for applying as an anchor. It cannot be dismissed by back or outside taps;
     * "yes" dismisses it and requests the anchor application setting, which drives the
     * allLiveDataSetting observer.
     */
    private fun showTipDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_goods, null)
        view.tv_content.text = "您还没有直播权限，是否确认申请？"
        view.tv_cancel.text = "否"
        view.tv_sure.text = "是"
        BaseDialog.getInstance()
            ?.setLayoutView(view)
            ?.setWindow(0.8, 0.0)
            ?.isCancelable(false)
            ?.setOnSureClickListener(view.tv_sure, object : BaseDialog.OnSureClickListener {
                override fun onClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    liveViewModel.getAnchorApplicationSetting()
                }

            })
            ?.setOnCancelClickListener(view.tv_cancel, object : BaseDialog.OnCancelClickListener {
                override fun onClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
            ?.showCenter()
    }
    /**
     * Cancels the countdown and stops audio before the view is torn down, so tick callbacks never
     * touch destroyed synthetic views.
     */
    override fun onDestroyView() {
        countTime?.cancel()
        voice_wave?.stop()
        MediaPlayerUtils.getInstance().stopPlayMusic()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Checks the result against code 1011. The callback receives the permissions still
        // missing, and a non-empty collection shows a "missing permissions" toast.
        PermissionsMUtil.onPermissionsResult(
            requestCode,
            grantResults,
            1011,
            arrayOf(*permissions)
        ) {
            if (it.isNotEmpty()) MyToast.show(context, "缺少相关权限")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEvent(msg: MassageEvent<Any>?) {
        // REFRESH_DYNAMIC_LIST carries a User in data that re-fills the card, while OUT_LOGIN
        // clears it. Messages are compared with constants read from the same event object.
        when (msg?.msg) {
            msg?.REFRESH_DYNAMIC_LIST -> {
                msg?.data?.let { updateUserData(it as User) }
            }

            msg?.OUT_LOGIN -> {
                outLogin()
            }
        }
    }
    /**
     * Clearing liveCover first and passing null makes updateUserData reset every field to its
     * placeholder: "unknown" values, the default signature, the prompt tag and hidden voice views.
     */
    fun outLogin() {
        try {
            liveCover = ""
            updateUserData(null)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
