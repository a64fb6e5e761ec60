/*
 * Draws a configurable page title bar with a back icon, a big and a small title, right-side text
 * and icon, an optional status-bar spacer and a bottom line. XML attributes are copied into the
 * public fields by attrsSet, and initView then pushes those fields onto the child views of
 * view_title_bar, falling back to built-in images and colours. Clicks on the back icon, right text
 * and right icon all pass through onClick to an optional TitleBarClickListener. Later changes go
 * through the set* methods, which edit the views directly and leave the fields untouched.
 */
package com.bx.shopMall.base

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.RequiresApi
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bx.shopMall.R
import com.bx.shopMall.interfaces.TitleBarClickListener
import com.bx.shopMall.util.RepeatClickUtil
import com.star.baselibrary.util.BarUtils

/**
 * 标题栏
 */
class TitleBar : BaseLinearLayout, View.OnClickListener {
    /**
     * Sizes the spacer view to the height from BarUtils.getStatusBarHeight(). Assigning the layout
     * params back is what makes the new height take effect.
     */
    private fun setBarHigh() {
        val params = findViewById<View>(R.id.view_top_bar).layoutParams
        params.height = BarUtils.getStatusBarHeight()
        findViewById<View>(R.id.view_top_bar).layoutParams = params
    }

    /**
     * Routes the three clickable children registered at the end of initView by view id. A null
     * view or any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                // 设置了监听时，只有 back() 返回 true 才关闭页面
                if (clickListener != null) {
                    if (clickListener?.back() != true) {
                        return
                    }
                }
                // Reached when there is no listener or back() returned true. The hosting Activity
                // is then finished.
                if (context is Activity) {
                    (context as Activity).finish()
                } else if (context is Fragment) {
                    (context as Fragment).activity?.finish()
                }
            }
            R.id.tv_right_title -> {
                // The event is forwarded only when RepeatClickUtil.isFastClick() returns true. The
                // right TextView itself is passed, so the listener can read or change it.
                if (RepeatClickUtil.isFastClick()){
                    clickListener?.rightClick(findViewById(R.id.tv_right_title) as TextView)
                }
            }
            R.id.img_right -> {
                // Uses the same isFastClick() gate as the right text, but the listener gets no
                // view.
                if (RepeatClickUtil.isFastClick()){
                    clickListener?.rightImageClick()
                }
            }
        }
    }


    override fun isCustomize(): Boolean {
        return true
    }

    /**
     * Layout resource that must contain every id this class looks up: img_back, img_right,
     * tv_title, tv_small_title, tv_right_title, view_top_bar, cl_title_bar and view_bottom_line.
     */
    override fun setContentView(): Int {
        return R.layout.view_title_bar
    }

    /**
     * Styleable array whose indices attrsSet reads from the TypedArray it receives.
     */
    override fun setAttrsStyleable(): IntArray? {
        return R.styleable.zou_title_bar
    }

    /**
     * These defaults hold until attrsSet overwrites them. Only initView reads them, so assigning a
     * field after initView does not change what is shown.
     */
    var bigTitleText: String = "" //大标题内容
    var bigTitleTextSize: Float? = 16F //大标题字体大小
    var bigTitleTextColor: ColorStateList? = null //大标题字体颜色
    var bigTitleTextFont: String? = "" //大标题字体样式
    var bigTitleTextStyle: Boolean? = false //大标题字体粗细

    var smallTitleText: String = "" //小标题内容
    var smallTitleTextSize: Float? = 12F //小标题字体大小
    var smallTitleTextColor: ColorStateList? = null //小标题字体颜色
    var smallTitleTextFont: String? = "" //小标题字体样式
    var smallTitleTextStyle: Boolean? = false //小标题字体粗细

