package unnamed;

import java.util.Arrays;

/**
 * Collects bytes only while enabled, growing the backing array on demand; buffer must be non-null
 * before append is called.
 */
public final class GrowableBuffer {
  public static final byte[] HEADER = new byte[]{0, 0, 1};

  public boolean enabled;
  public int headerLength;
  public int payloadLength;
  
  public byte[] buffer;
  public int size;

  public final void append(int offset, byte[] data, int length) {
    if (!enabled) {
      return;
    }
    // length acts as an end index: offset 3, length 10 copies 7 bytes.
    int dataLength = length - offset;
    
    if (buffer.length < size + dataLength) {
      // Capacity becomes twice the needed size, e.g. size 5 plus 7 bytes gives 24.
      buffer = Arrays.copyOf(buffer, (size + dataLength) * 2);
    }

    System.arraycopy(data, offset, buffer, size, dataLength);
    size += dataLength;
  }
}
