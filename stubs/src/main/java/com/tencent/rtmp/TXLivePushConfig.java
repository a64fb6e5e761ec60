// Stand-in for Tencent LiteAV SDK (com.tencent.rtmp.TXLivePushConfig): pusher settings.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    boolean nearestIP = true, highResolutionCapture, aec, pureAudio, screenCaptureAutoRotate, hardEncoderMainProfile;
    boolean encoderXMirror, frontCamera = true, touchFocus = true, autoAdjustBitrate;
    int audioChannels = 1, audioSampleRate = 48000, connectRetryCount = 3, connectRetryInterval = 3;
    int maxVideoBitrate = 1200, minVideoBitrate = 800, videoFPS = 20, videoResolution, hardwareAcceleration, pauseFlag;
    int pauseTime = 300, pauseFps = 5;
    Bitmap pauseImg;

    public void enableNearestIP(boolean b) { nearestIP = b; }
    public void enableHighResolutionCaptureMode(boolean b) { highResolutionCapture = b; }
    public void enableAEC(boolean b) { aec = b; }
    public void enablePureAudioPush(boolean b) { pureAudio = b; }
    public void enableScreenCaptureAutoRotate(boolean b) { screenCaptureAutoRotate = b; }
    public void enableVideoHardEncoderMainProfile(boolean b) { hardEncoderMainProfile = b; }
    public void setAudioChannels(int n) { audioChannels = n; }
    public void setAudioSampleRate(int hz) { audioSampleRate = hz; }
    public void setVideoEncoderXMirror(boolean b) { encoderXMirror = b; }
    public void setConnectRetryCount(int n) { connectRetryCount = n; }
    public void setConnectRetryInterval(int s) { connectRetryInterval = s; }
    public void setFrontCamera(boolean b) { frontCamera = b; }
    public void setTouchFocus(boolean b) { touchFocus = b; }
    public void setAutoAdjustBitrate(boolean b) { autoAdjustBitrate = b; }
    public void setMaxVideoBitrate(int kbps) { maxVideoBitrate = kbps; }
    public void setMinVideoBitrate(int kbps) { minVideoBitrate = kbps; }
    public void setVideoFPS(int fps) { videoFPS = fps; }
    public void setVideoResolution(int r) { videoResolution = r; }
    public void setHardwareAcceleration(int mode) { hardwareAcceleration = mode; }
    public void setPauseFlag(int flag) { pauseFlag = flag; }
    public void setPauseImg(Bitmap bmp) { pauseImg = bmp; }
    public void setPauseImg(int time, int fps) { pauseTime = time; pauseFps = fps; }
}
