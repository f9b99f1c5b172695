/*
 * Implements many small callback and factory interfaces in one class: constant status values,
 * no-op hooks, bitmap allocation, executor creation and shutdown, casts of untyped arguments, and
 * registration wrappers. The parts with real logic are encodeData, which writes a length-prefixed,
 * position-offset run of bytes into an EncoderContext, and encodeBarcode, which picks a writer by
 * format code and delegates to it. The companion helpers binary-search newline-separated rules and
 * build ByteString values from hex or text. The class keeps no fields of its own, so nothing ties
 * one call to another.
 */
package app.codec

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.core.text.PrecomputedTextCompat
import app.adapters.AdapterProvider
import app.adapters.AdapterSource
import app.barcode.BarcodeEncoder
import app.bytes.ByteString
import app.callbacks.ResultCallback
import app.capture.ConfigProvider
import app.capture.LoadOptions
import app.capture.LoadStatus
import app.capture.NetworkType
import app.capture.Priority
import app.codes.Writer6
import app.coding.Encoder
import app.common.Writer1
import app.components.CallFactory
import app.components.Component
import app.container.ComponentContainer
import app.datamatrix.EncoderContext
import app.datamatrix.KeyEncoder
import app.enums.FormatUtil
import app.executors.ExecutorFactory
import app.formats.FormatNames
import app.handlers.PassThroughHandler
import app.hex.HexDigit
import app.lifecycle.Resettable
import app.loaders.ComponentFactory
import app.loaders.Handle
import app.loaders.Loader1
import app.matrix.CodeMatrix
import app.media.Loader
import app.modes.LookAhead
import app.plugins.Plugins
import app.results.Adapter
import app.rpc.ComponentProcessor
import app.rpc.ThreadFactories
import app.runners.Loader2
import app.state.Counts
import app.streams.StreamSource
import app.support.Writer4
import app.tasks.Loader3
import app.text.Encodings
import app.utility.Writer7
import app.writers.Writer2
import app.writers.Writer3
import app.writers.Writer5
import app.writers.Writer8
import com.bumptech.glide.e_2
import com.facebook.s_2
import com.google.firebase.components.ComponentRegistrar
import com.google.zxing.WriterException
import io.realm.internal.objectstore.OsSubscriptionSet.StateChangeCallback
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared implementation of several small callback and factory interfaces.
 */
