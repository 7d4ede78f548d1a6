package com.ixtavio.mobad;

/** The ad server's on/off switch of a product. */
public class SwitchConfig {
    private final boolean enabled;

    public SwitchConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() { return enabled; }
}
