/*
 * Computes the CRC-16/CCITT-FALSE checksum of a byte array, and getCrc splits such a checksum into
 * two two-digit hex strings.
 */
package com.telvotor.bluetooth.util;

import app.shrink.annotation.api.keep.KeepClass;

/**
 * CRC16计算方法(CRC16 calculation method)
 */
@KeepClass
public class CRC16Util {

    /**
     * CRC16_CCITT_FALSE over the whole buffer
     */
    public static int calcCrc16(byte[] buffer) {
        return crc16_ccitt_false(buffer, 0, buffer.length);
    }

    /**
     * CRC16_CCITT_FALSE
     */
    private static int crc16_ccitt_false(byte[] bytes, int offset, int len) {

        // Uses initial value 0xFFFF and polynomial 0x1021, processes bits most significant first
        // and applies no final XOR. An empty buffer returns 0xFFFF, and the standard check input
        // "123456789" gives 0x29B1.
        int crc = 0xFFFF;
        int polynomial = 0x1021;
        for (int index = offset; index < len + offset; index++) {
            byte b = bytes[index];
            for (int i = 0; i < 8; i++) {
                boolean bit = ((b >> (7 - i) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                crc <<= 1;
                if (c15 ^ bit) {
                    crc ^= polynomial;
                }
            }
        }
        crc &= 0xffff;
        return crc;
    }

    /**
     * 检验码获取(Getting the check code)
     *
     * @return String[]
     */
    public static String[] getCrc(int crc) {

        // Expects a value from 0 to 0xFFFF, as calcCrc16 returns: 0x29B1 becomes "29b1" and splits
        // into {"29", "b1"}.
        String strCrc = String.format("%04x", crc);

        String crc1 = strCrc.substring(0, 2);
        String crc2 = strCrc.substring(2, 4);

        return new String[]{crc1, crc2};
    }
}
