/*
 * Stands in for a modem's audio ends in tests. The constructor swaps in a speaker track whose
 * write keeps the samples and opens a latch. feedMicrophone installs a shadow microphone source
 * that serves a prepared buffer.
 */
package app.pelreno;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowAudioRecord;

/** Test helper: catches what a modem plays, and plays samples into the microphone. */
public class ModemAudio {
    /**
     * Opens on the first write; each later write still replaces pcm.
     */
    private final CountDownLatch played = new CountDownLatch(1);
    private short[] pcm;

    /** Replaces the modem's speaker track by one that keeps the written samples. */
    public ModemAudio(AcousticModem modem) {
        modem.track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM) {
            @Override
            public int write(short[] data, int offset, int size) {
                pcm = Arrays.copyOfRange(data, offset, offset + size);
                played.countDown();
                return size;
            }
        };
    }

    public short[] awaitPlayed() throws InterruptedException {
        // Null when nothing was written within 20 s; callers assert that it is not.
        return played.await(20, TimeUnit.SECONDS) ? pcm : null;
    }

    /** The microphone hears silence, the samples, silence, then reports end of input. */
    public static void feedMicrophone(short[] samples, int leadingSilence) {
        int chunk = 2048;
        // Rounds up to whole 2048-sample chunks plus four more: 1500 leading and 20000 samples
        // give (21500/2048 + 4)·2048 = 28672, leaving 7172 samples of trailing silence.
        int total = ((leadingSilence + samples.length) / chunk + 4) * chunk;
        short[] input = new short[total];
        System.arraycopy(samples, 0, input, leadingSilence, samples.length);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int position = 0;

            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean isBlocking) {
                if (position >= input.length) {
                    // A read of zero once the buffer is used up is the end of input.
                    return 0;
                }
                int n = Math.min(size, input.length - position);
                System.arraycopy(input, position, buffer, offset, n);
                position += n;
                return n;
            }
        });
    }
}
