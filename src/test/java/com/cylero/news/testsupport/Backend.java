package com.cylero.news.testsupport;

import android.content.Context;
import android.os.Looper;

import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.JsonUtil;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.TusSharedPreference;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at the business-backend stand-in (stubs/server), started once per JVM: URLinterface's URLs go to
 * its loopback address, and the fixed hosts the code names reach it through the JVM's HTTP proxy setting.
 */
public final class Backend {
    // loaded by the system class loader, so every Robolectric sandbox shares the one server
    private static Object server;
    /**
     * Set together with the server, once per JVM.
     */
    private static String origin;

    private Backend() {
    }

    /**
     * Also clears the click guards that outlive a test: ButterKnife's debouncing keeps a static flag that only a
     * main-looper task turns back on (a test ending right after a bound click would leave bound clicks off for the
     * rest of the JVM), and PictureSelector takes no pick within 800 ms of its last one (each test's clock starts anew).
     */
    public static synchronized void start() {
        try {
            set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            set("com.luck.picture.lib.tools.DoubleUtils", "lastClickTime", Long.MIN_VALUE / 2);
            if (server == null) {
                // Loaded through the system class loader so every Robolectric sandbox reaches the
                // same server.
                server = ClassLoader.getSystemClassLoader().loadClass("backend.BackendServer").getMethod("shared").invoke(null);
                String port = String.valueOf(call("port"));
                origin = "http://127.0.0.1:" + port;
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", port);
            }
            // Runs on every start. Rewriting a URL that is already local gives the same URL, so
            // repeating this is harmless.
            for (Field f : URLinterface.class.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof String && ((String) f.get(null)).startsWith("http://")) {
                    f.set(null, local((String) f.get(null)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Set after the rewrite so the base URL already points at the loopback address.
        URLinterface.setURL(URLinterface.MAINNO);
        URLinterface.setImage_URL(URLinterface.MAINNO);
    }

    /** The same URL on the stand-in's loopback address. */
    public static String local(String url) {
        return origin + url.replaceFirst("^http://[^/]+", "");
    }

    /** The SMS code the stand-in last sent to this phone, or null. */
    public static String code(String phone) {
        return (String) call("code", phone);
    }

    /** Payment routes answer paid for this key (e.g. the agent_code ALI_PAY is asked with). */
    public static void markPaid(String key) {
        call("markPaid", key);
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> rows(String table) {
        return (List<Map<String, String>>) call("rows", table);
    }

    /** The rows of the table whose field holds the value. */
    public static List<Map<String, String>> rows(String table, String field, String value) {
        // A row lacking the field never matches.
        return rows(table).stream().filter(r -> value.equals(r.get(field))).collect(Collectors.toList());
    }

    /** The first of them, or null. */
    public static Map<String, String> row(String table, String field, String value) {
        return rows(table, field, value).stream().findFirst().orElse(null);
    }

    /**
     * Stores what LoginActivity stores after a successful login of this data-file user. The licence values are
     * the test's own (a year left): the licence stand-in refuses every account, so only a test stands behind it.
     */
    public static void signIn(Context context, String phone) {
        start();
        Map<String, String> user = row("users", "LXFS", phone);
        // The phone must belong to a user in the data file, and that user's BRAND must match a
        // brand row.
        Map<String, String> brand = row("brands", "brand_name", user.get("BRAND"));
        String json = (String) call("login", "LXFS", phone);
        TusSharedPreference tsp = new TusSharedPreference(context);
        tsp.saveUserData(json);
        Myappliaction.setUser_date(JsonUtil.getList4JsonStringKey(json, "session"));
        tsp.saveUsernmae(phone);
        // Spaces the phone number in groups, e.g. "13800000002" becomes "138 0000 0002".
        tsp.saveUsernmae_tt(phone.replaceFirst("(\\d{3})(\\d{4})", "$1 $2 "));
        tsp.savePassword(user.get("PASSWORD"));
        tsp.savePice(brand.get("brand_price"));
        tsp.saveYxts("365");
        tsp.saveEnd_date("2027-12-31");
        tsp.setURL(brand.get("brand_url") + "/");
        tsp.setBrandLevel(brand.get("brand_level"));
        tsp.setImgURL(brand.get("brand_imageurl") + "/");
        tsp.setBrand_pay(brand.get("brand_pay"));
        tsp.setBrand_fee(brand.get("brand_fee"));
        tsp.setPay_type(brand.get("pay_type"));
        tsp.saveType(brand.get("brand_chnname"));
        // Keys the brand lacks are stored as "" so no earlier account's value survives.
        for (String key : new String[]{"printer_code", "isupdateaddress", "ischannel", "ismultipleaccounts", "sshippingaddress"}) {
            RxSPTool.putString(context, key, brand.getOrDefault(key, ""));
        }
        URLinterface.setImage_URL(local(brand.get("brand_imageurl")) + "/");
        URLinterface.setURL(local(brand.get("brand_url")) + "/");
    }

    /** Runs the main looper until OkGo's requests are all answered and their answers delivered. */
    public static void settle() {
        // Delivering one answer can start another request, so the loop runs until none are running
        // after the looper has idled.
        do {
            idleUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0);
    }

    /** Runs the main looper (where OkGo delivers) until done, for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        // The 10 s limit is wall-clock time, not the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the backend stand-in");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets OkHttp's own threads finish calls between idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void set(String type, String name, Object value) throws ReflectiveOperationException {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Object call(String name, Object... args) {
        // Any call starts the server lazily, so helpers work before signIn.
        if (server == null) {
            start();
        }
        try {
            for (Method m : server.getClass().getMethods()) {
                // Methods are matched by name and argument count only. With two overloads of the
                // same count, the first found wins.
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    return m.invoke(server, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
