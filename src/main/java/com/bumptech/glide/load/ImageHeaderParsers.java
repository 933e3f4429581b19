/*
 * Asks a list of image header parsers, in order, for an image's orientation or type and stops at
 * the first known answer. Streams are marked before parsing and reset after each parser, and byte
 * buffers are rewound, so each parser and the caller start reading from the same position. A null
 * input, or no parser that knows the answer, gives -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParsers {
    public static int getOrientation(ArrayPool bufferPool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Wrapped in a buffered stream backed by bufferPool so that mark and reset work.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        }
        // The read limit is 5 MiB (5,242,880 bytes), so a parser can read up to that much and
        // reset can still return to the start.
        inputStream.mark(5242880);
        int size = list.size();
        int result = -1;
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            try {
                int value = imageHeaderParser.getOrientation(inputStream, bufferPool);
                if (value != -1) {
                    result = value;
                    break;
                }
            } finally {
                // Runs in finally, so the stream returns to its mark whether the parser finds a
                // value, returns -1 or throws.
                inputStream.reset();
            }
        }
        return result;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinds after every parser, including one that throws, so the next parser and
                // the caller read from position 0.
                com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(ArrayPool bufferPool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
