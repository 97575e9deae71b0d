package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 text encoding of binary data: {@link #encoding()} writes wrapped lines,
 * {@code encoding().configured()} one unwrapped line; {@link #decoding()} reads either.
 */
public class TextEncoding {

    public static Encoder encoding() {
        return new Encoder(true);
    }

    public static Decoder decoding() {
        return new Decoder();
    }

    /** Writes bytes as Base64 text. */
    public static class Encoder {
        private final boolean wrapLines;

        private Encoder(boolean wrapLines) {
            this.wrapLines = wrapLines;
        }

        /** The encoder set up for single-line output (no line breaks). */
        public Encoder configured() {
            return new Encoder(false);
        }

        public String encode(byte[] data) {
            Base64.Encoder encoder = wrapLines ? Base64.getMimeEncoder() : Base64.getEncoder();
            return encoder.encodeToString(data);
        }
    }

    /** Reads Base64 text, with or without line breaks. */
    public static class Decoder {
        private Decoder() {
        }

        public byte[] decode(String text) {
            return Base64.getMimeDecoder().decode(text.getBytes(StandardCharsets.US_ASCII));
        }
    }
}
