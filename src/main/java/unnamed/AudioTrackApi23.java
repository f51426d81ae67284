/*
 * Sets the preferred output device of an AudioTrack through a small static helper that the
 * DoNotInline annotation keeps as its own method.
 */
package unnamed;

import android.media.AudioTrack;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class AudioTrackApi23 {
    @DoNotInline
    public static void setPreferredDevice(AudioTrack audioTrack, @Nullable android.media.AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }
}
