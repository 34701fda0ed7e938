// Stand-in for the printer SDK's DiscoveredPrinter, which can't be had here (the SDK is not served by any reachable registry).
package com.zebra.sdk.printer.discovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A printer found by discovery, described by the attributes its discovery packet carried.
 */
public abstract class DiscoveredPrinter {

    protected final Map<String, String> discoSettings;

    protected DiscoveredPrinter(Map<String, String> discoSettings) {
        this.discoSettings = discoSettings == null ? new HashMap<String, String>() : new HashMap<>(discoSettings);
    }

    /**
     * Returns the discovery attributes by name, e.g. "ADDRESS" or "PRODUCT_NAME". The map cannot be
     * changed.
     */
    public Map<String, String> getDiscoveryDataMap() {
        return Collections.unmodifiableMap(discoSettings);
    }
}
