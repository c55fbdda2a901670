// Stand-in for Instant Run's runtime (not served): only the member that the project calls.
package com.android.tools.ir.runtime;

/**
 * Thrown when a patched class is asked for a method signature it does not know.
 */
public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
