package unnamed;

import java.io.Closeable;

/**
 * Writes values to numbered fields.
 */
public interface ValueWriter extends Closeable {
  /**
   * The writer is Closeable, so callers close it when done. close may throw IOException.
   */
  void writeString(int field, String value);

  void writeBytes(int field, byte[] value);

  void writeNull(int field);

  /**
   * Write a double value to the given field.
   *
   * @param field field index
   * @param value new value to set
   */
  void writeDouble(int field, double value);

  /**
   * Write a long value to the given field.
   *
   * @param field field index
   * @param value new value to write
   */
  void writeLong(int field, long value);
}
