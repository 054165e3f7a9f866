package app.sdk

/**
 * Scrambles the 19 payload bytes of a 26-byte Bluetooth frame the way AdvertiseDataBuilder whitens
 * its buffer: a 7-bit shift register, seeded from the low 6 bits of the seed, XORs the data bit by
 * bit, and every byte then goes out bit-reversed. A received frame is undone the other way round:
 * table reverses the bits back and transform runs the same register over the bytes again.
 */
object PacketCrypto {
    private val keyState = ByteArray(7)

    /** Bit-reversed value of each byte value (reversing twice gives the byte back). */
    val table = IntArray(256) { v -> (0 until 8).fold(0) { r, i -> r or ((v shr i and 1) shl (7 - i)) } }

    fun setSeed(seed: Byte) {
        keyState[0] = 1
        for (i in 1 until 7) keyState[i] = (seed.toInt() shr (6 - i) and 1).toByte()
    }

    fun seed(seed: Int) = setSeed(seed.toByte())

    fun scramble(data: ByteArray, length: Int) {
        for (i in 0 until length) {
            var t = 0
            for (j in 0 until 8) t = t or (((data[i].toInt() shr j) and 1 xor nextBit()) shl j)
            data[i] = t.toByte()
        }
    }

    fun encryptBlock(data: ByteArray, length: Int) = scramble(data, length)

    fun transform(data: ByteArray, length: Byte) = scramble(data, length.toInt())

    fun encode(b: Byte): Byte = table[b.toInt() and 0xff].toByte()

    fun encryptByte(b: Byte): Byte = encode(b)

    /** Sum of the bytes, low 8 bits. */
    fun checksum(data: ByteArray): Int = data.sumOf { it.toInt() and 0xff } and 0xff

    private fun nextBit(): Int {
        val feedback = keyState[3].toInt() xor keyState[6].toInt()
        keyState[3] = keyState[2]
        keyState[2] = keyState[1]
        keyState[1] = keyState[0]
        keyState[0] = keyState[6]
        keyState[6] = keyState[5]
        keyState[5] = keyState[4]
        keyState[4] = feedback.toByte()
        return keyState[0].toInt()
    }
}