    var rightTitleText: String = "" //右标题内容
    var rightTitleTextSize: Float? = 14F //右标题字体大小
    var rightTitleTextColor: ColorStateList? = null //右标题字体颜色
    var rightTitleTextFont: String? = "" //右标题字体样式
    var rightTitleTextStyle: Boolean? = false //右标题字体粗细
    /**
     * The same drawable is used for the bar and the status-bar spacer. When it is null, both are
     * painted white in initView.
     */
    var titleBarBackground: Drawable? = null
    var lineBottomColor: Drawable? = null
    /**
     * Visibility codes map 0 to GONE, 1 to VISIBLE and any other value to INVISIBLE. Only the left
     * icon defaults to visible.
     */
    var smallTitleVisibility: Int = 0 //小标题显示隐藏
    var rightTitleVisibility: Int = 0 //右标题显示隐藏
    var leftImageVisibility: Int = 1 //左图标显示隐藏
    var rightImageVisibility: Int = 0 //右图标显示隐藏
    var lineBottomVisibility: Int = 0 //底部线显示隐藏
    var leftImageBack: Drawable? = null  //左边图片
    var rightImage: Drawable? = null
    // 沉浸模式
    var isImmersive: Boolean? = false
    /**
     * When this is null, back simply finishes the Activity and right-side clicks do nothing.
     */
    var clickListener: TitleBarClickListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each read uses the same fallback as the field's initializer, and a null mTypedArray leaves
     * those defaults, or "" for the three text fields. Font names are not defaulted to "" and may
     * be null, which initView accepts through isNullOrEmpty.
     */
    override fun attrsSet(mTypedArray: TypedArray?) {
        leftImageBack = mTypedArray?.getDrawable(R.styleable.zou_title_bar_left_back_img)
        rightImage = mTypedArray?.getDrawable(R.styleable.zou_title_bar_right_img)
        bigTitleText = mTypedArray?.getString(R.styleable.zou_title_bar_big_title_text) ?: ""
        bigTitleTextColor = mTypedArray?.getColorStateList(R.styleable.zou_title_bar_big_title_textColor)
        // The size is read as a plain integer, not a dimension. For example, 18 becomes 18F and is
        // later applied as 18sp.
        bigTitleTextSize =
            mTypedArray?.getInt(R.styleable.zou_title_bar_big_title_textSize, 16)?.toFloat()
        bigTitleTextFont = mTypedArray?.getString(R.styleable.zou_title_bar_big_title_textFont)
        bigTitleTextStyle =
            mTypedArray?.getBoolean(R.styleable.zou_title_bar_big_title_textStyle, false)

        smallTitleText = mTypedArray?.getString(R.styleable.zou_title_bar_small_title_text) ?: ""
        smallTitleTextColor = mTypedArray?.getColorStateList(R.styleable.zou_title_bar_small_title_textColor)
        smallTitleTextSize =
            mTypedArray?.getInt(R.styleable.zou_title_bar_small_title_textSize, 12)?.toFloat()
        smallTitleTextFont = mTypedArray?.getString(R.styleable.zou_title_bar_small_title_textFont)
        smallTitleTextStyle =
            mTypedArray?.getBoolean(R.styleable.zou_title_bar_small_title_textStyle, false)

        rightTitleText = mTypedArray?.getString(R.styleable.zou_title_bar_right_title_text) ?: ""
        rightTitleTextColor = mTypedArray?.getColorStateList(R.styleable.zou_title_bar_right_title_textColor)
        rightTitleTextSize =
            mTypedArray?.getInt(R.styleable.zou_title_bar_right_title_textSize, 14)?.toFloat()
        rightTitleTextFont = mTypedArray?.getString(R.styleable.zou_title_bar_right_title_textFont)
        rightTitleTextStyle =
            mTypedArray?.getBoolean(R.styleable.zou_title_bar_right_title_textStyle, false)

        isImmersive = mTypedArray?.getBoolean(R.styleable.zou_title_bar_immersive, false)
        titleBarBackground =
            mTypedArray?.getDrawable(R.styleable.zou_title_bar_title_bar_background)
        lineBottomColor = mTypedArray?.getDrawable(R.styleable.zou_title_bar_line_bottom_color)

        // The ?: keeps the visibility default when mTypedArray is null, so these fields never
        // become null.
        leftImageVisibility =
            mTypedArray?.getInt(R.styleable.zou_title_bar_left_back_img_visibility, 1) ?: 1
        smallTitleVisibility =
            mTypedArray?.getInt(R.styleable.zou_title_bar_small_title_visibility, 0) ?: 0
        rightTitleVisibility =
            mTypedArray?.getInt(R.styleable.zou_title_bar_right_title_visibility, 0) ?: 0
        rightImageVisibility =
            mTypedArray?.getInt(R.styleable.zou_title_bar_right_image_visibility, 0) ?: 0
        lineBottomVisibility =
            mTypedArray?.getInt(R.styleable.zou_title_bar_line_bottom_visibility, 0) ?: 0
        // The array is recycled here, so it must not be touched after this call.
        mTypedArray?.recycle()
    }

