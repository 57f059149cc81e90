/*
 * Plain mutable state with no behaviour: a BitBuffer, several int counters, a finished flag and a
 * 256-entry int table.
 */
package unnamed;

public final class DecoderState {
    public final BitBuffer buffer = new BitBuffer();
    public int bitCount;
    public int codeLength;
    public boolean finished;
    public int maxCode;
    public int mode;
    public int position;
    public int symbolCount;
    public final int[] table = new int[256];
}
