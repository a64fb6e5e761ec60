/*
 * Builds the header for a topic or grass detail page, fills it from either a Data or a
 * GrassKtTopicBean, and opens a share dialog from the title bar's right image. getView inflates
 * the layout before handing off to the base getView. initView creates the dialog and a
 * DynamicViewModel from the inherited context, then wires the clicks. updatedUiData keeps the
 * latest header as Data so that the share click can send its topic_id. showShareDialogFragment
 * shows the dialog through the fragment manager of that context, and attention taps go only to
 * tipCircleLayoutListener.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.dialog.ShareLiveRoomDialog
import com.elnotor.banyou.entity.response.ShareResponse
import com.elnotor.banyou.thr.entity.GrassKtTopicBean
import com.elnotor.banyou.ui.dynamic.entity.Data
import com.elnotor.banyou.ui.dynamic.viewmodel.DynamicViewModel
import com.elnotor.banyou.view.new_view.TitleBar
import com.elnotor.banyou.view.new_view.TitleBarClickListener

/*主题或草详情*/
class TipCircleLayoutExpand: DynamicDetailBaseExpand<Any>(){
    /**
     * Public, so callers can read or replace it; the share request takes target_id from it and
     * sends null when it is unset.
     */
    var datas:Data? =null
    /**
     * Chooses the share type: true sends "PlantingGrass", false sends "topic"; nothing in this
     * class changes it.
     */
    var isGrass=false//是否种草
    /**
     * Created once in initView and reused, which is why showShareDialogFragment checks its state
     * before showing it.
     */
    private var shareLiveRoomDialog:ShareLiveRoomDialog?=null
    /**
     * Root of the inflated layout; it is null until getView runs, and every lookup is skipped
     * while it is null.
     */
    private var view: View? = null
    private var viewModel: DynamicViewModel? = null

    override fun getView(context: Context): View? {
        // Inflated without a parent, so the next line sets the layout params explicitly.
        view = LayoutInflater.from(context).inflate(R.layout.view_tip_circle_detail, null)
        view?.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Called after view is assigned, so the base class gets this layout rather than null.
        super.getView(context)
        return view
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
      shareLiveRoomDialog=ShareLiveRoomDialog()
        // Uses the application of an Activity, or of a Fragment's host activity. Any other context
        // leaves viewModel null, and the share click then does nothing. create builds a new
        // instance each time rather than one held in a ViewModelStore.
        viewModel = when (context) {
            is Activity ->
                ViewModelProvider.AndroidViewModelFactory.getInstance((context as Activity).application)
                    .create(DynamicViewModel::class.java)
            is Fragment ->
                ViewModelProvider.AndroidViewModelFactory.getInstance((context as Fragment).requireActivity().application)
                    .create(DynamicViewModel::class.java)
            else -> null
        }

      view?.let {
          // The attention icon changes nothing here; it only notifies tipCircleLayoutListener, and
          // the tap is ignored when no listener is set.
          it.findViewById<ImageView>(R.id.img_attention).setOnClickListener {tipCircleLayoutListener?.setTipCircleLayoutListener() }
          //分享
          it.findViewById<TitleBar>(R.id.tl_bar).setClickListener(object : TitleBarClickListener(){
              override fun rightImageClick() {
                  // datas holds the latest header data, a GrassKtTopicBean update stored as Data; it
                  // is null only before any update arrives.
                  val map = mapOf(
                      "type" to if(isGrass) "PlantingGrass" else "topic",
                      "target_id"  to datas?.topic_id)

                  // A null response is dropped; a non-null one opens the share dialog.
                  viewModel?.getShareDetail(map, function = {
                      it?.let {
                          showShareDialogFragment(it)
                      }
                  })
              }
          })
      }
    }

    @SuppressLint("SetTextI18n")
    override fun updatedUiData(datas: Any?) {

        view?.let {
            // The Data and GrassKtTopicBean checks are separate ifs, so an argument of any other
            // type changes nothing.
            if( datas is Data){
                this.datas=datas
                it.findViewById<TextView>(R.id.tv_circle_name).text=datas.topic_name

                it.findViewById<TextView>(R.id.tv_circle_dynamic_number).text="${datas.dynamic}条动态"

                // For Data, null counts like any nonzero value and shows the give icon; only 0
                // shows red. For example, 1 or null gives the give icon and 0 gives red.
                if(datas.myfollowed == null || datas.myfollowed != 0){
                    it.findViewById<ImageView>(R.id.img_attention).setImageResource(R.mipmap.icon_participate_attention_give)
                }else{
                    it.findViewById<ImageView>(R.id.img_attention).setImageResource(R.mipmap.icon_participate_attention_red)
                }
            }
            if( datas is GrassKtTopicBean){
                // Converted to Data, with null as the fifth argument, so the share click reads
                // topic_id the same way for both sources.
                this.datas=Data(datas.dynamic, datas.hot, datas.topic_id, datas.topic_name, null, datas.myfollowed)
                it.findViewById<TextView>(R.id.tv_circle_name).text=datas.topic_name

                // Grass counts end in 条内容, while Data counts end in 条动态.
                it.findViewById<TextView>(R.id.tv_circle_dynamic_number).text="${datas.dynamic}条内容"

                if(datas.myfollowed == 0){
                    it.findViewById<ImageView>(R.id.img_attention).setImageResource(R.mipmap.icon_participate_attention_red)
                }else{
                    it.findViewById<ImageView>(R.id.img_attention).setImageResource(R.mipmap.icon_participate_attention_give)
                }
            }

        }


    }

    /**
     * 展示分享弹窗
     */
    private fun showShareDialogFragment(res: ShareResponse) {
        // Because of the != false test, a null dialog also returns here. So do a dialog that is
        // already added, visible or being removed, which keeps a repeated tap from showing it
        // twice.
        if (shareLiveRoomDialog?.isAdded != false) {
            return}
        if (shareLiveRoomDialog?.isVisible != false) {
            return}
        if (shareLiveRoomDialog?.isRemoving != false) { return }
        // The response goes under "ShareResponse" beside a "hide" string that the dialog reads by
        // key.
        val bundle:Bundle=Bundle()
        bundle.putSerializable("ShareResponse",res)
        bundle.putString("hide","hide")
        shareLiveRoomDialog?.arguments=bundle
        shareLiveRoomDialog?.onAttach(context)
        // Only a Fragment or a FragmentActivity context shows the dialog; with any other context
        // it stays hidden.
        if(context is Fragment) {
            shareLiveRoomDialog?.show((context as Fragment).childFragmentManager, "ShareLiveRoomDialog")
        }
        if(context is FragmentActivity) {
            shareLiveRoomDialog?.show((context as FragmentActivity).supportFragmentManager, "ShareLiveRoomDialog")
        }

    }

    /**
     * Receives attention-icon taps; when it is null, those taps are ignored.
     */
    var tipCircleLayoutListener:OnTipCircleLayoutListener?=null

    /**
     * Declared as a fun interface so that a Kotlin lambda can be passed as the listener.
     */
    fun interface OnTipCircleLayoutListener {
        fun setTipCircleLayoutListener()
    }

}
