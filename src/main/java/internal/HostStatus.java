package internal;

import comm.Connection;
import comm.PrinterException;
import zebra.printer.PrinterBase;
import zebra.printer.PrinterVariables;

/**
 * The printer's current status, read from its host status ("device.host_status", the answer to
 * ~HS): three comma-separated strings whose flags are set to 1 when the condition holds.
 * <ul>
 * <li>headOpen: head open (string 2, field 3)</li>
 * <li>headTemperatureOutOfRange: head temperature out of range, under or over (string 1, fields 11 and 12)</li>
 * <li>paperOut: paper out (string 1, field 2)</li>
 * <li>ribbonOut: ribbon out (string 2, field 4)</li>
 * <li>receiveBufferFull: receive buffer full (string 1, field 6)</li>
 * <li>paused: paused (string 1, field 3)</li>
 * </ul>
 * The printer is ready when none of them is set.
 */
public class HostStatus extends PrinterBase {

    private static final int PAPER_OUT = 1;
    private static final int PAUSED = 2;
    private static final int BUFFER_FULL = 5;
    private static final int UNDER_TEMPERATURE = 10;
    private static final int OVER_TEMPERATURE = 11;
    private static final int HEAD_OPEN = 14;
    private static final int RIBBON_OUT = 15;

    public HostStatus(Connection connection) throws PrinterException {
        super(connection);
    }

    @Override
    protected void readStatus() throws PrinterException {
        String status = PrinterVariables.getVar("device.host_status", connection);
        // STX and ETX frame each string when the answer comes from ~HS.
        String[] fields = status.replace('\u0002', ' ').replace('\u0003', ' ').trim().split("\\s*[,\\r\\n]+\\s*");
        if (fields.length <= RIBBON_OUT) {
            throw new PrinterException("Unexpected host status: " + status);
        }
        this.headOpen = isSet(fields[HEAD_OPEN]);
        this.headTemperatureOutOfRange = isSet(fields[UNDER_TEMPERATURE]) || isSet(fields[OVER_TEMPERATURE]);
        this.paperOut = isSet(fields[PAPER_OUT]);
        this.ribbonOut = isSet(fields[RIBBON_OUT]);
        this.receiveBufferFull = isSet(fields[BUFFER_FULL]);
        this.paused = isSet(fields[PAUSED]);
    }

    private static boolean isSet(String field) {
        return field.trim().equals("1");
    }
}
