/*
 * Static helpers for video event hits. Each one builds a parameter map with params and hands it to
 * ReportManager.send with its event name (play_start, play_complete or play_progress). The send
 * drops the hit when no report server is set.
 */
package com.ixtavio.mobad.exposure;

import com.ixtavio.mobad.AdContext;
import com.ixtavio.mobad.core.ReportManager;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.MaterialData;

import java.util.LinkedHashMap;
import java.util.Map;

/** Video event hits of an ad: play start, quartiles, play complete. */
public final class AdEventReporter {
    private AdEventReporter() {}

    public static void reportPlayStart(AdContext adContext, String posId, AdItemData adItemData, MaterialData materialData, boolean video, long duration) {
        ReportManager.getInstance().send("play_start", params(posId, materialData, video, duration));
    }

    public static void reportPlayComplete(AdContext adContext, String posId, AdItemData adItemData, MaterialData materialData, boolean video, long duration) {
        ReportManager.getInstance().send("play_complete", params(posId, materialData, video, duration));
    }

    /**
     * The quartile and progress keys are added after the base keys, so they come last in the query
     * string. For example, progress 50 is sent as progress=50.
     */
    public static void reportPlayProgress(AdContext adContext, String posId, AdItemData adItemData, MaterialData materialData, boolean video, String quartile, int progress, long duration) {
        Map<String, String> p = params(posId, materialData, video, duration);
        p.put("quartile", quartile);
        p.put("progress", String.valueOf(progress));
        ReportManager.getInstance().send("play_progress", p);
    }

    /**
     * Returns a new mutable LinkedHashMap so callers can add keys. A null materialData gives a
     * null materialId, which send leaves out. duration is sent as decimal text, for example 15000.
     */
    static Map<String, String> params(String posId, MaterialData materialData, boolean video, long duration) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("posId", posId);
        p.put("materialId", materialData == null ? null : materialData.getMaterialId());
        p.put("video", String.valueOf(video));
        p.put("duration", String.valueOf(duration));
        return p;
    }
}
