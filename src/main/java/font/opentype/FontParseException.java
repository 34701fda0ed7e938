package font.opentype;

/**
 * Thrown when a font's layout tables cannot be read.
 */
@SuppressWarnings("serial")
public class FontParseException extends Exception {

    public FontParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
