package discovery.packet;

/**
 * Defines the wired 802.1x security setting present in the advanced discovery packet
 */
public enum Wired8021xSecuritySetting {
    NONE(0x00000000, "None"),
    EAP_TLS(0x00000001, "EAP-TLS"),
    EAP_TTLS(0x00000002, "EAP-TTLS"),
    PEAP(0x00000003, "PEAP");

    private final int code;
    private final String label;

    private Wired8021xSecuritySetting(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Codes outside 0 to 3 fall back to NONE, so they read the same as code 0.
     */
    public static Wired8021xSecuritySetting fromCode(int code) {
        Wired8021xSecuritySetting result = Wired8021xSecuritySetting.NONE;

        for (Wired8021xSecuritySetting item : Wired8021xSecuritySetting.values()) {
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
