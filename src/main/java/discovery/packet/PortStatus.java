package discovery.packet;

/**
 * Defines the port status reported by a discovery packet
 */
public enum PortStatus {
    ONLINE(0x00000000, "Online"),
    PAPER_OUT(0x00000001, "Paper Out"),
    PAPER_JAMMED(0x00000002, "Paper Jammed"),
    DOOR_OPEN(0x00000003, "Door Open"),
    PRINTER_ERROR(0x00000004, "Printer Error");

    private final int code;
    private final String label;

    private PortStatus(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Codes that match no status fall back to PRINTER_ERROR. For example, 9 gives "Printer Error".
     */
    public static PortStatus fromCode(int code) {
        PortStatus result = PortStatus.PRINTER_ERROR;

        for (PortStatus item : PortStatus.values()) {
            if (item.getCode() == code) {
                result = item;
                break;
            }
        }

        return result;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }
}
