/*
 * Converts between bytes, 8-character bit strings and hexadecimal text using Integer parsing and
 * formatting; the methods share no state.
 */
package com.telvotor.bluetooth.util;

import app.shrink.annotation.api.keep.KeepClass;

@KeepClass
public class HexUtil {

    /**
     * byte对象转换成8位byte字符串
     */
    public static String byteToBitString(byte b) {
        // Each shift keeps one bit, most significant first, so 5 gives "00000101" and -1 gives
        // "11111111".
        return ""
                + (byte) ((b >> 7) & 0x1) + (byte) ((b >> 6) & 0x1)
                + (byte) ((b >> 5) & 0x1) + (byte) ((b >> 4) & 0x1)
                + (byte) ((b >> 3) & 0x1) + (byte) ((b >> 2) & 0x1)
                + (byte) ((b >> 1) & 0x1) + (byte) ((b >> 0) & 0x1);
    }

    /**
     * 把8位byte字符串转成byte
     */
    public static byte bitStringToByte(String value) {
        if (null == value) {
            throw new RuntimeException("when bit string convert to byte, Object can not be null!");
        }
        if (8 != value.length()) {
            throw new RuntimeException("bit string'length must be 8");
        }
        try {
            // A leading '1' subtracts 256 to get the signed value, so "11111111" gives 255 - 256 =
            // -1. A leading character other than 0 or 1 returns 0 without checking the rest.
            if (value.charAt(0) == '0') { //正数
                return (byte) Integer.parseInt(value, 2);
            } else if (value.charAt(0) == '1') { //负数
                return (byte) (Integer.parseInt(value, 2) - 256);
            } else {
                return (byte) 0;
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("bit string convert to byte failed, byte String must only include 0 and 1!");
        }
    }


    private static byte reverse(byte x) {
        // Mirrors the bit order by swapping adjacent bits, then pairs, then nibbles, so 0x01
        // becomes 0x02, then 0x08, then 0x80 (-128).
        x = (byte) (((x & 0x55) << 1) | ((x & 0xAA) >> 1));
        x = (byte) (((x & 0x33) << 2) | ((x & 0xCC) >> 2));
        x = (byte) (((x & 0x0F) << 4) | ((x & 0xF0) >> 4));
        return x;
    }

    /**
     * 十六进制字符串转十进制（Hexadecimal string to decimal）
     *
     * @param hx String
     * @return int
     */
    public static int toHexInt(String hx) {

        return Integer.parseInt(hx, 16);
    }

    /**
     * 十进制转十六进制（Decimal to hexadecimal）
     *
     * @param hx int
     * @return String
     */
    public static String toHexStr(int hx) {

        // Output is lowercase and unpadded, and negative values come out as 8-digit two's
        // complement, so -1 gives "ffffffff".
        return Integer.toHexString(hx);
    }

    /**
     * bytes 转成十六进制字符串（bytes to hex string）
     */
    public static String toHexString(byte[] b) {
        StringBuilder buffer = new StringBuilder("");
        // Returns null rather than an empty string for a null or empty array. Otherwise each byte
        // becomes two lowercase digits, so {0x0A, (byte) 0xFF} gives "0aff".
        if (b == null || b.length <= 0) {
            return null;
        }
        for (int i = 0; i < b.length; i++) {
            int v = b[i] & 0xFF;// & 0xFF 将byte值无差异转成int
            String hv = Integer.toHexString(v);// hv 为 b[i]的十六进制字符串
            if (hv.length() < 2) {// 如果b[i]的十六进制字符串长度只有1，则补0
                buffer.append(0);
            }
            buffer.append(hv);
        }
        return buffer.toString().toLowerCase();
    }
}
