// Stand-in for voicewaveview (me.xfans.lib.voicewaveview): WaveMode.
package me.xfans.lib.voicewaveview;

public enum WaveMode {
    /** Bars grow up and down from the middle line. */
    UP_DOWN,
    /** Bars are drawn as they are, without moving. */
    LEFT_RIGHT
}