open class CodecHelper : ConfigProvider,
    CallFactory,
    ExecutorFactory,
    ComponentProcessor,
    Encoder,
    CallFactory.Registry,
    AdapterSource,
    Loader,
    Resettable,
    StateChangeCallback,
    ResultCallback,
    PassThroughHandler,
    BarcodeEncoder,
    KeyEncoder {

    override fun createMap(): Any {
        // ConcurrentHashMap rejects null keys and values, so callers storing into this map must
        // not pass null.
        return ConcurrentHashMap<Any, Any>()
    }

    override fun getDefaultOptions(): LoadOptions {
        return LoadOptions.DEFAULT
    }

    override fun getTimeout(): Long {
        return -1L
    }

    /**
     * Only AssetFileDescriptor sources are accepted; any other type fails the cast with
     * ClassCastException. Passing the start offset and length makes the retriever read just that
     * region of the underlying file.
     */
    override fun setDataSource(retriever: MediaMetadataRetriever, source: Any) {
        source as AssetFileDescriptor

        retriever.setDataSource(
            source.fileDescriptor,
            source.startOffset,
            source.length,
        )
    }

    /**
     * Accepts null or a StreamSource, runs the plugin hook, and returns the same object unchanged;
     * any other type throws ClassCastException before the hook runs.
     */
    override fun call(data: Any?): Any? {
        data as StreamSource?

        Plugins.INSTANCE.hook()

        return data
    }

    override fun create(): Any {
        // Cached pool: threads are created on demand and idle ones are reused, each named by the
        // factory from the given pattern.
        return Executors.newCachedThreadPool(
            ThreadFactories.threadFactory("grpc-okhttp-%d"),
        )
    }

    /**
     * Rebuilds the registrar's component list in its original order. Components with a null name
     * pass through as they are; named ones are copied with every field kept except the factory,
     * which is replaced by a lambda that defers to the original factory when a component is
     * created.
     */
    override fun processComponents(registrar: ComponentRegistrar): List<*> {
        val components = ArrayList<Any>()

        for (o in registrar.components) {
            // Each entry must be a Component, otherwise the cast throws.
            var component = o as Component

            val name = component.name
            if (name != null) {
                // Named components get a factory that wraps the original one.
                val original = component
                val factory = CallFactory.Registry { container ->
                    original.factory.createComponent(container)
                }
                component = Component(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents,
                )
            }

            components.add(component)
        }

        return components
    }

    /**
     * Collects characters from the context into buffer, then writes a length header followed by
     * the data as offset codewords. Index 0 of buffer is a placeholder for the length byte.
     */
    override fun encodeData(context: EncoderContext) {
        val buffer = StringBuilder()

        buffer.append('\u0000')

        while (context.hasMore()) {
            buffer.append(context.next())

            // pos is advanced by one before the test, and the run stops as soon as LookAhead.test
            // no longer returns 5 for that position, setting encoding to 0.
            if (LookAhead.test(context.input, ++context.pos, 5) != 5) {
                context.encoding = 0
                break
            }
        }

        // Excludes the placeholder at index 0.
        val dataCount: Int = buffer.length - 1

        // Existing codewords plus the data plus one length byte; this total is what reserve
        // receives.
        val lengthFirst = context.codewords.length + dataCount + 1

        context.reserve(lengthFirst)

        // True when the symbol's data capacity exceeds this total.
        val mustPad = context.symbolInfo.dataCapacity - lengthFirst > 0

        // If no input remains and no padding is needed, the zero placeholder stays as the header.
        // Otherwise the real count is stored: up to 249 fits in one byte, e.g. 100 gives 100; from
        // 250 to 1555 takes two bytes, e.g. 300 gives 300/250+249 = 250 followed by 300%250 = 50,
        // and 1555 gives 255 then 55; anything larger throws IllegalStateException.
        if (context.hasMore() || mustPad) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, dataCount.toChar())
            } else if (dataCount <= 1555) {
                buffer.setCharAt(0, (dataCount / 250 + 249).toChar())
                buffer.insert(1, (dataCount % 250).toChar())
            } else {
                throw IllegalStateException(
                    "Message length not in valid ranges: $dataCount",
                )
            }
        }

        var i = 0

        val l = buffer.length

        // Each codeword is offset by a value derived from its position.
        while (i < l) {
            // The offset is ((n+1)*149 mod 255)+1, with n read from codewords.length on each pass.
            // For n = 10: 11*149 = 1639, mod 255 = 109, plus 1 = 110; a byte of 200 then sums to
            // 310, which the check below folds to 54.
            var value = (context.codewords.length + 1) * 149 % 255 + 1 + buffer[i].code
            if (value > 255) {
                value -= 256
            }
            context.write(value.toChar())
            i++
        }
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getLoadStatus(): LoadStatus {
        return LoadStatus.UNKNOWN
    }

    /**
     * Allocates a fresh bitmap exactly like createBitmap; nothing is taken from a pool.
     */
    override fun createPooledBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * After recycle the bitmap's pixel memory is released, so it must not be drawn or read again.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun getNetworkType(): NetworkType {
        return NetworkType.UNKNOWN
    }

    /**
     * Hands this helper to the provider and casts its result to Adapter; a null result passes
     * through, a non-Adapter throws ClassCastException.
     */
    override fun getAdapter(
        provider: AdapterProvider,
    ): Any? {
        return provider.provide(this) as Adapter<*>?
    }

    /**
     * Both this and isFlagSet expect a Counts instance; any other argument, including null, makes
     * the cast throw.
     */
    fun getCount(key: Any?): Int {
        return (key as Counts).count
    }

    fun isFlagSet(key: Any?): Boolean {
        return (key as Counts).flag
    }

    override fun setLogLevel(level: Int) {
        // No-op.
    }

    /**
     * Looks up a writer by the code FormatUtil.fromInt returns and passes it the original content,
     * format and hints. Codes 9, 12, 13 and any value not listed throw IllegalArgumentException
     * naming the format; a WriterException from the chosen writer propagates. A new writer
     * instance is built on every call.
     */
    @Throws(WriterException::class)
    override fun encodeBarcode(content: String?, format: Int, hints: EnumMap<*, *>?): CodeMatrix {
        return when (FormatUtil.fromInt(format)) {
            0 -> Writer1(27)
            1 -> Writer2()
            2 -> Writer3(2)
            3 -> Writer3(3)
            4 -> Writer3(1)
            5 -> Writer4(28)
            6 -> Writer5(1)
            7 -> Writer5(0)
            8 -> Writer3(0)
            10 -> Writer6(0)
            11 -> Writer7(1)
            14 -> Writer8(0)
            15 -> Writer5(2)
            else -> throw IllegalArgumentException(
                "No encoder available for format ${FormatNames.format(format)}",
            )
        }.encodeBarcode(content, format, hints)
    }

    override fun getPriority(): Priority {
        return Priority.UNKNOWN
    }

    override fun reset() {
        // No-op.
    }

    /**
     * The argument must be an ExecutorService. shutdown refuses new tasks but lets queued and
     * running ones finish, and it returns without waiting for them.
     */
    override fun shutdownExecutor(executor: Any?) {
        executor as ExecutorService

        executor.shutdown()
    }

    /**
     * Resolves the Handle from the container on each call and wraps it in a new ComponentFactory.
     */
    override fun createComponent(container: ComponentContainer): Any {
        return ComponentFactory(container.get(Handle::class.java))
    }

    /**
     * Calls e_2.l four times, with first arguments 6, 5, 7 and 10 and objects each built with 28,
     * only when enabled is true and s_2.a() returns true; otherwise nothing happens.
     */
    override fun registerLoaders(enabled: Boolean) {
        if (enabled) {
            if (s_2.a()) {
                e_2.l(6, Writer1(28))
                e_2.l(5, Loader1(28))
                e_2.l(7, Loader2(28))
                e_2.l(10, Loader3(28))
            }
        }
    }

    /**
     * False for null and for any CharSequence that is not a PrecomputedTextCompat.
     */
    fun isPrecomputed(text: CharSequence?): Boolean {
        return text is PrecomputedTextCompat
    }

    companion object {

        /**
         * Binary-searches the newline-separated rules in [line] for the labels of
         * [ruleset] starting at [exceptOffset], and returns the matching rule.
         */
        @JvmStatic
        fun findMatchingRule(
            line: ByteArray,
            ruleset: Array<ByteArray>,
            exceptOffset: Int,
        ): String? {
            // num_low to num_high is the byte range still searched. It always narrows to whole
            // rules, so every rule, the last included, must end with a newline, and rules must be
            // sorted by this method's unsigned, dot-joined comparison.
            var num_low = 0
            var num_high = line.size

            while (num_low < num_high) {
                var pos = (num_low + num_high) / 2

                // Walks back from the midpoint to the previous newline, or to -1 inside the first
                // rule, so begin is the rule's first byte.
                while (pos > -1 && line[pos] != '\n'.code.toByte()) pos--

                val begin = pos + 1

                // end starts at 1, so each rule is taken to have at least one byte before its
                // newline; afterwards end holds that newline's index.
                var end = 1
                while (line[begin + end] != '\n'.code.toByte()) end++
                end += begin

                val length = end - begin

                // Comparison starts at label row exceptOffset; earlier rows are ignored.
                var currentRow: Int = exceptOffset

                var rowDiff = 0

                var column = 0
                var charIdx = 0
                var result = 0

                // Compare the rule with the labels byte by byte; a '.' stands between labels.
                while (true) {
                    val labelByte: Int
                    // After a row is finished the next compared byte is a '.', and column was set
                    // to -1 so the increment below brings it to 0 for the new row.
                    if (rowDiff != 0) {
                        labelByte = '.'.code
                        rowDiff = 0
                    } else {
                        labelByte = ruleset[currentRow][column].toInt() and 0xFF
                    }

                    // Both sides are compared as unsigned values.
                    result = labelByte - (line[begin + charIdx].toInt() and 0xFF)

                    if (result != 0) {
                        break
                    }

                    charIdx++
                    column++

                    if (charIdx == length) {
                        break
                    }

                    if (ruleset[currentRow].size != column) {
                        continue
                    }

                    // Labels ran out before the rule did.
                    if (currentRow == ruleset.size - 1) {
                        break
                    }

                    currentRow++

                    rowDiff = 1

                    column = -1
                }

                // Negative: search the lower half; positive: search the upper half.
                if (result < 0) {
                    // Excludes this rule and everything after it; num_low = end + 1 below skips
                    // past this rule's newline instead.
                    num_high = pos
                } else if (result > 0) {
                    num_low = end + 1
                } else {
                    // All compared bytes match; the lengths decide.
                    val myRuleLength = length - charIdx

                    // Remaining length of the labels, counting all following rows.
                    var otherRuleLength = ruleset[currentRow].size - column

                    // Later rows are summed by raw size, without their separating dots.
                    for (row in currentRow + 1 until ruleset.size) {
                        otherRuleLength += ruleset[row].size
                    }

                    // Example with labels b and c from offset 0: against rule "b.c", b, '.' and c
                    // match, both remainders are 0, and the rule is returned; against rule "b",
                    // the labels still have 1 byte left, so the search moves to later rules.
                    if (otherRuleLength < myRuleLength) {
                        num_high = pos
                    } else if (otherRuleLength > myRuleLength) {
                        num_low = end + 1
                    } else {
                        // Decodes the rule bytes as UTF-8, without the trailing newline.
                        return String(line, begin, length, StandardCharsets.UTF_8)
                    }
                }
            }

            // No rule matched.
            return null
        }

        /**
         * Decodes a hex string into a [ByteString].
         */
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // Odd lengths throw IllegalArgumentException; an empty string gives an empty
            // ByteString.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            // The character at 2*idx gives the high four bits of byte idx, and the next character
            // gives the low four bits.
            val bytes = ByteArray(hex.length / 2)

            (bytes.indices step 1).forEach { idx ->
                bytes[idx] = (
                    (HexDigit.decode(hex[idx * 2 + 0]) shl 0x4) +
                        HexDigit.decode(hex[idx * 2 + 1])
                    ).toByte()
            }

            return ByteString(bytes)
        }

        /**
         * Constructs a ByteString from a string.
         */
        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val result = ByteString(
                text.toByteArray(Encodings.UTF_8),
            )

            // The source text is kept on the result alongside its encoded bytes.
            result.utf8 = text

            return result
        }
    }
}
