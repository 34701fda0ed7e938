package zebra.printer;

/**
 * Kind of printer.
 */
public enum PrinterType {
    UNKNOWN
}
