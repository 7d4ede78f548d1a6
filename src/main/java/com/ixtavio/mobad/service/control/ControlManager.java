package com.ixtavio.mobad.service.control;

/** The SDK's server-pushed control config as reported with statistics; none is pushed in this build (defaults). */
public final class ControlManager {
    private static final ControlManager INSTANCE = new ControlManager();

    public static ControlManager getInstance() {
        return INSTANCE;
    }

    public String getConfigVersion() {
        return "";
    }

    public String getConfigId() {
        return "";
    }

    public boolean isSecondaryReportEnabled() {
        return false;
    }

    public boolean isReportEnabled() {
        return true;
    }

    public ReportControl getReportControl() {
        return null;
    }

    public static class ReportControl {
        public String value;
    }
}
