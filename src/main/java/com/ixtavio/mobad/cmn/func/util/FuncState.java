/*
 * Process-wide SDK flags, kept volatile so other threads see each write; ads start out enabled.
 */
package com.ixtavio.mobad.cmn.func.util;

/** Global SDK state. */
final class FuncState {
    static volatile boolean initialized;
    static volatile boolean adEnabled = true;
    static volatile String configValue;

    private FuncState() {}
}
