/*
 * Checks the acoustic modem end to end under Robolectric. A sender's samples are captured from its
 * speaker track, fed to the shadow microphone, and decoded by a second modem running on the test
 * thread. The receiver's stats string ends with the byte count and either the decoded text or
 * error. The tests compare it against the six-byte message plus six check bytes, including runs
 * where parts of the sound are silenced.
 */
package app.pelreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AcousticModemTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted to the application so code that checks the record permission finds it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        // The audio source is static shadow state, so it is cleared before the next test.
        ShadowAudioRecord.clearSource();
    }

    private AcousticModem newModem() {
        return new AcousticModem(app, 44100, 18000, 20000, 40, 6, 0.7f, true);
    }

    private short[] play(String message) throws Exception {
        AcousticModem sender = newModem();
        ModemAudio speaker = new ModemAudio(sender);
        assertEquals(0, sender.send(message.getBytes()));
        short[] pcm = speaker.awaitPlayed();
        assertNotNull(pcm);
        return pcm;
    }

    private String listen(short[] pcm, int leadingSilence) {
        ModemAudio.feedMicrophone(pcm, leadingSilence);
        AcousticModem receiver = newModem();
        receiver.thread = Thread.currentThread();
        // Called directly rather than started, so decoding has finished when listen returns the
        // stats.
        receiver.run();
        return receiver.stats;
    }

    @Test
    public void tokenSurvivesSoundRoundTrip() throws Exception {
        short[] pcm = play("mHELLO");
        // 6 bytes + 6 check bytes, two 1102-sample symbols each, after preamble and length
        assertTrue(pcm.length > 12 * 2 * 1102 + 6174 + 4410);
        String stats = listen(pcm, 1500);
        assertTrue(stats, stats.endsWith(", 12 bytes, mHELLO"));
    }

    @Test
    public void reedSolomonRepairsUpToThreeLostBytes() throws Exception {
        short[] pcm = play("mHELLO");
        int payloadStart = 882 + 6174 + 4410;
        // silence the sound of bytes 2..4, then of bytes 2..5
        short[] threeLost = pcm.clone();
        // The test counts 2205 samples per byte, so this zeroes 6615 samples; three lost bytes are
        // within what six check bytes repair.
        Arrays.fill(threeLost, payloadStart + 2 * 2205, payloadStart + 5 * 2205, (short) 0);
        assertTrue(listen(threeLost, 0).endsWith(", 12 bytes, mHELLO"));
        short[] fourLost = pcm.clone();
        Arrays.fill(fourLost, payloadStart + 2 * 2205, payloadStart + 6 * 2205, (short) 0);
        String stats = listen(fourLost, 0);
        assertTrue(stats, stats.endsWith(", 12 bytes, error"));
        assertFalse(stats.contains("mHELLO"));
    }
}
