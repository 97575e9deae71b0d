package unnamed;

/**
 * How log lines are laid out: thread info, how many stack methods to show and from which
 * offset, and the tag. Built with {@link #newBuilder()}.
 */
public class LogFormatConfig {

    public final boolean showThreadInfo;
    public final int methodCount;
    public final int methodOffset;
    public final String tag;

    private LogFormatConfig(Builder builder) {
        this.showThreadInfo = builder.showThreadInfo;
        this.methodCount = builder.methodCount;
        this.methodOffset = builder.methodOffset;
        this.tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of {@link LogFormatConfig}. */
    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset = 0;
        private String tag = "";

        public Builder showThreadInfo(boolean show) {
            this.showThreadInfo = show;
            return this;
        }

        public Builder methodCount(int count) {
            this.methodCount = count;
            return this;
        }

        public Builder methodOffset(int offset) {
            this.methodOffset = offset;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogFormatConfig build() {
            return new LogFormatConfig(this);
        }
    }
}
