package zebra.printer;

/**
 * Thrown when a string is not a valid printer language.
 */
@SuppressWarnings("serial")
public class PrinterLanguageException extends Exception {
    /**
     * Constructs a new exception with the specified detail message.
     *
     * @param message the detail message.
     */
    public PrinterLanguageException(String message) {
        // Carries a message only, with no cause attached.
        super(message);
    }
}
