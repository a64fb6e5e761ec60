/*
 * Shows a centered dialog that previews a post from the `Msgdetail` passed in the arguments, lets
 * the user type a message, and submits it through `DynamicViewModel.sendWhisper`. `onCreateDialog`
 * inflates the layout, sizes the window and reads the arguments. It then calls `initView`, which
 * fills the preview and wires both the submit button and an observer on `sendWhisperLiveData`.
 * When that LiveData reports the success text, the typed text is also sent as a one-to-one NIM
 * text message to `toUserId`, the LiveData is cleared and the dialog closes.
 */
package com.elnotor.banyou.ui.fragment.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseDialogFragment
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.utils.GlideUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class SumbitRepoetDailogFragment: BaseDialogFragment() {
    /**
     * Filled from the "json" argument; when it is null, `initView` returns before wiring anything,
     * so the submit button does nothing.
     */
    private var bean: Msgdetail?=null
    /**
     * Inflated once in `onCreateDialog`; every view lookup in `initView` and in the callbacks goes
     * through this root.
     */
    private var createView:View?=null
    /**
     * Account that receives the NIM message after a successful submit, read from the "toUserId"
     * argument.
     */
    private var toUserId:String=""

    /**
     * `factory.create` builds a fresh instance that is not kept in a `ViewModelStore`, so this
     * fragment's observer only sees values from its own instance. Being lazy, it first needs an
     * attached activity when `initView` registers the observer.
     */
    private val viewModel: DynamicViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(DynamicViewModel::class.java)
    }

    @SuppressLint("ResourceType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent, so the root's layout params are dropped; the window attributes
        // below set the size instead.
        createView  = LayoutInflater.from(activity).inflate(R.layout.dialog_whisper,null)
        // `context` is null only when the fragment is not attached to a host.
        var dialog= context?.let {
            Dialog(
                it,
                R.style.BottomViewTheme_Transparent
            )
        }
        dialog?.setContentView(createView!!)
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        window?.setWindowAnimations(R.style.BottomToTopAnim)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Centers the dialog at wrap-content size; changing the attributes has no effect until
        // `setAttributes` applies them.
        val lp = window?.attributes
        lp?.gravity= Gravity.CENTER
        lp?.width= ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.height= ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setAttributes(lp)
        // The arguments must be read before `initView`, which bails out when `bean` is still null.
        toUserId=arguments?.getString("toUserId").toString()
        bean=arguments?.getSerializable("json") as Msgdetail?
        if (dialog != null) {
            initView(dialog)
        }

        return dialog!!
    }

    private fun initView(dialog: Dialog) {
       // This early return also skips the click listener and the observer, not just the preview.
       if(bean==null||createView==null){
           return
       }
        bean?.run {
            /** 时间 */
            createView?.findViewById<TextView>(R.id.tx_time)?.run {
                text = if (difftime.isNullOrEmpty()) "" else  difftime
            }
            // Each branch chooses the image source and shows or hides the image area. A
            // `render_type` not listed leaves `rl_img` and `img_video` as the layout defines them
            // and loads no image.
            when (render_type) {
                3, 4, 12, 20 -> {
                    // An empty video hides the whole image block, otherwise the `img_video`
                    // overlay is shown. In both cases `cover_url` is still loaded into
                    // `img_topic`.
                    video.isNullOrEmpty().run {
                        if (this) {
                            createView?.findViewById<RelativeLayout>(R.id.rl_img)?.visibility = View.GONE
                        } else {
                            createView?.findViewById<ImageView>(R.id.img_video)?.visibility = View.VISIBLE
                        }
                    }
                    GlideUtil.getInstance().loadSquareDefaultCorner(
                        context,
                        cover_url,
                        createView?.findViewById(R.id.img_topic)
                    )
                    createView?.findViewById<TextView>(R.id.tx_topic_name)?.run {
                        text = if (content.isNullOrEmpty()) "" else  content
                    }
                }
                6 -> {
                    createView?.findViewById<RelativeLayout>(R.id.rl_img)?.visibility = View.GONE
                    GlideUtil.getInstance().loadSquareDefaultCorner(
                        context,
                        cover_url,
                        createView?.findViewById(R.id.img_topic)
                    )
                    createView?.findViewById<TextView>(R.id.tx_topic_name)?.run {
                        text = if (content.isNullOrEmpty()) "" else  content
                    }
                }
                // Uses only the first picture. When the list is non-empty, `rl_img` is forced
                // visible and the video overlay hidden.
                0, 1, 2, 5, 10, 11 -> {
                    picture.isNullOrEmpty().run {
                        if (this) {
                            createView?.findViewById<RelativeLayout>(R.id.rl_img)?.visibility = View.GONE
                        } else {
                            createView?.findViewById<RelativeLayout>(R.id.rl_img)?.visibility = View.VISIBLE
                            createView?.findViewById<ImageView>(R.id.img_video)?.visibility = View.GONE
                        }
                    }
                    // This guard keeps `get(0)` from running on a null or empty list.
                    if (picture?.isNotEmpty() == true) {
                        GlideUtil.getInstance().loadSquareDefaultCorner(
                            context,
                            picture?.get(0),
                            createView?.findViewById(R.id.img_topic)
                        )
                    }
                    createView?.findViewById<TextView>(R.id.tx_topic_name)?.run {
                        text = if (content.isNullOrEmpty()) "" else  content
                    }
                }
                8, 9, 13 -> {
                    createView?.findViewById<RelativeLayout>(R.id.rl_img)?.visibility = View.GONE

                    // When `systemplus` is null, a null URL is passed to the loader.
                    GlideUtil.getInstance().loadSquareDefaultCorner(
                        context,
                        systemplus?.img,
                        createView?.findViewById(R.id.img_topic)
                    )
                    createView?.findViewById<TextView>(R.id.tx_topic_name)?.run {
                        text = if (content.isNullOrEmpty()) "" else  content
                    }
                }
            }
            usermsg?.run {
                /** 头像 */
                GlideUtil.getInstance().loadRound(
                    context,
                    avatar,
                    createView?.findViewById(R.id.avatar)
                )
                createView?.findViewById<TextView>(R.id.tx_name)?.run {
                    text = if (nickname.isNullOrEmpty()) "" else  nickname
                }
                /** 性别 */
                val gen = when (gender) {
                    "1" -> R.mipmap.icon_information_back
                    "2" -> R.mipmap.icon_information_female
                    else -> 0
                }
                createView?.findViewById<TextView>(R.id.tx_name)?.run {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, gen,0 )
                }
            }

        }


        createView?.findViewById<TextView>(R.id.tx_submit)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The recipient here is `usermsg.user_id` from the post, while the later NIM
                // message goes to `toUserId` from the arguments. If the edit text is missing,
                // `messages` is null.
                val map1 = mapOf<String,Any?>(
                    "to_uid" to bean?.usermsg?.user_id,
                    "messages" to createView?.findViewById<EditText>(R.id.et_context)?.text?.toString()
                )
                context?.let {
                    viewModel.sendWhisper(map1, it)
                }

            }

        })
        // The observer lives as long as the fragment's lifecycle. Any value other than the exact
        // success text is ignored.
        viewModel.sendWhisperLiveData.observe(this, object :Observer<String>{
            override fun onChanged(t: String?) {
                if ("发布成功"==t) {
                    MyToast.show(requireContext(), "发布成功")
                    val userName = toUserId
                    val sessionType = SessionTypeEnum.P2P
                    // The text is read again when success arrives, so the NIM message carries
                    // whatever the field holds at that moment.
                    val text = createView?.findViewById<EditText>(R.id.et_context)?.text?.toString()
                    val textMessage =
                        MessageBuilder.createTextMessage(userName, sessionType, text)
                    NIMClient.getService(MsgService::class.java)
                        .sendMessage(textMessage, true)
                        .setCallback(object : RequestCallback<Void> {
                            // The NIM result only logs; it does not affect the dismissal below.
                            override fun onSuccess(p0: Void?) {
                                Log.e("Message", "--------->成功")
                            }

                            override fun onFailed(p0: Int) {
                                Log.e("Message", "--------->失败")
                            }

                            override fun onException(p0: Throwable?) {
                                Log.e("Message", "--------->$p0")

                            }

                        })
                    // Clearing the value stops a later observer of this LiveData from seeing the
                    // success text again and repeating the NIM send.
                    viewModel.sendWhisperLiveData.value=""
                    dismiss()
                }
            }

        })
    }
}
