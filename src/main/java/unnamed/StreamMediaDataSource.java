/*
 * Serves a media player's positioned reads from a SeekableInputStream. It keeps the stream's
 * current offset so that sequential reads skip the seek and a failed read forces a fresh seek. The
 * total size is reported as unknown.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final
class StreamMediaDataSource
extends MediaDataSource
{
    public final
    SeekableInputStream stream;

    /**
     * Offset of the next byte the stream will deliver; -1 after a failed or ended read.
     */
    public
    long position;


    public
    StreamMediaDataSource(SeekableInputStream stream) {
        position = 0L;
        this.stream = stream;
    }



    /**
     * Does nothing, so the stream stays open and the caller remains responsible for it.
     */
    @Override
    public final
    void close()
    {
    }


    @Override
    public final
    long getSize()
    {
        // -1 tells MediaDataSource the size is unknown.
        return -1L;
    }


    @Override
    public final
    int readAt(long pos, byte buffer[], int offset, int size)
    {
        if(size == 0)
            return 0;
        // A negative position is rejected as end of data.
        if(pos < 0L)
            return -1;
        try
        {
            if(position != pos)
            {
                // Only seek when the target lies before the end of the currently available data
                if(position < 0L || pos < position + (long)stream.source.available())
                {
                    stream.seek(pos);
                    position = pos;
                } else
                {
                    return -1;
                }
            }
            // Caps each read at the bytes available now, e.g. a request of 4096 with 1000
            // available reads at most 1000.
            if(size > stream.source.available())
                size = stream.source.available();
            int read = stream.read(buffer, offset, size);
            if(read >= 0)
            {
                position += read;
                return read;
            }
        }
        catch(IOException ioexception)
        {
            position = -1L;
            return -1;
        }
        // A negative read count also lands here, marking the position invalid.
        position = -1L;
        return -1;
    }
}
