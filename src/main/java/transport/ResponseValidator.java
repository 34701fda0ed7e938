package transport;

/**
 * Tells when a printer's answer to a getvar command is complete: the value comes between double
 * quotes, so the answer is complete once two quotes have been received.
 */
public class ResponseValidator {

    public boolean isResponseComplete(byte[] response) {
        int quotes = 0;
        for (byte b : response) {
            if (b == '"') {
                quotes++;
            }
        }
        return quotes >= 2;
    }
}
