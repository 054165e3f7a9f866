/*
 * Turns payload bytes into Bluetooth LE manufacturer advertising data. The structured path builds
 * a frame in the shared static buffer, adds a random salt and a checksum, scrambles it twice and
 * leaves 21 bytes in payloadBuffer. The custom path scrambles the caller's bytes in place, and the
 * raw path sends them unchanged. The scrambler is a 7-bit shift register in keyState: encodeBits
 * seeds it, and scramble XORs each data bit, least significant first, with one output bit from
 * nextKeystreamByte. Both static arrays are shared by every instance, so each build overwrites
 * what the previous one left there.
 */
package app.advertise;

import android.bluetooth.le.AdvertiseData;

import com.telvotor.bluetooth.util.DataUtil;

import app.advertise.constants.AdvertiseConstants;

public class AdvertiseDataBuilder {
    /**
     * Working frame of 40 bytes. fillAdvertisePayload uses indices 12 to 32 and zeroes 0 to 32
     * when done, while buildDiyData writes from index 12 but scrambles from index 0.
     */
    public static volatile byte[] buffer = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};
    public static volatile byte[] payloadBuffer = new byte[21];
    /**
     * Register bits, one per element, each 0 or 1; only indices 0 to 6 take part.
     */
    public byte[] keyState = new byte[8];

    public AdvertiseDataBuilder() {
        // The stored MAC must be loaded before any build, because fillHeader copies three of its
        // bytes into every structured frame.
        loadUuidMac();
    }

    public static AdvertiseDataBuilder create() {
        return new AdvertiseDataBuilder();
    }

    /**
     * payload needs at least 7 elements, since indices 0, 1 and 3 to 6 are read.
     */
    public AdvertiseData buildAdvertiseData(byte flag, byte[] payload) {
        fillAdvertisePayload(flag, payload);
        AdvertiseData.Builder advertiseDataBuilder = new AdvertiseData.Builder();
        advertiseDataBuilder.addManufacturerData(65520, payloadBuffer);
        return advertiseDataBuilder.build();
    }

    public AdvertiseData buildDiyData(int flag, byte[] payload, int length) {
        // length may be at most 28, the room left after index 12 in the 40-byte buffer. Scrambling
        // starts at index 0, so 96 keystream bits are used up before the first payload bit.
        System.arraycopy(payload, 0, buffer, 12, length);
        encodeBits((byte) (flag));
        scramble(buffer, (byte) (length + 12));
        // The scrambled bytes overwrite the caller's array, and that array becomes the
        // manufacturer data.
        System.arraycopy(buffer, 12, payload, 0, length);
        AdvertiseData.Builder advertiseDataBuilder = new AdvertiseData.Builder();
        advertiseDataBuilder.addManufacturerData(3953, payload);
        return advertiseDataBuilder.build();
    }

    public AdvertiseData buildRawData(byte[] payload) {
        AdvertiseData.Builder advertiseDataBuilder = new AdvertiseData.Builder();
        advertiseDataBuilder.addManufacturerData(3953, payload);
        return advertiseDataBuilder.build();
    }


    // 组装并加扰广播数据，结果写入payloadBuffer
    public final void fillAdvertisePayload(byte flag, byte[] payload) {
        fillHeader(payload);
        buffer[26] = flag;
        buffer[27] = payload[3];
        buffer[28] = payload[4];
        buffer[29] = payload[5];
        buffer[30] = payload[6];
        // Salt: Math.random() * 250 gives 0 to 249, the byte cast turns 128 to 249 negative, and
        // the 0x7F mask yields 0 to 127. For example 200 casts to -56 and masks to 72.
        buffer[32] = (byte) (Math.random() * 250);
        buffer[32] = (byte) (0x7F & buffer[32]);
        // The salt never ends as 37, 38 or 39; these become 27, 48 and 59.
        if (buffer[32] == 37) {
            buffer[32] = 27;
        }
        if (buffer[32] == 38) {
            buffer[32] = 48;
        }
        if (buffer[32] == 39) {
            buffer[32] = 59;
        }
        // Byte-wrapped sum of bytes 21 to 30, so a sum of 300 is stored as 44.
        buffer[31] = 0;
        for (byte i = 21; i < 31; i++) {
            buffer[31] += buffer[i];
        }
        buffer[21] += buffer[32];
        buffer[22] += buffer[32];
        buffer[23] += buffer[32];
        buffer[24] += buffer[32];
        buffer[25] += buffer[32];
        buffer[26] += buffer[32];
        buffer[27] += buffer[32];
        buffer[28] += buffer[32];
        buffer[29] += buffer[32];
        buffer[30] += buffer[32];
        buffer[31] += buffer[32];
        // Bytes 22, 24, 26 and 27 get an extra pass seeded by the salt. payloadBuffer serves as
        // scratch space here, before it receives the final output.
        payloadBuffer[0] = buffer[22];
        payloadBuffer[1] = buffer[24];
        payloadBuffer[2] = buffer[26];
        payloadBuffer[3] = buffer[27];
        encodeBits((byte) (buffer[32]));
        scramble(payloadBuffer, (byte) 4);
        buffer[22] = payloadBuffer[0];
        buffer[24] = payloadBuffer[1];
        buffer[26] = payloadBuffer[2];
        buffer[27] = payloadBuffer[3];
        // Second pass uses the fixed seed 37 over bytes 0 to 32, so the salt at 32 is scrambled
        // too.
        encodeBits((byte) (37));
        scramble(buffer, (byte) 33);
        for (byte i = 0; i < 21; i++) {
            payloadBuffer[i] = buffer[i + 12];
        }
        // Bytes 33 to 39 are not cleared.
        for (byte i = 0; i < 33; i++) {
            buffer[i] = 0;
        }
    }

    // 用种子的低6位设置移位寄存器初始状态
    public final void encodeBits(byte zero) {
        // Element 0 is always 1, and elements 1 to 6 take bits 5 down to 0 of the seed. Seed 37
        // (binary 100101) gives 1,1,0,0,1,0,1.
        keyState[0] = 1;
        for (byte i = 1; i < 7; i++) {
            keyState[i] = (byte) (zero >> (6 - i) & 0x01);
        }
    }

    // 用移位寄存器产生的比特流逐位异或数据
    public final void scramble(byte[] payload, byte length) {
        byte keyStream;
        byte temp;
        for (byte i = 0; i < length; i++) {
            temp = 0;
            for (byte j = 0; j < 8; j++) {
                keyStream = nextKeystreamByte();
                // Each keystream value is 0 or 1, and & binds tighter than ^, so bit j flips when
                // the register outputs 1. The bits sit in distinct positions, so adding them acts
                // as OR. Scrambling again with the same seed restores the data.
                temp += (byte) (((payload[i] >> j) & 0x01 ^ keyStream) << j);
            }
            payload[i] = temp;
        }
    }

    public final void fillHeader(byte[] payload) {
        buffer[12] = reverseBits(AdvertiseConstants.payload[0]);
        buffer[13] = reverseBits(AdvertiseConstants.payload[1]);
        buffer[14] = reverseBits(AdvertiseConstants.payload[2]);
        buffer[15] = reverseBits(AdvertiseConstants.payload[6]);
        buffer[16] = reverseBits(AdvertiseConstants.payload[5]);
        buffer[17] = reverseBits(AdvertiseConstants.payload[4]);
        buffer[18] = reverseBits(AdvertiseConstants.payload[3]);
        buffer[19] = (byte) (0xCF);
        buffer[20] = (byte) (0x0C);
        buffer[21] = (byte) (AdvertiseConstants.zeroAddress[0]);
        buffer[22] = (byte) (AdvertiseConstants.zeroAddress[2]);
        buffer[23] = (byte) (AdvertiseConstants.zeroAddress[4]);
        buffer[24] = (byte) (payload[0]);
        buffer[25] = (byte) (payload[1]);
    }

    public final byte nextKeystreamByte() {
        // The register rotates: old element 6 moves to element 0 and is returned, and the feedback
        // (elements 3 XOR 6) enters at element 4.
        byte feedback = (byte) (keyState[3] ^ keyState[6]);
        keyState[3] = keyState[2];
        keyState[2] = keyState[1];
        keyState[1] = keyState[0];
        keyState[0] = keyState[6];
        keyState[6] = keyState[5];
        keyState[5] = keyState[4];
        keyState[4] = feedback;
        return keyState[0];
    }

    public final byte reverseBits(byte value) {
        byte result = 0;
        // Moves bit i to bit 7 - i, so 0x01 becomes 0x80 and 0xC0 becomes 0x03. On negative input,
        // sign extension only fills bits that are never read.
        for (byte i = 0; i < 8; i++) {
            result <<= 1;
            if ((value & 0x01) != 0) {
                result |= 1;
            }
            value >>= 1;
        }
        return result;
    }


    public final void loadUuidMac() {
        String uuidMac = DataUtil.getAppDataBean().UUidMac;
        if (uuidMac != null) {

            // Each colon-separated part is parsed as hex and cast to byte, so "FF" stores -1. A
            // null value leaves zeroAddress unchanged. A non-hex part, or more parts than
            // zeroAddress holds, throws.
            String list[] = uuidMac.split(":");
            for (int i = 0; i < list.length; i++) {
                AdvertiseConstants.zeroAddress[i] = (byte) Integer.parseInt(list[i], 16);
            }
        }
    }

}
