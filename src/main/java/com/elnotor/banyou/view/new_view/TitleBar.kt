/*
 * Builds a title bar with a back image, a big title, a small title, right-hand text and image, an
 * optional status-bar spacer and a bottom line, all driven by XML attributes. attrsSet copies the
 * styled attributes into private fields, and initView then pushes those fields onto the inflated
 * child views. Where a value is missing, initView falls back to built-in images, colors and sizes,
 * so it depends on attrsSet having run first. The property-style getters and setters only read and
 * write those fields, while the set… methods at the end change the views directly. Clicks on the
 * back image, right text and right image go through onClick to an optional TitleBarClickListener.
 */
package com.elnotor.banyou.view.new_view

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.elnotor.banyou.R
import com.elnotor.banyou.utils.RepeatClickUtil
import com.star.baselibrary.util.BarUtils
import kotlinx.android.synthetic.main.view_title_bar.view.*

class TitleBar : BaseLinearLayout, View.OnClickListener {
    // Like every accessor pair below, this only reads or writes the backing field. The image view
    // is updated from it only when initView runs, so setting it after initView shows nothing until
    // initView runs again.
    fun getLeftImageBack(): Drawable? = leftImageBack

    fun setLeftImageBack(leftImageBack: Drawable?) {
        this.leftImageBack = leftImageBack
    }

    fun getBigTitleText(): String = bigTitleText

    fun setBigTitleText(bigTitleText: String) {
        this.bigTitleText = bigTitleText
    }

    fun getBigTitleTextColor(): ColorStateList? = bigTitleTextColor

    fun setBigTitleTextColor(bigTitleTextColor: ColorStateList?) {
        this.bigTitleTextColor = bigTitleTextColor
    }


    // Size in sp as applied by initView; null falls back to 16 sp there.
    fun getBigTitleTextSize(): Float? = bigTitleTextSize

    fun setBigTitleTextSize(bigTitleTextSize: Float?) {
        this.bigTitleTextSize = bigTitleTextSize
    }


    // Asset path of a font file that initView loads with Typeface.createFromAsset; null or empty
    // leaves the bold or default typeface in place.
    fun getBigTitleTextFont(): String? = bigTitleTextFont

    fun setBigTitleTextFont(bigTitleTextFont: String?) {
        this.bigTitleTextFont = bigTitleTextFont
    }


    // In initView, true selects Typeface.DEFAULT_BOLD, while false or null selects
    // Typeface.DEFAULT.
    fun getBigTitleTextStyle(): Boolean? = bigTitleTextStyle

    fun setBigTitleTextStyle(bigTitleTextStyle: Boolean?) {
        this.bigTitleTextStyle = bigTitleTextStyle
    }


    fun getSmallTitleText(): String = smallTitleText

    fun setSmallTitleText(smallTitleText: String) {
        this.smallTitleText = smallTitleText
    }

    fun getSmallTitleTextColor(): ColorStateList? = smallTitleTextColor

    fun setSmallTitleTextColor(smallTitleTextColor: ColorStateList?) {
        this.smallTitleTextColor = smallTitleTextColor
    }


    fun getSmallTitleTextSize(): Float? = smallTitleTextSize

    fun setSmallTitleTextSize(smallTitleTextSize: Float?) {
        this.smallTitleTextSize = smallTitleTextSize
    }


    fun getSmallTitleTextFont(): String? = smallTitleTextFont

    fun setSmallTitleTextFont(smallTitleTextFont: String?) {
        this.smallTitleTextFont = smallTitleTextFont
    }


    fun getSmallTitleTextStyle(): Boolean? = smallTitleTextStyle

    fun setSmallTitleTextStyle(smallTitleTextStyle: Boolean?) {
        this.smallTitleTextStyle = smallTitleTextStyle
    }


    fun getRightTitleText(): String = rightTitleText

    fun setRightTitleText(rightTitleText: String) {
        this.rightTitleText = rightTitleText
    }

