/*
 * Picks which track of a group to play from a bandwidth estimate, and decides how much of the
 * loaded chunk queue to keep. determineIdealIndex turns the meter's estimate into a target
 * bitrate, optionally remaps it through checkpoints, and picks a track. updateSelectedTrack
 * applies buffer-based hysteresis before it switches to that pick, and evaluateQueueSize uses the
 * same target to cut the queue. The methods share selectedIndex, reason, playbackSpeed and the
 * throttling pair lastEvaluationTimeMs and lastChunk. updateSelectedTrack treats its first call,
 * while reason is still unknown, as the initial pick.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.Format;

import java.util.ArrayList;
import java.util.List;

public final class AdaptiveTrackSelection extends BaseTrackSelection {

    public final BandwidthMeter bandwidthMeter;  // 网速监听
    public final float bandwidthFraction;  // 可用带宽比例
    public final float bufferFraction;
    public final long maxDurationForQualityDecreaseUs;
    public final long minDurationForQualityIncreaseUs;
    public final long minDurationToRetainAfterDiscardUs;
    public final BandwidthEstimator evaluator;
    public final int maxWidth;
    public final int maxHeight;
    public final FormatList checkpoints;
    /**
     * Position in the group of the current track. It starts at 0 and is replaced on the first
     * updateSelectedTrack call.
     */
    public int selectedIndex;
    /**
     * Stays C.SELECTION_REASON_UNKNOWN until the first updateSelectedTrack call, which uses that
     * value to recognise the initial selection.
     */
    public int reason;
    /**
     * Together with lastChunk, throttles evaluateQueueSize. reset clears both, and TIME_UNSET
     * forces a fresh evaluation.
     */
    public long lastEvaluationTimeMs;
    public TrackFormat lastChunk;
    /**
     * Divides the bandwidth target in determineIdealIndex and scales distances to chunks in
     * evaluateQueueSize.
     */
    public float playbackSpeed;

    public AdaptiveTrackSelection(
            TrackGroup trackGroup,
            int[] tracks, BandwidthMeter bandwidthMeter, long minDurationForQualityIncreaseMs,
            long maxDurationForQualityDecreaseMs,
            long minDurationToRetainAfterDiscardMs, int maxWidth, int maxHeight, float bandwidthFraction, float bufferFraction,
            FormatList checkpoints,
            BandwidthEstimator evaluator) {
        super(trackGroup, tracks);
        // Keeping less after a discard than the quality-increase minimum is not allowed, so the
        // smaller value is raised to match.
        if (minDurationToRetainAfterDiscardMs < minDurationForQualityIncreaseMs) {
            Logging.warn(
                    "AdaptiveTrackSelection",
                    "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
            minDurationToRetainAfterDiscardMs = minDurationForQualityIncreaseMs;
        }
        this.bandwidthMeter = bandwidthMeter;
        // Durations are stored in microseconds, so 10,000 ms becomes 10,000,000 us.
        this.minDurationForQualityIncreaseUs = minDurationForQualityIncreaseMs * 1000L;
        this.maxDurationForQualityDecreaseUs = maxDurationForQualityDecreaseMs * 1000L;
        this.minDurationToRetainAfterDiscardUs = minDurationToRetainAfterDiscardMs * 1000L;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.bandwidthFraction = bandwidthFraction;
        this.bufferFraction = bufferFraction;
        this.checkpoints = FormatList.copyOf(checkpoints);
        this.evaluator = evaluator;
        playbackSpeed = 1f;
        reason = C.SELECTION_REASON_UNKNOWN;
        lastEvaluationTimeMs = C.TIME_UNSET;
    }

    /**
     * Listener i receives the sum of all entries together with entry i. If list is shorter than
     * listeners, list[i] throws ArrayIndexOutOfBoundsException. Null listeners are skipped.
     */
    public static void addCheckpoint(ArrayList listeners, long[] list) {
        int i;
        long totalBandwidth = 0L;
        for(i = 0;i<list.length;i = i + 1){
            totalBandwidth = (totalBandwidth + list[i]);
        }
        for(i = 0;i<listeners.size();i = i + 1){
            TrackSelectionListener listener = (TrackSelectionListener)listeners.get(i);
            if(listener != null){
                listener.onBytesTransferred(new BitrateCheckpoint(totalBandwidth,list[i]));
            }
        }
    }

    /**
     * Gives end minus start of the last queued chunk, or C.TIME_UNSET when the list is empty or
     * either bound is unset.
     */
    public static long getLastChunkDurationUs(List list) {
        if(list.isEmpty()){
            return C.TIME_UNSET;
        }
        TrackFormat last = (TrackFormat)AndroidCompatUtils.getLast(list);
        return last.startTimeUs != C.TIME_UNSET && last.endTimeUs != C.TIME_UNSET ? last.endTimeUs - last.startTimeUs : C.TIME_UNSET;
    }

    @Override
    public void updateSelectedTrack(
            long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue,
            MediaChunkIterator[] mediaChunkIterators) {
        long nowMs = SystemClock.elapsedRealtime();
        long endTimeUs;
        long startTimeUs;
        MediaChunkIterator mediaChunkIterator;
        long queueDurationUs;
        // The duration of the next chunk to load feeds the switch threshold below, and the
        // selected track's iterator is tried first.
        if (selectedIndex<mediaChunkIterators.length && mediaChunkIterators[selectedIndex].next()) {
            mediaChunkIterator = mediaChunkIterators[selectedIndex];
            endTimeUs = mediaChunkIterator.getEndTimeUs();
            startTimeUs = mediaChunkIterator.getStartTimeUs();
            queueDurationUs = endTimeUs - startTimeUs;
        } else {
            // Use the first iterator that still has a chunk, else the last queued chunk
            int length = mediaChunkIterators.length;
            boolean found = false;
            queueDurationUs = C.TIME_UNSET;
            for (int i = 0; i < length; i++) {
                mediaChunkIterator = mediaChunkIterators[i];
                if(mediaChunkIterator.next()){
                    endTimeUs = mediaChunkIterator.getEndTimeUs();
                    startTimeUs = mediaChunkIterator.getStartTimeUs();
                    queueDurationUs = endTimeUs - startTimeUs;
                    found = true;
                    break;
                }
            }
            if(!found){
                queueDurationUs = getLastChunkDurationUs(queue);
            }
        }
        int previousReason = reason;
        // On the first call there is no hysteresis: the bandwidth-based choice is taken and marked
        // initial.
        if(previousReason == C.SELECTION_REASON_UNKNOWN){
            reason = C.SELECTION_REASON_INITIAL;
            selectedIndex = determineIdealIndex(nowMs);
            return;
        }
        int i2 = selectedIndex;
        int i;
        if(queue.isEmpty()){
            i = -1;
        }else{
            TrackFormat pac = (TrackFormat)AndroidCompatUtils.getLast(queue);
            i = indexOf(pac.format);
        }
        // The current track is the one whose format produced the last queued chunk, if that format
        // is in this group. Its recorded reason is carried forward, so staying on it keeps that
        // reason.
        if(i!=-1){
            previousReason = ((TrackFormat)AndroidCompatUtils.getLast(queue)).trackSelectionReason;
            i2 = i;
        }
        i = determineIdealIndex(nowMs);
        // Hysteresis applies only while the current track is not blacklisted; a blacklisted
        // current track is left at once.
        if(i!=i2 && !isBlacklisted(i2,nowMs)){
            Format currentFormat = trackFormats[i2];
            Format selectedFormat = trackFormats[i];
            // Buffer needed before switching up, capped at minDurationForQualityIncreaseUs.
            // Example: 20 s available, a 4 s next chunk and bufferFraction 0.75 give 12 s, which
            // is capped to 10 s when the increase minimum is 10 s.
            long minDurationUs = availableDurationUs != C.TIME_UNSET
                    ? Math.min((long)((queueDurationUs != C.TIME_UNSET ? availableDurationUs - queueDurationUs : availableDurationUs) * bufferFraction), minDurationForQualityIncreaseUs)
                    : minDurationForQualityIncreaseUs;
            // The current track is kept when switching up with too little buffered, or when
            // switching down while at least maxDurationForQualityDecreaseUs is buffered. With the
            // 10 s threshold above, 8 s buffered blocks an upgrade.
            if( (selectedFormat.bitrate > currentFormat.bitrate && bufferedDurationUs<minDurationUs) ||
                    (selectedFormat.bitrate < currentFormat.bitrate && bufferedDurationUs >= maxDurationForQualityDecreaseUs) ) {
                i=i2;
            }
        }
        // A changed index is marked adaptive; otherwise the earlier reason stays.
        reason = i != i2 ? C.SELECTION_REASON_ADAPTIVE : previousReason;
        selectedIndex = i;
    }

    @Override
    public Object getSelectedFormat() {
        return trackFormats[selectedIndex];
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSelectionReason() {
        return reason;
    }

    @Override
    public void setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    /**
     * Clearing lastEvaluationTimeMs makes the next evaluateQueueSize call do a full evaluation
     * instead of returning the queue size.
     */
    @Override
    public void reset() {
        lastEvaluationTimeMs = C.TIME_UNSET;
        lastChunk = null;
    }
    @Override
    public void resetLastChunk() {
        lastChunk = null;
    }
    @Override
    public int evaluateQueueSize(List queue, long playbackPositionUs) {
        long nowMs = SystemClock.elapsedRealtime();
        // Work is skipped when the last evaluation was under 1000 ms ago and the last queued chunk
        // is unchanged, or the queue is empty.
        if(lastEvaluationTimeMs != C.TIME_UNSET &&
                nowMs - lastEvaluationTimeMs < 1000L &&
                (queue.isEmpty() || ((TrackFormat)AndroidCompatUtils.getLast(queue)).equals(lastChunk)) ) {
            return queue.size();
        }
        lastEvaluationTimeMs = nowMs;
        lastChunk = queue.isEmpty() ? null : (TrackFormat)AndroidCompatUtils.getLast(queue);
        if(queue.isEmpty())  return 0;
        int size = queue.size();
        long playoutStartPositionUs = ((TrackFormat)queue.get(size-1)).startTimeUs-playbackPositionUs;
        long playoutStartTimeUs = Util.scaleByPlaybackSpeed(playoutStartPositionUs,playbackSpeed);
        // If even the last chunk starts, after speed scaling, closer than the retain minimum, no
        // chunk can be cut, so the whole queue is kept.
        if(playoutStartTimeUs < minDurationToRetainAfterDiscardUs){
            return size;
        }
        getLastChunkDurationUs(queue);
        int idealIndex = determineIdealIndex(nowMs);
        Format idealFormat = trackFormats[idealIndex];
        int i = 0;
        TrackFormat next;
        Format format;
        while ( i< size ) {
            next = (TrackFormat)queue.get(i);
            format = next.format;
            // The cut point is the first chunk that starts far enough ahead and is strictly worse
            // than the ideal format. Worse means a lower bitrate and a lower height, with known
            // dimensions within maxWidth and maxHeight.
            if( (Util.scaleByPlaybackSpeed(next.startTimeUs-playbackPositionUs,playbackSpeed) >= minDurationToRetainAfterDiscardUs) &&
                    (format.bitrate<idealFormat.bitrate) &&
                    (format.height != -1) &&
                    (format.height <= maxHeight) &&
                    (format.width != -1) &&
                    (format.width <= maxWidth) &&
                    (format.height < idealFormat.height) ) {
                return i;
            }else{
                i++;
            }
        }
        return size;
    }
    /**
     * Returns the index of the track to aim for at nowMs. Passing Long.MIN_VALUE ignores
     * blacklisting.
     */
    public int determineIdealIndex(long nowMs) {
        long effectiveBitrate;
        long bitrateEstimate;
        // bandwidthMeter must be a BandwidthMeterImpl or this cast throws ClassCastException. The
        // estimate is read under the meter's lock.
        BandwidthMeterImpl meter = (BandwidthMeterImpl) bandwidthMeter;
        synchronized (meter) {
            bitrateEstimate = meter.bitrateEstimate;
        }
        // Example: an estimate of 4,000,000 with bandwidthFraction 0.7 gives 2,800,000, which
        // becomes 1,400,000 at playback speed 2.
        effectiveBitrate = (long) (bitrateEstimate * bandwidthFraction);
        effectiveBitrate = (long)(effectiveBitrate / playbackSpeed);

        // The checkpoints form a piecewise-linear map from total bandwidth to bitrate, which needs at
        // least two entries or get(1) throws. Example: (1,000,000→800,000) and
        // (2,000,000→1,800,000) map 1,500,000 to 1,300,000.
        if (!checkpoints.isEmpty()) {
            // Interpolate between the two surrounding checkpoints
            int index = 1;
            // Stops at the first checkpoint whose total bandwidth reaches the target, or at the
            // last one. A target outside the table is therefore extrapolated from the nearest end
            // pair.
            while (
                    (index < checkpoints.size()-1) &&
                    (((BitrateCheckpoint)checkpoints.get(index)).totalBandwidth<effectiveBitrate))
            { index++; }
            BitrateCheckpoint prevBandwidthInfo = (BitrateCheckpoint)checkpoints.get(index - 1);
            BitrateCheckpoint nextBandwidthInfo = (BitrateCheckpoint)checkpoints.get(index);
            long prevBandwidth = prevBandwidthInfo.totalBandwidth;
            long nextBandwidth = nextBandwidthInfo.totalBandwidth;
            float fractionBetween = (float) (effectiveBitrate - prevBandwidth) / (nextBandwidth - prevBandwidth);
            long prevBitrate = prevBandwidthInfo.bitrate;
            long nextBitrate = nextBandwidthInfo.bitrate;
            effectiveBitrate = prevBitrate + (long) (fractionBetween * (nextBitrate - prevBitrate));
        }
        int highestSafeIndex = 0;
        int i = 0;
        // Takes the first usable track in index order whose bitrate fits the target. If none fits,
        // the last usable track examined is returned, or 0 if every track is blacklisted.
        while (i < length) {
            if (nowMs == Long.MIN_VALUE || !isBlacklisted(i, nowMs)) {
                Format format2 = getFormat(i);
                if (format2.bitrate <= effectiveBitrate) {
                    return i;
                } else {
                    highestSafeIndex = i;
                }
            }
            i++;
        }
        return highestSafeIndex;
    }
}
