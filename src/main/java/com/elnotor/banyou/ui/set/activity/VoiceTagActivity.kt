/*
 * Records a voice clip as AAC with MediaRecorder, converts it to mp3 with FFmpeg, lets the user
 * play it back with a countdown and wave animation, and uploads it as the user's voice signature.
 * The InputControlView callbacks drive recording: start and stop go to startRecord and stopRecord,
 * and submit goes to toMp3, whose FFmpeg callback sets voiceUrl and shows the playback row. The
 * title bar's right image uploads voiceUrl through qiNiuViewModel. The uploaded path arrives on
 * voicePathLiveData, which calls updateUserData; a non-null userDataLiveData value then sets
 * result 120 and finishes. voiceUrl, voiceTime, audioFile, mediaRecorder and countTime are shared
 * by all these steps, and an empty voiceUrl means there is no clip.
 */
package com.elnotor.banyou.ui.set.activity

import android.Manifest
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Environment
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.ui.dynamic.util.VoiceUtil
import com.elnotor.banyou.ui.dynamic.view.InputControlView
import com.elnotor.banyou.ui.dynamic.view.XVoiceWaveView
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel
import com.elnotor.banyou.ui.set.viewmodel.EditProfileViewModel
import com.elnotor.banyou.utils.AppInitDataUtil
import com.elnotor.banyou.utils.MediaPlayerUtils
import com.elnotor.banyou.utils.PermissionsMUtil
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.TitleBar
import com.elnotor.banyou.view.new_view.TitleBarClickListener
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils

import java.io.File
import com.elnotor.banyou.ui.dynamic.expand.CountTime
import java.io.IOException
import java.util.LinkedList
import java.util.Locale

