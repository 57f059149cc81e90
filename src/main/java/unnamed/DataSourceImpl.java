/*
 * A DataSource that serves one sample from a shared PlaybackState. The first skip or readData
 * starts a load through the holder's loader. readData first writes the holder's content into the
 * format holder and returns -5. Once the holder is prepared, readData copies the whole data buffer
 * into the request and returns -4. Until then it returns -3. The state field tracks progress, and
 * close releases the holder's listener.
 */
package unnamed;

public final class DataSourceImpl implements DataSource {
    public final PlaybackState holder;
    public boolean opened;
    /**
     * 0 until the format is written, 1 after readData writes it, and 2 once the sample is read,
     * skipped or missing. No path moves it out of 2.
     */
    public int state;

    public DataSourceImpl(PlaybackState playbackState) {
        this.holder = playbackState;
    }

    @Override // unnamed.DataSource
    public final boolean isReady() {
        return this.holder.prepared;
    }

    /**
     * Runs the load at most once per instance; skip and readData both call this first, so loading
     * begins on the first access.
     */
    public final void open() {
        if (!this.opened) {
            PlaybackState playbackState = this.holder;
            playbackState.loader.load(MimeTypes.getTrackType(playbackState.content.typeCode), playbackState.content, 0, null, 0L);
            this.opened = true;
        }
    }

    @Override // unnamed.DataSource
    public final int skip(long positionUs) {
        open();
        // Any positive position skips the single sample: the first call returns 1 and sets state
        // 2, and later calls return 0.
        if (positionUs <= 0 || this.state == 2) {
            return 0;
        }
        this.state = 2;
        return 1;
    }

    @Override // unnamed.DataSource
    public final int readData(MultiHolder formatHolder, MediaRequest mediaRequest, int flags) {
        open();
        PlaybackState playbackState = this.holder;
        // If the holder is prepared but has no source bytes, nothing can be emitted, so the stream
        // goes straight to state 2.
        if (playbackState.prepared && playbackState.source == null) {
            this.state = 2;
        }
        if (this.state == 2) {
            mediaRequest.addFlag(4);
            return -4;
        } else if ((flags & 2) == 0 && this.state != 0) {
            PlaybackState playbackState2 = this.holder;
            if (playbackState2.prepared) {
                playbackState2.source.getClass();
                mediaRequest.addFlag(1);
                mediaRequest.offset = 0L;
                // Bit 4 skips copying the payload. Bit 1 keeps state at 1, so the same sample can
                // be read again.
                if ((flags & 4) == 0) {
                    mediaRequest.setValue(playbackState2.dataLength);
                    mediaRequest.metadata.put(playbackState2.source, 0, playbackState2.dataLength);
                }
                if ((flags & 1) == 0) {
                    this.state = 2;
                }
                return -4;
            }
            // Not prepared yet: nothing is read and state is unchanged.
            return -3;
        } else {
            formatHolder.extra = this.holder.content;
            this.state = 1;
            return -5;
        }
    }

    @Override // unnamed.DataSource
    public final void close() {
        PlaybackState playbackState = this.holder;
        // Releases the listener only while the holder is not marked released.
        if (!playbackState.released) {
            playbackState.listener.release();
        }
    }
}
