/*
 * Uploads local image, video and voice files to Qiniu storage in two steps: getQiniuToken first
 * fetches a token, key and preview URL from the app's server, then upLoadServer sends the file,
 * and its shared completion callback branches on uploadType. Image batches go one file at a time:
 * each completion starts upload() for the next, and the collected URLs are published once in
 * imagePathLiveData. Video and voice upload one file and publish their lists, while uploadOneImage
 * answers through a callback. uploadType, uploadPosition, uploadLabel and uploadResult are shared
 * by every path, so starting an upload before the previous one ends changes how the pending
 * callbacks act.
 */
package com.elnotor.banyou.ui.live.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.util.Log
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.QiniuTokenInfo
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.utils.SelectImageManager
import com.elnotor.banyou.view.new_view.MyToast
import com.qiniu.android.storage.UploadOptions
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.LinkedList

class QiNiuViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 上传类型（1：图片，2：视频，3.音频，4：单张图片）
     */
    var uploadType = "1"
    /**
     * 需要上传的图片list
     */
    private val imageMetadata by lazy { LinkedList<String>() }
    /**
     * 保存上传完成之后，七牛返回的图片URI
     */
    private val imageNewsData by lazy { LinkedList<String>() }

    /**
     * 需要上传的視頻list
     */
    private val videoMetadata by lazy { LinkedList<String>() }
    /**
     * 保存上传完成之后，七牛返回的視頻URI
     */
    private val videoNewsData by lazy { LinkedList<String>() }

    /**
     * 需要上传的語音list
     */
    private val voiceMetadata by lazy { LinkedList<String>() }
    /**
     * 保存上传完成之后，七牛返回的語音URI
     */
    private val voiceNewsData by lazy { LinkedList<String>() }

    /**
     * 需要上传的位置（此值就是获取imageMetadata和videoMetadata和voiceMetadata对应的position）
     */
    private var uploadPosition = 0

    /**
     * 上传的標签，图片和视频，语音
     */
    private var uploadLabel=""

    /**
     * 上传完成图片的List
     */
    val imagePathLiveData by lazy { MutableLiveData<List<String>>() }
    /**
     * Set after a successful video upload with the whole videoNewsData list.
     */
    val videoPathLiveData by lazy { MutableLiveData<List<String>>() }
    val voicePathLiveData by lazy {MutableLiveData<List<String>>()}
    /**
     * diy 一张图上传
     */
    private var uploadResult:((String)->Unit)?=null
    /**
     * Answers result with the preview URL, or an empty string when the token request or the upload
     * fails; no dialog is shown, and uploadPosition and the lists are left untouched.
     */
    fun uploadOneImage(image:String,label:String,c:Context,result:((String)->Unit)){
        uploadResult=result
        uploadType="4"
        uploadLabel=label
        val file = File(image)
        AppApiService.getInstance().getQiniuToken(mapOf("type" to uploadLabel,"filename" to file), object :
            NetObserver<BaseResponse<QiniuTokenInfo>>(getApplication(),false) {
            override fun disposable(disposable: Disposable) {
            }

            override fun onError(code: Int, msg: String) {
                // A token failure is reported with the same empty string that the upload failure
                // branch sends.
                result("")
            }

            override fun onSuccess(entity: BaseResponse<QiniuTokenInfo>?) {
                val uploadToken = entity?.data?.token
                val uuid = entity?.data?.key
                val previewUrl = entity?.data?.url
                // The URL later handed to result is this preview URL from the token response, not
                // a value read from Qiniu's reply.
                upLoadServer(file,uuid,uploadToken,previewUrl,context)
            }
        })
    }
    /**
     * 单/多图片上传
     */
    val uploadImage: (List<String>,String,Context) -> Unit = { list,filename,c ->
        imageMetadata.clear()
        imageNewsData.clear()
        imageMetadata.addAll(list)
        uploadLabel=filename
        uploadPosition = 0
        uploadType="1"
        upload(c)
    }

    /**
     *
     *单视频
     */
    val uploadvideo: (List<String>,String,Context) -> Unit = { list,filename,c ->
        videoMetadata.clear()
        videoNewsData.clear()
        videoMetadata.addAll(list)
        uploadLabel=filename
        uploadPosition = 0
        uploadType="2"
        uploadVideos(c)
    }

    /**
     * 语音
     */
    val uploadvoice:(List<String>,String,Context)->Unit={list,filename,c->
        voiceMetadata.clear()
        voiceNewsData.clear()
        voiceMetadata.addAll(list)
        uploadLabel=filename
        uploadPosition = 0
        uploadType="3"
        uploadVideos(c)
    }

    /**
     * Serves both uploadvideo and uploadvoice. Those reset uploadPosition to 0, and nothing
     * advances it for types 2 and 3, so only the first entry is uploaded and the list must not be
     * empty.
     */
    private fun uploadVideos(context: Context) {
        showDialog("正在上传...",context)
        //上传当前位置的单个视频或语音
        var uri= if(uploadType=="2")
            videoMetadata[uploadPosition]
        else
            ""
        uri=if(uploadType=="3")
            voiceMetadata[uploadPosition]
        else uri
        val file = File(uri)
        // Clears a callback left by uploadOneImage, so the progress and failure branches of
        // upLoadServer, which invoke uploadResult, do not report to it here.
        uploadResult=null
        AppApiService.getInstance().getQiniuToken(mapOf("type" to uploadLabel,"filename" to file), object :
            NetObserver<BaseResponse<QiniuTokenInfo>>(getApplication(),false) {
            override fun disposable(disposable: Disposable) {
            }

            override fun onError(code: Int, msg: String) {
                // The server message is shown and the dialog closed; no LiveData is set.
                MyToast.show(getApplication(),msg)
                dismiss()
            }

            override fun onSuccess(entity: BaseResponse<QiniuTokenInfo>?) {
                val uploadToken = entity?.data?.token
                val uuid = entity?.data?.key
                val previewUrl = entity?.data?.url
                upLoadServer(file,uuid,uploadToken,previewUrl,context)

            }
        })
    }

    /**
     * 上传图片
     */
    private fun upload(context: Context) {
        // Ends the recursion by publishing imageNewsData itself, which holds one URL per uploaded
        // path in input order. Example: ["a", "", "b"] uploads a (position 1), skips the empty
        // path (position 2), uploads b (position 3 = size) and posts [urlA, urlB].
        if (uploadPosition == imageMetadata.size) {
            dismiss()
            imagePathLiveData.value=imageNewsData
            return
        }
        // With several images the dialog shows a 1-based count, so uploadPosition 1 displays image
        // 2.
        showDialog(if(imageMetadata.size>1)"正在上传第${uploadPosition + 1}张图片" else "正在上传...",context)
        val path = imageMetadata[uploadPosition]
        // Empty paths are skipped without adding a URL, so the published list can be shorter than
        // the input.
        if(path.isEmpty()){
            uploadPosition++
            upload(context)
            return
        }
        val file = File(path)
        AppApiService.getInstance().getQiniuToken(mapOf("type" to uploadLabel,"filename" to file), object :
            NetObserver<BaseResponse<QiniuTokenInfo>>(getApplication(),false) {
            override fun disposable(disposable: Disposable) {
            }

            // A token failure stops the batch: later images are not tried and imagePathLiveData is
            // not set.
            override fun onError(code: Int, msg: String) {
                MyToast.show(getApplication(),msg)
                dismiss()
            }

            override fun onSuccess(entity: BaseResponse<QiniuTokenInfo>?) {
                val uploadToken = entity?.data?.token
                val uuid = entity?.data?.key
                val previewUrl = entity?.data?.url
                upLoadServer(file,uuid,uploadToken,previewUrl,context)
            }
        })
    }

    /**
     * 上传七牛
     */
     fun upLoadServer(file: File,key:String?,token:String?,url:String?,context: Context){
            // Every path ends in this call; the handler picks its follow-up from uploadType as it
            // stands when the upload finishes, not when it began.
            SelectImageManager.INSTANCE.loadManager.put(
                file, key, token,
                { key, info, response ->
                    if (info.statusCode == 200) {
                        when(uploadType){
                            "1"->{
                                //按顺序逐张上传，完成一张后继续下一张
                                imageNewsData.add(url?:"")
                                // Advancing and calling upload() again from the completion handler
                                // chains the batch; without it only the first image would be sent.
                                uploadPosition++
                                upload(context)
                            }
                            "2"->{
                                videoNewsData.add(url?:"")
                                // Video and voice publish at once, since no further file follows.
                                videoPathLiveData.value=videoNewsData
                            }
                            "3"->{
                                voiceNewsData.add(url?:"")
                                voicePathLiveData.value=voiceNewsData
                            }
                            "4"->{
                                uploadResult?.invoke(url?:"")
                            }
                        }

                    } else {
                        // Any non-200 status shows Qiniu's error, closes the dialog and reports an
                        // empty string to uploadResult if one is set; for type "1" the remaining
                        // images are not attempted.
                        MyToast.show(getApplication(),info.error)
                        Log.e("getUrls", "..." + info.error)
                        dismiss()
                        uploadResult?.invoke("")
                    }
                },
                UploadOptions(null, null, false,
                    { key, percent ->
                        if((uploadType=="2"||uploadType=="3")&& percent==1.00){
                            // For video and voice the dialog closes when progress reaches 1.0,
                            // ahead of the completion handler; image dialogs are closed by
                            // upload() instead.
                            dismiss()
                            uploadResult?.invoke(""?:"")
                        }
                    }, null)
            )
    }
}
