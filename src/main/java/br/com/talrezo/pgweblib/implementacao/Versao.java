/*
 * Works out a numeric client type and its label from the device manufacturer, model and app
 * package name, hands the version string and type to the native setupApp, and records device
 * details in the InfoDispositivo preferences. The result lives in the static fields clientType and
 * clientTypeString, which getCliType and getCliTypeString read, so they hold 21 and null until
 * obtemSetupApp has run. setupAppVersion chooses between reading the stored preferences and
 * running obtemSetupApp; only obtemSetupApp updates the static fields and calls setupApp.
 */
package br.com.talrezo.pgweblib.implementacao;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import br.com.talrezo.pgweblib.R;
import br.com.talrezo.posplug.logs.Logs;

import java.io.File;

public class Versao
{
    public static int clientType = 21;
    public static String clientTypeString;

    private static void escrevePreferencias(Context context, String packageName, String manufacturer, int clientType, boolean skipLog) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = context.getSharedPreferences("InfoDispositivo", 0);
        SharedPreferences.Editor editor = preferences.edit();
        // Clearing first leaves the file holding only the five keys written below, dropping any
        // key stored by an earlier run.
        editor.clear();
        try {
            editor.putString("versao_android", Build.VERSION.RELEASE);
            editor.putString("package_name", packageName);
            // Stored as the lowercased manufacturer, a space, then the raw Build.MANUFACTURER;
            // lePreferencias relies on that space to recover the first part.
            editor.putString("device", manufacturer + " " + Build.MANUFACTURER);
            editor.putInt("cliType", clientType);
            editor.putString("cliTypeString", clientTypeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
        if (!skipLog)
            logaInfoDevice(packageName, manufacturer, clientType);
    }

    public static int getCliType() {
        return clientType;
    }

    public static String getCliTypeString() {
        return clientTypeString;
    }

    private static int getClientType(Context context, String manufacturer) {
        // Only a manufacturer equal to an entry of the manufacturer string-array resource is
        // examined further, anything else gets 21; the contains checks then run in order and the
        // first hit wins.
        if (isAppOnList(context, manufacturer)) {
            if (manufacturer.contains("carbon")) {
                return 18;
            }
            if (manufacturer.contains("weipass")) {
                return getWeipassGertecClientType(context);
            }
            if (manufacturer.contains("qualcomm")) {
                return 38;
            }
            if (manufacturer.contains("gertec")) {
                return getGertecClientType(context);
            }
            if (manufacturer.contains("newland")) {
                return 26;
            }
            if (manufacturer.contains("wizarpos")) {
                return 27;
            }
            if (manufacturer.contains("sunmi")) {
                return getSunmiClientType();
            }
            if (manufacturer.contains("shwp")) {
                return 45;
            }
            if (manufacturer.contains("positivo")) {
                return getPositivoClientType();
            }
            if (manufacturer.contains("verifone")) {
                return 48;
            }
            // Reached only when no earlier check matched; the result then rests on an exact,
            // case-sensitive Build.BRAND comparison, and a mismatch falls through to 21.
            if (manufacturer.contains("unknown") || manufacturer.contains("verifone")) {
                if (Build.BRAND.equals("Verifone")) {
                    return 47;
                }
            }
        }
        return 21;
    }

    private static int getGertecClientType(Context context) {
        // Checks run top to bottom, so the package-specific case for a model substring must stay
        // above the plain case for the same substring, or it would never be reached.
        String model = Build.MODEL.toLowerCase();

        if (model.contains("gpos700 mini")) {
            return 30;
        } else if (model.contains("gpos780") && context.getPackageName().contains("br.com.controlpay")) {
            return 43;
        } else if (model.contains("gpos780")) {
            return 37;
        } else if (model.contains("gpos760")) {
            return 42;
        } else if (model.contains("gpos790")) {
            return 44;
        } else if (model.contains("gpos720")) {
            return 38;
        } else if ((model.contains("g-bot") || model.contains("g800")) || !context.getPackageName().contains("gertec")) {
            return 21;
        } else if (context.getPackageName().contains("br.com.controlpay")) {
            return 39;
        } else {
            return 19;
        }
    }

    private static int getPositivoClientType() {
        if (Build.MODEL.toLowerCase().contains("l400")) {
            return 49;
        }
        return 21;
    }

    private static int getSunmiClientType() {
        if (Build.MODEL.toLowerCase().contains("p3")) {
            return 41;
        }
        return 21;
    }

    private static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // Only the part before the first underscore is kept, for example a versionName of
            // 2.0_7 gives 2.0; with no underscore the whole name comes back.
            String[] version = versionName.split("_");
            return version[0];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            String clibVersion = "4.1.63" + '.' + 17;
            String[] version = clibVersion.split("_");
            return version[0];
        }
    }

    private static int getWeipassGertecClientType(Context context) {
        return context.getPackageName().contains("br.com.controlpay") ? 39 : 19;
    }

    private static boolean isAppOnList(Context context, String packageName) {
        String[] list = context.getResources().getStringArray(R.array.manufacturer);
        for (String manufacturer : list) {
            // The list entry is lowercased but the argument is not, so the caller must pass a
            // lowercase manufacturer, as obtemSetupApp does.
            if (packageName.equals(manufacturer.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isGetVersionName(String packageName) {
        return packageName.contains("br.com.talrezo.clientepaygoweb") || packageName.contains("br.com.elgin.muxx") || packageName.contains("br.com.lanranex") || packageName.contains("br.com.controlpay");
    }

    private static void lePreferencias(Context context, boolean skipLog) {
        SharedPreferences preferences = context.getSharedPreferences("InfoDispositivo", 0);

        String packageName = preferences.getString(context.getPackageName(), context.getPackageName());
        String manufacturer = preferences.getString("device", "");
        int clientType = preferences.getInt("cliType", -1);

        // Recovers the part before the first space of the stored device value, for example abc ABC
        // becomes abc.
        manufacturer = manufacturer.substring(0, manufacturer.indexOf(" "));

        if (!skipLog) {
            logaInfoDevice(packageName, manufacturer, clientType);
        }
    }

    public static void logaInfoDevice(String packageName, String manufacturer, int clientType) {
        Logs.POS_Log("[Versao] Versao Android " + Build.VERSION.RELEASE);
        Logs.POS_Log("[Versao] Package Name: " + packageName);
        Logs.POS_Log("[Versao] Device: " + manufacturer + " " + Build.MANUFACTURER);
        Logs.POS_Log("[Versao] Modelo: " + Build.MODEL);
        Logs.POS_Log("[Versao] clitype: " + clientType);
    }

    public static void obtemSetupApp(Context context, boolean skipLog) {
        String clibVersion = "4.1.63" + '.' + 17;
        String[] version = clibVersion.split("_");

        clientType = 21;
        clientTypeString = "AndroidLib";

        String packageName = context.getPackageName();

        String manufacturer = Build.MANUFACTURER.toLowerCase();

        clientType = getClientType(context, manufacturer);
        clientTypeString = getClientTypeString(clientType);

        // The app-package override applies only when detection left the default 21, so a
        // recognised device keeps its detected type.
        if (clientType == 21 && packageName.contains("br.com.talrezo.clientepaygoweb")) {
            clientType = 8;
            clientTypeString = "AndroidApp";
        }

        if (isGetVersionName(packageName)) {
            version[0] = getVersionName(context);
        }

        // This package override runs last and forces 27 whatever the device detection or earlier
        // override gave.
        if (packageName.contains("br.com.elgin.muxx")) {
            clientType = 27;
            clientTypeString = "EP5855";
        }

        // The native setup receives the final type after all overrides, and the same value is then
        // persisted.
        setupApp(version[0], clientType);

        escrevePreferencias(context, packageName, manufacturer, clientType, skipLog);
    }

    public static void setupAppVersion(Context context, boolean skipLog) {
        // When this file exists, the stored values are only read and logged and nothing is
        // recomputed; otherwise obtemSetupApp detects, calls the native setup and writes the
        // preferences.
        File configFile = new File(context.getFilesDir().getPath() + "/shared_prefs/" + ".xml");
        if (configFile.exists()) {
            lePreferencias(context, skipLog);
        } else {
            obtemSetupApp(context, skipLog);
        }
    }

    private static native void setupApp(String version, int cliType);

    private static String getClientTypeString(int clientType) {
        // Java matches cases by value, not position, so 41 and 49, listed after default, still get
        // their own labels, while an unlisted type such as 50 gets the label of 21.
        switch (clientType) {
            case 8:
                return "AndroidApp";
            case 18:
                return "CARB";
            case 19:
                return "GPOS700";
            case 26:
                return "N910";
            case 27:
                return "EP5855";
            case 30:
                return "GPOS700 Mini";
            case 37:
                return "GPOS780";
            case 38:
                return "GPOS720";
            case 39:
                return "ControlPay GPOS700";
            case 42:
                return "GPOS760";
            case 43:
                return "ControlPay GPOS780";
            case 44:
                return "GPOS790";
            case 45:
                return "Wizarpos Q3";
            case 47:
                return "Verifone X990";
            case 48:
                return "Verifone X990 Pro";
            case 21:
            default:
                return "AndroidLib";
            case 41:
                return "SunMi P3";
            case 49:
                return "Positivo L400";
        }
    }
}
