/*
 * Shows a user's profile header: name, ID, gender and level icons, follow/fan/like counts, and a
 * horizontally snapping image carousel (avatar first, then photo-wall images) with a row of
 * indicator bars. initView records the resting top margin of layout_view, and setMoveView later
 * measures every drag offset from it. updatedUI fills the fields and passes the image list to
 * updateBanner, which rebuilds one indicator per image. The scroll listener keeps selectPosition
 * and the highlighted bar in step with the page that snapped into place, and setMoveView resizes
 * that page's image. updateLiveData stores the room id that the live icon's tap handler later
 * sends on.
 */
package com.elnotor.banyou.ui.set

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.push.umeng.UmengLiveActivity
import com.elnotor.banyou.ui.activity.MyFansActivity
import com.elnotor.banyou.ui.activity.MyFollowActivity
import com.elnotor.banyou.ui.live.activity.LiveStoreManageActivity
import com.elnotor.banyou.ui.set.adapter.BannerImageAdapter
import com.elnotor.banyou.ui.set.entity.LiveRoomBean
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.DensityUtils
import com.elnotor.banyou.utils.LiveUtils
import com.elnotor.banyou.utils.OnlyOneClick
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.LikeNumDialog
import com.elnotor.banyou.view.new_view.BaseLinearLayout
import com.elnotor.banyou.view.new_view.MyToast
import com.garderio.baseandroid.base.BaseAdapter
import kotlinx.android.synthetic.main.view_personal_center_head.view.*

import java.util.LinkedList

class PersonalHeadView : BaseLinearLayout, View.OnClickListener {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    protected override fun setContentView(): Int {
        return R.layout.view_personal_center_head
    }

    private var mBannerAdapter: BannerImageAdapter? = null
    /**
     * Last user given to updatedUI; the follow, fans and likes handlers read user_id, nickname and
     * like_num_str from here, so before any update they see a default User.
     */
    private var users = User()
    /**
     * Carousel page last found fully visible when scrolling stopped; it starts at 0 and is not
     * reset when updateBanner replaces the list.
     */
    private var selectPosition:Int = 0
    private var shopId:Int = 0

    /**
     * Resting top margin of layout_view, read once in initView and used as the base of
     * setMoveView's arithmetic.
     */
    private var userDataHeight = 0
    private var liveRoomId = ""

    override fun initView() {
        mBannerAdapter = BannerImageAdapter()
        BarHeightUtil.set(view_index_top)
        RecycleViewManager.recycleLevelLayout(rc_banner, mBannerAdapter)
        LinearSnapHelper().attachToRecyclerView(rc_banner)
        var layoutParams = layout_view.layoutParams

        // The cast assumes layout_view's parent is a ConstraintLayout; any other parent makes it
        // throw here.
        userDataHeight = (layoutParams as ConstraintLayout.LayoutParams).topMargin

        img_shop_window_1.visibility = if (AppInitDataUtil.instant.goodsWindowSwitch) View.VISIBLE else View.GONE
    }

