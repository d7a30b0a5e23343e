// Stand-in for Rhino's typed arrays: int16, float32 and float64 views over an array buffer.
package org.mozilla.javascript.typedarrays

import org.mozilla.javascript.Scriptable

class NativeArrayBuffer(val buffer: ByteArray)

/**
 * Holds buffer, offset and length only; Rhino's typed array views also read and write elements.
 */
abstract class NativeTypedArrayView<T>(val arrayBuffer: NativeArrayBuffer?, val offset: Int, val length: Int) : Scriptable {
    fun interface TypedArrayConstructable {
        fun construct(buffer: NativeArrayBuffer?, offset: Int, length: Int): NativeTypedArrayView<*>
    }

    fun interface RealThis {
        fun realThis(thisObj: Scriptable?): NativeTypedArrayView<*>
    }
}

class NativeInt16Array(buffer: NativeArrayBuffer?, offset: Int, length: Int) : NativeTypedArrayView<Short>(buffer, offset, length)

class NativeFloat32Array(buffer: NativeArrayBuffer?, offset: Int, length: Int) : NativeTypedArrayView<Float>(buffer, offset, length)

class NativeFloat64Array(buffer: NativeArrayBuffer?, offset: Int, length: Int) : NativeTypedArrayView<Double>(buffer, offset, length)
