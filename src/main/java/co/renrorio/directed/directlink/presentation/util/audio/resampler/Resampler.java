package co.renrorio.directed.directlink.presentation.util.audio.resampler;

/**
 * Band-limited sample-rate converter: each output sample is the input interpolated with a
 * Hann-windowed sinc whose cut-off follows the conversion factor, so downsampling does not alias.
 */
public class Resampler {

    private static final int LOW_QUALITY_ZERO_CROSSINGS = 8;
    private static final int HIGH_QUALITY_ZERO_CROSSINGS = 32;

    private final int mZeroCrossings;
    private final double mMinFactor;
    private final double mMaxFactor;

    public static class Result {
        private final int mInputSamplesConsumed;
        private final long mOutputSamplesGenerated;

        Result(int inputSamplesConsumed, long outputSamplesGenerated) {
            mInputSamplesConsumed = inputSamplesConsumed;
            mOutputSamplesGenerated = outputSamplesGenerated;
        }

        public int getInputSamplesConsumed() {
            return mInputSamplesConsumed;
        }

        public long getOutputSamplesGenerated() {
            return mOutputSamplesGenerated;
        }
    }

    public Resampler(boolean highQuality, double minFactor, double maxFactor) {
        if (minFactor <= 0 || maxFactor < minFactor) {
            throw new IllegalArgumentException("Factors must be positive and minFactor <= maxFactor");
        }
        mZeroCrossings = highQuality ? HIGH_QUALITY_ZERO_CROSSINGS : LOW_QUALITY_ZERO_CROSSINGS;
        mMinFactor = minFactor;
        mMaxFactor = maxFactor;
    }

    /**
     * Converts inLen samples of inBuf at the given factor (output rate / input rate) into outBuf.
     * The whole input is treated as one batch; samples outside it count as silence.
     */
    public Result process(double factor, double[] inBuf, int inOffset, int inLen, boolean lastBatch,
                          double[] outBuf, int outOffset, int outLen) {
        if (factor < mMinFactor || factor > mMaxFactor) {
            throw new IllegalArgumentException("Factor " + factor + " is outside [" + mMinFactor + ", " + mMaxFactor + "]");
        }
        final double cutoff = Math.min(1.0, factor);
        final double halfWidth = mZeroCrossings / cutoff;
        final int outCount = (int) Math.min(outLen, Math.floor(inLen * factor));
        for (int i = 0; i < outCount; i++) {
            final double position = i / factor;
            final int first = (int) Math.ceil(position - halfWidth);
            final int last = (int) Math.floor(position + halfWidth);
            double sum = 0;
            for (int k = Math.max(first, 0); k <= Math.min(last, inLen - 1); k++) {
                final double distance = position - k;
                sum += inBuf[inOffset + k] * cutoff * sinc(cutoff * distance) * window(distance / halfWidth);
            }
            outBuf[outOffset + i] = sum;
        }
        return new Result(inLen, outCount);
    }

    private static double sinc(double x) {
        return x == 0 ? 1.0 : Math.sin(Math.PI * x) / (Math.PI * x);
    }

    /** Hann window over [-1, 1]. */
    private static double window(double x) {
        return Math.abs(x) >= 1 ? 0 : 0.5 + 0.5 * Math.cos(Math.PI * x);
    }
}
