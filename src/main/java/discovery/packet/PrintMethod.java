/*
 * Maps the two-byte print method code to one of two constants, whose label goes into the discovery
 * map.
 */
package discovery.packet;

/**
 * Defines the printer print method
 */
public enum PrintMethod {
    DIRECT_THERMAL(0x00000000, "Direct Thermal"),
    THERMAL_TRANSFER(0x00000001, "Thermal Transfer");

    private final int code;
    private final String label;

    private PrintMethod(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Any code other than 1, for example 2, falls back to DIRECT_THERMAL.
     */
    public static PrintMethod fromCode(int code) {
        PrintMethod result = PrintMethod.DIRECT_THERMAL;

        for (PrintMethod item : PrintMethod.values()) {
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
