/*
 * Passes an untyped preferred output device to an ExoPlayer AudioSink by casting it to
 * AudioDeviceInfo, so any other non-null object throws ClassCastException.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioSink;

public abstract class AudioSinkApi23 {
    @DoNotInline
    public static void setPreferredDevice(AudioSink audioSink, @Nullable Object obj) {
        audioSink.setPreferredDevice((AudioDeviceInfo) obj);
    }
}
