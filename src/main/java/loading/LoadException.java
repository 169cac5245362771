package loading;

/** A level file that could not be read. */
public class LoadException extends Exception {
    public LoadException(String path, Throwable cause) {
        // The message names the path, and the cause keeps the parse or I/O error.
        super("cannot load " + path, cause);
    }
}
