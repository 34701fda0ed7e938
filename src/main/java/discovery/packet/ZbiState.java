package discovery.packet;

/**
 * Defines the state of the printer's ZBI interpreter
 */
public enum ZbiState {
    OFF(0x00000000, "Off"),
    RUNNING(0x00000001, "Running");

    private final int code;
    private final String label;

    private ZbiState(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Any code other than 1 returns OFF, the same as code 0.
     */
    public static ZbiState fromCode(int code) {
        ZbiState result = ZbiState.OFF;

        for (ZbiState item : ZbiState.values()) {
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
