package co.renrorio.directed.directlink.presentation.util.audio.sound;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes integer PCM samples to a RIFF/WAVE file. The header is written first with the given frame
 * count; samples are written interleaved by channel, little-endian.
 */
public class WavFile implements Closeable {

    private static final int HEADER_SIZE = 44;

    private final OutputStream mOutput;
    private final int mNumChannels;
    private final int mBytesPerSample;
    private final long mMaxSampleValue;

    private WavFile(OutputStream output, int numChannels, int validBits) {
        mOutput = output;
        mNumChannels = numChannels;
        mBytesPerSample = (validBits + 7) / 8;
        mMaxSampleValue = (1L << (validBits - 1)) - 1;
    }

    public static WavFile newWavFile(File file, int numChannels, long numFrames, int validBits, int sampleRate)
            throws IOException {
        final OutputStream output = new BufferedOutputStream(new FileOutputStream(file));
        final WavFile wavFile = new WavFile(output, numChannels, validBits);
        final long dataSize = numFrames * numChannels * wavFile.mBytesPerSample;
        final int blockAlign = numChannels * wavFile.mBytesPerSample;
        output.write(new byte[]{'R', 'I', 'F', 'F'});
        wavFile.writeLittleEndian(HEADER_SIZE - 8 + dataSize, 4);
        output.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        wavFile.writeLittleEndian(16, 4);
        wavFile.writeLittleEndian(1, 2); // PCM
        wavFile.writeLittleEndian(numChannels, 2);
        wavFile.writeLittleEndian(sampleRate, 4);
        wavFile.writeLittleEndian((long) sampleRate * blockAlign, 4);
        wavFile.writeLittleEndian(blockAlign, 2);
        wavFile.writeLittleEndian(validBits, 2);
        output.write(new byte[]{'d', 'a', 't', 'a'});
        wavFile.writeLittleEndian(dataSize, 4);
        return wavFile;
    }

    /** Writes numFrames frames of samples in [-1, 1]. */
    public void writeFrames(double[] samples, long numFrames) throws IOException {
        for (int i = 0; i < numFrames * mNumChannels; i++) {
            writeLittleEndian(Math.round(samples[i] * mMaxSampleValue), mBytesPerSample);
        }
    }

    /** Writes numFrames frames of 16-bit samples. */
    public void writeFrames(short[] samples, int numFrames) throws IOException {
        for (int i = 0; i < numFrames * mNumChannels; i++) {
            writeLittleEndian(samples[i], mBytesPerSample);
        }
    }

    private void writeLittleEndian(long value, int byteCount) throws IOException {
        for (int i = 0; i < byteCount; i++) {
            mOutput.write((int) (value >> (8 * i)) & 0xFF);
        }
    }

    @Override
    public void close() throws IOException {
        mOutput.close();
    }
}
