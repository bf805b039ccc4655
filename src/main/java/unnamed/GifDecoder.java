/*
 * Decodes a GIF from two views of the same bytes. android.graphics.Movie renders the pictures,
 * while a manual scan of the GIF block structure records each image's delay and start time. read
 * must run before getDelay or getFrame. getFrame seeks the Movie to a frame's start time and draws
 * that moment into a new bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads a GIF from input: read counts its frames and their delays, getFrame draws frame n.
 */
public final class GifDecoder {
    public final InputStream input;
    public int frameCount;
    // each frame's delay and the time it starts at, in milliseconds
    private final ArrayList<Integer> delays = new ArrayList<>();
    private final ArrayList<Integer> starts = new ArrayList<>();
    private Movie movie;

    public GifDecoder(InputStream input) {
        this.input = input;
    }

    /** Reads the whole GIF once; later calls find it read. */
    public final void read() {
        // The stream is consumed by the first read, so a decoded movie means there is nothing left
        // to read.
        if (movie != null) {
            return;
        }
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            // On an I/O error or an undecodable GIF, frameCount stays 0.
            return;
        }
        movie = Movie.decodeByteArray(data, 0, data.length);
        if (movie == null) {
            return;
        }
        // Scanning starts after the 6-byte header and the 7-byte logical screen descriptor, whose
        // packed byte is data[10].
        int pos = 13;
        if (data.length < pos) {
            return;
        }
        if ((data[10] & 0x80) != 0) {
            // Bit 7 flags a global color table of 3-byte entries, 2^(n+1) of them, where n is the
            // low 3 bits; e.g. n=7 skips 3<<8 = 768 bytes.
            pos += 3 << ((data[10] & 7) + 1);
        }
        int delay = 0;
        int start = 0;
        // the blocks: extensions (0x21), images (0x2C) and the trailer (0x3B)
        while (pos < data.length && data[pos] != 0x3B) {
            int block = data[pos++] & 0xFF;
            if (block == 0x21 && pos < data.length) {
                int label = data[pos++] & 0xFF;
                // After the label, pos holds the block size and pos+1 the packed byte, so the
                // little-endian delay is at pos+2 and pos+3; e.g. 0x0A 0x00 gives 100 ms.
                if (label == 0xF9 && pos + 3 < data.length) {
                    // graphic control: the delay in hundredths of a second
                    delay = ((data[pos + 2] & 0xFF) | (data[pos + 3] & 0xFF) << 8) * 10;
                }
                pos = skipSubBlocks(data, pos);
            } else if (block == 0x2C && pos + 9 <= data.length) {
                // The 9 descriptor bytes hold the image position and size, then the packed byte at
                // offset 8, whose bit 7 flags a local color table.
                int packed = data[pos + 8] & 0xFF;
                pos += 9;
                if ((packed & 0x80) != 0) {
                    pos += 3 << ((packed & 7) + 1);
                }
                // The +1 skips the LZW minimum code size byte that comes before the image data
                // sub-blocks.
                pos = skipSubBlocks(data, pos + 1);
                // The pending delay is given to this image, then reset so an image without its own
                // control block gets 0.
                delays.add(delay);
                starts.add(start);
                start += delay;
                delay = 0;
                frameCount++;
            } else {
                // An unknown block or truncated data ends the scan, keeping the frames counted so
                // far.
                break;
            }
        }
    }

    private static int skipSubBlocks(byte[] data, int pos) {
        while (pos < data.length && data[pos] != 0) {
            // Each sub-block is a length byte followed by that many bytes; a zero length ends the
            // chain, and the returned position is just past it.
            pos += (data[pos] & 0xFF) + 1;
        }
        return pos + 1;
    }

    public final int getDelay(int n) {
        return delays.get(n);
    }

    public final Bitmap getFrame(int n) {
        // Math.max keeps the bitmap at least 1x1 when the movie reports a zero size.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, movie.width()), Math.max(1, movie.height()), Bitmap.Config.ARGB_8888);
        movie.setTime(starts.get(n));
        movie.draw(new Canvas(frame), 0, 0);
        return frame;
    }
}
