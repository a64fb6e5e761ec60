// Stand-in for the device's microphone behind android.media.MediaRecorder (a Robolectric shadow, named in robolectric.properties).
package com.elnotor.banyou.device;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records silence: prepare() creates the output file as the recorder does, and stop() writes the (real) time recorded as
 * AAC-LC frames in ADTS (mono, 44.1 kHz; each frame a silent 1024 samples), a clip that players and converters read.
 */
@Implements(MediaRecorder.class)
public class MicrophoneStandIn extends ShadowMediaRecorder {
    /** One ADTS frame: a 7-byte header (AAC-LC, 44.1 kHz, 1 channel, 11 bytes long) and a silent single-channel element. */
    static final byte[] SILENT_FRAME = {(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, 0x7F, (byte) 0xFC, 0x01, 0x40, 0x20, 0x07};
    static final double FRAME_MS = 1024 * 1000.0 / 44100;

    private long started;

    @Implementation
    @Override
    protected void prepare() {
        super.prepare();
        try {
            new FileOutputStream(getOutputPath()).close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = System.nanoTime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        int frames = (int) Math.max(1, (System.nanoTime() - started) / 1e6 / FRAME_MS);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            for (int i = 0; i < frames; i++) out.write(SILENT_FRAME);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
