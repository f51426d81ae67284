package unnamed;

import android.media.AudioTrack;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class AudioTrackApi23 {
    @DoNotInline
    public static void setPreferredDevice(AudioTrack audioTrack, @Nullable AudioDeviceHolder audioDeviceInfoCompat) {
        audioTrack.setPreferredDevice(audioDeviceInfoCompat == null ? null : audioDeviceInfoCompat.device);
    }
}
