package zebra.printer;

/**
 * Options of a printer connection.
 */
public interface PrinterOptions {
}
