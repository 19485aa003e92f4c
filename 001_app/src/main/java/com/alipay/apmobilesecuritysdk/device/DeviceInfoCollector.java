/*
 * Gathers device, telephony, hardware, storage and environment attributes into a flat string map
 * keyed by AD-prefixed names plus AL3, in one static call that keeps no state between calls. Most
 * attributes are read in their own try block, so a missing permission, service or file gives an
 * empty string or zero instead of stopping the collection. The device id, subscriber id, Wi-Fi MAC
 * and android_id are read first, filled in from a stored DeviceIdentity when blank, and written
 * through FeatureStore to a file and to preferences before the hardware probes run. Several
 * entries are flag strings of "00:" followed by one 0/1 digit per probe, marking emulator traces
 * in files, system properties and Build fields.
 */
package com.alipay.apmobilesecuritysdk.device;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.alipay.apmobilesecuritysdk.common.ErrorReporter;
import com.alipay.apmobilesecuritysdk.identity.DeviceIdentity;
import com.alipay.apmobilesecuritysdk.identity.DeviceIdentityProvider;
import com.alipay.apmobilesecuritysdk.storage.FeatureStore;
import external.security.collector.core.common.device.DeviceUtil;
import external.text.builder.helper.StrUtils;
import base.utils.text.StringUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless holder for the single entry point; every call reads everything again from the system.
 */
