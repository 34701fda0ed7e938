/*
 * Declares a single call that sends a string to the printer.
 */
package zebra.printer;

public interface StringSender {
    void send(String string) throws comm.PrinterException;
}
