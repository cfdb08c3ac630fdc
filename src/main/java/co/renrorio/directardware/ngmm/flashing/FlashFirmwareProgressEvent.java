/*
 * Holds flashing progress as a count of written chunks out of a fixed total. The radio operation
 * keeps one instance, increments it after each line it writes and emits it.
 */
package co.renrorio.directardware.ngmm.flashing;

import com.google.common.base.Preconditions;

import java.util.Locale;

public class FlashFirmwareProgressEvent {

    private int mChunkCount;
    private int mCurrentChunk;


    public FlashFirmwareProgressEvent(int currentChunk, int chunkCount) {
        // A positive total keeps the division in progressPercentage from dividing by zero.
        Preconditions.checkArgument(chunkCount > 0, "Chunk count needs to be positive. Chunk count is [%s].", chunkCount);
        Preconditions.checkArgument(currentChunk >= 0, "Current chunk needs to be positive or zero. Current chunk is [%s].", currentChunk);

        this.mChunkCount = chunkCount;
        this.mCurrentChunk = currentChunk;
    }


    /**
     * Returns a fraction, not a percent: 3 of 8 chunks gives 0.375.
     */
    public double progressPercentage() {
        return (double) mCurrentChunk / mChunkCount;
    }

    public void incrementCurrentChunk() {
        mCurrentChunk++;
    }


    public int getChunkCount() {
        return mChunkCount;
    }

    public int getCurrentChunk() {
        return mCurrentChunk;
    }


    @Override
    public String toString() {
        // Locale.US keeps the decimal point fixed, so 3 of 8 prints as "3 / 8 (37.50%)".
        return String.format(Locale.US, "%d / %d (%.2f%%)", mCurrentChunk, mChunkCount, progressPercentage() * 100);
    }

}
