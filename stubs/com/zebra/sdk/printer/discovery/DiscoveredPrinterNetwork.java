// Stand-in for the printer SDK's DiscoveredPrinterNetwork, which can't be had here (the SDK is not served by any reachable registry).
package com.zebra.sdk.printer.discovery;

import java.util.Map;

/**
 * A printer found on the network, built from the attribute map of its discovery packet.
 */
public class DiscoveredPrinterNetwork extends DiscoveredPrinter {

    @SuppressWarnings("unchecked")
    public DiscoveredPrinterNetwork(Map discoSettings) {
        super((Map<String, String>) discoSettings);
    }
}
