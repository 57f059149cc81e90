package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/**
 * Finds one metadata entry through a big-endian section table, then reads its little-endian box
 * header. Any lookup failure ends in IOException.
 */
public abstract class MetadataReader {
    /**
     * Locates the metadata entry in the buffer and returns a box positioned on it.
     *
     * @param buffer {@link MappedByteBuffer} to get the metadata box in.
     * @return a new {@link MetadataBox}
     * @throws IOException if no metadata entry can be found
     */
    public static MetadataBox readMetadata(MappedByteBuffer buffer) throws IOException {
        MetadataBox box;
        // Works on a duplicate, so moving the position and switching byte order here leave the
        // caller's buffer unchanged.
        ByteBuffer byteBuffer = buffer.duplicate();
        byteBuffer.order(ByteOrder.BIG_ENDIAN);

        byteBuffer.position(byteBuffer.position() + 4); // skip version field

        //Nb of sections
        // may not have more than 100 sections
        int maxSectionsEntries = 100;
        // Read as unsigned 16 bits (0..65535). Counts above 100 are rejected before the table is
        // walked.
        int nbSections = Short.toUnsignedInt(byteBuffer.getShort());

        if (nbSections > maxSectionsEntries) {
            throw new IOException("Cannot read metadata.");
        } else {
            byteBuffer.position(byteBuffer.position() + 6); // skip to section entries
            final int META_TABLE_TAG = 1835365473;
            long sectionPosition = -1;
            // Each section entry takes 16 bytes: id, checksum, offset and one more 4-byte field.
            // The first matching id wins.
            for (int i = 0; i < nbSections; i++) {
                int sectionId = byteBuffer.getInt();
                byteBuffer.position(byteBuffer.position() + 4); // skip section data checksum
                long section_position = Integer.toUnsignedLong(byteBuffer.getInt());
                byteBuffer.position(byteBuffer.position() + 4);
                if (META_TABLE_TAG == sectionId) {
                    sectionPosition = section_position;
                    break;
                }
            }
            if (sectionPosition != -1) {
                // Net effect is position = sectionPosition, so section offsets are absolute within
                // the buffer.
                byteBuffer.position(byteBuffer.position() + (int) (sectionPosition - byteBuffer.position()));
                byteBuffer.position(byteBuffer.position() + 4 + 4 + 4); // skip 12 header bytes

                //Nb of metadata entries
                long metadataTotalEntries = Integer.toUnsignedLong(byteBuffer.getInt());

                for (long i = 0; i < metadataTotalEntries; i++) {
                    int metadataID = byteBuffer.getInt();
                    long entryOffset = Integer.toUnsignedLong(byteBuffer.getInt());
                    byteBuffer.getInt(); // skip metadata data size
                    // Either of these two ids is accepted, and the first one found in the table is
                    // used.
                    if (1164798569 == metadataID || 1701669481 == metadataID) {
                        // Entry offsets are relative to the section start.
                        byteBuffer.position((int) (entryOffset + sectionPosition));

                        box = new MetadataBox();

                        // From here on the data is little-endian. The changed order stays on the
                        // buffer handed to the box.
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        // Absolute get, so the position does not move. The int at the entry start
                        // is added to reach baseOffset.
                        int readDataMetadataSize = byteBuffer.getInt(byteBuffer.position());
                        int baseOffset = byteBuffer.position() + readDataMetadataSize;

                        box.buffer = byteBuffer;
                        box.position = baseOffset;
                        // The int at baseOffset is subtracted: baseOffset 200 with a stored 40
                        // gives offset 160.
                        box.offset = baseOffset - byteBuffer.getInt(baseOffset);
                        box.shortValue = byteBuffer.getShort(box.offset);
                        return box;
                    }
                }
            }
            // Reached when no matching section exists or no entry in it matches.
            throw new IOException("Cannot read metadata.");
        }
    }
}
