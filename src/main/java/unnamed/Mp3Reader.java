/*
 * Splits an MPEG audio elementary stream into frames and writes each frame to the track output as
 * one sample. consume() runs a three-state machine: state 0 scans for the sync bits, state 1
 * collects the 4-byte header into headerScratch, and state 2 copies the rest of the frame. The
 * format is sent once, from the first valid header. createTracks() must run before consume(), and
 * setTimeUs() must run before the first frame completes. seek() resets the parse state but keeps
 * the format.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;

public final class Mp3Reader implements ElementaryStreamReader {
    public int frameBytesRead;
    public int frameSize;
    public String language;
    public CodecFactory output;
    public long frameDurationUs;
    public final String trackId;
    public final int trackNumber;
    public boolean hasOutputFormat = false;
    public boolean previousByteFF = false;
    public int state = 0;
    public long timeUs = C.TIME_UNSET;

    public final BitBuffer headerScratch = new BitBuffer(4);
    public final MpegAudioHeader header = new MpegAudioHeader();

    public Mp3Reader(String trackId, int trackNumber) {
        // Index 0 is preset to the 0xFF sync byte, so once the scan copies the second sync byte
        // into index 1, the scratch holds the full header.
        this.headerScratch.data[0] = -1;
        this.trackId = trackId;
        this.trackNumber = trackNumber;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void seek() {
        // The format flag and frame duration are kept, so after a seek the format is not sent
        // again.
        this.state = 0;
        this.frameBytesRead = 0;
        this.previousByteFF = false;
        this.timeUs = C.TIME_UNSET;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void createTracks(ExtractorOutput extractorOutput, TrackContext trackContext) {
        trackContext.generateNewId();
        trackContext.generateTrackId();
        this.language = trackContext.language;
        trackContext.generateTrackId();
        this.output = extractorOutput.track(trackContext.trackId, 1);
    }

    @Override // unnamed.ElementaryStreamReader
    public final void packetStarted(boolean flag) {
    }

    @Override // unnamed.ElementaryStreamReader
    public final void setTimeUs(int i, long timeUs) {
        // Only the time is stored; the first argument is ignored.
        this.timeUs = timeUs;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void consume(BitBuffer bitBuffer) {
        // output is set by createTracks(), so consume() fails if that has not run.
        AppUtils.requireNonNullState(this.output);
        while (bitBuffer.bytesLeft() > 0) {
            int i = this.state;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        // Copy the frame body until the whole frame has been written.
                        int min = Math.min(bitBuffer.bytesLeft(), this.frameSize - this.frameBytesRead);
                        this.output.appendData(min, bitBuffer);
                        int bytesRead = this.frameBytesRead + min;
                        this.frameBytesRead = bytesRead;
                        if (bytesRead >= this.frameSize) {
                            boolean timeSet = true;
                            // checkState fails if a frame completes before setTimeUs() has
                            // supplied a start time.
                            if (this.timeUs == C.TIME_UNSET) {
                                timeSet = false;
                            }
                            AppUtils.checkState(timeSet);
                            this.output.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                            // Each later frame's time is the previous time plus one frame
                            // duration, until setTimeUs() or seek() changes it.
                            this.timeUs += this.frameDurationUs;
                            this.frameBytesRead = 0;
                            this.state = 0;
                        }
                    } else {
                        throw new IllegalStateException();
                    }
                } else {
                    // Collect the 4-byte frame header.
                    int min = Math.min(bitBuffer.bytesLeft(), 4 - this.frameBytesRead);
                    BitBuffer scratch = this.headerScratch;
                    // Bytes land in the scratch at index frameBytesRead, which after a sync is 2,
                    // so header bytes split across buffers are joined in place.
                    bitBuffer.readBytes(this.frameBytesRead, scratch.data, min);
                    int bytesRead = this.frameBytesRead + min;
                    this.frameBytesRead = bytesRead;
                    if (bytesRead >= 4) {
                        scratch.setPosition(0);
                        int readInt = scratch.readInt();
                        MpegAudioHeader mpegAudioHeader = this.header;
                        if (!mpegAudioHeader.populateHeader(readInt)) {
                            this.frameBytesRead = 0;
                            this.state = 1;
                        } else {
                            this.frameSize = mpegAudioHeader.frameSize;
                            if (!this.hasOutputFormat) {
                                // Integer microseconds, for example 1152 samples at 44100 Hz give
                                // 1152000000 / 44100 = 26122.
                                this.frameDurationUs = (mpegAudioHeader.samplesPerFrame * 1000000L) / mpegAudioHeader.sampleRate;
                                FormatBuilder formatBuilder = new FormatBuilder();
                                formatBuilder.language = this.language;
                                formatBuilder.trackType = MimeTypes.trackTypeOf((String) mpegAudioHeader.mimeType);
                                formatBuilder.maxInputSize = 4096;
                                formatBuilder.bitrate = mpegAudioHeader.bitrate;
                                formatBuilder.sampleRate = mpegAudioHeader.sampleRate;
                                formatBuilder.id = this.trackId;
                                formatBuilder.trackNumber = this.trackNumber;
                                this.output.setFormat(new Format(formatBuilder));
                                this.hasOutputFormat = true;
                            }
                            // The header is written before the body. frameBytesRead stays at 4, so
                            // state 2 copies the remaining frameSize - 4 bytes, and each sample is
                            // exactly frameSize bytes.
                            scratch.setPosition(0);
                            this.output.appendData(4, scratch);
                            this.state = 2;
                        }
                    }
                }
            } else {
                // Scan for the frame sync: a 0xFF byte followed by a byte with the top three bits set.
                byte[] data = bitBuffer.data;
                int offset = bitBuffer.position;
                int limit = bitBuffer.limit;
                while (true) {
                    if (offset >= limit) {
                        // When no sync is found, the whole buffer is skipped. previousByteFF still
                        // records whether the last byte was 0xFF, so a sync split across two
                        // buffers is found.
                        bitBuffer.setPosition(limit);
                        break;
                    }
                    byte b = data[offset];
                    boolean isFF = (b & 255) == 255;
                    // 224 is 0xE0, the top three bits of the byte after 0xFF.
                    boolean foundSync = this.previousByteFF && (b & 224) == 224;
                    this.previousByteFF = isFF;
                    if (foundSync) {
                        bitBuffer.setPosition(offset + 1);
                        // Cleared so that a later scan does not pair a new byte with this
                        // already-used 0xFF.
                        this.previousByteFF = false;
                        this.headerScratch.data[1] = data[offset];
                        this.frameBytesRead = 2;
                        this.state = 1;
                        break;
                    }
                    offset++;
                }
            }
        }
    }
}
