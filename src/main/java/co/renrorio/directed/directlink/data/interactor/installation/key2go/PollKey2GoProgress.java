/*
 * Carries one poll result in one of three shapes: waiting in a queue with a position, computing
 * with a percentage, or completed with a key. Only the three static factories can build it, and it
 * has no setters. Fields a shape does not use keep defaults: position 0, percentage 0, key null.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

public final class PollKey2GoProgress {
    private boolean mIsWaitingInQueue;
    private int mQueuePosition;
    private double mPercentage;
    private String mKey;

    /**
     * Convenience overload that fixes the queue position at 0, used by the computing and completed
     * shapes.
     */
    private PollKey2GoProgress(boolean isWaitingInQueue, double percentage, String key) {
        this(isWaitingInQueue, 0, percentage, key);
    }

    private PollKey2GoProgress(boolean isWaitingInQueue, int queuePosition, double percentage, String key) {
        mIsWaitingInQueue = isWaitingInQueue;
        mQueuePosition = queuePosition;
        mPercentage = percentage;
        mKey = key;
    }

    public static PollKey2GoProgress waitingInQueue(int queuePosition) {
        return new PollKey2GoProgress(true, queuePosition, 0, null);
    }

    public static PollKey2GoProgress computingKey(double percentage) {
        return new PollKey2GoProgress(false, percentage, null);
    }

    public static PollKey2GoProgress completed(String key) {
        // A completed result reports percentage 0, not 100, so only the key tells it apart from a
        // computing result at 0.
        return new PollKey2GoProgress(false, 0, key);
    }

    public boolean isWaitingInQueue() {
        return mIsWaitingInQueue;
    }

    public String getKey() {
        return mKey;
    }

    public double getPercentage() {
        return mPercentage;
    }

    public int getQueuePosition() {
        return mQueuePosition;
    }

    /**
     * True whenever no key is set, which also covers the waiting shape, whose percentage stays 0.
     * For example, waitingInQueue(3) answers true here and 0 from getPercentage().
     */
    boolean hasPercentage() {
        return mKey == null;
    }
}
