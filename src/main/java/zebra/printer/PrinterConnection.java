/*
 * Combines printer, settings, tools, status and options interfaces into one type.
 */
package zebra.printer;

public interface PrinterConnection extends ZebraPrinter, PrinterSettings, tools.ExtendedTools, PrinterStatus, PrinterOptions {
}
