/*
 * Static helpers for an ad SDK. Process-wide flags in FuncState record whether setInitialized has
 * run and whether ads are on; checkInitState and isAdEnabled read them, and isAdEnabled can switch
 * ads off. Request-side helpers build EventInfo objects with pixel sizes chosen by interaction
 * type, expand macros in ad text and sign request parts. Click-side helpers check whether the
 * first material of an ad allows a click area, then open a deep link, a launchable package or a
 * URI inside a target package. A lazily created private key-value store holds long values, and a
 * weak reference holds the package-install listener.
 */
package com.ixtavio.mobad.cmn.func.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.oplus.instant.router.callback.Callback;
import com.ixtavio.cmn.an.crypt.DecodeTool;
import com.ixtavio.cmn.an.crypt.HashTool;
import com.ixtavio.cmn.an.crypt.SignTool;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.an.os.BuildTool;
import com.ixtavio.cmn.an.os.ClientTool;
import com.ixtavio.cmn.an.os.OsTool;
import com.ixtavio.cmn.an.store.kv.KvStore;
import com.ixtavio.cmn.an.str.StringTool;
import com.ixtavio.cmn.an.sys.device.DeviceInfoTool;
import com.ixtavio.cmn.an.sys.net.NetTool;
import com.ixtavio.cmn.an.sys.pkg.PkgTool;
import com.ixtavio.cmn.an.sys.screen.ScreenTool;
import com.ixtavio.cmn.biz.app.AppTool;
import com.ixtavio.cmn.ui.activity.helper.ActivityHelper;
import com.ixtavio.mobad.AdProduct;
import com.ixtavio.mobad.cmn.func.adhandler.AdHandler;
import com.ixtavio.mobad.cmn.service.pkginstall.listener.PkgInstallListener;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.MaterialData;
import com.ixtavio.mobad.model.data.MaterialFileData;
import com.ixtavio.mobad.model.event.EventInfo;
import com.ixtavio.mobad.service.device.DeviceService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * Final with only static members; all state lives in the static fields below or in FuncState, so
 * every caller in the process shares it.
 */
public final class ContextUtils {
    /**
     * Volatile so the double-checked locking in getStorage publishes a fully built store; it stays
     * null until the first storage call that passes a non-null context.
     */
    private static volatile KvStore sStorage = null;
    /**
     * Zero-length array used only as the monitor for creating sStorage.
     */
    private static final byte[] sLock = new byte[0];
    /**
     * Held weakly so this class does not keep the listener alive; once the listener is collected,
     * getPkgInstallListener returns null.
     */
    private static WeakReference<PkgInstallListener> pkgInstallRef;
    private static final byte[] sPkgLock = new byte[0];
    /**
     * Decoded twice, once at class load; getIndexOfSeparator searches paths for its last
     * occurrence.
     */
    private static final String SEPARATOR = DecodeTool.decode(StringDecoder.decode(""));
    
    /**
     * Decodes the constant again on every call instead of caching it.
     */
    public static String getConstantString() {
        return StringDecoder.decode("");
    }

    /**
     * Reads FuncState.initialized, which only setInitialized sets; nothing in this class clears
     * it.
     */
    public static boolean isInitialized() {
        return FuncState.initialized;
    }

