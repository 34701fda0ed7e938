/*
 * Maps the two-byte print mode code to a constant whose label is stored in the discovery map; the
 * codes run consecutively from 0 to 11.
 */
package discovery.packet;

/**
 * Defines the printer print mode
 */
public enum PrintMode {
    REWIND(0x00000000, "Rewind"),
    TEAR_OFF(0x00000001, "Tear Off"),
    PEEL_OFF(0x00000002, "Peel Off"),
    PACE(0x00000003, "Pace"),
    CUTTER(0x00000004, "Cutter"),
    DELAYED_CUT(0x00000005, "Delayed Cuts"),
    APPLICATOR(0x00000006, "Applicator"),
    LINERLESS_PEEL(0x00000007, "Linerless Peel"),
    LINERLESS_REWIND(0x00000008, "Linerless Rewind"),
    PARTIAL_CUTTER(0x00000009, "Partial Cutter"),
    RFID(0x0000000A, "RFID"),
    LINERLESS_TEAR(0x0000000B, "Linerless Tear");

    private final int code;
    private final String label;

    private PrintMode(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * A code outside 0 to 11, such as 12, falls back to REWIND and cannot be told apart from a
     * real code 0.
     */
    public static PrintMode fromCode(int code) {
        PrintMode result = PrintMode.REWIND;

        for (PrintMode item : PrintMode.values()) {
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
