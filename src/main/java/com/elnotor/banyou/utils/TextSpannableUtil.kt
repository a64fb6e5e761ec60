/*
 * Styles the text already shown in a TextView by attaching spans over the ranges that a regular
 * expression matches: icons, colour, pixel size, bold, a drawable badge or tap handling. Each
 * helper reads the view's text as a plain String, wraps it in a SpannableString or
 * SpannableStringBuilder, runs a java.util.regex Matcher over that string and sets spans at each
 * match's start and end, then writes the result back to the view. No state is shared between
 * calls, but because the view's text is read through toString(), any spans left by an earlier
 * helper are dropped, so calling two helpers in a row keeps only the second one's styling. The
 * clickable helpers also install LinkMovementMethod so that taps reach their ClickableSpans, and
 * the last three functions first turn emoji codes into 18dp images through
 * TextCommonUtils.getEmojiText.
 */
package com.elnotor.banyou.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.listener.OnTextClickListener
import com.elnotor.banyou.widget.CenterAlignImageSpan
import com.shuyu.textutillib.TextCommonUtils
import com.star.baselibrary.util.SizeUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToInt

object TextSpannableUtil {


    /**
     * 在textView最前面插入一个本地图片
     */
    val addImage: (text: String?, textView: TextView, resid: Int) -> Unit = { text, textView, resid ->
        if (!text.isNullOrEmpty()) {
            // The icon replaces only the character at index 0, so it takes that character's place
            // on the line instead of adding to it.
            val cas = CenterAlignImageSpan(textView.context, resid, DynamicDrawableSpan.ALIGN_BASELINE)
            // The three leading spaces give the icon a character to cover and leave two spaces as
            // a gap, for example "abc" becomes "   abc" with the icon over index 0. With null or
            // empty text nothing runs and the view keeps its old content.
            val spannableString = SpannableString("   $text")

            //替换start 和 end结束
            spannableString.setSpan(cas, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.text = spannableString
        }
    }

    /**
     * 根据正则，将textView中的字符条件替换为图标
     */
    val textRegexReplaceImage: (textView: TextView, regular: String, resid: Int) -> Unit = { textView, regular, resid ->
        val text = textView.text.toString()
        val spannableStringBuilder = SpannableStringBuilder(text)
        val pattern: Pattern = Pattern.compile(regular)
        val matcher = pattern.matcher(text)

        while (matcher.find()) {
            // The whole matched range is drawn as one icon, for example the regex "\\[v\\]" on
            // "a[v]b" covers indices 1 to 4 with a single image.
            spannableStringBuilder.setSpan(
                CenterAlignImageSpan(
                    textView.context,
                    resid,
                    DynamicDrawableSpan.ALIGN_BASELINE
                ), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // This assignment sits inside the loop, so with no match the view keeps its original
            // text and spans untouched.
            textView.text = spannableStringBuilder
        }
    }


    /**
     * 将文字中的数字和 . 设置指定大小和颜色
     */
    val textRegexSelectNumberColor: (textView: TextView, size: Int, color: Int) -> Unit = { textView, size, color ->
        val s = textView.text.toString()
        val spannableStringBuilder = SpannableStringBuilder(s)
        val pattern: Pattern = Pattern.compile("[0-9]|(\\.)")
        val matcher = pattern.matcher(s)
        while (matcher.find()) {
            // color is a colour resource id that is resolved through the view's resources, not an
            // ARGB value.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(textView.context.resources.getColor(color)),
                matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // AbsoluteSizeSpan with a single int takes the size in pixels. The pattern matches one
            // character at a time, so "¥12.5" gets separate colour and size spans on indices 1, 2,
            // 3 and 4.
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(size),
                matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            textView.text = spannableStringBuilder

        }
    }


    /**
     *
     * 将文字中的数字和 . 设置指定大小和颜色，可选加粗
     */
    val textRegexSelectNumberBoldColor: (textView: TextView, size: Int, isBold: Boolean, color: Int) -> Unit = { textView, size, isBold, color ->
        val s = textView.text.toString()
        val spannableStringBuilder = SpannableStringBuilder(s)
        val pattern = Pattern.compile("[0-9]|(\\.)")
        val matcher = pattern.matcher(s)
        while (matcher.find()) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(textView.context.resources.getColor(color)),
                matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(size),
                matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Bold is added only when requested, and it covers the same single-character range as
            // the colour and size spans.
            if (isBold) {
                spannableStringBuilder.setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            textView.text = spannableStringBuilder
        }
    }


    /**
     *
     * 将文字中的数字、. 、k 和 w 设置指定大小和颜色，可选加粗
     */
    val textRegexSelectNumberBoldColorKW: (textView: TextView, size: Int, isBold: Boolean, color: Int) -> Unit = { textView, size, isBold, color ->
        val s = textView.text.toString()
        val spannableStringBuilder = SpannableStringBuilder(s)
        val pattern = Pattern.compile("[0-9]|(\\.)|k|w")
        val matcher = pattern.matcher(s)
        while (matcher.find()) {
            // Compared with the plain number helper, the pattern here also matches lowercase k and
            // w, so "3.2w" is styled in full while an uppercase "K" is left unchanged.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(textView.context.resources.getColor(color)),
                matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(size),
                matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            if (isBold) {
                spannableStringBuilder.setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            textView.text = spannableStringBuilder
        }
    }


    /**
     * 将符合正则的部分文字标成指定颜色
     */
    val textRegexReplaceColor: (textView: TextView, regular: String, color: Int) -> Unit = { textView, regular, color ->
        val text = textView.text.toString()
        val spannableStringBuilder = SpannableStringBuilder(text)
        val pattern: Pattern = Pattern.compile(regular)
        val matcher = pattern.matcher(text)

        while (matcher.find()) {
            // Each match gets only a foreground colour. Overlapping text between matches cannot
            // occur because find() resumes after the previous match.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(textView.context.resources.getColor(color)), matcher.start(),
                matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textView.text = spannableStringBuilder
        }
    }


    /**
     *
     * 为文字中的某些特殊文字添加背景
     */
    val addDrawable: (text: String?, regular: String, textView: TextView) -> Unit = { text, regular, textView ->
        if (!text.isNullOrEmpty()) {
            // Offsets come from matching on text itself, so the spans line up with this string and
            // not with whatever the view showed before.
            val spannableString = SpannableString(text)
            val pattern: Pattern = Pattern.compile(regular)
            val matcher = pattern.matcher(text)

            while (matcher.find()) {
                // A new drawable is loaded for each match and fixed at 117 by 50 pixels, so every
                // badge has the same size whatever the length of the text it covers.
                val drawable = textView.context.resources.getDrawable(R.drawable.bg_goods_type)
                drawable.setBounds(0, 0, 117, 50)
                //将这个Span应用于android.text.Spannable对象
                spannableString.setSpan(object : ImageSpan(drawable) {
                    // An ImageSpan replaces its characters with the drawable, so this override
                    // draws the badge first and then draws the matched text on top by hand.
                    override fun draw(
                        canvas: android.graphics.Canvas, text: CharSequence, start: Int, end: Int,
                        x: Float, top: Int, y: Int, bottom: Int, paint: android.graphics.Paint
                    ) {
                        // 获取需要绘制的文字的实际宽度
                        val textWidth = paint.measureText(text, start, end).roundToInt()

                        paint.color = textView.context.resources.getColor(R.color.red_F92C56)
                        paint.textSize = 30f

                        // Bounds are set again before drawing, because ImageSpan draws and sizes
                        // itself from the drawable's current bounds.
                        drawable.setBounds(0, 0, 117, 50)

                        super.draw(canvas, text, start, end, x, top, y, bottom, paint)

                        paint.color = textView.context.resources.getColor(R.color.red_F92C56)
                        paint.textSize = 30f

                        // The matched characters are drawn over the badge at a fixed offset: 15
                        // pixels to the right of x when the measured width equals 117, otherwise
                        // 22, and 3 pixels above the baseline y.
                        canvas.drawText(
                            text.subSequence(
                                start,
                                end
                            ).toString(),
                            x + if (textWidth == 117) 15f else 22f,
                            y.toFloat() - 3f,
                            paint
                        )
                        // 重新调整文字绘制的位置
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            textView.text = spannableString
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * 根据自定义正则，将部分字体设置颜色和点击事件
     */
    val addTextClick: (text: TextView, regex: String, color: Int, listener: OnTextClickListener?) -> Unit = { text, regex, color, listener ->
        val plainText: String = text.text.toString()
        if (plainText.length > 0) {

            val style = SpannableString(plainText)
            val pattern = Pattern.compile(regex)
            val matcher: Matcher = pattern.matcher(plainText)
            while (matcher.find()) {
                // The matched text is captured for each match, so each span reports its own text.
                // For example "@\\w+" on "@Tom and @Ann" gives two spans that report "@Tom" and
                // "@Ann".
                val matched: String = matcher.group()
                // Logs each match at error level under a fixed tag.
                Log.e("=======", matched)
                style.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (widget is TextView) {
                            // Turns off the tint that LinkMovementMethod paints over a pressed
                            // span.
                            widget.highlightColor = Color.TRANSPARENT
                        }
                        // With a null listener the span is still coloured but a tap does nothing.
                        listener?.click(matched)
                    }

                    // super is not called, so the default link look (link colour and underline) is
                    // replaced by the resolved resource colour with no underline or shadow.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = text.context.resources.getColor(color)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Runs whenever the text is non-empty, so even with no match the view ends up holding
            // a SpannableString.
            text.setText(style)
        }
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    //使用表情库添加emoji表情
    fun addTextEmoji(view: TextView) {
        val s = view.text.toString()
        if (s.isNotEmpty()) {
            // The emoji images are sized from 18dp converted to pixels, and the result is wrapped
            // in a new SpannableString before it is assigned.
            var emojiText = TextCommonUtils.getEmojiText(view.context, s, SizeUtils.dp2px(18f))
            view.text = (SpannableString(emojiText))
        }
    }


    /**
     * 根据自定义正则，将部分字体设置颜色
     */
    fun addTextRenderColor(view: TextView, regular: String, color: Int, isBold: Boolean) {
        // Text is styled only when it is non-empty. This variant colours the text and can make it
        // bold, but adds no click handling and does not change the movement method.
        val plainText: String = view.text.toString()
        if (plainText.length > 0) {

            // Emoji conversion runs before styling, so the colour and bold spans sit on top of the
            // emoji image spans in the same string.
            var emojiText = TextCommonUtils.getEmojiText(view.context, plainText, SizeUtils.dp2px(18f))
            val style = SpannableString(emojiText)

            val pattern = Pattern.compile(regular)
            val matcher: Matcher = pattern.matcher(plainText)
            while (matcher.find()) {
                val matched: String = matcher.group()
                Log.e("=======", matched)
                style.setSpan(
                    ForegroundColorSpan(view.context.resources.getColor(color)),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Bold covers the same range as the colour span and is added only when isBold is
                // true.
                if (isBold) {
                    style.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            view.setText(style)
        }
    }

    /**
     * Works like the addTextClick property but takes a Kotlin lambda instead of a listener, so the
     * handler can never be null, and it converts emoji before adding the spans.
     */
    fun addTextClick(view: TextView, regular: String, color: Int, click: (String) -> Unit) {
        val plainText: String = view.text.toString()
        if (plainText.length > 0) {

            var emojiText = TextCommonUtils.getEmojiText(view.context, plainText, SizeUtils.dp2px(18f))
            val style = SpannableString(emojiText)

            val pattern = Pattern.compile(regular)
            val matcher: Matcher = pattern.matcher(plainText)
            while (matcher.find()) {
                val matched: String = matcher.group()
                Log.e("=======", matched)
                // Each ClickableSpan captures its own matched text, which is passed to click when
                // that span is tapped.
                style.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (widget is TextView) {
                            widget.highlightColor = Color.TRANSPARENT
                        }
                        click(matched)
                    }

                    // The colour resource is resolved on every draw pass, and the underline and
                    // shadow are cleared instead of the default link styling.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = view.context.resources.getColor(color)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.setText(style)
        }
        // This is set outside the length check, so the view routes touches to spans even when its
        // text is empty.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Same as the overload above, plus an optional bold span over each clickable range.
     */
    fun addTextClick(
        view: TextView,
        regular: String,
        color: Int,
        isBold: Boolean,
        click: (String) -> Unit
    ) {
        val plainText: String = view.text.toString()
        if (plainText.length > 0) {

            var emojiText = TextCommonUtils.getEmojiText(view.context, plainText, SizeUtils.dp2px(18f))
            val style = SpannableString(emojiText)

            val pattern = Pattern.compile(regular)
            val matcher: Matcher = pattern.matcher(plainText)
            while (matcher.find()) {
                val matched: String = matcher.group()
                Log.e("=======", matched)
                style.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (widget is TextView) {
                            widget.highlightColor = Color.TRANSPARENT
                        }
                        click(matched)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = view.context.resources.getColor(color)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The bold span is added after the ClickableSpan, so the match is both tappable
                // and bold. Its colour still comes from updateDrawState.
                if (isBold) {
                    style.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

            }
            view.setText(style)
        }
        view.movementMethod = LinkMovementMethod.getInstance()
    }


}
