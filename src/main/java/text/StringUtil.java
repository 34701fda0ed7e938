package text;

/**
 * Text helpers for printer answers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Trims a getvar answer and removes the double quotes around its value. For example,
     * "\"zpl\"\r\n" gives "zpl". An answer without quotes is only trimmed.
     */
    public static String cleanResponse(String response) {
        String result = response.trim();
        if (result.startsWith("\"")) {
            result = result.substring(1);
        }
        if (result.endsWith("\"")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
