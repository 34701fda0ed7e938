// Stand-in for the printer SDK's DiscoveryPacketDecodeException, which can't be had here (the SDK is not served by any reachable registry).
package com.zebra.sdk.printer.discovery;

/**
 * Thrown when a discovery packet cannot be decoded.
 */
@SuppressWarnings("serial")
public class DiscoveryPacketDecodeException extends Exception {

    public DiscoveryPacketDecodeException(String message) {
        super(message);
    }
}
