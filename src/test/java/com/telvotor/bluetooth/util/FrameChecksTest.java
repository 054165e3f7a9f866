/*
 * Checks the CRC16 and hex helpers: the check value of `"123456789"`, hex strings and bit strings.
 */
package com.telvotor.bluetooth.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The CRC16 and hex rules that every Bluetooth frame goes through. */
public class FrameChecksTest {

    @Test
    public void crc16IsCcittFalse() {
        // `0x29B1` is the standard CCITT-FALSE check value; empty input returns the initial value
        // `0xFFFF`; `getCrc` gives the high byte first.
        assertEquals(0x29B1, CRC16Util.calcCrc16("123456789".getBytes(StandardCharsets.US_ASCII)));
        assertEquals(0xFFFF, CRC16Util.calcCrc16(new byte[0]));
        assertArrayEquals(new String[]{"0a", "3f"}, CRC16Util.getCrc(0x0A3F));
    }

    @Test
    public void hexAndBitStrings() {
        assertEquals("0aff10", HexUtil.toHexString(new byte[]{0x0A, (byte) 0xFF, 0x10}));
        // Empty input gives null, not an empty string; `-1` prints as its 32-bit two's complement.
        assertNull(HexUtil.toHexString(new byte[0]));
        assertEquals("10100101", HexUtil.byteToBitString((byte) 0xA5));
        assertEquals((byte) 0xA5, HexUtil.bitStringToByte("10100101"));
        assertEquals(0x7f, HexUtil.toHexInt("7f"));
        assertEquals("ffffffff", HexUtil.toHexStr(-1));
    }

    @Test(expected = RuntimeException.class)
    public void bitStringOfWrongLengthIsRefused() {
        // A bit string shorter than eight characters must throw.
        HexUtil.bitStringToByte("101");
    }
}
