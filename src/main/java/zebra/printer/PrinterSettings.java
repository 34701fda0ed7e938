package zebra.printer;

/**
 * Settings of a printer connection.
 */
public interface PrinterSettings {
}
