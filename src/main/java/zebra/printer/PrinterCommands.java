package zebra.printer;

/**
 * Commands a printer accepts; the sending methods are declared by {@link StringSender} and {@link GraphicsCallback}.
 */
public interface PrinterCommands {
}
