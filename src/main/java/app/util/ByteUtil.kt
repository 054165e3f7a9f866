package app.util

object ByteUtil {
    /** UTF-8 bytes of s (none for null). */
    fun toBytes(s: String?): ByteArray = s?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
}
