/*
 * Base for reporters of a preloaded ad. The package name and request id are fixed at construction.
 * Both abstract methods take the same arguments in the same order.
 */
package com.ixtavio.mobad.preload;

/** Base of the reporters of a preloaded ad's exposure and click. */
public abstract class AbstractReporter {
    protected final String pkgName;
    protected final long requestId;

    public AbstractReporter(String pkgName, long requestId) {
        this.pkgName = pkgName;
        this.requestId = requestId;
    }

    public abstract void reportExposure(String traceId, long realPrice, String dspId, int adPositionId, long adIdt, String ecs, String extra);

    public abstract void reportClick(String traceId, long realPrice, String dspId, int adPositionId, long adIdt, String ecs, String extra);
}
