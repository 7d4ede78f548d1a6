/*
 * Sends click-tracking events to ReportManager: deeplink_opened, which adds an extra field, and
 * app_launched. Both carry the position id, material id, success flag and clicked area that params
 * builds. reportDeepLinkOpened gets the position id as an argument, while reportAppLaunched reads
 * it from the ad data.
 */
package com.ixtavio.mobad.cmn.func.util;

import com.ixtavio.mobad.AdProduct;
import com.ixtavio.mobad.core.ReportManager;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.MaterialData;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Click tracking: the ad's deep link was opened, or its installed app launched. */
public final class ClickReporter {
    private ClickReporter() {}

    public static void reportDeepLinkOpened(AdProduct product, String posId, AdItemData adData, MaterialData material, boolean success, int[] area, String extra) {
        Map<String, String> p = params(posId, material, success, area);
        p.put("extra", extra);
        ReportManager.getInstance().send("deeplink_opened", p);
    }

    public static void reportAppLaunched(AdProduct product, AdItemData adData, MaterialData material, boolean success, int[] area) {
        // adData must be non-null here, because its position id is read directly.
        ReportManager.getInstance().send("app_launched", params(adData.getPosId(), material, success, area));
    }

    private static Map<String, String> params(String posId, MaterialData material, boolean success, int[] area) {
        // LinkedHashMap keeps the keys in insertion order, starting with posId.
        Map<String, String> p = new LinkedHashMap<>();
        p.put("posId", posId);
        p.put("materialId", material == null ? null : material.getMaterialId());
        p.put("success", String.valueOf(success));
        // A null material or area becomes a null value in the map; an area is written in
        // Arrays.toString form, so {10, 20} becomes "[10, 20]".
        p.put("area", area == null ? null : Arrays.toString(area));
        return p;
    }
}
