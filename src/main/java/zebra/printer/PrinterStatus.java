package zebra.printer;

/**
 * Status of a printer connection; the status itself is read through {@link ZebraPrinter#getCurrentStatus()}.
 */
public interface PrinterStatus {
}
