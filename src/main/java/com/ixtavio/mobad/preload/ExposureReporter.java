/*
 * Forwards exposure and click events to the shared ReportManager, adding a tag chosen once in the
 * constructor by whether sdkVersiontag equals 3. pkgName and requestId go to AbstractReporter.
 */
package com.ixtavio.mobad.preload;

import com.ixtavio.mobad.core.ReportManager;

import unnamed.StringDecoder;

public class ExposureReporter extends AbstractReporter {
    private String tag;

    public ExposureReporter(String pkgName, int sdkVersiontag, long requestId) {
        super(pkgName, requestId);
        tag = StringDecoder.decode(sdkVersiontag == 3 ? "" : "");
    }


    @Override
    public void reportExposure(String traceId, long realPrice, String dspId, int adPositionId, long adIdt, String ecs, String extra) {
        // Argument order differs from this method's own signature: tag is passed before realPrice.
        ReportManager.getInstance().sendExposure(traceId, dspId, adPositionId, adIdt, ecs, tag, realPrice, extra);
    }

    @Override
    public void reportClick(String traceId, long realPrice, String dspId, int adPositionId, long adIdt, String ecs, String extra) {
        ReportManager.getInstance().sendClick(traceId, dspId, adPositionId, adIdt, ecs, tag, realPrice, extra);
    }
}