class VoiceTagActivity : BaseActivity(), View.OnClickListener {
    /**
     * Built on first use by calling the factory's create directly, so the instance is not kept in
     * this activity's ViewModelStore.
     */
    private val viewModel: EditProfileViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(EditProfileViewModel::class.java)
    }

    internal val qiNiuViewModel: QiNiuViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(
            application
        ).create(QiNiuViewModel::class.java)
    }
    /**
     * Playback countdown; null until startTime first runs, and replaced with a new one on each
     * play.
     */
    private var countTime: CountTime? = null

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun isResetStatsBarColor(): Boolean {
        return true
    }

    /**
     * Path or URL of the current clip, either passed in or set to the converted mp3 path. Null or
     * empty means no clip, which hides the playback row, greys the upload icon and blocks playback
     * and upload.
     */
    internal var voiceUrl: String? = null

    /**
     * Raw AAC output of startRecord; it is the input to toMp3 and the file played by the preview.
     */
    private var audioFile: File? = null

    private var mediaRecorder: MediaRecorder? = null

    override fun getInflaterLayout(): Int {
        return R.layout.activity_voice_tag
    }

    /**
     * Clip length in whole seconds; taken from the existing clip in initView, then overwritten by
     * the duration the input view reports on submit.
     */
    internal var voiceTime: Int = 0
    override fun parseInt(bundle: Bundle?) {
        // A null bundle and a missing key both end as "", so voiceUrl is non-null after this
        // point.
        voiceUrl = bundle?.getString("voice_url", "") ?: ""
    }

    override fun initView() {
        findViewById<ConstraintLayout>(R.id.layout_voice).visibility =
            if (voiceUrl.isNullOrEmpty()) {
                View.GONE
            } else View.VISIBLE

        if (voiceUrl.isNullOrEmpty()) {
            findViewById<TitleBar>(R.id.tb_bar).setRightImage(R.mipmap.nav_icon_fbdt_down)
        } else findViewById<TitleBar>(R.id.tb_bar).setRightImage(R.mipmap.nav_icon_fbdt)


        findViewById<TitleBar>(R.id.tb_bar).setRightTextColor(if (voiceUrl.isNullOrEmpty()) R.color.gray_8C8C8C else R.color.red_FF2D52)
        // The value from getTime is divided by 1000 and cut to an Int, so 3700 becomes 3; the
        // label, countdown and upload map all use this seconds count.
        voiceTime = (MediaPlayerUtils.getInstance().getTime(voiceUrl) / 1000L).toInt()
        findViewById<TextView>(R.id.tv_voice_time).text = getStringTime(voiceTime.toLong())

        findViewById<InputControlView>(R.id.iv_input_voice).showVoiceRecording()
        findViewById<InputControlView>(R.id.iv_input_voice).functionalAreaGone()

        findViewById<CheckBox>(R.id.cb_select).visibility =
            if (AppInitDataUtil.instant.dynamicSwitch) View.VISIBLE else View.GONE

        // Output folder for the mp3; toMp3 always writes recorder.mp3 here, so each conversion
        // overwrites the last one.
        val url = Environment.getExternalStorageDirectory().absolutePath + "/mp3_record/"
        outVoiceFile = File(url)
        if (outVoiceFile != null && !outVoiceFile!!.exists()) {
            outVoiceFile!!.mkdirs()
        }
        addVoiceWave()

        // Only the first uploaded path is used as voice_sign. The checkbox is read when the upload
        // result arrives, not when the upload was started.
        qiNiuViewModel.voicePathLiveData.observe(this, Observer {
            it?.let { uList ->
                Log.e("音频上传成功=====", uList[0])
                val map = mapOf(
                    "voice_time" to voiceTime,
                    "voice_sign" to uList[0],
                    "is_synchro" to if (findViewById<CheckBox>(R.id.cb_select).isChecked) 1 else 0
                )
                viewModel.updateUserData(map, this)
            }
        })

        // Any non-null response counts as a successful save; result code 120 tells the caller that
        // the voice was changed.
        viewModel.userDataLiveData.observe(this, Observer {
            it?.let {
                MyToast.show(this, "保存成功")

                setResult(120)
                finish()
            }
        })

    }

    override fun initListener() {
        findViewById<InputControlView>(R.id.iv_input_voice).setRecordingListener(object :
            InputControlView.onRecordingListener {
            override fun onClickAiteListener() {

            }

            override fun onUploadImageListener() {
            }

            // Recording needs all three permissions. If any is missing, request 111 is sent and no
            // recording starts, so the user must press again after granting.
            override fun onStartRecordingListener() {
                if (PermissionsMUtil.isWhetherTherePermission(
                        this@VoiceTagActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    startRecord()
                } else
                    PermissionsMUtil.applyPermission(
                        this@VoiceTagActivity,
                        111,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                    )


            }

            // The preview plays the raw AAC file, not the converted mp3, and any playback already
            // running is stopped first.
            override fun onOpenRecordingListener() {
                if (MediaPlayerUtils.getInstance().isPlaying)
                    MediaPlayerUtils.getInstance().stopPlayMusic()

                MediaPlayerUtils.getInstance().play(audioFile?.absolutePath)
                MediaPlayerUtils.getInstance().startPlayMusic()
                MediaPlayerUtils.getInstance()
                    .setOnVoiceResult(object : MediaPlayerUtils.OnVoiceResult {
                        override fun playEnd() {
                            MediaPlayerUtils.getInstance().stopPlayMusic()
                        }
                    })
            }

            // Stores the duration reported by the input view before converting; voiceUrl points to
            // the mp3 only once the FFmpeg callback finishes.
            override fun onSumbitRecordingListener(voiceTime: Int) {
                if (MediaPlayerUtils.getInstance().isPlaying)
                    MediaPlayerUtils.getInstance().stopPlayMusic()
                val outFile = File(outVoiceFile, "recorder.mp3")
                this@VoiceTagActivity.voiceTime = voiceTime
                toMp3(outFile)
            }

            override fun onStopRecordingListener() {
                stopRecord()
            }

            // Uses request code 1033, which is separate from the 111 used when recording starts.
            override fun getAuthority(): Boolean {
                if (PermissionsMUtil.isWhetherTherePermission(this@VoiceTagActivity)) {
                    return true
                } else {
                    PermissionsMUtil.applyPermission(this@VoiceTagActivity, 1033)
                    return false
                }
            }
        })

        findViewById<TitleBar>(R.id.tb_bar).setClickListener(object :
            TitleBarClickListener() {
            // Stops any playback before the default back handling.
            override fun back(): Boolean {
                if (MediaPlayerUtils.getInstance().isPlaying)
                    MediaPlayerUtils.getInstance().stopPlayMusic()
                return super.back()
            }

            // Uploads whatever voiceUrl holds: the converted mp3 path after a recording, or the
            // value passed in when the screen opened.
            override fun rightImageClick() {
                if (voiceUrl.isNullOrEmpty()) {
                    MyToast.show(this@VoiceTagActivity, "没有找到录音文件")
                    return
                }
                val list = LinkedList<String>()
                list.add(voiceUrl!!)
                qiNiuViewModel.uploadvoice.invoke(list, "friend_voice", this@VoiceTagActivity)
            }
        })
        findViewById<ConstraintLayout>(R.id.layout_voice).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_close).setOnClickListener(this)
    }


    private var outVoiceFile: File? = null
    /**
     * Runs the conversion asynchronously from the path in audioFile to voiceFile; the UI changes
     * happen in the callback, not here.
     */
    private fun toMp3(voiceFile: File?) {
        FFmpegCommand.runAsync(
            FFmpegUtils.transformAudio(audioFile?.path, voiceFile?.path),
            callback("转码成功", voiceFile?.path)
        )

    }

    //状态回调
    private fun callback(msg: String, targetPath: String?): CommonCallBack {
        // onComplete and onProgress at 100 run the same finishing steps, so the UI is updated by
        // whichever of them the library reports.
        return object : CommonCallBack() {
            override fun onStart() {
                super.onStart()
                showDialog("请稍等",false)
            }

            override fun onComplete() {
                dismissDialog()

                voiceUrl = targetPath
                findViewById<ConstraintLayout>(R.id.layout_voice).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_voice_time).text = getStringTime(voiceTime.toLong())
                findViewById<TitleBar>(R.id.tb_bar).setRightImage(R.mipmap.nav_icon_fbdt)
                Log.e("转码===", msg + "/" + targetPath)
                FFmpegCommand.cancel()
            }


            override fun onProgress(progress: Int) {
                super.onProgress(progress)
                if (progress == 100) {
                    dismissDialog()
                    voiceUrl = targetPath
                    findViewById<ConstraintLayout>(R.id.layout_voice).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_voice_time).text =
                        getStringTime(voiceTime.toLong())
                    findViewById<TitleBar>(R.id.tb_bar).setRightImage(R.mipmap.nav_icon_fbdt)
                    Log.e("转码===", msg + "/" + targetPath)
                    FFmpegCommand.cancel()
                }
            }


            /**
             * Only the dialog is closed, so voiceUrl and the playback row keep their previous
             * state.
             */
            override fun onError(errorCode: Throwable?) {
                super.onError(errorCode)
                dismissDialog()
            }
        }
    }


    /**
     * 停止录音
     */
    private fun stopRecord() {
        // Returns early when no recording was started or its file was never created, so it can be
        // called at any time, including from onDestroy.
        if (mediaRecorder == null || audioFile == null || !audioFile!!.exists()) {
            return
        }
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
        // example after a very short press. It is caught here so that the recorder is still
        // released.
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        mediaRecorder?.release()
        mediaRecorder = null
    }

    /**
     * 开始录音
     */
    private fun startRecord() {
        // 开始录音
        /* ①Initial：实例化MediaRecorder对象 */
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED && mediaRecorder == null) {
            val url = Environment.getExternalStorageDirectory().absolutePath + "/test_record/"
            val file = File(url)
            if (!file.exists()) {
                file.mkdirs()
            }
            // MediaRecorder needs this exact order: source, output format, encoder, output file,
            // prepare, start. The mediaRecorder == null check above stops a second recorder being
            // made while one is active, and nothing happens if external storage is not mounted.
            mediaRecorder = MediaRecorder()
            /* ②setAudioSource/setVedioSource */
            mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)//麦克风
            /* ③设置输出文件的格式：THREE_GPP/MPEG-4/RAW_AMR/Default
             * THREE_GPP(3gp格式，H263视频/ARM音频编码)、MPEG_4(mp4)、RAW_AMR(只支持音频且音频编码要求为AMR_NB)
             */
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            /* ④设置输出文件的音频编码：AAC/AMR_NB/AMR_MB/Default 声音的（波形）的采样 */
            mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            // Fixed name, so each new recording overwrites the previous raw file.
            audioFile = File(file, "recorder.aac")
            /* ⑤设置输出文件的路径 */
            mediaRecorder?.setOutputFile(audioFile?.absolutePath)
            /* 准备 */
            try {
                // If prepare fails, the recorder is released and set to null so the next press can
                // start again.
                mediaRecorder?.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
                mediaRecorder?.release()
                mediaRecorder = null
                return
            }

            /* ⑩开始录音 */
            mediaRecorder?.start()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Handles the results for request 111; a non-empty string from the helper means a
        // permission was refused, which shows a toast.
        PermissionsMUtil.onPermissionsResult(
            requestCode,
            grantResults,
            111,
            arrayOf(*permissions)
        ) { s: String? ->
            if (!TextUtils.isEmpty(s)) {
                MyToast.show(
                    this,
                    "权限不足！"

                )
            }
        }
    }

    /**
     * 背景声音波形
     */
    private fun addVoiceWave() {
        // Clears the current wave list before VoiceUtil adds lines to the view.
        findViewById<XVoiceWaveView>(R.id.voice_wave)?.getBodyWaveList()?.clear()
        VoiceUtil.get().addLine(findViewById<XVoiceWaveView>(R.id.voice_wave))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_voice -> {
                if (voiceUrl.isNullOrEmpty())
                    return
                // Works as a toggle: while playback and the countdown are both running, a tap
                // stops both and restores the full duration label; otherwise playback starts.
                if (MediaPlayerUtils.getInstance().isPlaying && countTime != null && countTime!!.isStart) {
                    MediaPlayerUtils.getInstance().stopPlayMusic()
                    findViewById<XVoiceWaveView>(R.id.voice_wave).stop()
                    countTime?.isStart?.let {
                        countTime?.isStart = false
                        countTime?.cancel()
                        countTime?.onFinish()
                    }

                    val historyText = findViewById<TextView>(R.id.tv_voice_time)
                    historyText.text = getStringTime(voiceTime.toLong())
                    return
                }
                startTime()
                MediaPlayerUtils.getInstance().play(voiceUrl)
                MediaPlayerUtils.getInstance().startPlayMusic()
                findViewById<XVoiceWaveView>(R.id.voice_wave).start()
                MediaPlayerUtils.getInstance().setOnVoiceResult(object :
                    MediaPlayerUtils.OnVoiceResult {
                    // Natural end of playback: stops the animation and countdown and shows the
                    // full duration again.
                    override fun playEnd() {
                        MediaPlayerUtils.getInstance().stopPlayMusic()
                        findViewById<XVoiceWaveView>(R.id.voice_wave).stop()

                        countTime?.isStart = false
                        countTime?.cancel()
                        countTime?.onFinish()
                        val historyText = findViewById<TextView>(R.id.tv_voice_time)
                        historyText.text = getStringTime(voiceTime.toLong())
                    }
                })
            }
            R.id.img_close -> {
                closeVoice()
            }
        }
    }

    private fun startTime() {
        // 播放前的时长文本，倒计时结束后恢复
        val historyText = findViewById<TextView>(R.id.tv_voice_time).text
        // The countdown runs 500 ms less than the clip with 1-second ticks; for example, voiceTime
        // 5 gives 4500 ms.
        countTime = CountTime(voiceTime * 1000L - 500, 1000)
        countTime?.setCallBack { cls: Long, stop: Boolean ->
            findViewById<TextView>(R.id.tv_voice_time).text = (getStringTime(cls / 1000)).toString()
            if (stop) {
                countTime?.isStart = false
                findViewById<XVoiceWaveView>(R.id.voice_wave).stop()
                MediaPlayerUtils.getInstance().stopPlayMusic()
                // Restores the label text captured before playback started.
                findViewById<TextView>(R.id.tv_voice_time).text = historyText
                countTime?.cancel()
            }
        }
        countTime?.start()
    }

    private fun closeVoice() {
        // Clearing voiceUrl hides the row, blocks playback, and makes the upload button show its
        // "not found" toast. The mp3 file stays on disk.
        voiceUrl = ""
        findViewById<ConstraintLayout>(R.id.layout_voice).visibility = View.GONE
        findViewById<TitleBar>(R.id.tb_bar).setRightImage(R.mipmap.nav_icon_fbdt_down)
        MediaPlayerUtils.getInstance().stopPlayMusic()
        findViewById<XVoiceWaveView>(R.id.voice_wave)?.stop()
        countTime?.isStart = false
        countTime?.cancel()

    }

    internal fun getStringTime(cnt: Long): String? {
        // hour holds the minutes within the hour: 185 gives 3 and second gives 5, so the result is
        // "03:05". Whole hours are dropped, so 3725 also gives "02:05".
        val hour = cnt % 3600 / 60 // 59分59秒  03：05
        val second = cnt % 60
        return String.format(Locale.CHINA, "%02d:%02d", hour, second)


    }

    override fun onDestroy() {
        // Stops playback and releases any active recorder before the activity is torn down;
        // stopRecord does nothing when no recording is running.
        MediaPlayerUtils.getInstance().stopPlayMusic()
        stopRecord()
        super.onDestroy()
    }
}