    fun getRightTitleTextColor(): ColorStateList? = rightTitleTextColor

    fun setRightTitleTextColor(rightTitleTextColor: ColorStateList?) {
        this.rightTitleTextColor = rightTitleTextColor
    }


    fun getRightTitleTextSize(): Float? = rightTitleTextSize

    fun setRightTitleTextSize(rightTitleTextSize: Float?) {
        this.rightTitleTextSize = rightTitleTextSize
    }


    fun getRightTitleTextFont(): String? = rightTitleTextFont

    fun setRightTitleTextFont(rightTitleTextFont: String?) {
        this.rightTitleTextFont = rightTitleTextFont
    }


    fun getRightTitleTextStyle(): Boolean? = rightTitleTextStyle

    fun setRightTitleTextStyle(rightTitleTextStyle: Boolean?) {
        this.rightTitleTextStyle = rightTitleTextStyle
    }


    // When true, initView sizes the spacer above the bar to the status bar height and shows it.
    fun isImmersive(): Boolean? = isImmersive

    fun setImmersive(immersive: Boolean?) {
        isImmersive = immersive
    }


    fun getTitleBarBackground(): Drawable? = titleBarBackground

    fun setTitleBarBackground(titleBarBackground: Drawable?) {
        this.titleBarBackground = titleBarBackground
    }


    // This is a visibility code, not a View constant: 0 means GONE, 1 means VISIBLE and any other
    // value means INVISIBLE, as mapped in initView.
    fun getLeftImageVisibility(): Int = leftImageVisibility

    fun setLeftImageVisibility(leftImageVisibility: Int) {
        this.leftImageVisibility = leftImageVisibility
    }


    fun getSmallTitleVisibility(): Int = smallTitleVisibility

    fun setSmallTitleVisibility(smallTitleVisibility: Int) {
        this.smallTitleVisibility = smallTitleVisibility
    }

    fun getRightTitleVisibility(): Int = rightTitleVisibility

    fun setRightTitleVisibility(rightTitleVisibility: Int) {
        this.rightTitleVisibility = rightTitleVisibility
    }

    fun getRightImageVisibility(): Int = rightImageVisibility

    fun setRightImageVisibility(rightImageVisibility: Int) {
        this.rightImageVisibility = rightImageVisibility
    }


    // Returns only the stored Drawable; the overload setRightImage(Int) further down changes the
    // image view instead of this field.
    fun getRightImage(): Drawable? = rightImage

    fun setRightImage(rightImage: Drawable?) {
        this.rightImage = rightImage
    }


    // Although named as a color, this holds the bottom line's background drawable; null makes
    // initView use the whiteEAEAEA color resource.
    fun getLineBottomColor(): Drawable? = lineBottomColor

    fun setLineBottomColor(lineBottomColor: Drawable?) {
        this.lineBottomColor = lineBottomColor
    }


    fun getLineBottomVisibility(): Int = lineBottomVisibility

    fun setLineBottomVisibility(lineBottomVisibility: Int) {
        this.lineBottomVisibility = lineBottomVisibility
    }


    // The listener can veto the back action and receives right text and right image clicks. When
    // it is null, back goes straight to finishing and right-side clicks are dropped.
    fun getClickListener(): TitleBarClickListener? = clickListener

