/*
 * Turns a raw device byte array into a DeviceBean. toHex renders the bytes as lowercase hex text,
 * and parseDevice cuts fixed character ranges from that text.
 */
package app.device.codec

import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.ExtensionsBean
import okhttp3.internal.and

object DeviceParser {
    fun toHex(bArr: ByteArray?): String? {
        val stringBuffer = StringBuilder("")
        if (bArr == null || bArr.isEmpty()) {
            return null
        }
        for (b in bArr) {
            // Masking with 255 gives 0..255. For example, byte -1 becomes "ff", and byte 10
            // becomes "a", which is padded to "0a" below.
            val hexString = Integer.toHexString(b and 255)
            if (hexString.length < 2) {
                stringBuffer.append(0)
            }
            stringBuffer.append(hexString)
        }
        return stringBuffer.toString()
    }

    fun parseDevice(bArr: ByteArray): DeviceBean {
        val deviceBean = DeviceBean()
        val toHex: String? = toHex(bArr)
        // Hex characters 4–10 are bytes 2–4. A null or empty input fails the !! here, and input
        // shorter than 12 bytes throws on the substrings.
        deviceBean!!.devId = toHex!!.substring(4, 10)
        val substring: String = toHex.substring(14, 16)
        val extensionsBean = ExtensionsBean()
        extensionsBean!!.extensions = HashMap()
        extensionsBean!!.extensions!!.put("type", substring)
        // Byte 11 is stored as decimal text, so "0a" becomes "10".
        extensionsBean!!.extensions!!.put(
            "peiNet",
            Integer.valueOf(toHex.substring(22, 24), 16).toString()
        )
        deviceBean!!.extensions = extensionsBean
        // Only the "33" branch sets deviceBean.type. It reads hex characters 18–22 as base 10, so
        // "0102" gives "102", and any a–f digit throws NumberFormatException.
        when (substring) {
            "EE", "ee" -> {}
            "5A", "5a" -> {}
            "33" -> deviceBean!!.type = Integer.valueOf(
                toHex.substring(18, 22),
                10
            ).toString()
        }
        return deviceBean
    }
}
