/*
 * Robolectric tests for ContextUtils' static helpers: init and enable state, opening installed
 * apps, click-type checks, event payloads, dialog-driven handlers, a store of long values and
 * signed instant-app launches. product() builds an AdProduct with fixed init parameters ch1, key1
 * and id1 and a given server switch. ad() wraps one material in an ad with posId p1. Some tests
 * depend on state that ContextUtils keeps between calls, such as the initialized and enabled
 * flags.
 */
package com.ixtavio.mobad.cmn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.provider.Settings;

import com.ixtavio.cmn.an.crypt.HashTool;
import com.ixtavio.cmn.an.crypt.SignTool;
import com.ixtavio.mobad.AdProduct;
import com.ixtavio.mobad.InitParams;
import com.ixtavio.mobad.SwitchConfig;
import com.ixtavio.mobad.cmn.func.adhandler.AdHandler;
import com.ixtavio.mobad.cmn.func.util.ClickArea;
import com.ixtavio.mobad.cmn.func.util.ContextUtils;
import com.ixtavio.mobad.core.ReportManager;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.MaterialData;
import com.ixtavio.mobad.model.event.EventInfo;
import com.ixtavio.stubs.AdReportServer;
import com.oplus.instant.router.callback.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContextUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AdProduct product(boolean serverSwitch) {
        return new AdProduct(app, new InitParams("ch1", "key1", "id1"), new SwitchConfig(serverSwitch));
    }

    private static AdItemData ad(MaterialData m) {
        AdItemData ad = new AdItemData();
        ad.setPosId("p1");
        ad.setMaterialDataList(Collections.singletonList(m));
        return ad;
    }

    @Test
    public void initAndEnableState() {
        // The state reads as not initialized until setInitialized is called.
        assertFalse(ContextUtils.checkInitState());
        ContextUtils.setInitialized();
        assertTrue(ContextUtils.checkInitState());
        // A null product is never enabled.
        assertFalse(ContextUtils.isAdEnabled(null));
        assertTrue(ContextUtils.isAdEnabled(product(true)));
        assertFalse(ContextUtils.isAdEnabled(product(false)));
        // Once a product with the switch off has been checked, even a product with it on reads as
        // disabled until setEnabled(true) is called.
        assertFalse(ContextUtils.isAdEnabled(product(true)));
        ContextUtils.setEnabled(true);
        assertTrue(ContextUtils.isAdEnabled(product(true)));
    }

    @Test
    public void clickOpensTheInstalledAppAndReportsIt() throws Exception {
        // Installs a fake package whose Main activity answers MAIN/LAUNCHER, so the package
        // manager can build a launch intent for it.
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.game";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        shadowOf(app.getPackageManager()).installPackage(pkg);
        ComponentName main = new ComponentName(pkg.packageName, pkg.packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        AdReportServer server = new AdReportServer();
        ReportManager.setServerUrl(server.url());
        try {
            MaterialData m = new MaterialData();
            m.setMaterialId("m1");
            m.setPkgName(pkg.packageName);
            // Opening succeeds, starts that Main activity from the application, and reports
            // app_launched with the ad's posId.
            assertTrue(ContextUtils.tryOpenMaterial(product(true), ad(m), m, new int[] {1, 2, 3, 4}));
            assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
            AdReportServer.Hit hit = server.take(5000);
            assertEquals("/app_launched", hit.path);
            assertEquals("p1", hit.query.get("posId"));
            m.setPkgName("com.example.absent");
            // A package that is not installed gives false; null click coordinates are accepted.
            assertFalse(ContextUtils.tryOpenMaterial(product(true), ad(m), m, null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void clickTypeChecks() {
        MaterialData m = new MaterialData();
        // Button type 2 with click mode 2 allows the button area but not the main area of type 3.
        // Mode 1 disallows the button too and fails checkMaterialStyle.
        m.setButtonClickType(2);
        m.setMainClickType(3);
        m.setClickMode(2);
        assertTrue(ContextUtils.checkInteractType(ad(m), ClickArea.BUTTON));
        assertFalse(ContextUtils.checkInteractType(ad(m), ClickArea.MAIN));
        assertTrue(ContextUtils.canShowAd(product(true), ad(m), ClickArea.BUTTON));
        assertTrue(ContextUtils.checkMaterialStyle(m));
        m.setClickMode(1);
        assertFalse(ContextUtils.checkInteractType(ad(m), ClickArea.BUTTON));
        assertFalse(ContextUtils.checkMaterialStyle(m));
    }

    @Test
    public void eventPayloadCarriesTheFormatSizeAndInitParams() {
        // Format 1 gives a 1080×171 payload with SDK version 330 and the init parameters copied
        // in. Format 5 takes the display's full height, and an empty posId yields null.
        EventInfo banner = ContextUtils.buildEventInfo(product(true), "p1", 1, "data", List.of("show"));
        assertEquals(1080, banner.getWidth());
        assertEquals(171, banner.getHeight());
        assertEquals(330, banner.getSdkVersion());
        assertEquals("ch1", banner.getChannel());
        assertEquals("key1", banner.getAppKey());
        assertEquals("id1", banner.getAppId());
        EventInfo full = ContextUtils.buildEventInfo(product(true), "p1", 5, "data", null);
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, full.getHeight());
        assertNull(ContextUtils.buildEventInfo(product(true), "", 1, "data", null));
    }

    @Test
    public void activityActionAsksOnTheHostActivity() {
        final List<String> heard = new ArrayList<>();
        AdHandler.Listener listener = new AdHandler.Listener() {
            public void onSuccess() { heard.add("success"); }
            public void onFailed() { heard.add("failed"); }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextUtils.createAdHandlerForActivity(activity).execute(listener);
        // The idle lets the posted dialog show before it is fetched; pressing its positive button
        // yields success.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Built from the application with null, the handler reports failure, so the order heard is
        // success, then failed.
        ContextUtils.createAdHandler(app, null).execute(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success", "failed"), heard);
    }

    @Test
    public void longStore() {
        ContextUtils.saveLongValue(app, "a", 5L);
        ContextUtils.saveLongValue(app, "b", 7L);
        ContextUtils.removeValue(app, "b");
        assertEquals(5L, ContextUtils.getLongValue(app, "a"));
        // Removed keys are gone from getAllLongValues, leaving only a.
        assertEquals(Map.of("a", 5L), ContextUtils.getAllLongValues(app));
    }

    @Test
    public void signatureCoversDeviceIdWholePathBodyHostAndPath() {
        // The device id is part of the signature, so changing ANDROID_ID below must change the
        // sign parameter.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "id-1");
        ContextUtils.launchInstant(app, "hap", "host", "/path", "dir/file");
        String first = shadowOf(app).getNextStartedActivity().getData().getQueryParameter("sign");
        // The signature is SignTool over the device id, the hash of the file path, the body, the
        // host and the path, concatenated in that order.
        assertEquals(SignTool.sign("id-1" + HashTool.hash("dir/file") + "body" + "host" + "/path"),
                ContextUtils.buildSignature("host", "/path", "dir/file", "body"));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "id-2");
        ContextUtils.launchInstant(app, "hap", "host", "/path", "dir/file");
        assertNotEquals(first, shadowOf(app).getNextStartedActivity().getData().getQueryParameter("sign"));
        // An empty file path gives an empty signature instead of one signed without it.
        assertEquals("", ContextUtils.buildSignature("host", "/path", "", "body"));

        final List<Integer> codes = new ArrayList<>();
        ContextUtils.launchInstantWithCallback(app, "hap", "host", "/path", new Callback() {
            public void onResponse(int code, String message) { codes.add(code); }
        }, "dir/file");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("hap://host/path?sign=" + ContextUtils.buildSignature("host", "/path", "dir/file", ""), started.getDataString());
        assertEquals(List.of(0), codes);
    }
}
