package app.config;

/**
 * One payload to advertise: its bytes, the scrambling seed (level) of the DIY frames and the gap
 * between throttled sends (period, ms).
 */
public final class PayloadConfig {
    private byte[] data = new byte[0];
    private int level = 37;
    private int period = 50;

    public byte[] getData() { return data; }

    public int getLevel() { return level; }

    public int getPeriod() { return period; }

    public static final class Builder {
        private final PayloadConfig config = new PayloadConfig();

        public Builder setData(byte[] data) { config.data = data; return this; }

        public PayloadConfig build() { return config; }
    }
}
