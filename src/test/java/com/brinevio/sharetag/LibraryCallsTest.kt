/*
 * Checks three library calls under Robolectric. The ImageHeaderParsers lookups run on small
 * hand-built image headers. An ElevationOverlayConfig is read from the app theme. suspendAndThrow
 * must resume its caller with the same exception on another thread.
 */
package com.brinevio.sharetag

import android.view.ContextThemeWrapper
import app.retrofit.suspendAndThrow
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.ImageHeaderParsers
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import elevation.ElevationOverlayConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

@RunWith(RobolectricTestRunner::class)
class LibraryCallsTest {
    /**
     * With a single parser, every lookup result comes from DefaultImageHeaderParser alone.
     */
    private val parsers = listOf(DefaultImageHeaderParser())
    /**
     * The pool supplies the buffers for the stream wrapper and the parsers.
     */
    private val pool = LruArrayPool()

    /**
     * Each Int keeps only its low 8 bits, so 0xFF becomes the byte -1 and 0x2A stays 42.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun headerParsersGiveOrientationAndType() {
        // a JPEG holding only an EXIF segment with orientation 6
        val jpeg = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0x00, 0x22, 'E'.code, 'x'.code, 'i'.code, 'f'.code, 0, 0,
            'M'.code, 'M'.code, 0, 0x2A, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0)
        // a stream without mark support is wrapped first
        val unmarkable = Channels.newInputStream(Channels.newChannel(ByteArrayInputStream(jpeg)))
        assertEquals(6, ImageHeaderParsers.getOrientation(pool, unmarkable, parsers))
        // PNG signature and the start of its IHDR chunk: 8-bit RGB
        val png = bytes(0x89, 'P'.code, 'N'.code, 'G'.code, 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D,
            'I'.code, 'H'.code, 'D'.code, 'R'.code, 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0)
        // ByteArrayInputStream supports mark, so this stream is used without wrapping.
        assertEquals(ImageType.PNG, ImageHeaderParsers.getType(pool, ByteArrayInputStream(png), parsers))
        // The ByteBuffer path needs no mark; the buffer is rewound after each parser instead.
        assertEquals(ImageType.PNG, ImageHeaderParsers.getType(parsers, ByteBuffer.wrap(png)))

        // Null input returns the not-found value before any parser is asked.
        assertEquals(-1, ImageHeaderParsers.getOrientation(pool, null, parsers))
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(pool, null, parsers))
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(parsers, null))
    }

    @Test
    fun elevationOverlayComesFromTheTheme() {
        // The wrapper applies Theme_ShareTag, so the config reads its attributes from that theme.
        val config = ElevationOverlayConfig(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ShareTag))
        assertFalse(config.enabled)
        // The literal is a Long beyond Int range: 0xFF000000 is 4278190080, and toInt gives
        // -16777216, the Int form of the colour.
        assertEquals(0xFF000000.toInt(), config.overlayColor)
        assertEquals(0, config.accentColor)
        assertEquals(0xFFFFFFFF.toInt(), config.surfaceColor)
    }

    @Test
    fun suspendAndThrowResumesWithTheExceptionOnAnotherThread() {
        val exception = IllegalStateException("failed call")
        val resumed = CompletableFuture<Pair<Throwable?, Thread>>()
        // EmptyCoroutineContext has no interceptor, so the resume runs directly on the Default
        // worker thread that suspendAndThrow dispatched.
        suspend { suspendAndThrow(exception) }.startCoroutine(Continuation(EmptyCoroutineContext) {
            resumed.complete(it.exceptionOrNull() to Thread.currentThread())
        })
        // The five-second timeout fails the test if the coroutine is never resumed.
        val (thrown, thread) = resumed.get(5, TimeUnit.SECONDS)
        // assertSame requires the exact exception object, not a wrapper.
        assertSame(exception, thrown)
        assertNotSame(Thread.currentThread(), thread)
    }
}
