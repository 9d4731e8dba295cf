/*
 * Sends and receives short byte messages as near-ultrasonic audio between lowFrequency and
 * highFrequency, using 32 tone bins whose even bins carry a byte's high nibble and odd bins its
 * low nibble. send Reed-Solomon-encodes the payload and builds a frame: silence, a two-tone
 * preamble, a two-nibble length header, the payload symbols and silence again. It then band-pass
 * filters the frame and plays it on its own thread. run is the receive loop: it reads microphone
 * blocks through three stages (preamble search, length header collection, payload collection),
 * then decodes the bytes and hands the message to listener. modemState links the two sides: blocks
 * read while SENDING are dropped, and the playback thread sets LISTENING when it finishes.
 */
package app.pelreno;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;

import com.alvotia.iir.Butterworth;
import com.alvotia.reedsolomon.ErrorCorrection;
import com.alvotia.reedsolomon.ReedSolomonException;
import com.alvotia.slbusauthsdk.FFT;

import java.util.Arrays;

public class AcousticModem implements Runnable {
    // constructor parameters
    public Context context;
    public int streamType;
    /**
     * Streaming 16-bit mono output, created and started in the constructor; each frame built by
     * send is written to it from the playback thread.
     */
    public AudioTrack track;
    public AudioManager audioManager;
    /**
     * These defaults are replaced by the constructor, which also clamps volumeLevel to the range
     * 0.5 to 1.
     */
    public int sampleRate = 44100;
    public float volumeLevel = 0.8f;
    public boolean volumeBoost = true;
    public int lowFrequency = 17000;
    public int highFrequency = 19000;

    // Center frequencies and gains of the 32 tone bins.
    public double[] centerFreqs;
    /**
     * Per-bin amplitude factor, rising linearly from 0.5 at bin 0 to 1.0 at bin 31; generateTone
     * applies it to every bin tone.
     */
    public double[] gains;

    // Synchronization frequencies and tone tables.
    public int samplesPerSymbol;
    /**
     * The sync tone is bin 14 and the ctrl tone bin 10. The Low and High partners sit four bins to
     * either side and are the noise references when run tests for a preamble.
     */
    public double syncFreqLow, syncFreqMid, syncFreqHigh;
    public double ctrlFreqLow, ctrlFreqMid, ctrlFreqHigh;
    /**
     * Indexed [nibble][sample]. The Bin tables span chunkSize/2 samples for the length header, and
     * the Symbol tables span samplesPerSymbol for payload bytes. Even tables hold bins 0,2,...,30
     * and odd tables bins 1,3,...,31. Cos entries use phase 0 and Sin entries a quarter-turn
     * shift. The preamble tables hold 2048 plain samples at the three sync (A) and ctrl (B)
     * frequencies.
     */
    public double[][] evenBinCos, evenBinSin, oddBinCos, oddBinSin,
        evenSymbolCos, evenSymbolSin, oddSymbolCos, oddSymbolSin,
        preambleSinA, preambleCosA, preambleSinB, preambleCosB;

    // synchronization pattern that precedes a message
    public double[] preambleTemplate;
    /**
     * 6174 samples at 44100 Hz: two 2205-sample tones, each followed by 882 samples of silence.
     */
    public int preambleLen;

    // receive stages
    public enum ReceiveStage {
        PREAMBLE_DETECTION, // looking for initial sync tone
        PREAMBLE_2_COLLECTION, // located sync tone, collecting the length nibbles
        PAYLOAD_COLLECTION // collecting payload symbols
    }
    /**
     * Changed only by run; it selects which branch handles the next microphone block.
     */
    public ReceiveStage receiveStage;

    // Buffers:
    //   rollingBuffer holds the recent samples used for preamble detection.
    //   payloadBuffer collects the length nibbles and overflowBuffer takes the rest during payload collection.
    public final int windowSize = 2205;
    /**
     * Sliding window of the newest preambleLen + 2560 samples, searched for the preamble.
     */
    public double[] rollingBuffer;
    /**
     * Holds exactly chunkSize samples, the length header, whose halves are decoded as the two
     * length nibbles.
     */
    public double[] payloadBuffer;
    /**
     * Receives every sample after the length header, so payload symbol 0 starts at index 0. It is
     * sized for 255 bytes of two symbols each.
     */
    public double[] overflowBuffer;
    /**
     * Length of the length header; each of its two nibble tones is chunkSize/2 = 2205 samples.
     */
    public int chunkSize = 4410;
    /**
     * Sample count in overflowBuffer needed for byteCount bytes: byteCount * 2 * samplesPerSymbol.
     */
    public int payloadEnd = 0;
    /**
     * Samples written so far to payloadBuffer and overflowBuffer; both are reset when a preamble
     * is accepted.
     */
    public int nFilled = 0;
    public int oFilled = 0;
    public int byteCount = 0;
    /**
     * Level of the last accepted correlation peak in dB; it is passed along with each dispatched
     * message.
     */
    public float signalDb = 0;
    public ErrorCorrection errorCorrection;

