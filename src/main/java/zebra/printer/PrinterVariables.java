package zebra.printer;

/**
 * Gets or sets printer variables with the commands {@code ! U1 getvar "name"} and {@code ! U1 setvar "name" "value"}.
 */
public abstract class PrinterVariables {
    /**
     * Gets a printer variable using the connection's own timeouts.
     */
    public static String getVar(String name, comm.Connection connection) throws comm.PrinterException {
        // Uses the connection's own maximum read timeout and data wait time.
        int timeout = connection.getMaxReadTimeout();
        int sleepTime = connection.getDataWaitTime();
        return getVarWithTimeout(name, connection, timeout, sleepTime);
    }

    /**
     * Gets a printer variable.
     */
    public static String getVarWithTimeout(String name, comm.Connection connection, int timeout, int sleepTime) throws comm.PrinterException {
        // The name is placed between quotes as given, and the command ends with CR LF.
        String data = "! U1 getvar \"" + name + "\"\r\n";
        byte[] responseArray = transport.ConnectionWrapper.wrap(connection).sendAndReadResponse(
                data.getBytes(), timeout, sleepTime, new transport.ResponseValidator());
        // The response bytes are decoded with the platform default charset before cleaning.
        return text.StringUtil.cleanResponse(new String(responseArray));
    }

    /**
     * Sets a printer variable.
     */
    public static void setVar(String name, String value, comm.Connection connection) throws comm.PrinterException {
        String var = "! U1 setvar \"" + name + "\" \"" + value + "\"\r\n";
        // Only writes the command; no response is read.
        transport.ConnectionWrapper.wrap(connection).write(var.getBytes());
    }
}
