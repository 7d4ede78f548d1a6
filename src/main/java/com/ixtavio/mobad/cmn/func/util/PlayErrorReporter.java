/*
 * Sends a play_error event to ReportManager with the position id, material id, video flag, ad
 * style and error code, as strings in insertion order. A null material gives a null material id,
 * and the code is sent in decimal form, so 2 becomes "2".
 */
package com.ixtavio.mobad.cmn.func.util;

import com.ixtavio.mobad.AdContext;
import com.ixtavio.mobad.core.ReportManager;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.MaterialData;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reports a video-play error of an ad. */
public final class PlayErrorReporter {
    private PlayErrorReporter() {}

    public static void reportError(AdContext adContext, String posId, AdItemData adItemData, MaterialData materialData, boolean video, String adStyle, int code) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("posId", posId);
        p.put("materialId", materialData == null ? null : materialData.getMaterialId());
        p.put("video", String.valueOf(video));
        p.put("adStyle", adStyle);
        p.put("code", String.valueOf(code));
        ReportManager.getInstance().send("play_error", p);
    }
}