    // Thread sync flags
    public enum ModemState { LISTENING, SENDING };
    /**
     * Shared by the receive loop and the playback thread started by send.
     */
    public ModemState modemState;

    // correlation detector buffers and tone tables
    public FFT fft;
    public double[] corrSinSync1, corrCosSync1, corrSinSync2, corrCosSync2;
    /**
     * run takes the index of the largest entry as the preamble's offset within rollingBuffer.
     */
    public double[] corrResult;
    public double[] bitSin1, bitCos1, bitSin2, bitCos2;

    // listening thread
    public boolean running = false;
    /**
     * run keeps looping while this is non-null. run itself sets it to null when the recorder
     * cannot start or a read fails.
     */
    public Thread thread;
    public DriverRef listener;
    public long startTimeMillis;
    /**
     * run appends one line per accepted preamble (seconds since startTimeMillis and level), then
     * the length and the message or an error.
     */
    public String stats = "Stats:";

    // recorder
    public AudioRecord recorder;

    static {
        "0123456789ABCDEF".toCharArray();
    }

    // Constructor

    public AcousticModem(Context c, int sampleRate, int lowFrequency, int highFrequency, int symbolLength, int receiverThreads, float volumeLevel, boolean volumeBoost) {
        context = c;
        this.volumeBoost = volumeBoost;
        this.sampleRate = sampleRate;
        this.lowFrequency = lowFrequency;
        this.highFrequency = highFrequency;
        this.volumeLevel = volumeLevel;
        // Clamp example: 1.3 becomes 1.0 and 0.3 becomes 0.5.
        if (this.volumeLevel > 1) this.volumeLevel = 1f;
        if (this.volumeLevel < 0.5) this.volumeLevel = 0.5f;

        // samples per transmitted nibble symbol
        samplesPerSymbol = sampleRate / symbolLength;

        int binCount = 32;
        // This is integer division before widening: for 17000 to 19000 Hz, 2000/32 gives 62, not
        // 62.5. Bins are therefore 62 Hz wide and the top center is 17000 + 62*31 + 31 = 18953.
        double binsPerHz = (highFrequency - lowFrequency) / binCount;
        centerFreqs = new double[binCount];
        gains = new double[binCount];
        for (int i = 0; i < binCount; i++) {
            centerFreqs[i] = lowFrequency + binsPerHz * i + binsPerHz / 2;
            // Example: bin 0 gets 0.5, bin 15 about 0.742, and bin 31 gets 1.0.
            gains[i] = 0.5d + 0.5d * i / (binCount - 1);
        }

        // sync tone
        syncFreqMid = centerFreqs[14];
        syncFreqLow = centerFreqs[10];
        syncFreqHigh = centerFreqs[18];
        ctrlFreqMid = centerFreqs[10];
        ctrlFreqLow = centerFreqs[6];
        ctrlFreqHigh = centerFreqs[14];

        // generate tones of even and odd bins
        evenBinCos = new double[binCount / 2][chunkSize / 2];
        evenBinSin = new double[binCount / 2][chunkSize / 2];
        oddBinCos = new double[binCount / 2][chunkSize / 2];
        oddBinSin = new double[binCount / 2][chunkSize / 2];
        evenSymbolCos = new double[binCount / 2][samplesPerSymbol];
        evenSymbolSin = new double[binCount / 2][samplesPerSymbol];
        oddSymbolCos = new double[binCount / 2][samplesPerSymbol];
        oddSymbolSin = new double[binCount / 2][samplesPerSymbol];
        for (int i = 0; i < binCount; i++) {
            // Bin i goes to row i/2 of the even or odd tables, so bins 4 and 5 both land in row 2.
            if (i % 2 == 0) {
                double[] binCos = generateTone(centerFreqs[i], gains[i], chunkSize / 2, 0);
                double[] binSin = generateTone(centerFreqs[i], gains[i], chunkSize / 2, Math.PI / 2);
                for (int j = 0; j < chunkSize / 2; j++) {
                    evenBinCos[i/2][j] = binCos[j];
                    evenBinSin[i/2][j] = binSin[j];
                }
                double[] symbolCos = generateTone(centerFreqs[i], gains[i], samplesPerSymbol, 0);
                double[] symbolSin = generateTone(centerFreqs[i], gains[i], samplesPerSymbol, Math.PI / 2);
                for (int j = 0; j < samplesPerSymbol; j++) {
                    evenSymbolCos[i/2][j] = symbolCos[j];
                    evenSymbolSin[i/2][j] = symbolSin[j];
                }
            } else {
                double[] binCos = generateTone(centerFreqs[i], gains[i], chunkSize / 2, 0);
                double[] binSin = generateTone(centerFreqs[i], gains[i], chunkSize / 2, Math.PI / 2);
                for (int j = 0; j < chunkSize / 2; j++) {
                    oddBinCos[i/2][j] = binCos[j];
                    oddBinSin[i/2][j] = binSin[j];
                }
                double[] symbolCos = generateTone(centerFreqs[i], gains[i], samplesPerSymbol, 0);
                double[] symbolSin = generateTone(centerFreqs[i], gains[i], samplesPerSymbol, Math.PI / 2);
                for (int j = 0; j < samplesPerSymbol; j++) {
                    oddSymbolCos[i/2][j] = symbolCos[j];
                    oddSymbolSin[i/2][j] = symbolSin[j];
                }
            }
        }

        // Must equal readLength in run, because multiply iterates over these tables and indexes
        // the 2048-sample block with the same index.
        int preambleToneLength = 2048;
        preambleSinA = new double[3][preambleToneLength];
        preambleCosA = new double[3][preambleToneLength];
        preambleSinB = new double[3][preambleToneLength];
        preambleCosB = new double[3][preambleToneLength];
        double syncFreqs[] = {syncFreqLow, syncFreqMid, syncFreqHigh};
        double ctrlFreqs[] = {ctrlFreqLow, ctrlFreqMid, ctrlFreqHigh};
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < preambleToneLength; j++) {
                preambleSinA[i][j] = Math.sin(2 * Math.PI * syncFreqs[i] * j / sampleRate);
                preambleCosA[i][j] = Math.cos(2 * Math.PI * syncFreqs[i] * j / sampleRate);
                preambleSinB[i][j] = Math.sin(2 * Math.PI * ctrlFreqs[i] * j / sampleRate);
                preambleCosB[i][j] = Math.cos(2 * Math.PI * ctrlFreqs[i] * j / sampleRate);
            }
        }

        // Built only after the sync and ctrl frequencies are set, because buildPreamble reads
        // syncFreqMid and ctrlFreqMid.
        preambleTemplate = buildPreamble();
        preambleLen = preambleTemplate.length;

        // preambleLen plus one 2048-sample read block plus 512 samples of margin: 8734 at 44100
        // Hz.
        int initialRecvBufferLength = preambleLen + 2048 + 512;
        rollingBuffer = new double[initialRecvBufferLength]; // recent samples searched for the sync pattern that precedes a message
        payloadBuffer = new double[chunkSize]; // preallocated space for length nibble collection
        // Room for 255 bytes, each sent as an even symbol followed by an odd symbol.
        overflowBuffer = new double[samplesPerSymbol * 2 * 255];
        payloadEnd = 0;
        nFilled = 0;
        oFilled = 0;
        byteCount = 0;

        receiveStage = ReceiveStage.PREAMBLE_DETECTION;
        modemState = ModemState.LISTENING;

        fft = new FFT(4096);
        errorCorrection = new ErrorCorrection();

        // sound player
        int bufferSize = AudioTrack.getMinBufferSize( sampleRate,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT );

        streamType = AudioManager.STREAM_MUSIC;
        track = new AudioTrack(streamType, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        // The streaming track is started up front, so samples written later by send play as they
        // are queued.
        track.play();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // detection signal array initialization
        corrSinSync1 = new double[preambleLen + 2048];
        corrCosSync1 = new double[preambleLen + 2048];
        corrSinSync2 = new double[preambleLen + 2048];
        corrCosSync2 = new double[preambleLen + 2048];
        for (int i = 0; i < preambleLen + 2048; i++) {
            corrSinSync1[i] = Math.sin(2 * Math.PI * syncFreqMid * i / sampleRate);
            corrCosSync1[i] = Math.cos(2 * Math.PI * syncFreqMid * i / sampleRate);
            corrSinSync2[i] = Math.sin(2 * Math.PI * ctrlFreqMid * i / sampleRate);
            corrCosSync2[i] = Math.cos(2 * Math.PI * ctrlFreqMid * i / sampleRate);
        }
        // One entry per candidate offset from 0 to 2048.
        corrResult = new double[2049];

        // nibble detector buffers
        bitSin1 = new double[windowSize];
        bitCos1 = new double[windowSize];
        bitSin2 = new double[windowSize];
        bitCos2 = new double[windowSize];
        for (int i = 0; i < windowSize; i++) {
            bitSin1[i] = Math.sin(2 * Math.PI * syncFreqMid * i / sampleRate);
            bitCos1[i] = Math.cos(2 * Math.PI * syncFreqMid * i / sampleRate);
            bitSin2[i] = Math.sin(2 * Math.PI * ctrlFreqMid * i / sampleRate);
            bitCos2[i] = Math.cos(2 * Math.PI * ctrlFreqMid * i / sampleRate);
        }
    }

    /**
     * Returns a new array with a followed by b; neither input is changed.
     */
    public static double[] concat(double[] a, double[] b) {
        a = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, a, a.length - b.length, b.length);
        return a;
    }

    /**
     * Element-wise product sized to a; b must be at least as long as a.
     */
    public final double[] multiply(double[] a, double[] b) {
        double[] result = new double[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = a[i] * b[i];
        }
        return result;
    }

    // Records from the microphone and decodes incoming messages
    public void run() {
        // Without the RECORD_AUDIO permission it returns at once, without changing the thread
        // field.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only the configured rate is tried, so the loop below makes at most one attempt.
        int[] sampleRates = {sampleRate};
        int N = sampleRates.length;
        boolean cancelled = false;
        int bufferSize = 0;
        int state = AudioRecord.STATE_UNINITIALIZED;
        for (int i = 0; i < N; i++) {
            int rate = sampleRates[i];
            bufferSize = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // A rejected rate is skipped. With a single rate this leaves bufferSize at
            // ERROR_BAD_VALUE, and the check after the loop then ends run.
            if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                continue;
            }
            if (bufferSize == AudioRecord.ERROR) {
                cancelled = true;
                thread = null;
                break;
            }
            // 4096 bytes of 16-bit audio is 2048 samples, the same as one read block below.
            recorder = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096);
            state = recorder.getState();
            if (state == AudioRecord.STATE_INITIALIZED) {
                break;
            } else {
                recorder.release();
            }
        }
        if (cancelled) {
            return;
        }
        if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            thread = null;
            return;
        }

        // Retries every 100 ms with a fresh recorder until it initializes or the thread field is
        // cleared.
        while (thread != null && state != AudioRecord.STATE_INITIALIZED) {
            try { Thread.sleep(100); } catch (InterruptedException e) { };
            recorder.release();
            recorder = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096);
            state = recorder.getState();
        }
        if (state != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            thread = null;
            return;
        }
        recorder.startRecording();

        // main listening loop
        int readLength = 2048; // audio samples
        short[] inBuf = new short[readLength];
        double[] record = new double[readLength];

        start:
        while (thread != null) {
            // Blocks until samples arrive. A result of zero or an error code below ends the loop,
            // and the recorder is released after it.
            int num = recorder.read(inBuf, 0, readLength); // waits until filled with some samples
            if (num <= 0) {
                thread = null;
                break start;
            }

            // While SENDING, blocks are still read but dropped without touching any buffer or
            // stage.
            if (modemState == ModemState.LISTENING) {
                // normalized signal buffer
                for (int i = 0; i < readLength; i++) {
                    // Scales 16-bit samples into the range -1 to just under 1.
                    record[i] = ((double) inBuf[i]) / 32768.0d;
                }

                if (receiveStage == ReceiveStage.PREAMBLE_DETECTION) {
                    // preamble detector: compares tone energy against the neighbouring bins
                    System.arraycopy(rollingBuffer, readLength, rollingBuffer, 0, preambleLen + 512);

                    System.arraycopy(record, 0, rollingBuffer, preambleLen + 512, readLength);

                    // The two windows lie preambleLen/2 apart (3087 samples, one tone plus its
                    // pause), so both preamble tones line up with them at the same time.
                    double[] sync1Buf = Arrays.copyOfRange(rollingBuffer, 512, 512 + readLength);
                    double[] sync2Buf = Arrays.copyOfRange(rollingBuffer, 512 + preambleLen / 2, 512 + preambleLen / 2 + readLength);
                    double[] sync1E = new double[3];
                    double[] sync2E = new double[3];
                    for (int i = 0; i < 3; i++) {
                        double dotSum = sum(multiply(preambleSinA[i], sync1Buf));
                        double dotSum1 = sum(multiply(preambleCosA[i], sync1Buf));
                        // Magnitude of the correlation at each frequency, independent of phase and
                        // divided by the block length.
                        double winNoise = Math.sqrt(Math.pow(dotSum, 2) + Math.pow(dotSum1, 2)) / readLength;
                        sync1E[i] = winNoise;

                        dotSum = sum(multiply(preambleSinB[i], sync2Buf));
                        dotSum1 = sum(multiply(preambleCosB[i], sync2Buf));
                        winNoise = Math.sqrt(Math.pow(dotSum, 2) + Math.pow(dotSum1, 2)) / readLength;
                        sync2E[i] = winNoise;
                    }

                    // Noise is the mean of the two neighbouring frequencies, four bins away on
                    // each side.
                    double sync1NoiseLevel = (sync1E[0] + sync1E[2]) / 2;
                    double sync2NoiseLevel = (sync2E[0] + sync2E[2]) / 2;
                    double threshold = 4;
                    // Both mid tones must be strictly more than 4 times their noise. For example,
                    // a mid value of 0.02 against neighbours of 0.004 and 0.006 gives 0.02 > 0.02,
                    // which fails.
                    boolean isStarted = sync1E[1] > threshold * sync1NoiseLevel && sync2E[1] > threshold * sync2NoiseLevel;
                    if (isStarted) {
                        // This drops the last 20 ms: 6174 + 2048 - 882 = 7340 samples at 44100 Hz.
                        double[] detectionBuffer = Arrays.copyOfRange(rollingBuffer, 0, preambleLen + readLength - sampleRate * 20 / 1000);
                        long st = System.currentTimeMillis();
                        fft.corrFast(detectionBuffer, corrResult, 2049, windowSize, preambleLen / 2, corrSinSync1, corrCosSync1, corrSinSync2, corrCosSync2);

                        // maximum of the windowed cross-correlation
                        double maxCorr = corrResult[0];
                        float maxCorrIndex = 0f;
                        for (int i = 1; i < corrResult.length; i++) {
                            if (corrResult[i] > maxCorr) {
                                maxCorr = corrResult[i];
                                maxCorrIndex = (float) i;
                            }
                        }
                        float[] maxDotSum = new float[] { (float) maxCorr, maxCorrIndex };
                        float maxDotSumVal = maxDotSum[0];
                        int maxDotSumMaxIndex = (int) maxDotSum[1];
                        // 20*log10(peak / windowSize). For example, a peak of 0.2205 gives 1e-4,
                        // which is -80 dB.
                        signalDb = (float) (Math.log(maxDotSumVal / windowSize) * 20.0 / Math.log(10.0));

                        // A peak at or below 1e-4 leaves the stage unchanged, and the search goes
                        // on with the next block.
                        if (maxDotSumVal > 1e-4) {
                            long timeElapsed = System.currentTimeMillis() - startTimeMillis;
                            stats += "\n" + String.format("%.2f", (timeElapsed / 1000f)) + " sec, " + Math.round(signalDb) + " db";

                            receiveStage = AcousticModem.ReceiveStage.PREAMBLE_2_COLLECTION;
                            // preamble found: move the samples after it into the payload buffers
                            int beginCopyIndex = preambleLen + maxDotSumMaxIndex;
                            int rollingBufferTail = rollingBuffer.length - beginCopyIndex;

                            nFilled = 0; oFilled = 0;
                            // Tails up to chunkSize go only into payloadBuffer; a longer tail has
                            // its excess copied into overflowBuffer, so no samples are lost.
                            if (rollingBufferTail > 0 && rollingBufferTail <= chunkSize) {
                                System.arraycopy(rollingBuffer, beginCopyIndex, payloadBuffer, 0, rollingBufferTail);
                                nFilled = rollingBufferTail;
                            }
                            if (rollingBufferTail > chunkSize) {
                                System.arraycopy(rollingBuffer, beginCopyIndex, payloadBuffer, 0, chunkSize);
                                nFilled = chunkSize;
                                System.arraycopy(rollingBuffer, beginCopyIndex + chunkSize, overflowBuffer, 0, rollingBufferTail - chunkSize);
                                oFilled = rollingBufferTail - chunkSize;
                            }
                        }
                    }
                } else if (receiveStage == ReceiveStage.PREAMBLE_2_COLLECTION) {
                    // Fill in as much as possible of payload buffer. If there is not enough samples then read more from input.
                    // Halt when the payload buffer is filled and switch to next state (payload collection).
                    boolean filledPayloadBuffer = false;
                    // Example: with 1560 samples already in, one block fills payloadBuffer to
                    // 3608. The next block supplies the remaining 802 samples, and its other 1246
                    // samples go to overflowBuffer.
                    if (chunkSize - nFilled > 0) {
                        if (chunkSize - nFilled > readLength) {
                            System.arraycopy(record, 0, payloadBuffer, nFilled, readLength);
                            nFilled += readLength;
                        } else {
                            int k = chunkSize - nFilled;
                            System.arraycopy(record, 0, payloadBuffer, nFilled, k);
                            nFilled += k;
                            System.arraycopy(record, k, overflowBuffer, oFilled, readLength - k);
                            oFilled += readLength - k;
                            filledPayloadBuffer = true;
                        }
                    } else {
                        System.arraycopy(record, 0, overflowBuffer, oFilled, readLength);
                        oFilled += readLength;
                        filledPayloadBuffer = true;
                    }

                    // length nibbles gathered; decode the payload length in bytes
                    if (filledPayloadBuffer) {
                        // The first half is decoded against the even bin tables (high nibble) and
                        // the second half against the odd ones (low nibble), matching how send
                        // builds the header.
                        double[] firstNibbleBuffer = Arrays.copyOfRange(payloadBuffer, 0, chunkSize / 2);
                        int leftNibble = decodeNibbleChecked(firstNibbleBuffer, 0);
                        double[] secondNibbleBuffer = Arrays.copyOfRange(payloadBuffer, chunkSize / 2, chunkSize);
                        int rightNibble = decodeNibbleChecked(secondNibbleBuffer, 1);
                        // Either nibble failing the strength test drops the frame and returns to
                        // preamble search.
                        if (leftNibble < 0 || rightNibble < 0) {
                            receiveStage = ReceiveStage.PREAMBLE_DETECTION;
                        } else {
                            // length is always first
                            byteCount = leftNibble * 16 + rightNibble;
                            // Lengths above 32 bytes are rejected, even though overflowBuffer
                            // could hold 255.
                            if (byteCount > 32) {
                                receiveStage = ReceiveStage.PREAMBLE_DETECTION; // reverting to start
                                stats += ", > 32 bytes";
                            } else {
                                receiveStage = ReceiveStage.PAYLOAD_COLLECTION;
                                // Example: 20 bytes with 1102 samples per symbol needs 44080
                                // samples.
                                payloadEnd = byteCount * 2 * samplesPerSymbol;
                                stats += ", " + byteCount + " bytes";
                            }
                        }
                    }
                } else if (receiveStage == ReceiveStage.PAYLOAD_COLLECTION) {
                    boolean collected = false;
                    // Samples beyond payloadEnd in the last block are discarded.
                    if (payloadEnd - oFilled > 0) {
                        if (payloadEnd - oFilled > readLength) {
                            System.arraycopy(record, 0, overflowBuffer, oFilled, readLength);
                            oFilled += readLength;
                        } else {
                            int k = payloadEnd - oFilled;
                            System.arraycopy(record, 0, overflowBuffer, oFilled, k);
                            oFilled += k;
                            collected = true;
                        }
                    } else {
                        // Reached when the header stage already carried enough samples into
                        // overflowBuffer.
                        collected = true;
                    }
                    if (collected) {
                        // decode two nibbles per byte from overflowBuffer
                        byte[] binOutBuffer = new byte[byteCount];
                        for (int i = 0; i < byteCount; i++) {
                            double[] leftSymbolSamples = Arrays.copyOfRange(overflowBuffer, i * 2 * samplesPerSymbol, (i * 2 + 1) * samplesPerSymbol);
                            double[] rightSymbolSamples = Arrays.copyOfRange(overflowBuffer, (i * 2 + 1) * samplesPerSymbol, (i * 2 + 2) * samplesPerSymbol);

                            int leftNibble = decodeNibble(leftSymbolSamples, 0);
                            int rightNibble = decodeNibble(rightSymbolSamples, 1);
                            binOutBuffer[i] = (byte) (leftNibble * 16 + rightNibble);
                        }
                        try {
                            // Passes the same argument 6 that send gives encodeData; the two must
                            // stay in step. A failed decode is caught below and only logged to
                            // stats.
                            byte[] msg = errorCorrection.decodeData(binOutBuffer, 6);
                            // Decoded with the platform default charset, for the stats log only;
                            // listener receives the raw bytes.
                            String msgStr = new String(msg);
                            stats += ", " + msgStr;
                            if (listener != null) {
                                // Each message is handed over on its own thread, so the receive
                                // loop does not wait for the listener.
                                new MessageDispatchThread(listener, msg, signalDb).start();
                            }
                        } catch (ErrorCorrection.DataTooLargeException e) {
                            stats += ", error";
                        } catch (ReedSolomonException e) {
                            stats += ", error";
                        }
                        receiveStage = ReceiveStage.PREAMBLE_DETECTION;

                        // reset the rolling buffer
                        for (int t = 0; t < rollingBuffer.length; t++) {
                            rollingBuffer[t] = 0d;
                        }
                    }
                }
            }
        }

        // Reached once the thread field is cleared or a read fails.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
        }
    }

    // sums array elements
    public final double sum(double[] a) {
        double q = 0d;
        for (int i = 0; i < a.length; i++) {
            q += a[i];
        }
        return q;
    }


    // finds the strongest tone bin for a payload symbol
    public final int decodeNibble(double[] samples, int nibbleIndex) {
        // cross-correlate with all virtual sampled tones, find the best one
        double[] dotSum;
        double[] dotSum1;
        double maxDotSum = 0;
        int maxDotSumMaxIndex = -1;
        // Scores each of the 16 nibble tones by squared correlation power, sin² + cos² with no
        // square root, and keeps the first maximum. Ties go to the lower nibble.
        for (int k = 0; k < centerFreqs.length / 2; k++) {
            if (nibbleIndex == 0) {
                dotSum = multiply(samples, evenSymbolCos[k]);
                dotSum1 = multiply(samples, evenSymbolSin[k]);
            } else {
                dotSum = multiply(samples, oddSymbolCos[k]);
                dotSum1 = multiply(samples, oddSymbolSin[k]);
            }
            double winNoise = Math.pow(sum(dotSum), 2) + Math.pow(sum(dotSum1), 2);
            if (winNoise > maxDotSum) {
                maxDotSum = winNoise;
                maxDotSumMaxIndex = k;
            }
        }

        // -1 only when every score is zero, for example on an all-zero symbol.
        return maxDotSumMaxIndex;
    }

    // Checks validity of the found signal and returns -1 in case if not good enough
    public final int decodeNibbleChecked(double[] samples, int nibbleIndex) {
        // cross-correlate with all virtual sampled tones, find the best one and return it
        double[] dotSum;
        double[] dotSum1;
        double maxDotSum = 0;
        double meanDotSum = 0;
        int maxDotSumMaxIndex = -1;
        // Same scoring as decodeNibble, but using the longer header tables, whose length must
        // match the samples given.
        for (int k = 0; k < centerFreqs.length / 2; k++) {
            if (nibbleIndex == 0) {
                dotSum = multiply(samples, evenBinCos[k]);
                dotSum1 = multiply(samples, evenBinSin[k]);
            } else {
                dotSum = multiply(samples, oddBinCos[k]);
                dotSum1 = multiply(samples, oddBinSin[k]);
            }
            double winNoise = Math.pow(sum(dotSum), 2) + Math.pow(sum(dotSum1), 2);
            if (winNoise > maxDotSum) {
                maxDotSum = winNoise;
                maxDotSumMaxIndex = k;
            }
            meanDotSum += winNoise;
        }
        meanDotSum -= maxDotSum;
        // Mean of the 15 scores other than the winner.
        meanDotSum /= centerFreqs.length / 2 - 1;
        // The winner must exceed twice that mean. Example: a maximum of 10 with the others summing
        // to 60 gives a mean of 4, and 10 > 8 passes.
        if (maxDotSum > meanDotSum * 2) {
            return maxDotSumMaxIndex;
        } else {
            return -1;
        }
    }

    public final double[] buildPreamble() {
        // 20 ms of silence, 882 samples at 44100 Hz.
        int finishPauseLength = 20 * sampleRate / 1000;
        double[] finishPause = new double[finishPauseLength];
        for (int i = 0; i < finishPauseLength; i++) finishPause[i] = 0d;

        double[] syncToneSegment = new double[windowSize]; // power/noise check window
        double[] syncToneSegment2 = new double[windowSize];
        // Same 0.9 peak amplitude for both tones, with no per-bin gain.
        for (int j = 0; j < syncToneSegment.length; j++) syncToneSegment[j] = 0.9d * Math.sin(2 * Math.PI * syncFreqMid * j / sampleRate);
        for (int j = 0; j < syncToneSegment2.length; j++) syncToneSegment2[j] = 0.9d * Math.sin(2 * Math.PI * ctrlFreqMid * j / sampleRate);

        double[] preambleTemplate1;

        // volume change (linear increasing)
        int fadeWindow = sampleRate * 5 / 1000;
        // 5 ms ramps (220 samples at 44100 Hz) at each end of each tone, so the first sample of
        // each tone is zero.
        for (int i = 0; i < fadeWindow; i++) syncToneSegment[i] = syncToneSegment[i] * i / fadeWindow;
        for (int i = 0; i < fadeWindow; i++) syncToneSegment2[i] = syncToneSegment2[i] * i / fadeWindow;

        // volume change (linear decreasing)
        for (int i = windowSize - fadeWindow; i < windowSize; i++) syncToneSegment[i] = syncToneSegment[i] * (windowSize - i) / fadeWindow;
        for (int i = windowSize - fadeWindow; i < windowSize; i++) syncToneSegment2[i] = syncToneSegment2[i] * (windowSize - i) / fadeWindow;

        // Layout: sync tone, pause, ctrl tone, pause. This places the ctrl tone preambleLen/2
        // after the sync tone, the spacing run relies on.
        preambleTemplate1 = concat(syncToneSegment, finishPause);
        preambleTemplate1 = concat(preambleTemplate1, concat(syncToneSegment2, finishPause));
        return preambleTemplate1;
    }

    // Generates array of doubles that approximates sin wave with specified parameters
    public final double[] generateTone(double freq, double gain, int length, double phaseShift) {
        double[] result = new double[length];
        double[] amp = new double[length];
        for (int j = 0; j < amp.length; j++) amp[j] = 1.0d;
        // Amplitude envelope:
        // - linear fade-in over the first L/10 samples.
        // - linear fade-out over the L/10 samples before the last L/5.
        // - silence over the last L/5 samples.
        int fadeInWindowMaxIndex = amp.length / 10;
        int fadeOutWindowMinIndex = amp.length - amp.length / 5;
        // fade-in
        for (int j = 0; j < fadeInWindowMaxIndex; j++) amp[j] = amp[j] * j / fadeInWindowMaxIndex;
        // fade-out
        for (int j = fadeOutWindowMinIndex - fadeInWindowMaxIndex; j < fadeOutWindowMinIndex; j++) amp[j] = amp[j] * (fadeOutWindowMinIndex - j) / fadeInWindowMaxIndex;
        // silence at the end
        for (int j = fadeOutWindowMinIndex; j < amp.length; j++) amp[j] = 0d;
        for (int j = 0; j < length; j++) {
            // Peak amplitude is 0.9 times the bin gain, so it stays between 0.45 and 0.9.
            result[j] = 0.9d * gain * amp[j] * Math.sin(2 * Math.PI * freq * j / sampleRate + phaseShift);
        }
        return result;
    }

    // converts bytes to audio, one even-bin and one odd-bin symbol per byte
    public final double[] encodeBytes(byte[] payload) {
        // Each byte starts every 2 * samplesPerSymbol samples, which is 2204 at 44100 Hz with a
        // symbolLength of 40. The even and odd symbol pair copied there fills that stride exactly,
        // matching the offsets the receiver reads.
        double[] pcm = new double[payload.length * 2 * samplesPerSymbol];
        for (int ii = 0; ii < payload.length; ii++) {
            byte[] data = payload;
            // Masking before the shift keeps both indices in 0..15 even for negative bytes. Only
            // the phase-0 Cos tables are used for transmission.
            double[] pcmSubBuffer = concat(evenSymbolCos[(data[ii] & 0xf0) >> 4], oddSymbolCos[data[ii] & 0xf]);
            System.arraycopy(pcmSubBuffer, 0, pcm, ii * 2 * samplesPerSymbol, pcmSubBuffer.length);
        }
        return pcm;
    }


    /**
     * True only when a default adapter exists, is enabled and reports the headset profile as
     * connected.
     */
    public static boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()
            && mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }

    // Sets up array of double to be then sent to the output buffer
    public int send(byte[] payload) {
        // A second call during playback is refused with -1. modemState returns to LISTENING when
        // the playback thread ends or encoding fails.
        if (modemState == ModemState.SENDING) return -1;
        modemState = ModemState.SENDING;
        try {
            // The encoded block, not the caller's bytes, is what gets sent, and its length is what
            // the header carries.
            payload = errorCorrection.encodeData(payload, 6);

            int payloadSize = payload.length;
            // Despite its name, this array is all zeros.
            double[] maxAmplitude = new double[sampleRate * 20 / 1000]; // 20 ms of leading silence
            double[] endPause = new double[sampleRate * 20 / 1000]; // 20 ms of trailing silence
            double[] finalPcm = concat(maxAmplitude, preambleTemplate);

            // Splits the encoded length into header nibbles. Example: 26 becomes 1 and 10, and the
            // receiver rebuilds 1*16 + 10.
            byte cLeft = (byte) ((payloadSize & 0xf0) >> 4);
            byte cRight = (byte) (payloadSize & 0x0f);
            // Two chunkSize/2 tones make a chunkSize header, the exact size run collects into
            // payloadBuffer.
            finalPcm = concat(finalPcm, concat(evenBinCos[cLeft], oddBinCos[cRight]));

            finalPcm = concat(finalPcm, encodeBytes(payload));
            finalPcm = concat(finalPcm, endPause);
            Butterworth butterworth = new Butterworth();
            // The filter gets order 4, the sample rate, the band midpoint (18000 with the default
            // bounds) and its width (2000).
            butterworth.bandPass(4, sampleRate, (lowFrequency + highFrequency) / 2, highFrequency - lowFrequency);
            double[] filteredPcm = new double[finalPcm.length];
            for (int i = 0; i < filteredPcm.length; i++) {
                filteredPcm[i] = butterworth.filter(finalPcm[i]);
                // clip the filtered signal
                if (filteredPcm[i] > 0.98d) filteredPcm[i] = 0.98d;
                if (filteredPcm[i] < -0.98d) filteredPcm[i] = -0.98d;
            }

            final short[] filteredPcmAsShorts = new short[filteredPcm.length];
            for (int i = 0; i < filteredPcm.length; i++) {
                // Example: 0.5 becomes 16383.
                filteredPcmAsShorts[i] = (short) (filteredPcm[i] * Short.MAX_VALUE);
            }

            final Thread thread = new Thread("Play sound") {
                public void run() {
                    int volume = audioManager.getStreamVolume(streamType); // get current volume
                    int maxvolume = audioManager.getStreamMaxVolume(streamType);

                    // Transient focus is held for the length of the write and released at the end
                    // of the thread.
                    audioManager.requestAudioFocus(null, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    boolean useHeadsetMode = audioManager.isWiredHeadsetOn() || isBluetoothHeadsetConnected();

                    // With a wired or Bluetooth headset, it changes the audio mode, turns
                    // speakerphone on and waits 1.5 s before writing; the settings are undone
                    // after the write.
                    if (useHeadsetMode) {
                        audioManager.setMode(streamType);
                        audioManager.setSpeakerphoneOn(true);
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                        }
                    }

                    // Example: a maximum of 15 and volumeLevel 0.8 give 12. track.write blocks
                    // until the samples are queued, so the earlier volume is restored only after
                    // that.
                    if (volumeBoost) {
                        int newVolume = (int) (maxvolume * volumeLevel);
                        audioManager.setStreamVolume(streamType, newVolume, 0); // change to the configured volume level
                        track.write(filteredPcmAsShorts, 0, filteredPcmAsShorts.length);
                        audioManager.setStreamVolume(streamType, volume, 0); // change back
                    } else {
                        // Example: a maximum of 15 and a current volume of 5 give 5/15 < 0.5, so
                        // the volume is raised to 7 for the write.
                        if ((volume * 1f / (maxvolume * 1f) < 0.5f)) {
                            // If volumeBoost = false and the current volume is less than half, also increase the volume.
                            int newVolume = (int) (maxvolume * 0.5f);
                            audioManager.setStreamVolume(streamType, newVolume, 0); // change to half of the maximum volume
                            track.write(filteredPcmAsShorts, 0, filteredPcmAsShorts.length);
                            audioManager.setStreamVolume(streamType, volume, 0); // change back
                        } else {
                            track.write(filteredPcmAsShorts, 0, filteredPcmAsShorts.length);
                        }
                    }

                    if (useHeadsetMode) {
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                    }
                    audioManager.abandonAudioFocus(null);

                    // control change to listening state
                    modemState = ModemState.LISTENING;
                }
            };

            // send returns 0 once playback has started, without waiting for it to finish.
            thread.start();
        } catch (ErrorCorrection.DataTooLargeException e) {
            modemState = ModemState.LISTENING;
            return -1;
        }
        return 0;
    }
}