    /**
     * 更新UI
     * [user]数据源
     */
    fun updatedUI(user: User) {
       this.users = user
        tv_user_name.text = if (user.nickname.isNullOrEmpty()) "" else user.nickname
        tv_user_id.text = if (user.user_id.isNullOrEmpty()) "" else "ID:" + user.user_id
        // "1" gives the male icon and "2" the female one; any other value, null included, falls
        // back to male.
        img_user_sex.setImageResource(
            when (user.gender) {
                "1" -> R.mipmap.icon_label_gender_male
                "2" -> R.mipmap.icon_label_gender_female
                else -> R.mipmap.icon_label_gender_male
            }
        )
        shopId = user.shop_id
        //直播等级
        img_user_vip.setImageResource(LiveUtils.getLevelRes(user.level.toString()))
        tv_follow_num.text = if (user.follow_num_str.isNullOrEmpty()) "0" else user.follow_num_str
        tv_fans_num.text = if (user.fans_num_str.isNullOrEmpty()) "0" else user.fans_num_str
        tv_praised_num.text = if (user.like_num_str.isNullOrEmpty()) "0" else user.like_num_str

        // The selected flag doubles as the gate checked in onClick: it is true only when shop_id
        // is nonzero and taoke_shop is neither -2 nor -3, e.g. shop_id 5 with taoke_shop -2 gives
        // false, so a tap shows the toast.
        img_shop_window_1.isSelected =
            user.shop_id != 0 && user.taoke_shop != -2 && user.taoke_shop != -3

        // The avatar is always the first slide, so the list is never empty and there are 1 +
        // photo-wall-size indicators.
        var list = LinkedList<Any>()
        list.add(user.avatar)

        if (user.photo_wall_image != null && !user.photo_wall_image.isEmpty()) {
            list.addAll(user.photo_wall_image)
        }
        updateBanner(list)
    }