    /**
     * Applies every field to its view. It depends on attrsSet having run first, otherwise only the
     * initializer defaults appear.
     */
    override fun initView() {
        // With no drawable attribute, the built-in mipmap icons are used for the back and right
        // images.
        if (leftImageBack != null) {
            findViewById<ImageView>(R.id.img_back).setImageDrawable(leftImageBack)
        } else {
            findViewById<ImageView>(R.id.img_back).setImageResource(R.mipmap.fanhui)
        }
        if (rightImage != null) {
            findViewById<ImageView>(R.id.img_right).setImageDrawable(rightImage)
        } else {
            findViewById<ImageView>(R.id.img_right).setImageResource(R.mipmap.nav_icon_tx)
        }

        // For example, left_back_img_visibility set to 2 gives INVISIBLE: the icon keeps its space
        // but is not drawn.
        findViewById<ImageView>(R.id.img_back).visibility =
            when (leftImageVisibility) {
                0 -> View.GONE
                1 -> View.VISIBLE
                else -> View.INVISIBLE
            }

        findViewById<ImageView>(R.id.img_right).visibility =
            when (rightImageVisibility) {
                0 -> View.GONE
                1 -> View.VISIBLE
                else -> View.INVISIBLE
            }

        findViewById<TextView>(R.id.tv_title).text = bigTitleText
        if (bigTitleTextColor == null) {
            findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.black28))
        } else {
            findViewById<TextView>(R.id.tv_title).setTextColor(bigTitleTextColor)
        }
        findViewById<TextView>(R.id.tv_title).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            bigTitleTextSize ?: 16F
        )
        // Sets the bold or normal face on the paint. A custom font below replaces it when present.
        findViewById<TextView>(R.id.tv_title).paint.typeface =
            if (bigTitleTextStyle == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The font string is treated as an asset path and applied with the ITALIC style flag. If
        // loading throws, the trace is printed and the face set just above stays.
        if (!bigTitleTextFont.isNullOrEmpty()) {
            try {
                findViewById<TextView>(R.id.tv_title).setTypeface(
                    Typeface.createFromAsset(
                        context.assets,
                        bigTitleTextFont
                    ), Typeface.ITALIC
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Same sequence as the big title: text, visibility code, colour with black fallback, size
        // in sp, weight, then the optional asset font.
        findViewById<TextView>(R.id.tv_small_title).text = smallTitleText
        findViewById<TextView>(R.id.tv_small_title).visibility =
            when (smallTitleVisibility) {
                0 -> View.GONE
                1 -> View.VISIBLE
                else -> View.INVISIBLE
            }
        if (smallTitleTextColor == null) {
            findViewById<TextView>(R.id.tv_small_title).setTextColor(resources.getColor(R.color.black))
        } else {
            findViewById<TextView>(R.id.tv_small_title).setTextColor(smallTitleTextColor)
        }
        findViewById<TextView>(R.id.tv_small_title).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            smallTitleTextSize ?: 12F
        )
        findViewById<TextView>(R.id.tv_small_title).paint.typeface =
            if (smallTitleTextStyle == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        if (!smallTitleTextFont.isNullOrEmpty()) {
            try {
                findViewById<TextView>(R.id.tv_small_title).setTypeface(
                    Typeface.createFromAsset(
                        context.assets,
                        smallTitleTextFont
                    ),
                    Typeface.ITALIC
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The right text follows the same steps, but its default size is 14sp.
        findViewById<TextView>(R.id.tv_right_title).text = rightTitleText
        if (rightTitleTextColor == null) {
            findViewById<TextView>(R.id.tv_right_title).setTextColor(resources.getColor(R.color.black))
        } else {
            findViewById<TextView>(R.id.tv_right_title).setTextColor(rightTitleTextColor)
        }
        findViewById<TextView>(R.id.tv_right_title).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            rightTitleTextSize ?: 14F
        )
        findViewById<TextView>(R.id.tv_right_title).visibility =
            when (rightTitleVisibility) {
                0 -> View.GONE
                1 -> View.VISIBLE
                else -> View.INVISIBLE
            }
        findViewById<TextView>(R.id.tv_right_title).paint.typeface =
            if (rightTitleTextStyle == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        if (!rightTitleTextFont.isNullOrEmpty()) {
            try {
                findViewById<TextView>(R.id.tv_right_title).setTypeface(
                    Typeface.createFromAsset(
                        context.assets,
                        rightTitleTextFont
                    ),
                    Typeface.ITALIC
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // In immersive mode the spacer takes the status-bar height and is shown. Otherwise it is
        // GONE, so the bar content starts at the top of this view.
        if (isImmersive == true) {
            setBarHigh()
            findViewById<View>(R.id.view_top_bar).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.view_top_bar).visibility = View.GONE
        }
        // Painting the spacer with the same background as the bar makes the status-bar strip match
        // it.
        if (titleBarBackground != null) {
            findViewById<ConstraintLayout>(R.id.cl_title_bar).background =
                titleBarBackground
            findViewById<View>(R.id.view_top_bar).background =
                titleBarBackground
        } else {
            findViewById<ConstraintLayout>(R.id.cl_title_bar).setBackgroundColor(
                resources.getColor(R.color.white)
            )
            findViewById<View>(R.id.view_top_bar).setBackgroundColor(resources.getColor(R.color.white))
        }

        // Without a line drawable, the bottom line uses the whiteEAEAEA colour. Its visibility is
        // set separately below.
        if (lineBottomColor != null) {
            findViewById<View>(R.id.view_bottom_line).background =
                lineBottomColor
        } else {
            findViewById<View>(R.id.view_bottom_line).setBackgroundColor(resources.getColor(R.color.whiteEAEAEA))
        }

        findViewById<View>(R.id.view_bottom_line).visibility =

    when (lineBottomVisibility) {
            0 -> View.GONE
            1 -> View.VISIBLE
            else -> View.INVISIBLE
        }

        // Listeners are attached last, after all views are configured. All three share this
        // object's onClick.
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_right_title).setOnClickListener (this)
        findViewById<ImageView>(R.id.img_right).setOnClickListener (this)
    }

    /**
     * 设置标题内容
     */
    fun setTitleText(text: CharSequence?) {
        // Changes only the view. bigTitleText keeps its XML value.
        findViewById<TextView>(R.id.tv_title).text = text
    }

    /**
     * Resources.getColor(int, Theme) needs API 23. The theme is passed as null.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setTitleTextColor(@ColorRes color: Int) {
        findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(color, null))
    }

    /**
     * 设置返回按钮图标
     */
    fun setBackImage(@DrawableRes img: Int) {
        findViewById<ImageView>(R.id.img_back).setImageResource(img)
    }

    /**
     * 设置右边图标
     */
    fun setRightImage(@DrawableRes img: Int) {
        findViewById<ImageView>(R.id.img_right).setImageResource(img)
    }

    /**
     * 设置右边文本内容
     */
    fun setRightText(text: CharSequence?) {
        findViewById<TextView>(R.id.tv_right_title).text = text
    }

    /**
     * 设置右边文本颜色
     */
    fun setRightTextColor(@ColorRes color: Int) {
        // Uses the one-argument getColor, unlike setTitleTextColor, so it carries no API-level
        // restriction.
        findViewById<TextView>(R.id.tv_right_title).setTextColor(resources.getColor(color))
    }

    /**
     * 设置标题栏背景
     */
    fun setTitleBackground(@DrawableRes background: Int?) {
        // A null background falls back to white, as in initView. Both the bar and the status-bar
        // spacer are updated together.
        if (background != null) {
            findViewById<ConstraintLayout>(R.id.cl_title_bar).setBackgroundResource(background)
            findViewById<View>(R.id.view_top_bar).setBackgroundResource(background)
        } else {
            findViewById<ConstraintLayout>(R.id.cl_title_bar).setBackgroundColor(
                resources.getColor(R.color.white)
            )
            findViewById<View>(R.id.view_top_bar).setBackgroundColor(
                resources.getColor(
                    R.color.white
                )
            )
        }
    }
}
