// Stand-in for FFmpegCommand (com.coder.ffmpeg.jni.FFmpegCommand). There is no native ffmpeg here: a command runs as a
// plain copy of its input file (after -i) to its output file (the last argument), without transcoding.
package com.coder.ffmpeg.jni;

import android.os.Handler;
import android.os.Looper;

import com.coder.ffmpeg.call.CommonCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class FFmpegCommand {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean cancelled;

    public static void runAsync(final String[] cmd, final CommonCallBack callback) {
        cancelled = false;
        MAIN.post(callback::onStart);
        new Thread(() -> {
            try {
                int i = Arrays.asList(cmd).indexOf("-i");
                if (i < 0 || i + 1 >= cmd.length - 1) throw new IOException("no input or output in command");
                File in = new File(cmd[i + 1]);
                File out = new File(cmd[cmd.length - 1]);
                long total = Math.max(1, in.length()), done = 0;
                int last = -1;
                byte[] buf = new byte[8192];
                try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = is.read(buf)) > 0; ) {
                        if (cancelled) throw new IOException("cancelled");
                        os.write(buf, 0, n);
                        done += n;
                        final int p = (int) (done * 100 / total);
                        if (p != last && p < 100) MAIN.post(() -> callback.onProgress(p));
                        last = p;
                    }
                }
                MAIN.post(() -> {
                    callback.onProgress(100);
                    callback.onComplete();
                });
            } catch (IOException | RuntimeException e) {
                MAIN.post(() -> callback.onError(e));
            }
        }, "FFmpegCommand").start();
    }

    public static void cancel() {
        cancelled = true;
    }
}