    /**
     * Returns true only when the OS is KitKat or later and setInitialized has run. Each failing
     * branch logs at severe level on its own, so the log tells an old OS apart from a missing init
     * call.
     */
    public static boolean checkInitState() {
        if (ContextUtils.isKitKatOrLater()) {
            if (ContextUtils.isInitialized()) {
                return true;
            }
            LogTool.severe(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else {
            LogTool.severe(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
    }

    /**
     * True when the activity's class name equals the class name of the top activity of the first
     * running task. getTopActivityName returns "" when that lookup fails, and the first test then
     * makes the result true, so an unknown top counts as on top. A null activity, or an exception,
     * gives false.
     */
    public static boolean isTopActivity(Activity activity) {
        boolean ret = false;
        try {
            if (activity != null) {
                // getTopActivityName runs twice here, once for each comparison.
                if ("".equals(ContextUtils.getTopActivityName((Context) activity))
                        || ContextUtils.getActivityClassName(activity).equals(ContextUtils.getTopActivityName((Context) activity))) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + ret);
        return ret;
    }

    /**
     * Once set, the flag stays true for the life of the process; no method here resets it.
     */
    public static void setInitialized() {
        FuncState.initialized = true;
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    /**
     * Writes the same flag that isAdEnabled reads and may clear, so setEnabled(true) is the only
     * way here to turn ads back on after isAdEnabled has switched them off.
     */
    public static void setEnabled(boolean enable) {
        FuncState.adEnabled = enable;
    }

    /**
     * True for API level 29 and below; it reads Build directly rather than going through OsTool as
     * isKitKatOrLater does.
     */
    public static boolean isLegacyOs() {
        return android.os.Build.VERSION.SDK_INT <= 29;
    }
    public static boolean isKitKatOrLater() {
        return OsTool.getSdkInt() >= android.os.Build.VERSION_CODES.KITKAT;
    }

    /**
     * The package must be both installed and launchable. A null context or an empty name gives
     * false without calling PkgTool, and an exception from PkgTool is logged and also gives false.
     */
    public static boolean isPackageAvailable(Context context, final String packageName) {
        boolean ret = false;
        try {
            if (context != null && !StringTool.isNullOrEmpty(packageName)) {
                ret = PkgTool.isInstalled(context, packageName) && PkgTool.canLaunch(context, packageName);
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + (packageName == null ? StringDecoder.decode("") : packageName) + StringDecoder.decode("") + ret);
        return ret;
    }

    /**
     * True only when the manifest launch mode is LAUNCH_MULTIPLE, the standard mode. Any other
     * mode, or an activity that getActivityInfo cannot resolve, gives false.
     */
    public static boolean isStandardLaunchMode(Context context, final Class<?> cls) {
        boolean ret = false;
        ActivityInfo activityInfo = ContextUtils.getActivityInfo(context, cls);
        if (activityInfo == null) {
            return false;
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + activityInfo.launchMode);
        if (activityInfo.launchMode == ActivityInfo.LAUNCH_MULTIPLE){
            ret = true;
        }
        return ret;
    }

    /**
     * Reads the application's enabled flag. getApplicationInfo is called twice, once for the null
     * check and once for the value; a missing app or an exception gives false.
     */
    private static boolean isComponentEnabled(Context context, String pkgNmae) {
        boolean ret = false;
        try {
            if (PkgTool.getApplicationInfo(context, pkgNmae) != null) {
                ret = PkgTool.getApplicationInfo(context, pkgNmae).enabled;
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + ret);
        return ret;
    }

    /**
     * The ComponentName takes the package of the given context, so cls must be declared in that
     * package's manifest. It returns null for a null argument or when the package manager throws
     * NameNotFoundException, which is logged at error level; other exceptions are not caught here.
     */
    public static final ActivityInfo getActivityInfo(Context context, final Class<?> cls) {
        ActivityInfo info = null;
        if (context != null && cls != null) {
            try {
                ComponentName componentName = new ComponentName(context, cls);
                PackageManager packageManager = context.getPackageManager();
                info = packageManager.getActivityInfo(componentName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                LogTool.error(StringDecoder.decode(""), "", e);
            }
        }
        return info;
    }

    /**
     * Overwrites FuncState.configValue with each call, and null is stored as given; the debug log
     * prints null as an empty string.
     */
    public static void setStringConfig(String stringConfig) {
        FuncState.configValue = stringConfig;
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (stringConfig == null ? "" : stringConfig));
    }

    /**
     * Takes the application label of package key, removes the first segment between a start and an
     * end marker, then cuts the label at the first cut marker. It returns "" for a null context or
     * empty key and the untouched label when no marker is found.
     */
    public static String getPackageInfoValue(Context context, String key) {
        String value = "";
        try {
            if (context != null && !StringTool.isNullOrEmpty(key)) {
                value = PkgTool.getAppLabel(context, key);
                if (!StringTool.isNullOrEmpty(value) && value.length() > 0) {
                    int level1Index = value.indexOf(StringDecoder.decode("")); 
                    int level1EndIndex = value.indexOf(StringDecoder.decode("")); 
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + level1Index + StringDecoder.decode("") + level1EndIndex);
                    // If either index of the first marker pair is missing, both indices are
                    // replaced by a search for the second pair, even when that search also fails.
                    if (-1 == level1Index || -1 == level1EndIndex) {
                        level1Index = value.indexOf(StringDecoder.decode("")); 
                        level1EndIndex = value.indexOf(StringDecoder.decode(""));  
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + level1Index + StringDecoder.decode("") + level1EndIndex);
                    }
                    // drop the enclosed part between the two markers
                    if (-1 != level1Index && -1 != level1EndIndex && level1EndIndex > level1Index) {
                        // The +1 skips exactly one character at the end index, and the text after
                        // it is kept.
                        value = value.substring(0, level1Index) + value.substring(level1EndIndex + 1, value.length()); 
                    }
                    // The search runs on the label after the segment has been removed, so indices
                    // refer to the shortened string. A second cut marker is tried only when the
                    // first is absent.
                    int secondIndex = value.indexOf(StringDecoder.decode(""));
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + secondIndex);
                    if (-1 == secondIndex) {
                        secondIndex = value.indexOf(StringDecoder.decode(""));
                        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + secondIndex);
                    }
                    if (-1 != secondIndex) {
                        // Keeps only the text before the cut marker; a cut at index 5 leaves the
                        // first 5 characters.
                        value = value.substring(0, secondIndex);
                    }

                }
            }
        } catch (Exception e) {
            // On an exception the method returns whatever value held at that moment, which may be
            // the raw label or a partly trimmed one.
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + value);
        return value;
    }

    /**
     * Always wraps the pair in a new ActivityRequestAction; the view may be null.
     */
    public static AdHandler.Action createAdHandler(Context context, View view) {
        return new ActivityRequestAction(context, view);
    }

    /**
     * With no view, the activity itself must serve as the context.
     */
    public static AdHandler.Action createAdHandlerForActivity(Activity activity) {
        return createAdHandler(activity, null);
    }
    
    /**
     * Uses the context when it is already an Activity; otherwise it looks for an Activity behind
     * the content view of the given view's window. It returns null when neither path finds one.
     */
    private static ActivityHelper createActivityHelper(Context context, View view) {
        Activity activity = null;
        if (context instanceof Activity) { 
            activity = (Activity) context;
        } else {
            if (null != view) {
                // Going through the root's content view makes the search use the window's context,
                // not that of a possibly re-wrapped child view.
                activity = findActivity(view.getRootView().findViewById(android.R.id.content));
            }
        }
        return null == activity ? null : new ActivityHelper(activity);
    }
    public static ActivityHelper getActivityHelper(Context context, View view) {
        return createActivityHelper(context, view);
    }
    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. It stops
     * at the first context that is not a wrapper, and returns null for a null view or when no
     * Activity is found.
     */
    private static Activity findActivity(View view) {
        Context context;
        if (view != null) {
            for (context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                if (context instanceof Activity) {
                    LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    return (Activity) context;
                }
            }
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    /**
     * Returns {width, height}. Types 1 and 2 are fixed sizes, 3 and 6 share a fixed width with a
     * ratio-based height, and 5 uses the real screen size. Type 4 and any unknown type leave {0,
     * 0}.
     */
    private static int[] getSizeByType(Context context, int interactType) {
        int[] retArray = new int[]{0, 0};
        switch(interactType) {
            case 1:
                retArray[0] = 1080;
                retArray[1] = 171;
                break;
            case 2:
                retArray[0] = 720;
                retArray[1] = 600;
                break;
            case 3:
            case 6:
                retArray[0] = 1080;
                // Height depends on the screen aspect ratio; see getScreenHeight.
                retArray[1] = getScreenHeight(context);
                break;
            case 4:
                break;
            case 5:
                retArray[0] = ScreenTool.getScreenWidth(context);
                retArray[1] = ScreenTool.getScreenHeight(context);
                break;
            default:
                break;
        }
        return retArray;
    }

    // height picked by the screen aspect ratio
    private static int getScreenHeight(Context context) {
        ScreenTool.getScreenRatio(context);
        if(isScreenRatioB(context) || isScreenRatioA(context)) {
            return 1872;
        } else if (isScreenRatioC(context)) {
            return 1752;
        } else {
            return 1512;
        }
    }

    /**
     * Uses an inclusive lower bound, so any ratio at or above the threshold matches; 2.2f does.
     */
    private static boolean isScreenRatioA(Context context) {
        float ratio = ScreenTool.getScreenRatio(context);
        boolean result = ratio >= 2.1666667f;
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + result);
        return result;
    }

    /**
     * Exact float equality, so only a ratio equal to this single value matches and a nearby value
     * such as 2.11f does not.
     */
    private static boolean isScreenRatioB(Context context) {
        boolean result = 2.1111112f == ScreenTool.getScreenRatio(context);
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + result);
        return result;
    }

    /**
     * Matches either of two exact float values, again by equality rather than by range.
     */
    private static boolean isScreenRatioC(Context context) {
        boolean result = false;
        float ratio = ScreenTool.getScreenRatio(context);
        if (2f == ratio || 2.0370371f == ratio) {
            result = true;
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + result);
        return result;
    }

    /**
     * Returns null when product is missing or posId is empty. Otherwise width and height come from
     * getSizeByType, the SDK version is the constant from getSdkVersionCode, and channel, app key
     * and app id come from the product's init params. For example, interactType 2 gives width 720
     * and height 600.
     */
    public static EventInfo buildEventInfo(AdProduct product, String posId, int interactType, String adData, List<String> events) {
        if (product == null || StringTool.isNullOrEmpty(posId)) {
            return null;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.setPosId(posId);
        eventInfo.setInteractType(interactType);
        int[] sizes = getSizeByType(product.getContext(), interactType);
        // Index 1 is the height and index 0 the width, as laid out by getSizeByType.
        eventInfo.setHeight(sizes[1]);
        eventInfo.setWidth(sizes[0]);
        eventInfo.setAdData(adData);
        eventInfo.setSdkVersion(ContextUtils.getSdkVersionCode());
        eventInfo.setChannel(product.getInitParams().getChannel());
        eventInfo.setAppKey(product.getInitParams().getAppKey());
        eventInfo.setAppId(product.getInitParams().getAppId());
        eventInfo.setEvents(events);
        return eventInfo;
    }

    /**
     * Returns the first file of the first material, or null when any level is null or empty,
     * including a null first material.
     */
    public static MaterialFileData getFirstFileData(AdItemData adItem) {
        if (adItem != null) {
            List<MaterialData> materials = adItem.getMaterialDataList();
            if (materials != null && materials.size() > 0) {
                MaterialData material = materials.get(0);
                if (material != null) {
                    List<MaterialFileData> files = material.getFileList();
                    if (files != null && files.size() > 0) {
                        return files.get(0);
                    }
                }
            }
        }
        return null;
    }

    // replaces each delimited macro in the text with its value; unknown macros stay as they are
    public static String replaceMacros(Context context, String text, int[] sizes, long adapterSize) {
        // A null text is logged as a decoded placeholder, but the text itself is returned
        // unchanged.
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (text != null ? text : StringDecoder.decode("")));
        // A null context or an empty text skips the expansion and returns the input as is.
        if (context != null && !StringTool.isNullOrEmpty(text) && text.length() > 0) {
            // Text before the first opening marker is copied verbatim; if there is no opener at
            // all, result stays unused and the original text is returned.
            int firstMacroIndex = text.indexOf(StringDecoder.decode("")); 
            StringBuilder result = new StringBuilder();
            if (-1 != firstMacroIndex) {
                // macroLeftIndex is an offset into leftTextStr, which begins at the first opener,
                // so 0 points at that opener.
                int macroLeftIndex = 0;
                result.append(text.substring(0, firstMacroIndex));
                String leftTextStr = text.substring(firstMacroIndex);
                while (true) {
                    // The closer is searched from the character after the current opener.
                    int macroRightIndex = leftTextStr.indexOf(StringDecoder.decode(""), macroLeftIndex + 1); 
                    if (-1 != macroRightIndex) {
                        // The key lies strictly between the markers; with an opener at 0 and a
                        // closer at 4, the key is characters 1 to 3.
                        String macroStr = leftTextStr.substring(macroLeftIndex + 1, macroRightIndex);
                        String valueStr = getMacroValue(context, macroStr, sizes, adapterSize);
                        // An empty value, which getMacroValue gives for unknown keys, copies the
                        // whole macro with both markers back into the output.
                        if (StringTool.isNullOrEmpty(valueStr)) {
                            result.append(leftTextStr.substring(macroLeftIndex, macroRightIndex + 1));
                        } else {
                            result.append(valueStr);
                        }
                        // The next opener is searched after the current closer, so the text
                        // between them is copied as plain text by the branches below.
                        macroLeftIndex = leftTextStr.indexOf(StringDecoder.decode(""), macroRightIndex + 1); 
                        // With no further opener, the rest after the closer is appended and the
                        // loop then ends.
                        if (-1 == macroLeftIndex || macroLeftIndex < macroRightIndex) {
                            result.append(leftTextStr.substring(macroRightIndex + 1));
                        } else {
                            result.append(leftTextStr.substring(macroRightIndex + 1, macroLeftIndex));
                        }
                    } else {
                        // An opener without a closer is copied out together with everything after
                        // it.
                        result.append(leftTextStr.substring(macroLeftIndex));
                    }
                    // The loop ends once either marker is missing, and only then does the built
                    // string replace text.
                    if (-1 == macroLeftIndex || -1 == macroRightIndex) {
                        text = result.toString();
                        break;
                    }
                }
            }
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + text);
        return text;
    }

    // value for a single macro key, "" when the key is not known
    private static String getMacroValue(Context context, String macroKey, int[] sizes, long adapterSize) {
        // Keys are compared in order and the first match wins. Unknown keys, a null context, an
        // empty key or any exception give "", which replaceMacros treats as keep the macro as
        // written.
        String result = null;
        try {
            if (context != null && !StringTool.isNullOrEmpty(macroKey)) {
                if (macroKey.equals(StringDecoder.decode(""))) {
                    result = StringDecoder.decode("");
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = OsTool.getOsName();
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = OsTool.getOsVersion();
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = BuildTool.getModel();
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = BuildTool.getBrand();
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = String.valueOf(ScreenTool.getScreenWidth(context));
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = String.valueOf(ScreenTool.getScreenHeight(context));
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = context.getPackageName();
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = PkgTool.getVersionName(context, context.getPackageName());
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = DeviceInfoTool.getSystemInfo(context);
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    // The numeric code from getNetworkType, 0 to 3.
                    result = String.valueOf(getNetworkType(context));
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    // getSystemProperty can return null, which falls through to "" at the end.
                    result = getSystemProperty();
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = "";
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = String.valueOf(adapterSize);
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = "";
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    // The four size keys read entries 0 to 3 only when sizes has exactly four
                    // entries; any other length, or null, gives a decoded fallback constant.
                    if (sizes != null && sizes.length == 4) {
                        result = String.valueOf(sizes[0]);
                    } else {
                        result = StringDecoder.decode("");
                    }
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    if (sizes != null && sizes.length == 4) {
                        result = String.valueOf(sizes[1]);
                    } else {
                        result = StringDecoder.decode("");
                    }
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    if (sizes != null && sizes.length == 4) {
                        result = String.valueOf(sizes[2]);
                    } else {
                        result = StringDecoder.decode("");
                    }
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    if (sizes != null && sizes.length == 4) {
                        result = String.valueOf(sizes[3]);
                    } else {
                        result = StringDecoder.decode("");
                    }
                } else if (macroKey.equals(StringDecoder.decode(""))) {
                    result = ClientTool.getClientId(context);
                }
            }
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (macroKey == null ? StringDecoder.decode("") : macroKey) + StringDecoder.decode("") + (result != null ? result : StringDecoder.decode("")));
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        return result != null ? result : "";
    }

    /**
     * Fixed constant; buildEventInfo writes it into every EventInfo.
     */
    public static int getSdkVersionCode() {
        return 330;
    }

    /**
     * Fixed constant, not read anywhere in this class.
     */
    public static int getBuildNumber() {
        return 563004;
    }

    /**
     * True only when the package is installed and its application info reports it enabled; a null
     * context gives false.
     */
    private static boolean isPackageEnabled(Context context, String pkg) {
        boolean isPkgEnable = false;
        try {
            if (context != null) {
                isPkgEnable = PkgTool.isInstalled(context, pkg) && ContextUtils.isComponentEnabled(context, pkg);
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + isPkgEnable);
        return isPkgEnable;
    }

    /**
     * Opens the URI only inside the package from AppTool.getTargetPackage, and returns false early
     * if that package is missing or disabled. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK
     * to start an activity. Any exception, such as no matching activity in that package, is logged
     * and gives false.
     */
    public static boolean openUriInTargetApp(Context context, String uri) {
        boolean ret = false;
        if (context != null && !TextUtils.isEmpty(uri)) {
            try {
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(uri));
                String targetPkg = AppTool.getTargetPackage(context);
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + targetPkg);
                if (!isPackageEnabled(context, targetPkg)) {
                    LogTool.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    return false;
                }
                intent.setPackage(targetPkg);
                if (context instanceof Activity) {
                    context.startActivity(intent);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                ret = true;
            } catch (Exception e) {
                LogTool.warn(StringDecoder.decode(""), "", e);
            }
        }
        LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + ret);
        return ret;
    }

    /**
     * Latching check: when the flag is on but the product's switch config is off, the flag is
     * cleared, so later calls return false until setEnabled(true). A null product or config throws
     * inside the try and gives false without clearing the flag.
     */
    public static boolean isAdEnabled(AdProduct product) {
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + FuncState.adEnabled);
        boolean ret = true;
        try {
            if (FuncState.adEnabled) {
                if (!product.getSwitchConfig().isEnabled()) {
                    FuncState.adEnabled = false;
                    ret = false;
                }
            } else {
                ret = false;
            }
        } catch (Exception e) {
            ret = false;
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + ret);
        return ret;
    }

    /**
     * Checks run in order and stop at the first false, so isAdEnabled, which can clear the flag,
     * runs only after the click-area check and the system-flag check pass.
     */
    public static boolean canShowAd(AdProduct product, AdItemData adData, ClickArea interactType) {
        return checkInteractType(adData, interactType)
                && !StringDecoder.decode("").equalsIgnoreCase(DeviceInfoTool.getSystemFlag(product.getContext())) 
                && isAdEnabled(product);
    }

    /**
     * Maps the network type name to 1, 2 or 3, and gives 0 for a null context or any other name.
     * There is no try block, so an exception from NetTool reaches the caller.
     */
    public static int getNetworkType(Context context) {
        int netType = 0;
        if(context != null) {
            String typeTmp = NetTool.getNetTypeName(context);
            if (typeTmp.equals(StringDecoder.decode(""))) {
                netType = 1;
            } else if (typeTmp.equals(StringDecoder.decode(""))) {
                netType = 2;
            } else if (typeTmp.equals(StringDecoder.decode(""))) {
                netType = 3;
            }
        }
        return netType;
    }

    /**
     * Only the first material is checked, and it needs both the area's click type and the click
     * mode equal to 2. TITLE, ICON and CONTENT share the content click type. For example, MAIN
     * with main click type 2 and mode 2 gives true, and mode 1 gives false. A missing or empty
     * material list gives false.
     */
    public static boolean checkInteractType(AdItemData adItem, ClickArea interactType) {
        boolean ret = true;
        if (adItem != null && adItem.getMaterialDataList() != null && adItem.getMaterialDataList().size() > 0) {
            switch (interactType) {
                case MAIN:
                    ret = (2 == adItem.getMaterialDataList().get(0).getMainClickType() && 2 == adItem.getMaterialDataList().get(0).getClickMode());
                    break;
                case BUTTON:
                    ret = (2 == adItem.getMaterialDataList().get(0).getButtonClickType() && 2 == adItem.getMaterialDataList().get(0).getClickMode());
                    break;
                case TITLE:
                case ICON:
                case CONTENT:
                    ret = (2 == adItem.getMaterialDataList().get(0).getContentClickType() && 2 == adItem.getMaterialDataList().get(0).getClickMode());
                    break;
                case VIDEO:
                    ret = (2 == adItem.getMaterialDataList().get(0).getVideoClickType() && 2 == adItem.getMaterialDataList().get(0).getClickMode());
                    break;
                case FLOAT:
                    ret = (2 == adItem.getMaterialDataList().get(0).getFloatClickType() && 2 == adItem.getMaterialDataList().get(0).getClickMode());
                    break;
                default:
                    ret = false;
                    break;
            }
        } else {
            ret = false;
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + ret);
        return ret;
    }

    /**
     * True when click mode is 2 and any of the button, main or content click types is 3; the video
     * and float types are not checked.
     */
    public static boolean checkMaterialStyle(MaterialData mtl) {
        boolean ret = false;
        try {
            if (mtl != null) {
                if (3 == mtl.getButtonClickType() && 2 == mtl.getClickMode()) {
                    ret = true;
                } else if (3 == mtl.getMainClickType() && 2 == mtl.getClickMode()) {
                    ret = true;
                } else if (3 == mtl.getContentClickType() && 2 == mtl.getClickMode()) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + ret);
        return ret;
    }

    /**
     * Tries the deep link first; if it is empty or cannot be launched, it falls back to starting
     * the package's launch intent. Each success is reported through ClickReporter, and the result
     * is true when either path starts an activity. Null arguments give false without touching the
     * context.
     */
    public static boolean tryOpenMaterial(AdProduct product, AdItemData adData, MaterialData mtl, int[] areaSize) {
        boolean ret = false;
        if (product == null || adData == null || mtl == null) {
            return false;
        }
        final String deepLink = mtl.getDeepLinkUrl();
        final String pkgName = mtl.getPkgName();
        try {
            if (!TextUtils.isEmpty(deepLink) && ContextUtils.launchUri(product.getContext(), deepLink)) {
                // The report uses the first material of adData, not the mtl argument.
                ClickReporter.reportDeepLinkOpened(product, adData.getPosId(), adData, adData.getMaterialDataList().get(0), true, areaSize, null);
                ret = true;
            } else if (ContextUtils.isPackageAvailable(product.getContext(), pkgName)) {
                // The launch intent gets FLAG_ACTIVITY_NEW_TASK because the product's context is
                // not required to be an Activity.
                Intent launch = product.getContext().getPackageManager().getLaunchIntentForPackage(pkgName);
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                product.getContext().startActivity(launch);
                ClickReporter.reportAppLaunched(product, adData, adData.getMaterialDataList().get(0), true, areaSize);
                ret = true;
            }
        } catch (Exception e) {
            // An exception after a successful start, for example in reporting, leaves ret false
            // even though an activity may already be open.
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + (deepLink == null ? StringDecoder.decode("") : deepLink) + StringDecoder.decode("") + (pkgName == null ? StringDecoder.decode("") : pkgName) + StringDecoder.decode("") + ret);
        return ret;
    }

    /**
     * Builds an implicit intent with a category and no component, and starts it only when
     * PkgTool.hasActivityFor finds a handler. It returns false for a null context, an empty URI,
     * no handler or any exception.
     */
    public static boolean launchUri(Context context, final String uri) {
        boolean ret = false;
        try {
            if (context != null && !StringTool.isNullOrEmpty(uri)) {
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(uri));
                intent.addCategory(StringDecoder.decode("")); 
                intent.setComponent(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (PkgTool.hasActivityFor(context, intent)) {
                    context.startActivity(intent);
                    ret = true;
                }
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.info(StringDecoder.decode(""), StringDecoder.decode("") + (uri == null ? StringDecoder.decode("") : uri) + StringDecoder.decode("") + ret);
        return ret;
    }

    /**
     * Returns 0 for an empty path or on failure; otherwise see countFiles.
     */
    public static int countFilesByPath(String path) {
        int ret = 0;
        try {
            if (!StringTool.isNullOrEmpty(path)) {
                ret = countFiles(new File(path));
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        return ret;
    }

    /**
     * Counts direct children only, files and subdirectories alike, without recursion. A null path,
     * a non-directory or an unreadable listing gives 0.
     */
    public static int countFiles(File dir) {
        int fileCount = 0;
        try {
            if (dir != null && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    fileCount = files.length;
                }
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (dir != null ? dir.getAbsolutePath() : StringDecoder.decode("")) + StringDecoder.decode("") + fileCount);
        return fileCount;
    }

    /**
     * Passes a decoded constant as the extra argument. There is no try block, so exceptions from
     * InstantLauncher reach the caller, unlike in launchInstantWithCallback.
     */
    public static void launchInstant(Context context, String scheme, String host, String path, String dxsPath) {
        InstantLauncher.launch(context, scheme, host, path, StringDecoder.decode(""), dxsPath);
    }

    /**
     * Same call with a callback; exceptions are logged and swallowed, so the caller gets no sign
     * of failure.
     */
    public static void launchInstantWithCallback(Context context, String scheme, String host, String path, Callback callback, String dxsPath) {
        try {
            InstantLauncher.launchWithCallback(context, scheme, host, path, callback, StringDecoder.decode(""), dxsPath);
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
    }

    /**
     * Stores the value boxed as a Long; a null context or an empty key does nothing.
     */
    public static void saveLongValue(Context context, String key, long value) {
        try {
            if (context != null && !StringTool.isNullOrEmpty(key)) {
                getStorage(context).put(key, Long.valueOf(value));
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + value);
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
    }

    /**
     * Gives 0 for an absent key, bad arguments or a failure, so a stored 0 cannot be told apart
     * from a missing key.
     */
    public static long getLongValue(Context context, String key) {
        long result = 0L;
        try {
            if (context != null && !StringTool.isNullOrEmpty(key)) {
                result = getStorage(context).getLong(key, 0L);
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (key == null ? StringDecoder.decode("") : key) + StringDecoder.decode("") + result);
        return result;
    }

    /**
     * A null context or an empty key does nothing; failures are logged only.
     */
    public static void removeValue(Context context, String key) {
        try {
            if (context != null && !StringTool.isNullOrEmpty(key)) {
                getStorage(context).remove(key);
                LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + key);
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
    }

    /**
     * Returns null for a null context or on failure, otherwise the store's getAll result.
     */
    public static Map<String, Long> getAllLongValues(Context context) {
        Map<String, Long> map = null;
        try {
            if (context != null) {
                map = getStorage(context).getAll();
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (map != null ? (Object) map.size() : (Object) StringDecoder.decode("")));
        return map;
    }

    /**
     * Double-checked locking: the store is built once, under sLock, with the context of the first
     * caller, and that context is used for the rest of the process. The file name is a decoded
     * constant and the mode is MODE_PRIVATE.
     */
    private static KvStore getStorage(Context context) {
        KvStore storage = sStorage;
        if (storage == null) {
            synchronized (sLock) {
                storage = sStorage;
                if (storage == null) {
                    sStorage = storage = new KvStore(context, StringDecoder.decode(""), Context.MODE_PRIVATE);
                }
            }
        }
        return storage;
    }

    /**
     * A null listener is ignored, so the previous reference stays in place; a non-null one
     * replaces it, held only weakly.
     */
    public static void setPkgInstallListener(PkgInstallListener packageInstallListener) {
        try {
            LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (packageInstallListener != null ? (Object) packageInstallListener : (Object) StringDecoder.decode("")));
            if (packageInstallListener != null) {
                pkgInstallRef = new WeakReference<>(packageInstallListener);
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
    }

    /**
     * Returns null when no listener was set or it has been garbage collected.
     */
    public static PkgInstallListener getPkgInstallListener() {
        PkgInstallListener pkgInstallListener = null;
        try {
            if (pkgInstallRef != null && pkgInstallRef.get() != null) {
                pkgInstallListener = pkgInstallRef.get();
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (pkgInstallListener != null ? (Object) pkgInstallListener : (Object) StringDecoder.decode("")));
        return pkgInstallListener;
    }

    /**
     * Reads the class name of the top activity of the first task that getRunningTasks(1) returns.
     * An empty list, a null manager or any other exception is caught and gives "".
     */
    private static String getTopActivityName(Context context) {
        String currentPackages = "";
        try {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
            ComponentName currentAppName = runningTaskInfo.topActivity;
            currentPackages = currentAppName.getClassName();
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (currentPackages != null ? currentPackages : StringDecoder.decode("")));
        return currentPackages;
    }

    /**
     * Returns the runtime class name, so a subclass reports its own name.
     */
    private static String getActivityClassName(Activity activity) {
        String className = "";
        try {
            className = activity.getClass().getName();
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (className != null ? className : StringDecoder.decode("")));
        return className;
    }

    /**
     * System.getProperty returns null for an unset key, and that null is passed on; "" is returned
     * only when the lookup throws.
     */
    public static String getSystemProperty() {
        String property = "";
        try {
            property = System.getProperty(StringDecoder.decode(""));
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + (property != null ? property : StringDecoder.decode("")));
        return property;
    }

    /**
     * Returns the index of the last SEPARATOR, or -1 for a null or empty path or when none occurs.
     */
    public static final int getIndexOfSeparator(String path) {
        int index = -1;
        try {
            if (!StringTool.isNullOrEmpty(path)) {
                index = path.lastIndexOf(SEPARATOR);
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + index);
        return index;
    }

    // cuts the path off before its last separator
    private static final String stripSeparator(String path) {
        // A separator at index 7 keeps the first 7 characters; with no separator the path is
        // returned unchanged.
        try {
            int index = getIndexOfSeparator(path);
            if (-1 != index) {
                path = path.substring(0, index);
            }
        } catch (Exception e) {
            LogTool.warn(StringDecoder.decode(""), "", e);
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + path);
        return path;
    }

    // signs device id, hashed path, body, host and path together
    public static final String buildSignature(String host, String path, String dxsPath, String body) {
        // Stays "" when dxsPath is empty or any step throws. The signed string joins the device
        // id, the hash of dxsPath up to its last separator, body, host and path in that order. A
        // missing device id becomes "", null host and path become "", and a null body is appended
        // as "null" by string concatenation.
        String signature = ""; 
        if (!StringTool.isNullOrEmpty(dxsPath)) {
            try {
                String dxsPathFiltered = stripSeparator(dxsPath);
                DeviceService.IdInfo deviceId = DeviceService.getInstance().getIdInfo();
                String key = deviceId != null ? deviceId.value : "";
                String dxsPathHash = HashTool.hash(dxsPathFiltered);
                host = host == null ? "" : host;
                path = path == null ? "" : path;
                signature = SignTool.sign(key + dxsPathHash + body + host + path);
            } catch (Exception e) {
                LogTool.warn(StringDecoder.decode(""), "", e);
            }
        }
        LogTool.debug(StringDecoder.decode(""), StringDecoder.decode("") + signature);
        return signature;
    }
}