    fun setClickListener(clickListener: TitleBarClickListener?) {
        this.clickListener = clickListener
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // attrsSet overwrites every one of these fields. An attribute absent from XML therefore ends
    // up with the default passed to getInt or getBoolean, or null, rather than the initial value
    // written here.
    private var leftImageBack: Drawable? = null
    private var bigTitleText: String = ""
    private var bigTitleTextColor: ColorStateList? = null
    private var bigTitleTextSize: Float? = 16.0f
    private var bigTitleTextFont: String? = ""
    private var bigTitleTextStyle: Boolean? = false
    private var smallTitleText: String = ""
    private var smallTitleTextColor: ColorStateList? = null
    private var smallTitleTextSize: Float? = 12.0f
    private var smallTitleTextFont: String? = ""
    private var smallTitleTextStyle: Boolean? = false
    private var rightTitleText: String = ""
    private var rightTitleTextColor: ColorStateList? = null
    private var rightTitleTextSize: Float? = 14.0f
    private var rightTitleTextFont: String? = null
    private var rightTitleTextStyle: Boolean? = false
    private var isImmersive: Boolean? = false
    private var titleBarBackground: Drawable? = null
    // By default the left image is visible (1), while the other visibility codes default to GONE
    // (0).
    private var leftImageVisibility: Int = 1
    private var smallTitleVisibility: Int = 0
    private var rightTitleVisibility: Int = 0
    private var rightImageVisibility: Int = 0
    private var rightImage: Drawable? = null
    private var lineBottomColor: Drawable? = null
    private var lineBottomVisibility: Int = 0
    private var clickListener: TitleBarClickListener? = null


    override fun isCustomize() = true

    // Layout inflated for this view; img_back, tv_title, cl_title_bar and the other ids are
    // reached through Kotlin synthetic properties.
    override fun setContentView() = R.layout.view_title_bar


    // attrsSet reads this styleable by raw index, so any change to its attributes can shift the
    // generated indices and misroute every lookup.
    override fun setAttrsStyleable() = R.styleable.zou_title_bar


    // Indices into R.styleable.zou_title_bar
    override fun attrsSet(attrs: TypedArray?) {
        // A null TypedArray leaves the drawables, colors, sizes, fonts and booleans null. The
        // texts become empty and the visibility codes keep their defaults, because only the
        // non-nullable fields get an elvis fallback.
        leftImageBack = attrs?.getDrawable(6)
        rightImage = attrs?.getDrawable(11)
        bigTitleText = attrs?.getString(0) ?: ""
        bigTitleTextColor =
            attrs?.getColorStateList(1)
        // The size is read as an integer and converted, so an attribute value of 18 becomes 18f
        // and initView applies it as 18 sp; when the attribute is absent it is 16.
        bigTitleTextSize =
            attrs?.getInt(3, 16)?.toFloat()
        // An absent attribute yields null here rather than the field's initial empty string;
        // initView treats the two the same.
        bigTitleTextFont = attrs?.getString(2)
        bigTitleTextStyle = attrs?.getBoolean(4, false)
        smallTitleText = attrs?.getString(18) ?: ""
        smallTitleTextColor =
            attrs?.getColorStateList(19)
        smallTitleTextSize =
            attrs?.getInt(21, 12)?.toFloat()
        smallTitleTextFont = attrs?.getString(20)
        smallTitleTextStyle =
            attrs?.getBoolean(22, false)
        rightTitleText = attrs?.getString(12) ?: ""
        rightTitleTextColor =
            attrs?.getColorStateList(13)
        rightTitleTextSize =
            attrs?.getInt(15, 14)?.toFloat()
        rightTitleTextFont = attrs?.getString(14)
        rightTitleTextStyle = attrs?.getBoolean(16, false)
        isImmersive = attrs?.getBoolean(5, false)
        titleBarBackground = attrs?.getDrawable(24)
        lineBottomColor =
            attrs?.getDrawable(8)
        leftImageVisibility =
            attrs?.getInt(7, 1) ?: 1
        smallTitleVisibility =
            attrs?.getInt(23, 0) ?: 0
        rightTitleVisibility =
            attrs?.getInt(17, 0) ?: 0
        rightImageVisibility =
            attrs?.getInt(10, 0) ?: 0
        lineBottomVisibility =
            attrs?.getInt(9, 0) ?: 0
        // Recycling hands the TypedArray back for reuse, so the caller must not read it after this
        // method returns.
        attrs?.recycle()
    }


    // Applies each stored field to its child view and chooses a fallback when the field is null.
    // The fallbacks are the fanhui and nav_icon_tx mipmaps for images, black28 or black for text
    // colors, 16, 12 and 14 sp for sizes, and white for backgrounds.
    override fun initView() {
        if (leftImageBack != null) {
            img_back.setImageDrawable(leftImageBack)
        } else {
            img_back.setImageResource(R.mipmap.fanhui)
        }
        if (rightImage != null) {
            img_right.setImageDrawable(rightImage)
        } else {
            img_right.setImageResource(R.mipmap.nav_icon_tx)
        }
        // Under the default code 1 the back image shows; 0 removes it from layout, and 2 would
        // keep its space but hide it.
        img_back.visibility = when (leftImageVisibility) {
            0 -> View.GONE
            1 -> View.VISIBLE
            else -> View.INVISIBLE
        }

        img_right.visibility = when (rightImageVisibility) {
            0 -> View.GONE
            1 -> View.VISIBLE
            else -> View.INVISIBLE
        }

        tv_title.text = bigTitleText
        if (bigTitleTextColor == null) {
            tv_title.setTextColor(resources.getColor(R.color.black28))
        } else {
            tv_title.setTextColor(bigTitleTextColor)
        }
        // COMPLEX_UNIT_SP treats the stored number as scale-independent pixels; the 16f fallback
        // covers the null size left by a null TypedArray.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTitleTextSize ?: 16f)

        // Bold is set on the paint first, and a font successfully loaded below replaces this
        // typeface.
        tv_title.paint.typeface = if (bigTitleTextStyle == true) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        // If loading the asset font throws, the stack trace is printed and the bold or default
        // typeface set above remains. A font that does load is applied with the ITALIC style flag.
        if (!bigTitleTextFont.isNullOrEmpty()) {
            try {
                val typeface =
                    Typeface.createFromAsset(context.assets, bigTitleTextFont)
                tv_title.setTypeface(typeface, Typeface.ITALIC);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        tv_small_title.text = smallTitleText

        tv_small_title.visibility = when (smallTitleVisibility) {
            0 -> View.GONE
            1 -> View.VISIBLE
            else -> View.INVISIBLE
        }

        if (smallTitleTextColor == null) {
            tv_small_title.setTextColor(resources.getColor(R.color.black))
        } else {
            tv_small_title.setTextColor(smallTitleTextColor)
        }

        tv_small_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTitleTextSize ?: 12f)

        tv_small_title.paint.typeface = if (smallTitleTextStyle == true) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        // Uses the same asset-font handling as the big title.
        if (!smallTitleTextFont.isNullOrEmpty()) {
            try {
                val typeface =
                    Typeface.createFromAsset(context.assets, smallTitleTextFont)
                tv_small_title.setTypeface(typeface, Typeface.ITALIC);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        tv_right_title.text = rightTitleText
        if (rightTitleTextColor == null) {
            tv_right_title.setTextColor(resources.getColor(R.color.black))
        } else {
            tv_right_title.setTextColor(rightTitleTextColor)
        }

        tv_right_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTitleTextSize ?: 14f)

        tv_right_title.visibility = when (rightTitleVisibility) {
            0 -> View.GONE
            1 -> View.VISIBLE
            else -> View.INVISIBLE
        }

        tv_right_title.paint.typeface = if (rightTitleTextStyle == true) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        // Uses the same asset-font handling as the big title.
        if (!rightTitleTextFont.isNullOrEmpty()) {
            try {
                val typeface = Typeface.createFromAsset(context.assets, rightTitleTextFont)
                tv_right_title.setTypeface(typeface, Typeface.ITALIC)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // setBarHigh runs before the spacer is shown, so the spacer appears at status-bar height.
        // When the bar is not immersive, the spacer is GONE and takes no space.
        if (isImmersive == true) {
            setBarHigh()
            view_top_bar.visibility = View.VISIBLE
        } else {
            view_top_bar.visibility = View.GONE
        }
        // The bar and the spacer get the same background, so the status-bar strip matches the bar.
        if (titleBarBackground != null) {
            cl_title_bar.background = titleBarBackground
            view_top_bar.background = titleBarBackground
        } else {
            cl_title_bar.setBackgroundColor(resources.getColor(R.color.white))
            view_top_bar.setBackgroundColor(resources.getColor(R.color.white))
        }

        if (lineBottomColor != null) {
            view_bottom_line.background = lineBottomColor
        } else {
            view_bottom_line.setBackgroundColor(resources.getColor(R.color.whiteEAEAEA))
        }
        view_bottom_line.visibility = when (lineBottomVisibility) {
            0 -> View.GONE
            1 -> View.VISIBLE
            else -> View.INVISIBLE
        }


        // Only these three views route clicks to onClick; the titles and the bottom line do not.
        img_back.setOnClickListener(this)
        tv_right_title.setOnClickListener(this)
        img_right.setOnClickListener(this)
    }


    // Resizes the spacer to the status bar height from BarUtils. Reassigning layoutParams is what
    // makes the new height take effect, and the spacer must already have layout params.
    private fun setBarHigh() {
        val topBarLp = view_top_bar.layoutParams
        topBarLp.height = BarUtils.getStatusBarHeight()
        view_top_bar.layoutParams = topBarLp
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                //返回按钮
                if (clickListener != null) {
                    // back() works as a veto: false stops here and nothing is finished, while
                    // true, or no listener at all, falls through to finishing.
                    if (!clickListener!!.back()) {
                        return
                    }
                }
                // When the context is an Activity, it is finished, which closes the screen holding
                // this bar.
                if (context is Activity) {
                    (context as Activity).finish()
                } else if (context is Fragment) {
                    (context as Fragment).activity?.finish()
                }
            }
            R.id.tv_right_title -> {
                // The click is forwarded only when RepeatClickUtil.isFastClick() returns true and
                // a listener is set; the right text view itself is passed along.
                if (RepeatClickUtil.isFastClick()) {
                    //右文字
                    clickListener?.rightClick(tv_right_title)
                }
            }
            R.id.img_right -> {
                // Gated the same way as the right text, but this callback receives no view.
                if (RepeatClickUtil.isFastClick()) {
                    //右图片
                    clickListener?.rightImageClick()
                }
            }
        }
    }

    // Unlike the property setters above, this and the following set… methods change the views at
    // once and leave the stored fields untouched. A later initView call would therefore bring back
    // the stored values.
    fun setTitleText(text: CharSequence?) {
        tv_title.text = text
    }

    // color must be a color resource id resolved through resources, not a packed ARGB value,
    // because a raw color int is not a valid id here.
    fun setTitleTextColor(color: Int) {
        tv_title.setTextColor(resources.getColor(color))
    }

    fun setBackImage(@DrawableRes img: Int) {
        img_back.setImageResource(img)
    }

    // This overload takes a drawable resource and updates img_right immediately, without touching
    // the rightImage field.
    fun setRightImage(@DrawableRes img: Int) {
        img_right.setImageResource(img)
    }

    fun setRightText(text: CharSequence?) {
        tv_right_title.text = text
    }

    fun setRightTextColor(@ColorRes color: Int) {
        tv_right_title.setTextColor(resources.getColor(color))
    }

    // A resource is applied to both the bar and the status-bar spacer; null restores the same
    // white fallback that initView uses.
    fun setTitleBackground(@DrawableRes background: Int?) {
        if (background != null) {
            cl_title_bar.setBackgroundResource(background)
            view_top_bar.setBackgroundResource(background)
        } else {
            cl_title_bar.setBackgroundColor(resources.getColor(R.color.white))
            view_top_bar.setBackgroundColor(resources.getColor(R.color.white))
        }
    }
}