    override fun initListener() {
        rc_banner.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //state的状态有三种。
                //0是当屏幕停止滚动时
                //1是当屏幕滚动且用户使用手指接触屏幕时
                //2是由于用户的操作，屏幕产生惯性滑动时
                //滑动改变当前的页面
                if(newState == 0){
                    // Only the idle state reads the page; when no item is fully visible the result
                    // is NO_POSITION and the previous selection is kept.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    Log.e("RecyclerView的下表===", position.toString())
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    selectPosition = position
                    indicatorUpdate(position)
                }

            }
        })

        img_shop_window_1.setOnClickListener(this)
        img_living.setOnClickListener(this)
        img_back.setOnClickListener(this)
        img_more_2.setOnClickListener(this)
        tv_follow.setOnClickListener(this)
        tv_fans.setOnClickListener(this)
        tv_praised.setOnClickListener(this)
        // Carousel item taps are caught but do nothing.
        mBannerAdapter?.setOnItemClickListener(object: BaseAdapter.OnClickListener() {
            override fun onClick(position: Int, s: String) {
            }
        })
    }


    /**
     * 滑动改变当前的页面
     * [index]当前下标
     */
    internal fun indicatorUpdate(index: Int) {
        // Every bar is rewritten: the one matching index is 14dp wide and the rest 2dp, all 2dp
        // high with a 10 raw-pixel left margin; an index past childCount leaves every bar
        // unselected.
        for (i in 0 until llay_indicator.childCount) {
            val view = llay_indicator.getChildAt(i)
            view.setBackgroundResource(
                if (index == i)
                    R.drawable.bg_banner_indicator_select
                else
                    R.drawable.bg_banner_indicator_unselect
            )
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = 10
            layoutParams.width = if (index == i) DensityUtils.dip2px(context, 14f)
            else
                DensityUtils.dip2px(context, 2f)
            layoutParams.height = DensityUtils.dip2px(context, 2f)
            view.layoutParams = layoutParams

        }


    }

    /**
     * 更新轮播图并添加指示器
     * [list]数据集
     */
    internal fun updateBanner(list: List<Any>){
        mBannerAdapter?.addList(list)

        // The bars are rebuilt from scratch so their count matches list; the 10dp size set below
        // is immediately replaced by indicatorUpdate(0), which highlights the first bar.
        llay_indicator.removeAllViews()
        for ((position, _) in list.withIndex()) {
            var view = View(context)
            view.layoutParams = LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 10f),
                DensityUtils.dip2px(context, 10f)
            )

            llay_indicator.addView(view)
        }
        indicatorUpdate(0)
    }

    /**
     * 设置直播数据源
     * [liveRoomBean]直播间信息
     */
    fun updateLiveData(liveRoomBean: LiveRoomBean){
        // The live icon shows only when is_anchor is exactly "1" and room_id is nonzero.
        img_living.visibility = if (liveRoomBean.`is_anchor` != "1" || liveRoomBean.room_id == 0) View.GONE else View.VISIBLE


        liveRoomId = liveRoomBean.room_id.toString()
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_shop_window_1 -> {
                if (!img_shop_window_1.isSelected) {
                    MyToast.show(context, "该用户暂未开启直播带货功能!")
                    return
                }
                val bundle = Bundle()
                bundle.putInt("shopId", shopId)

                startActivity(
                    LiveStoreManageActivity::class.java,bundle)
            }
            R.id.img_back -> {
                // Finishes only when the context is an Activity; otherwise the tap does nothing.
                if (context is Activity) {
                    (context as Activity).finish()
                }
            }
            //更多
            R.id.img_more_2 -> {
                // Passes the tapped view to the host; nothing happens until setCallBack has been
                // called.
                rightMoreCallBack?.let { it(img_more_2) }
            }
            //关注
            R.id.tv_follow->{
                //我的关注
                val intent = Intent(context, MyFollowActivity::class.java)
                intent.putExtra("user_id", users.user_id)
                context.startActivity(intent)

            }
            //粉丝
            R.id.tv_fans->{

                //我的粉丝
                val intent = Intent(context, MyFansActivity::class.java)
                intent.putExtra("user_id", users.user_id)
                context.startActivity(intent)
            }
            //获赞
            R.id.tv_praised->{
                val likeNumDialog = LikeNumDialog(context)
                likeNumDialog.setPositiveButton(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        likeNumDialog.dismiss()
                    }
                })
                likeNumDialog.show()
                // The title is set after show(); e.g. nickname "Ann" and like_num_str "12" give
                // "\" Ann \"共获得 12 个赞".
                likeNumDialog.setTitle("\" " + users.nickname + " \"共获得 "+users.like_num_str+" 个赞")

            }
            //直播
            R.id.img_living -> {
                //友盟直播
                if (!OnlyOneClick.getInstant().isClickJump) return



                // The handler returns early whenever OnlyOneClick's isClickJump is false, before
                // this intent is built.
                val intent = Intent(context, UmengLiveActivity::class.java)
                intent.putExtra("room_id", liveRoomId)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("from", "")
                context.startActivity(intent)

            }
        }
    }

    /**
     * Set through setCallBack and invoked only by the "more" button.
     */
    private var rightMoreCallBack: ((View) -> Unit)? = null
    //设置回调
    fun setCallBack(call:(View) -> Unit) {
        rightMoreCallBack = call
    }

    //返回Rc
    fun getView(): View {
        // Returns the carousel RecyclerView, not this header view.
        return rc_banner
    }

    /**
     * Image height captured on the first setMoveView call that finds a laid-out page; later calls
     * scale from this stored value.
     */
    private var recycleViewHeight:Int = 0
    /**
     * 设置视图滑动
     * [y]控制视图移动位置
     */
    fun setMoveView(y: Float){
        var layoutParams = layout_view.layoutParams as ConstraintLayout.LayoutParams
        //比例公式
        layoutParams.topMargin = (userDataHeight * ((userDataHeight + y)/userDataHeight)).toInt()

        layout_view.layoutParams = layoutParams
        // Only the page at selectPosition is resized; if it is not laid out, findViewByPosition
        // returns null and only the margin changes.
        var view = rc_banner.layoutManager?.findViewByPosition(selectPosition)
        if (view != null) {
            var img_content = view.findViewById<ImageView>(R.id.img_content)
            var params = img_content.layoutParams

            if(recycleViewHeight == 0){
                recycleViewHeight = params.height
            }
            // Same ratio as the margin: the height becomes recycleViewHeight + y, so a negative y
            // shrinks the image.
            params.height = (recycleViewHeight * ((recycleViewHeight + y)/recycleViewHeight)).toInt()
            view.findViewById<ImageView>(R.id.img_content).layoutParams = params
        }
    }
}
