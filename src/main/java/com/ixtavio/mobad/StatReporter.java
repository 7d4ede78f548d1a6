/*
 * Puts a material's id, URL, declared duration and measured duration into an ordered map and sends
 * it to ReportManager as a duration_mismatch event, with the numbers as decimal strings.
 */
package com.ixtavio.mobad;

import com.ixtavio.mobad.core.ReportManager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Statistics hits of an ad (AdContext.getStatReporter()). */
public class StatReporter {
    public void reportDurationMismatch(String materialId, String url, long materialDuration, long duration) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("materialId", materialId);
        p.put("url", url);
        p.put("materialDuration", String.valueOf(materialDuration));
        p.put("duration", String.valueOf(duration));
        ReportManager.getInstance().send("duration_mismatch", p);
    }
}
