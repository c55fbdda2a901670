// Stand-in for Instant Run's runtime (not served): only the member that the project calls.
package com.android.tools.ir.runtime;

/**
 * A replacement class version that a patched class hands its calls to, by method signature.
 */
public interface IncrementalChange {
    Object _access$dispatch(String signature, Object... args);
}
