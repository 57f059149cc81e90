/*
 * Writes encoded blocks, one per position, to a BitOutput, using run lengths and flags kept in a
 * CodecState it owns. advance() moves the position forward and tracks how far the current symbol's
 * run has gone. writeBlock() asks currentEntry() for the active symbol and emits a signal byte,
 * then that symbol's data, then an optional header. The constructor calls reset(), which leaves
 * the encoder inactive. While active is false, advance() returns false and writeBlock() writes
 * nothing and returns 0.
 */
package unnamed;

public final class BlockEncoder {
    public final CodecState state;
    public EncoderConfig config;
    public SymbolSelector selector;
    public final BitOutput output;
    public final BitBuffer headerBuffer;
    public final BitBuffer flagBuffer;
    public final BitBuffer dataBuffer;
    public int position;
    public int symbolIndex;
    public int runLength;
    public boolean active;
    public int pendingCount;

    public BlockEncoder(BitOutput output, EncoderConfig config, SymbolSelector selector) {
        this.output = output;
        this.state = new CodecState();
        this.headerBuffer = new BitBuffer();
        // Single-byte scratch buffer that holds the signal byte written at the start of every
        // block.
        this.flagBuffer = new BitBuffer(1);
        this.dataBuffer = new BitBuffer();
        this.config = config;
        this.selector = selector;
        // Tells the output how many symbols the table holds before any block is written.
        output.setSymbolCount(config.table.count);
        reset();
    }

    public boolean advance() {
        // The position moves forward even while inactive, so the flags indexed by position stay in
        // step with the caller.
        this.position++;
        if (!this.active) {
            return false;
        }
        this.runLength++;
        int[] runs = this.state.runLengths;
        int i = this.symbolIndex;
        int runCount = runs[i];
        // Returns true while still inside the current run and false on the step that ends it. For
        // example, with runLengths[0] = 3, calls return true, true, then false and move
        // symbolIndex to 1.
        if (this.runLength == runCount) {
            this.symbolIndex = i + 1;
            this.runLength = 0;
            return false;
        }
        return true;
    }

    public int writeBlock(int startPos, int repeatCount) {
        BitBuffer dataSource;
        int bitLen;
        BitBuffer tableCopy;
        SymbolEntry entry2 = currentEntry();
        if (entry2 != null) {
            CodecState s = this.state;
            // A nonzero codeLength takes the data from the shared table buffer; otherwise the
            // entry's own bytes are loaded into dataBuffer.
            if (entry2.codeLength != 0) {
                dataSource = s.tableBuffer;
                bitLen = entry2.codeLength;
            } else {
                byte[] prefix = entry2.bytes;
                bitLen = prefix.length;
                this.dataBuffer.load(bitLen, prefix);
                dataSource = this.dataBuffer;
            }
            boolean isFallback = s.hasTable && s.blockFlags[this.position];
            boolean emitHeader = isFallback || repeatCount != 0;
            // Signal byte: high bit marks a following header, low bits hold the data length.
            this.flagBuffer.data[0] = (byte) ((emitHeader ? 128 : 0) | bitLen);
            this.flagBuffer.setPosition(0);
            this.output.write(this.flagBuffer, 1, 1);
            this.output.write(dataSource, bitLen, 1);
            if (emitHeader) {
                if (isFallback) {
                    BitBuffer tableCopy2 = s.tableBuffer;
                    int entryCount = tableCopy2.getCount();
                    // Moves the table buffer back two before the header is copied or written from
                    // it, so the header includes the two bytes ahead of its current position.
                    tableCopy2.moveBy(-2);
                    int metaLen = (entryCount * 6) + 2;
                    // Adds repeatCount to the big-endian 16-bit count in bytes 2 and 3 of a copy,
                    // leaving the table buffer unchanged. For example, a count of 5 with
                    // repeatCount 3 becomes 8. Sums above 65535 wrap because of the masks.
                    if (repeatCount != 0) {
                        this.headerBuffer.ensureCapacity(metaLen);
                        byte[] hdr = this.headerBuffer.data;
                        tableCopy2.copyTo(0, hdr, metaLen);
                        int count = ((hdr[2] & 255) << 8) | (hdr[3] & 255);
                        int count2 = count + repeatCount;
                        hdr[2] = (byte) ((count2 >> 8) & 255);
                        hdr[3] = (byte) (count2 & 255);
                        tableCopy = this.headerBuffer;
                    } else {
                        tableCopy = tableCopy2;
                    }
                    this.output.write(tableCopy, metaLen, 1);
                    return bitLen + 1 + metaLen;
                }
                // Fixed 8-byte header: bytes 0 1 0, then the low byte of repeatCount, then
                // startPos big-endian.
                this.headerBuffer.ensureCapacity(8);
                byte[] hdr2 = this.headerBuffer.data;
                hdr2[0] = 0;
                hdr2[1] = 1;
                hdr2[2] = 0;
                hdr2[3] = (byte) (repeatCount & 255);
                hdr2[4] = (byte) ((startPos >> 24) & 255);
                hdr2[5] = (byte) ((startPos >> 16) & 255);
                hdr2[6] = (byte) ((startPos >> 8) & 255);
                hdr2[7] = (byte) (startPos & 255);
                this.output.write(this.headerBuffer, 8, 1);
                // The result is the total length written: data, plus the one signal byte, plus any
                // header.
                return bitLen + 1 + 8;
            }
            return bitLen + 1;
        }
        return 0;
    }

    public void reset() {
        CodecState s = this.state;
        s.mode = 0;
        s.totalBits = 0L;
        s.headerWritten = false;
        s.hasTable = false;
        s.finished = false;
        s.entry = null;
        this.position = 0;
        this.symbolIndex = 0;
        this.runLength = 0;
        this.pendingCount = 0;
        this.active = false;
    }

    public SymbolEntry currentEntry() {
        if (!this.active) {
            return null;
        }
        CodecState s = this.state;
        // A state entry that has been set takes priority; otherwise the config table is indexed by
        // the selector's index. Invalid entries count as none.
        int idx = s.selector.index;
        SymbolEntry candidate = s.entry;
        if (candidate == null) {
            SymbolEntry[] entries = this.config.table.entries;
            candidate = entries == null ? null : entries[idx];
        }
        if (candidate != null && candidate.valid) {
            return candidate;
        }
        return null;
    }
}
