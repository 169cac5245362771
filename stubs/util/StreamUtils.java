package util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the 2D engine's stream helpers.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes the stream if there is one, ignoring a failure to close. */
    public static void close(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // nothing left to do with a stream that will not close
        }
    }
}
