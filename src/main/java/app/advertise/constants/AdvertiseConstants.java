package app.advertise.constants;

/**
 * The fixed header bytes of an advert (payload: defaultPayload or alternatePayload, chosen by the
 * service flags) and the address bytes (zeroAddress, replaced from the saved UUID/MAC).
 */
public final class AdvertiseConstants {
    public static final byte[] defaultPayload = {(byte) 0x71, (byte) 0x0F, (byte) 0x55, (byte) 0x65, (byte) 0x88, (byte) 0x00, (byte) 0x01};
    public static final byte[] alternatePayload = {(byte) 0x71, (byte) 0x0F, (byte) 0x55, (byte) 0x56, (byte) 0x80, (byte) 0x00, (byte) 0x02};
    public static byte[] payload = defaultPayload;
    public static final byte[] zeroAddress = new byte[6];

    private AdvertiseConstants() {}
}
