/*
 * A MapSegment whose entries have strong keys and weakly held values, all tied to one
 * ReferenceQueue owned by this segment. The clear and drain hooks work only on that value queue.
 * The testing helpers cast entries to StrongKeyWeakValueEntry to create, read or replace their
 * value references.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

import javax.annotation.CheckForNull;

public final class WeakValueLocalCache extends MapSegment {
  public WeakValueLocalCache(SegmentedMap map, int concurrencyLevel) {
    super(map, concurrencyLevel);
  }

  @Override
  public WeakValueLocalCache self() {
    return this;
  }

  @Override
  public ReferenceQueue<Object> getValueReferenceQueueForTesting() {
    return queueForValues;
  }

  @Override
  public void maybeClearReferenceQueues() {
    clearReferenceQueue(queueForValues);
  }

  @Override
  public void maybeDrainReferenceQueues() {
    drainValueReferenceQueue(queueForValues);
  }

  @Override
  public WeakValueRef newWeakValueReferenceForTesting(
      MapEntry key, Object value) {
    // Built with queueForValues, the same queue that the clear and drain hooks work on.
    return new WeakValueReferenceImpl(
        queueForValues, value, castForTesting(key));
  }

  @Override
  public WeakValueRef getWeakValueReferenceForTesting(MapEntry key) {
    return castForTesting(key).value;
  }

  @Override
  public void setWeakValueReferenceForTesting(
      MapEntry key, WeakValueRef valueReference) {
    // A null or differently typed entry fails in the cast before any reference is changed.
    StrongKeyWeakValueEntry e = castForTesting(key);
    WeakValueRef old = e.value;
    e.value = valueReference;
    // The displaced reference is cleared only after the entry points at the new one, so the entry
    // never holds a cleared reference.
    old.clear();
  }

  @Override
  @CheckForNull
  public StrongKeyWeakValueEntry castForTesting(
      @CheckForNull MapEntry key) {
    // Null passes through. Any MapEntry that is not a StrongKeyWeakValueEntry throws ClassCastException.
    return (StrongKeyWeakValueEntry) key;
  }

  /**
   * Set only after the MapSegment constructor returns, so it is still null if read during that
   * constructor.
   */
  final ReferenceQueue<Object> queueForValues = new ReferenceQueue<>();
}
