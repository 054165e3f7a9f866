/*
 * Checks a hex-encoded scan record against a fixed prefix and against salted identity bytes. On a
 * match it returns the payload bytes, salt removed, as colon-separated signed decimals; otherwise
 * it returns "400". The salt is byte 20 of the record.
 */
package app.advertise;

import app.advertise.constants.AdvertiseConstants;
import app.advertise.wrapper.AdvertiserRouter;
import app.config.AdvertiseConfig;

public class PayloadDecoder {
    // 校验扫描到的厂商数据并还原其中的数据，不匹配时返回"400"
    public static String decodePayload(AdvertiseConfig advertiseConfig, String hexString) {
        if (hexString.substring(0, 8).equals("14fff0ff")) {
            byte keyMask = (byte) Integer.parseInt(hexString.substring(40, 42), 16);
            String macHex = hexString.substring(8, 18);
            // Bytes 8, 7, 6, 5 and 4 must equal priority, power and MAC bytes 4, 2 and 0 once the
            // salt is subtracted with byte wrap. With salt 0x10, a byte 0x15 compares as 5.
            if ((byte) ((byte) Integer.parseInt(macHex.substring(8, 10), 16) - keyMask) == AdvertiserRouter.getPriority(advertiseConfig) &&
                    (byte) ((byte) Integer.parseInt(macHex.substring(6, 8), 16) - keyMask) == AdvertiserRouter.getPower(advertiseConfig) &&
                    (byte) ((byte) Integer.parseInt(macHex.substring(4, 6), 16) - keyMask) == AdvertiseConstants.zeroAddress[4] &&
                    (byte) ((byte) Integer.parseInt(macHex.substring(2, 4), 16) - keyMask) == AdvertiseConstants.zeroAddress[2] &&
                    (byte) ((byte) Integer.parseInt(macHex.substring(0, 2), 16) - keyMask) == AdvertiseConstants.zeroAddress[0]) {
                // Reads getPayloadLength() bytes starting at byte 9. The value must be at least 1, since
                // payload[0] is read unconditionally.
                int payloadLength = advertiseConfig.getPayloadLength();
                byte[] payload = new byte[payloadLength];
                for (int i = 0; i < payloadLength; i++) {
                    payload[i] = (byte) ((byte) Integer.parseInt(hexString.substring((i * 2) + 18, ((i + 1) * 2) + 18), 16) - keyMask);
                }
                // Values print as signed bytes, so a result of 0xFF prints -1. Values 1, 2 and 3
                // give "1:2:3".
                String result = payload[0] + "";
                for (int i = 1; i < payloadLength; i++) {
                    result = result + ":" + payload[i];
                }
                return result;
            }
        }
        return "400";
    }
}
