/*
 * Holds a channel count, two flags and a shared table of four integer rates; the target goes to
 * AdsElementController.
 */
package unnamed;

public final class AudioStreamInfo extends AdsElementController {
    public int channelCount;
    public boolean flagC;
    public boolean flagD;
    public static final int[] SAMPLE_RATES = new int[]{5512, 11025, 22050, 44100};

    public AudioStreamInfo(Object target) {
        super(target);
    }
}
