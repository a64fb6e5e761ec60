/*
 * Plays video into a TXCloudVideoView through one process-wide instance. It uses a Tencent live
 * player for streams and a Tencent VOD player for recordings. The two players and the live play
 * config live in the companion object and are created lazily on first use, so every call shares
 * them. initPlay picks the player from isRecord, and for live streams it sets nearest-IP and a
 * play type from the URL before starting. videoPlayMute and destroy act on both players together,
 * whichever one was used.
 */
package com.elnotor.banyou.utils

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.elnotor.banyou.application.MyApplication
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlin.LazyThreadSafetyMode

/**
 *@Dec 腾讯云 SDK 播放器
 */
class TXVideoManager private constructor() {

    fun initPlay(videoView: TXCloudVideoView, url: String?, isRecord: Boolean) {
        // When isRecord is true, the URL goes straight to the VOD player with no checks; only the
        // live branch inspects the URL first.
        if (isRecord) {
            txVodPlayer.setPlayerView(videoView)
            txVodPlayer.startPlay(url)
        } else {
            // 播放类型：0 默认，1 flv，3 m3u8
            var playType = 0
            // Nearest-IP is turned on only when the URL text contains "tencent". It is set back to
            // false otherwise because the shared config keeps the value from the previous call.
            if (!url.isNullOrEmpty() && url!!.contains("tencent")) {
                livePushConfig.setEnableNearestIP(true)
            } else {
                livePushConfig.setEnableNearestIP(false)
            }

            if (!TextUtils.isEmpty(url)) {
                val uri = Uri.parse(url)
                val scheme = uri.scheme
                var path = uri.path
                // Only http and https URLs get a type from their extension; other schemes, such as
                // rtmp, keep playType 0.
                if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
                    if (path != null) {
                        // Keeps the text after the last dot, so "/live/room.flv" gives "flv". With
                        // no dot, lastIndexOf gives -1, the whole path is kept and playType stays 0.
                        path = path.substring(path.lastIndexOf(".") + 1)
                        if (TextUtils.equals(path, "flv")) {
                            playType = 1
                        } else if (TextUtils.equals(path, "m3u8")) {
                            playType = 3
                        }
                    }
                    TLog.error("scheme:$scheme,path:$path")
                }
            }

            // The config is applied before startPlay so that this call's nearest-IP choice is
            // used; the log prints the return code of startPlay.
            tXLivePusher.setConfig(livePushConfig)
            tXLivePusher.setPlayerView(videoView)
            Log.e("商品直播小窗===", tXLivePusher.startPlay(url, playType).toString())
        }
    }

    fun videoPlayMute(isMute: Boolean) {
        tXLivePusher.setMute(isMute)
        txVodPlayer.setMute(isMute)
    }

    fun destroy() {
        // The live player is only paused while the VOD player is stopped; both are muted, so sound
        // stays off until videoPlayMute(false) is called.
        tXLivePusher.pause()
        tXLivePusher.setMute(true)
        txVodPlayer.setMute(true)
        txVodPlayer.stopPlay(true)
    }

    companion object {
        /* 单例*/
        val instance: TXVideoManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TXVideoManager() }

        /* 腾讯云 直播播放器配置 */
        internal val livePushConfig: TXLivePlayConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Cache time adapts automatically between 1 and 5 seconds, starting at 5, with at most
            // 2 cache items; a failed connection is retried 5 times with an interval of 3.
            TXLivePlayConfig().apply {
                setAutoAdjustCacheTime(true)
                setCacheTime(5.toFloat())
                setMaxAutoAdjustCacheTime(5.toFloat())
                setMinAutoAdjustCacheTime(1.toFloat())
                setMaxCacheItems(2)
                setConnectRetryCount(5)
                setConnectRetryInterval(3)
                setMaxAutoAdjustCacheTime(5.toFloat())
            }
        }


        /* 腾讯云 直播播放器  */
        internal val tXLivePusher: TXLivePlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TXLivePlayer(MyApplication.instance).apply {
                setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
                setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
                enableHardwareDecode(true)
            }
        }

        /* 腾讯云 点播播放器  */
        internal val txVodPlayer: TXVodPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TXVodPlayer(MyApplication.instance).apply {
                setMute(false)
                setVodListener(object : com.tencent.rtmp.ITXVodPlayListener {
                    override fun onNetStatus(txVodPlayer: TXVodPlayer, bundle: Bundle) {

                    }

                    override fun onPlayEvent(txVodPlayer: TXVodPlayer, event: Int, bundle: Bundle) {
                        //监听本地视频播放结束事件然后重新播放
                        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                            // Each time playback ends, the listener calls resume on the same
                            // player it was attached to.
                            this@apply.resume()
                        }
                    }

                })
            }
        }
    }


}
