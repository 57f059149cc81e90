package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Decodes event message (emsg) metadata.
 */
public final class EventMessageDecoder extends MetadataDecoder {

  /**
   * Parses the event message data and creates an EventMessage object.
   *
   * @param emsgData The data from the EMSG box.
   * @return An EventMessage decoded from the input data.
   */
  public static EventMessage createEventMessage(BitBuffer emsgData) {
    String schemeIdUri = emsgData.readString();
    // getClass() throws NullPointerException if no string was read.
    schemeIdUri.getClass();
    String value = emsgData.readString();
    value.getClass();
    // Fields are read in this fixed order, so reordering these reads changes the decoded values.
    long timescale = emsgData.readLong();
    long presentationTimeDelta = emsgData.readLong();
    byte[] messageData = Arrays.copyOfRange(emsgData.data, emsgData.position, emsgData.limit);

    return new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData);
  }

  @Override
  public final Metadata decode(InputBuffer inputBuffer, ByteBuffer buffer) {
    // array() requires an array-backed buffer; bytes up to limit are wrapped.
    return new Metadata(createEventMessage(new BitBuffer(buffer.array(), buffer.limit())));
  }
}
