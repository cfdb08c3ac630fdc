package co.renrorio.directardware.ngmm.broadcast;

import java.util.Iterator;
import java.util.List;

/**
 * Events read from the module's log, the sequence number the next event will get and the module
 * time of the read (seconds).
 */
public class BroadcastEvents implements Iterable<BroadcastEvent> {

    private final List<BroadcastEvent> mEvents;
    private final int mNextSequenceNumber;
    private final long mTimestamp;

    public BroadcastEvents(List<BroadcastEvent> events, int nextSequenceNumber, long timestamp) {
        mEvents = events;
        mNextSequenceNumber = nextSequenceNumber;
        mTimestamp = timestamp;
    }

    public int getNextSequenceNumber() {
        return mNextSequenceNumber;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    @Override
    public Iterator<BroadcastEvent> iterator() {
        return mEvents.iterator();
    }
}
