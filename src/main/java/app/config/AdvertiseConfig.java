package app.config;

/**
 * Filter of the Bluetooth scan: an advert is taken when its address bytes carry this priority and
 * power; payloadLength is the number of payload bytes read from it.
 */
public final class AdvertiseConfig {
    private int power;
    private int priority;
    private int span;
    private int payloadLength = 1;

    public int getPower() { return power; }

    public int getPriority() { return priority; }

    public int getSpan() { return span; }

    public int getPayloadLength() { return payloadLength; }

    public static final class Builder {
        private final AdvertiseConfig config = new AdvertiseConfig();

        public Builder setPower(int power) { config.power = power; return this; }

        public Builder setPriority(int priority) { config.priority = priority; return this; }

        public Builder setSpan(int span) { config.span = span; return this; }

        public Builder setPayloadLength(int payloadLength) { config.payloadLength = payloadLength; return this; }

        public AdvertiseConfig build() { return config; }
    }
}
