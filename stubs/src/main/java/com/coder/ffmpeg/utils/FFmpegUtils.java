// Stand-in for FFmpegCommand (com.coder.ffmpeg.utils.FFmpegUtils): builds ffmpeg command lines.
package com.coder.ffmpeg.utils;

public class FFmpegUtils {
    public static String[] transformAudio(String srcFile, String targetFile) {
        return new String[]{"ffmpeg", "-y", "-i", srcFile, targetFile};
    }

    public static String[] audio2Mp3lame(String srcFile, String targetFile) {
        return new String[]{"ffmpeg", "-y", "-i", srcFile, "-acodec", "libmp3lame", targetFile};
    }
}