public final class DeviceInfoCollector {
    /**
     * Fills a new map in a fixed order; saving the identity JSON happens partway through, after
     * the four identifiers are settled and before any hardware probe runs.
     */
    public static Map<String, String> collectDeviceInfo(Context paramContext) {
        // The instance is used only for getCpuArch (AD12); every other DeviceUtil call is static.
        DeviceUtil deviceUtil = DeviceUtil.instance;
        Map<String, String> hashMap = new HashMap<>();
        // The stored identity is loaded up front only so that blank identifiers can be replaced
        // further down.
        DeviceIdentity deviceIdentity = DeviceIdentityProvider.getIdentity(paramContext);

        // Stays "" when the permission is not granted; when it is granted, a null result or any
        // exception from getDeviceId, such as a SecurityException, ends up as "".
        String str = "";
        if (DeviceUtil.hasPermission(paramContext, "android.permission.READ_PHONE_STATE")) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) paramContext.getSystemService("phone");
                if (telephonyManager != null) {
                    str = telephonyManager.getDeviceId();
                } else {
                    str = null;
                }
            } catch (Throwable throwable) {
                str = null;
            }
            if (str == null)
                str = "";
        }

        String str2 = "";
        // Same pattern as the device id, except that a missing service or an exception sets ""
        // directly.
        if (DeviceUtil.hasPermission(paramContext, "android.permission.READ_PHONE_STATE")) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) paramContext.getSystemService("phone");
                if (telephonyManager != null) {
                    str2 = telephonyManager.getSubscriberId();
                } else {
                    str2 = "";
                }
            } catch (Throwable throwable) {
                str2 = "";
            }
            if (str2 == null)
                str2 = "";
        }

        String str3 = "";
        if (DeviceUtil.hasPermission(paramContext, "android.permission.ACCESS_WIFI_STATE")) {
            try {
                // A null WifiManager or connection info throws here and the outer catch sets "";
                // if only the fallback lookup fails, the inner catch keeps the value read first,
                // which may be null or the placeholder.
                str3 = ((WifiManager) paramContext.getSystemService("wifi")).getConnectionInfo().getMacAddress();
                try {
                    // Newer Android versions report a fixed placeholder address instead of the real one
                    if (str3 == null || str3.length() == 0 || "02:00:00:00:00:00".equals(str3)) {
                        str3 = DeviceUtil.getFallbackMacAddress();
                    }
                } catch (Throwable throwable) {
                }
            } catch (Throwable throwable) {
                str3 = "";
            }
        }

        String str4;
        try {
            // Read without a permission check; a null or failed lookup becomes "".
            str4 = Settings.Secure.getString(paramContext.getContentResolver(), "android_id");
        } catch (Throwable throwable) {
            str4 = "";
        }
        if (str4 == null)
            str4 = "";

        // Only blank values are replaced; for example, when READ_PHONE_STATE is missing, str is ""
        // and the stored IMEI is used for AD1 and the saved JSON.
        if (deviceIdentity != null) {
            if (StringUtil.isBlank(str))
                str = deviceIdentity.getImei();
            if (StringUtil.isBlank(str2))
                str2 = deviceIdentity.getImsi();
            if (StringUtil.isBlank(str3))
                str3 = deviceIdentity.getMac();
            if (StringUtil.isBlank(str4))
                str4 = deviceIdentity.getGsi();
        }
        // Rebuilds the identity from the merged values, passing an empty string as the fourth
        // constructor argument.
        deviceIdentity = new DeviceIdentity(str, str2, str3, "", str4);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imei", deviceIdentity.getImei());
            jsonObject.put("imsi", deviceIdentity.getImsi());
            jsonObject.put("mac", deviceIdentity.getMac());
            jsonObject.put("bluetoothmac", deviceIdentity.getBluetoothMac());
            jsonObject.put("gsi", deviceIdentity.getGsi());
            String json = jsonObject.toString();
            // The same JSON goes to both a file and preferences; an exception is reported and the
            // collection continues.
            FeatureStore.saveToFile("device_feature_file_name", "device_feature_file_key", json);
            FeatureStore.saveToPrefs(paramContext, "device_feature_prefs_name", "device_feature_prefs_key", json);
        } catch (Exception exception) {
            ErrorReporter.report(exception);
        }
        // AD1 and AD2 receive the merged values, which may come from the stored identity rather
        // than the live device.
        hashMap.put("AD1", str);
        hashMap.put("AD2", str2);

        String sensorHash;
        try {
            SensorManager sensorManager = (SensorManager) paramContext.getSystemService("sensor");
            if (sensorManager != null) {
                // -1 is Sensor.TYPE_ALL, so every sensor is listed.
                List<Sensor> list = sensorManager.getSensorList(-1);
                if (list != null && list.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (Sensor sensor : list) {
                        stringBuilder.append(sensor.getName());
                        stringBuilder.append(sensor.getVersion());
                        stringBuilder.append(sensor.getVendor());
                    }
                    // Name, version and vendor of each sensor are concatenated in list order and
                    // hashed, so a different sensor order gives a different AD3.
                    sensorHash = StringUtil.hash(stringBuilder.toString());
                } else {
                    sensorHash = null;
                }
            } else {
                sensorHash = null;
            }
        } catch (Throwable throwable) {
            sensorHash = null;
        }
        hashMap.put("AD3", sensorHash == null ? "" : sensorHash);

        String str5 = "";
        try {
            DisplayMetrics displayMetrics = paramContext.getResources().getDisplayMetrics();
            // Gives a string such as "1080*2340"; AD6 and AD7 hold the width and height
            // separately.
            str5 = Integer.toString(displayMetrics.widthPixels) + "*" + Integer.toString(displayMetrics.heightPixels);
        } catch (Throwable throwable) {
        }
        hashMap.put("AD5", str5);
        String str7 = "";
        try {
            str7 = "" + paramContext.getResources().getDisplayMetrics().widthPixels;
        } catch (Throwable throwable) {
        }
        hashMap.put("AD6", str7);
        String str8 = "";
        try {
            str8 = "" + paramContext.getResources().getDisplayMetrics().heightPixels;
        } catch (Throwable throwable) {
        }
        hashMap.put("AD7", str8);
        // AD8 holds the merged MAC, possibly the fallback or stored value.
        hashMap.put("AD8", str3);

        String simSerial = "";
        if (DeviceUtil.hasPermission(paramContext, "android.permission.READ_PHONE_STATE")) {
            try {
                // A missing phone service throws here and leaves simSerial as "".
                String serialNumber = ((TelephonyManager) paramContext.getSystemService("phone")).getSimSerialNumber();
                if (serialNumber != null && serialNumber.length() != 0) {
                    simSerial = serialNumber;
                }
            } catch (Throwable throwable) {
            }
        }
        hashMap.put("AD9", simSerial);
        hashMap.put("AD10", str4);

        // The sixteen zeros stay when the file can't be read or no line containing "Serial"
        // appears among the first 99 lines the loop reads.
        String cpuSerial = "0000000000000000";
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        LineNumberReader lineNumberReader = null;
        try {
            fileInputStream = new FileInputStream(new File("/proc/cpuinfo"));
            inputStreamReader = new InputStreamReader(fileInputStream);
            lineNumberReader = new LineNumberReader(inputStreamReader);
            for (int j = 1; j < 100; j++) {
                String line = lineNumberReader.readLine();
                if (line == null)
                    break;
                if (line.indexOf("Serial") >= 0) {
                    // Keeps the text after the first colon; for example, "Serial : 0000abcd"
                    // yields "0000abcd".
                    cpuSerial = line.substring(line.indexOf(":") + 1, line.length()).trim();
                    break;
                }
            }
        } catch (Throwable throwable) {
        } finally {
            if (lineNumberReader != null)
                try {
                    lineNumberReader.close();
                } catch (Throwable throwable) {}
            if (inputStreamReader != null)
                try {
                    inputStreamReader.close();
                } catch (Throwable throwable) {}
            if (fileInputStream != null)
                try {
                    fileInputStream.close();
                } catch (Throwable throwable) {}
        }
        hashMap.put("AD11", cpuSerial == null ? "" : cpuSerial);
        hashMap.put("AD12", deviceUtil.getCpuArch());

        String cpuFrequency = "";
        FileReader freqFileReader = null;
        BufferedReader freqBufferedReader = null;
        try {
            // The kernel cpufreq file holds a single number, the maximum frequency in kHz; only
            // its first line is used.
            freqFileReader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
            freqBufferedReader = new BufferedReader(freqFileReader, 8192);
            String line = freqBufferedReader.readLine();
            if (!StringUtil.isBlank(line)) {
                cpuFrequency = line.trim();
            }
        } catch (Throwable throwable) {
        } finally {
            if (freqBufferedReader != null)
                try {
                    freqBufferedReader.close();
                } catch (Throwable throwable) {}
            if (freqFileReader != null)
                try {
                    freqFileReader.close();
                } catch (Throwable throwable) {}
        }
        // Fall back to the BogoMIPS value when the maximum frequency is unavailable
        if (StringUtil.isBlank(cpuFrequency)) {
            FileReader cpuFileReader = null;
            BufferedReader cpuBufferedReader = null;
            try {
                cpuFileReader = new FileReader("/proc/cpuinfo");
                cpuBufferedReader = new BufferedReader(cpuFileReader, 8192);
                // Scans line by line until the first line whose label contains BogoMIPS and has a
                // value; for example, "BogoMIPS : 38.40" gives "38.40", and reaching end of file
                // gives "".
                while (true) {
                    String line = cpuBufferedReader.readLine();
                    if (line == null) {
                        cpuFrequency = "";
                        break;
                    }
                    if (!StringUtil.isBlank(line)) {
                        // Only the text between the first and second colon is taken as the value.
                        String[] parts = line.split(":");
                        if (parts != null && parts.length > 1 && parts[0].contains("BogoMIPS")) {
                            cpuFrequency = parts[1].trim();
                            break;
                        }
                    }
                }
            } catch (Throwable throwable) {
                cpuFrequency = "";
            } finally {
                if (cpuFileReader != null)
                    try {
                        cpuFileReader.close();
                    } catch (Throwable throwable) {}
                if (cpuBufferedReader != null)
                    try {
                        cpuBufferedReader.close();
                    } catch (Throwable throwable) {}
            }
        }
        hashMap.put("AD13", cpuFrequency);

        long l1;
        FileReader memFileReader = null;
        BufferedReader memBufferedReader = null;
        try {
            memFileReader = new FileReader("/proc/meminfo");
            memBufferedReader = new BufferedReader(memFileReader, 8192);
            // Only the first line is read, which in /proc/meminfo is MemTotal; "MemTotal:  3874236
            // kB" splits on whitespace into three parts and index 1 gives 3874236 (kB); a read or
            // parse failure gives 0.
            String line = memBufferedReader.readLine();
            l1 = line != null ? Integer.parseInt(line.split("\\s+")[1]) : 0L;
        } catch (Throwable throwable) {
            l1 = 0L;
        } finally {
            if (memFileReader != null)
                try {
                    memFileReader.close();
                } catch (Throwable throwable) {}
            if (memBufferedReader != null)
                try {
                    memBufferedReader.close();
                } catch (Throwable throwable) {}
        }
        hashMap.put("AD14", String.valueOf(l1));

        long l3 = 0L;
        try {
            File file = Environment.getDataDirectory();
            StatFs statFs = new StatFs(file.getPath());
            // Total size, not free space; the cast to long before multiplying keeps, for example,
            // 4096 bytes × 30,000,000 blocks from overflowing int.
            l3 = (long) statFs.getBlockSize() * statFs.getBlockCount();
        } catch (Throwable throwable) {
        }
        hashMap.put("AD15", String.valueOf(l3));

        long l2;
        try {
            // Any state other than mounted, or any failure, reports 0.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                File file = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(file.getPath());
                l2 = (long) statFs.getBlockSize() * statFs.getBlockCount();
            } else {
                l2 = 0L;
            }
        } catch (Throwable throwable) {
            l2 = 0L;
        }
        hashMap.put("AD16", String.valueOf(l2));
        // AD17 is always sent as empty.
        hashMap.put("AD17", "");

        String networkType;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) paramContext.getSystemService("phone");
            if (telephonyManager != null) {
                // The platform network type constant as a decimal string, such as "13".
                networkType = String.valueOf(telephonyManager.getNetworkType());
            } else {
                networkType = "";
            }
        } catch (Throwable throwable) {
            networkType = "";
        }
        hashMap.put("AD19", networkType);

        String str11 = "";
        try {
            // SystemProperties is reached through reflection; get(key, default) is static, so the
            // receiver is null, and "no message" comes back when the property is unset.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Object object = null;
            str11 = (String) clazz.getMethod("get", String.class, String.class)
                    .invoke(object, "gsm.version.baseband", "no message");
        } catch (Throwable throwable) {
        }
        hashMap.put("AD20", str11 == null ? "" : str11);
        // AD22 is always sent as empty.
        hashMap.put("AD22", "");

        // Read outside any try block, so a failure here reaches the caller.
        int targetSdkVersion = paramContext.getApplicationInfo().targetSdkVersion;
        String serial;
        try {
            // Three cases: from SDK 29 on the value is ""; on SDK 26 to 28 with target 28 or
            // higher getSerial is called, and its exception, for example when permission is
            // missing, gives ""; otherwise the static Build.SERIAL field is used.
            if (Build.VERSION.SDK_INT < 29) {
                if (Build.VERSION.SDK_INT >= 26 && targetSdkVersion >= 28) {
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }
            } else {
                serial = "";
            }
        } catch (Throwable throwable) {
            serial = "";
        }
        hashMap.put("AD23", serial == null ? "" : serial);

        // The same enumeration as AD3, but kept as a JSON array of name, version and vendor
        // objects.
        JSONArray jSONArray = new JSONArray();
        try {
            SensorManager sensorManager = (SensorManager) paramContext.getSystemService("sensor");
            if (sensorManager != null) {
                List<Sensor> list = sensorManager.getSensorList(-1);
                if (list != null && list.size() > 0) {
                    for (Sensor sensor : list) {
                        if (sensor != null) {
                            JSONObject jSONObject1 = new JSONObject();
                            jSONObject1.put("name", sensor.getName());
                            jSONObject1.put("version", sensor.getVersion());
                            jSONObject1.put("vendor", sensor.getVendor());
                            jSONArray.put(jSONObject1);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
        }
        // An empty array still serializes as "[]".
        String str10 = jSONArray.toString();
        String str22;
        if (!StringUtil.isBlank(str10)) {
            // Gzip the sensor list and encode it as Base64
            try {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(str10.getBytes("utf-8"));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                byte[] arrayOfByte = new byte[1024];
                while (true) {
                    // Copies the UTF-8 bytes into the gzip stream in 1024-byte chunks until read
                    // returns -1.
                    int j = byteArrayInputStream.read(arrayOfByte, 0, 1024);
                    if (j == -1)
                        break;
                    gzipOutputStream.write(arrayOfByte, 0, j);
                }
                gzipOutputStream.flush();
                // The gzip stream must be closed before toByteArray so its trailer is written;
                // reading the buffer earlier would give truncated data.
                gzipOutputStream.close();
                byte[] arrayOfByte1 = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                byteArrayInputStream.close();
                // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks.
                str22 = new String(Base64.encode(arrayOfByte1, 2));
            } catch (Exception exception) {
                str22 = "";
            }
        } else {
            str22 = "";
        }
        hashMap.put("AD24", str22);

        String operatorName;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) paramContext.getSystemService("phone");
            if (telephonyManager != null) {
                operatorName = telephonyManager.getNetworkOperatorName();
            } else {
                operatorName = null;
            }
        } catch (Throwable throwable) {
            operatorName = null;
        }
        // A null result or the literal text "null" is stored as "".
        hashMap.put("AD26", operatorName == null || "null".equals(operatorName) ? "" : operatorName);

        // Emulator detection: presence of well-known emulator files
        String emulatorFiles;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            String[] arrayOfString = {"/dev/qemu_pipe", "/dev/socket/qemud", "/system/lib/libc_malloc_debug_qemu.so",
                    "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd", "/dev/socket/baseband_genyd"};
            // Builds "00:" plus seven digits, one per path in array order; for example,
            // "00:1000000" means only the first path exists. The loop bound matches the array
            // length.
            stringBuilder.append("00" + ":");
            for (int j = 0; j < 7; j++) {
                String path = arrayOfString[j];
                stringBuilder.append(new File(path).exists() ? "1" : "0");
            }
            emulatorFiles = stringBuilder.toString();
        } catch (Throwable throwable) {
            emulatorFiles = "";
        }
        hashMap.put("AD27", emulatorFiles);

        // Emulator detection: emulator markers inside system files
        StringBuilder stringBuilder7 = new StringBuilder();
        // LinkedHashMap keeps insertion order, so the digit positions stay build.prop, tty
        // drivers, cpuinfo.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("/system/build.prop", "ro.product.name=sdk");
        map.put("/proc/tty/drivers", "goldfish");
        map.put("/proc/cpuinfo", "goldfish");
        stringBuilder7.append("00" + ":");
        for (String path : map.keySet()) {
            char flag = '0';
            LineNumberReader fileLineReader = null;
            try {
                fileLineReader = new LineNumberReader(new InputStreamReader(new FileInputStream(path)));
                String line;
                while ((line = fileLineReader.readLine()) != null) {
                    // The line is lowercased before the check, and the markers are lowercase; an
                    // unreadable file leaves '0'.
                    if (line.toLowerCase().contains(map.get(path))) {
                        flag = '1';
                        break;
                    }
                }
            } catch (Throwable throwable) {
                flag = '0';
            }
            stringBuilder7.append(flag);
            if (fileLineReader != null)
                try {
                    fileLineReader.close();
                } catch (Throwable throwable) {}
        }
        hashMap.put("AD28", stringBuilder7.toString());

        // Emulator detection: system properties with emulator values
        StringBuilder propertyBuilder = new StringBuilder();
        propertyBuilder.append("00" + ":");
        // Eight properties in insertion order give eight digits after "00:"; the check is a
        // substring match on the raw value, so a fingerprint ending in "test-keys" sets that
        // digit.
        Map<String, String> propertyMap = new LinkedHashMap<>();
        propertyMap.put("ro.hardware", "goldfish");
        propertyMap.put("ro.kernel.qemu", "1");
        propertyMap.put("ro.product.device", "generic");
        propertyMap.put("ro.product.model", "sdk");
        propertyMap.put("ro.product.brand", "generic");
        propertyMap.put("ro.product.name", "sdk");
        propertyMap.put("ro.build.fingerprint", "test-keys");
        propertyMap.put("ro.product.manufacturer", "unknow");
        for (String key : propertyMap.keySet()) {
            String expected = propertyMap.get(key);
            String value = "";
            try {
                value = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                        .invoke(null, key, "");
            } catch (Exception exception) {
            }
            // A failed lookup leaves value as "", which contains none of the markers and gives
            // '0'.
            propertyBuilder.append(value != null && value.contains(expected) ? '1' : '0');
        }
        hashMap.put("AD29", propertyBuilder.toString());

        // Detection of the TaintDroid analysis framework
        String[] classNames = {"dalvik.system.Taint"};
        // Starts the builder from "00" and ":"; the loop runs once and appends '1' only if the
        // class can be loaded.
        StringBuilder taintBuilder = StrUtils.concatToBuilder("00", ":");
        for (int j = 0; j <= 0; j++) {
            String className = classNames[0];
            try {
                Class.forName(className);
                taintBuilder.append("1");
            } catch (Throwable throwable) {
                taintBuilder.append("0");
            }
        }
        hashMap.put("AD30", taintBuilder.toString());

        // Emulator detection: Build fields with emulator values
        StringBuilder buildBuilder = new StringBuilder();
        buildBuilder.append("00" + ":");
        // Six Build fields read by name through reflection; the value is lowercased before
        // matching, so a MODEL of "Android SDK built for x86" contains "sdk" and sets that digit.
        Map<String, String> buildMap = new LinkedHashMap<>();
        buildMap.put("BRAND", "generic");
        buildMap.put("BOARD", "unknown");
        buildMap.put("DEVICE", "generic");
        buildMap.put("HARDWARE", "goldfish");
        buildMap.put("PRODUCT", "sdk");
        buildMap.put("MODEL", "sdk");
        for (String fieldName : buildMap.keySet()) {
            char flag = '0';
            try {
                // A missing field or an exception leaves the digit at '0'.
                String fieldValue = (String) Build.class.getField(fieldName).get(null);
                String expected = buildMap.get(fieldName);
                String lowerValue;
                if (fieldValue != null) {
                    lowerValue = fieldValue.toLowerCase();
                } else {
                    lowerValue = null;
                }
                if (lowerValue != null && lowerValue.contains(expected)) {
                    flag = '1';
                }
            } catch (Throwable throwable) {
            }
            buildBuilder.append(flag);
        }
        hashMap.put("AD31", buildBuilder.toString());
        // The values from DeviceUtil here and at the end are not wrapped in try, so anything they
        // throw reaches the caller.
        hashMap.put("AD32", DeviceUtil.getAd32());

        String uptime = "";
        try {
            // Milliseconds since boot, including time spent asleep.
            uptime = "" + SystemClock.elapsedRealtime();
        } catch (Throwable throwable) {
        }
        hashMap.put("AD33", uptime);

        // Lock screen state and the latest modification time of the lock credential files
        String lockInfo = "";
        try {
            // A missing keyguard service throws and leaves lockInfo as ""; an unsecured keyguard
            // gives "0:0".
            if (!((KeyguardManager) paramContext.getSystemService("keyguard")).isKeyguardSecure()) {
                lockInfo = "0:0";
            } else {
                String[] keyFiles = {"/data/system/password.key", "/data/system/gesture.key",
                        "/data/system/gatekeeper.password.key", "/data/system/gatekeeper.gesture.key",
                        "/data/system/gatekeeper.pattern.key"};
                long lastModified = 0L;
                // Takes the latest modification time of the five credential files; lastModified
                // returns 0 for a file that is missing or unreadable, and the running maximum
                // starts at 0, so all five unreadable gives "1:0".
                for (int j = 0; j < 5; j++) {
                    String keyFile = keyFiles[j];
                    long modified = -1L;
                    try {
                        modified = new File(keyFile).lastModified();
                    } catch (Throwable throwable) {
                    }
                    lastModified = Math.max(modified, lastModified);
                }
                lockInfo = "1:" + lastModified;
            }
        } catch (Throwable throwable) {
        }
        hashMap.put("AD34", lockInfo);

        String batteryInfo = "";
        try {
            // With a null receiver this returns the last sticky battery intent without registering
            // anything; a null intent throws and leaves "".
            Intent intent = paramContext.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int level = intent.getIntExtra("level", -1);
            int status = intent.getIntExtra("status", -1);
            // Status 2 is charging, 5 is full
            boolean charging = status == 2 || status == 5;
            // For example, charging at 85 percent gives "1:85", and a missing level gives "-1"
            // after the colon.
            batteryInfo = (charging ? "1" : "0") + ":" + level;
        } catch (Throwable throwable) {
        }
        hashMap.put("AD35", batteryInfo);

        String str36;
        try {
            String prefix = DeviceUtil.getAd36Prefix(paramContext);
            String suffix = DeviceUtil.getAd36Suffix();
            // Both parts must be non-blank, otherwise AD36 is "".
            if (StringUtil.isNotBlank(prefix) && StringUtil.isNotBlank(suffix)) {
                str36 = prefix + ":" + DeviceUtil.getAd36Suffix();
            } else {
                str36 = "";
            }
        } catch (Throwable throwable) {
            str36 = "";
        }
        hashMap.put("AD36", str36);

        String timeZone = "";
        try {
            // false and 0 (TimeZone.SHORT) ask for the short standard-time name, such as
            // "GMT+08:00".
            timeZone = TimeZone.getDefault().getDisplayName(false, 0);
        } catch (Throwable throwable) {
        }
        hashMap.put("AD37", timeZone == null ? "" : timeZone);

        String locale = "";
        try {
            // For example "en_US".
            locale = Locale.getDefault().toString();
        } catch (Throwable throwable) {
        }
        hashMap.put("AD38", locale == null ? "" : locale);

        int i = 0;
        try {
            i = Settings.System.getInt(paramContext.getContentResolver(), "airplane_mode_on", 0);
        } catch (Throwable throwable) {
        }
        // Only the exact value 1 is reported as "1"; a failed read keeps 0 and gives "0".
        hashMap.put("AD39", i != 1 ? "0" : "1");
        hashMap.put("AD40", DeviceUtil.getAd40(paramContext));
        hashMap.put("AD41", DeviceUtil.getAd41());
        hashMap.put("AD42", DeviceUtil.getAd42());
        hashMap.put("AL3", DeviceUtil.getAl3(paramContext));
        // Returns the mutable HashMap itself; keys come out in hash order, not insertion order.
        return hashMap;
    }
}
