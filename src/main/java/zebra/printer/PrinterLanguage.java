/*
 * Names three printer languages and turns a free-form language string into one of them, ignoring
 * case.
 */
package zebra.printer;

public enum PrinterLanguage {
    ZPL("ZPL"),
    CPCL("CPCL"),
    LINE_PRINT("LINE_PRINT");

    private final String value;

    PrinterLanguage(String value) {
        this.value = value;
    }

    public static PrinterLanguage parse(String language) throws PrinterLanguageException {
        try {
            if (language == null) {
                // A null input is replaced so that it fails the lookup and appears in the
                // exception message.
                language = "<null>";
            }
            String upper = language.toUpperCase();
            if (upper.contains("ZPL")) {
                // any name containing ZPL is taken as ZPL
                upper = "ZPL";
            }
            // valueOf needs an exact constant name: "cpcl" gives CPCL, but "line print" fails and
            // becomes PrinterLanguageException.
            return PrinterLanguage.valueOf(upper);
        } catch (Exception e) {
            throw new PrinterLanguageException(language + " is not a valid Zebra printer language");
        }
    }

    @Override
    public String toString() {
        return this.value;
    }
}
