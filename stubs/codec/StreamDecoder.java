package codec;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the maker's .tex asset decoder. The .tex files here are plain PNGs, so the stream
 * passes through unchanged.
 */
public class StreamDecoder {
    public InputStream decode(InputStream in) throws IOException {
        return in;
    }
}
