/*
 * A small working replacement for the script runtime Aid_YuCodeX, which no registry serves. It is
 * written from its callers in com.prirotia alone: it reads the script text that they hand it and
 * does the work on Android. Only the statements that the app uses are here.
 */
package com.iapp.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class Aid_YuCodeX {

    /** What a block gives back when it ran endcode. */
    private static final Object END = new Object();
    /** The sites whose requests go to the server named by the system property pictures.server. */
    private static final String[] SITES = {"https://www.jiuwa.net", "https://jiqie.zhenbi.com"};
    /** The assignment statements: sss.x, ss.x and plain variables. */
    private static final String[] ASSIGNMENTS = {"sss ", "ss ", "s "};
    private static final String[] COMPARISONS = {"==", "!=", "<=", ">=", "<", ">"};
    private static final String SDCARD = "/storage/emulated/0";

    /** sss.x, the whole app's variables. */
    private static final Map<String, Object> app = Collections.synchronizedMap(new HashMap<>());
    /** Plain variables and ss.x, shared by the statements and threads of this screen. */
    private final Map<String, Object> vars = Collections.synchronizedMap(new HashMap<>());
    /** The open utw dialogs, newest first. */
    private final Deque<AlertDialog> dialogs = new ArrayDeque<>();
    private final Activity activity;
    private final Object handlers;

    public Aid_YuCodeX(Activity activity, Object handlers) {
        this.activity = activity;
        this.handlers = handlers;
    }

    public Object get(String name) {
        if (name.equals("activity")) return activity;
        if (name.startsWith("i.")) return activity.findViewById(Integer.parseInt(name.substring(2)));
        if (name.startsWith("sss.")) return app.get(name.substring(4));
        return vars.get(name);
    }

    public void set(String name, Object value) {
        if (name.equals("null")) return;
        if (name.startsWith("sss.")) app.put(name.substring(4), value);
        else vars.put(name, value);
    }

    public void dims(String declaration, int scope) {
        int eq = declaration.indexOf('=');
        set((scope == 1 ? "ss." : "") + declaration.substring(0, eq).trim(), eval(declaration.substring(eq + 1)));
    }

    public void function(String call) { run("fn " + call.trim()); }
    public Object f(String rest) { return run("f" + rest); }
    public boolean is(Object result) { return result == END; }
    public void utw(String rest) { run("utw" + rest); }
    public void cls(String rest) { run("cls" + rest); }
    public void javanew(String rest) { run("javanew" + rest); }
    public void javax(String rest) { run("javax" + rest); }
    public void java(String rest) { run("java" + rest); }
    public void sl(String rest) { run("sl" + rest); }
    public void call(String rest) { run("call" + rest); }
    public void gvs(String rest) { run("gvs" + rest); }
    public void dhr(String rest) { run("dhr" + rest); }
    public void dh(String rest) { run("dh" + rest); }
    public void dhon(String rest) { run("dhon" + rest); }
    public void us(String rest) { run("us" + rest); }
    public void ug(String rest) { run("ug" + rest); }
    public void time(String rest) { run("time" + rest); }
    public void ss(String rest) { run("ss" + rest); }
    public void t(String rest) { run("t" + rest); }
    public void sr(String rest) { run("sr" + rest); }
    public void strim(String rest) { run("strim" + rest); }
    public void sxb(String rest) { run("sxb" + rest); }
    public void loadjar(String rest) { run("loadjar" + rest); }
    public void sjxx(String rest) { run("sjxx" + rest); }
    public void sgsz(String rest) { run("sgsz" + rest); }
    public void sjia(String rest) { run("sjia" + rest); }
    public void tw(String rest) { run("tw" + rest); }

    /** Reads a layout from the app's assets: elements are android.widget class names. */
    public View layout(String file) {
        try (InputStream in = activity.getAssets().open(file)) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            List<View> open = new ArrayList<>();
            View root = null;
            for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.END_TAG) open.remove(open.size() - 1);
                if (e != XmlPullParser.START_TAG) continue;
                View v = (View) Class.forName("android.widget." + p.getName())
                        .getConstructor(Context.class).newInstance(activity);
                if (root == null) root = v;
                else ((ViewGroup) open.get(open.size() - 1)).addView(v);
                open.add(v);
                for (int k = 0; k < p.getAttributeCount(); k++) {
                    String name = p.getAttributeName(k), value = p.getAttributeValue(k);
                    if (name.equals("id")) v.setId(Integer.parseInt(value));
                    else if (name.equals("onclick")) v.setOnClickListener(view -> handle(value));
                    else property(v, name, value);
                }
            }
            return root;
        } catch (Exception e) {
            throw new IllegalStateException(file, e);
        }
    }

    /** Runs the handler method of that name with this runtime. */
    private void handle(String method) {
        try {
            handlers.getClass().getMethod(method, Aid_YuCodeX.class).invoke(handlers, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method, e);
        }
    }

    // ---- the script: one statement a line, blocks in lines "{" and "}"

    /** A statement: its line and, for block statements, its block and else block. */
    private static final class Statement {
        String line;
        List<Statement> block, other;
    }

    private Object run(String script) {
        return exec(parse(script.split("\n"), new int[1]));
    }

    private static List<Statement> parse(String[] lines, int[] at) {
        List<Statement> list = new ArrayList<>();
        while (at[0] < lines.length) {
            String line = lines[at[0]++].trim();
            if (line.equals("}")) break;
            if (line.isEmpty()) continue;
            Statement s = new Statement();
            s.line = line;
            list.add(s);
            if (next(lines, at, "{")) {
                s.block = parse(lines, at);
                if (next(lines, at, "else") && next(lines, at, "{")) s.other = parse(lines, at);
            }
        }
        return list;
    }

    private static boolean next(String[] lines, int[] at, String word) {
        if (at[0] >= lines.length || !lines[at[0]].trim().equals(word)) return false;
        at[0]++;
        return true;
    }

    private Object exec(List<Statement> block) {
        if (block == null) return null;
        for (Statement s : block) {
            try {
                if (statement(s) == END) return END;
            } catch (Exception e) {
                throw new IllegalStateException(s.line, e);
            }
        }
        return null;
    }

    private Object statement(Statement st) throws Exception {
        String h = st.line;
        if (h.equals("endcode")) return END;
        for (String scope : ASSIGNMENTS) {
            if (h.startsWith(scope)) {
                int eq = h.indexOf('=');
                String prefix = scope.equals("s ") ? "" : scope.trim() + ".";
                set(prefix + h.substring(scope.length(), eq).trim(), eval(h.substring(eq + 1)));
                return null;
            }
        }
        int open = h.indexOf('(');
        String name = h.substring(0, open).trim();
        List<String> a = split(h.substring(open + 1, h.lastIndexOf(')')));
        String out = a.isEmpty() ? null : a.get(a.size() - 1);
        if (name.startsWith("fn ")) {
            own(name.substring(3).trim(), values(a, 0));
            return null;
        }
        switch (name) {
            case "ss": case "s": set(out, v(a, 0)); break;
            case "sr": set(out, str(v(a, 0)).replace(str(v(a, 1)), str(v(a, 2)))); break;
            case "strim": set(out, str(v(a, 0)).trim()); break;
            case "sl": set(out, str(v(a, 0)).split(Pattern.quote(str(v(a, 1))), -1)); break;
            case "sgsz": set(out, ((Object[]) v(a, 0))[(int) num(v(a, 1))]); break;
            case "sjia": set(out, num(v(a, 0)) + num(v(a, 1))); break;
            case "sj": set(out, between(str(v(a, 0)), str(v(a, 1)), str(v(a, 2)))); break;
            case "stobm": set(out, URLEncoder.encode(str(v(a, 0)), str(v(a, 1)))); break;
            case "time": set(out, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())); break;
            case "syso": System.out.println(str(v(a, 0))); break;
            case "sjxx":
                // element 2 holds lines, and line 2 of it is the SDK level
                set(out, new String[] {Build.BRAND, Build.MODEL, Build.VERSION.RELEASE + "\n"
                        + Build.VERSION.INCREMENTAL + "\n" + Build.VERSION.SDK_INT});
                break;
            case "f": return exec(truth(v(a, 0)) ? st.block : st.other);
            case "w":
                while (truth(v(a, 0))) if (exec(st.block) == END) return END;
                break;
            case "t": new Thread(() -> exec(st.block)).start(); break;
            case "ufnsui":
                if (Looper.myLooper() == Looper.getMainLooper()) return exec(st.block);
                activity.runOnUiThread(() -> exec(st.block));
                break;
            case "stop": Thread.sleep((long) num(v(a, 0))); break;
            case "end": activity.finish(); break;
            case "ends": activity.moveTaskToBack(true); break;
            case "ug": set(out, ((TextView) view(v(a, 0))).getText().toString()); break;
            case "us": property(view(v(a, 0)), str(v(a, 1)), v(a, 2)); break;
            case "gvs":
                set(out, a.size() == 2 ? activity.findViewById((int) num(v(a, 0)))
                        : view(v(a, 0)).findViewById((int) num(v(a, 1))));
                break;
            case "utw": dialog(st, a); break;
            case "endutw": if (!dialogs.isEmpty()) dialogs.pop().dismiss(); break;
            case "tw": Toast.makeText(activity, str(v(a, 0)), Toast.LENGTH_SHORT).show(); break;
            case "tws": bar(st, str(v(a, 1)), (int) num(v(a, 2)), str(v(a, 3))); break;
            case "dhr":
                set(a.get(0), new RotateAnimation((float) num(v(a, 1)), (float) num(v(a, 2)),
                        (int) num(v(a, 3)), (float) num(v(a, 4)), (int) num(v(a, 5)), (float) num(v(a, 6))));
                break;
            case "dh": ((Animation) v(a, 0)).setDuration((long) num(v(a, 2))); break;
            case "dhon": ((Animation) v(a, 0)).setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {}
                    public void onAnimationEnd(Animation animation) { exec(st.block); }
                    public void onAnimationRepeat(Animation animation) {}
                });
                break;
            case "hs": set(out, post(str(v(a, 0)), str(v(a, 1)), str(v(a, 2)))); break;
            case "hd": set(out, download(str(v(a, 0)), str(v(a, 1)))); break;
            case "json":
                set(out, a.size() == 2 ? new JSONObject(str(v(a, 0))) : ((JSONObject) v(a, 0)).opt(str(v(a, 2))));
                break;
            case "sit": {
                Intent intent = get(a.get(0)) instanceof Intent ? (Intent) get(a.get(0)) : new Intent();
                if (str(v(a, 1)).equals("action")) intent.setAction(str(v(a, 2)));
                else intent.setData(Uri.parse(str(v(a, 2))));
                set(a.get(0), intent);
                break;
            }
            case "uit": activity.startActivity(Intent.createChooser((Intent) v(a, 0), str(v(a, 2)))); break;
            case "sxb":
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(null, str(v(a, 0))));
                break;
            case "loadjar": set(out, getClass().getClassLoader()); break; // no dex loads on the JVM
            case "cls":
                set(out, Class.forName(str(v(a, a.size() - 2)), true,
                        a.size() == 3 ? (ClassLoader) v(a, 0) : getClass().getClassLoader()));
                break;
            case "javanew": set(a.get(0), invoke((Class<?>) v(a, 1), null, null, a, 2)); break;
            case "javax": set(a.get(0), invoke((Class<?>) v(a, 2), v(a, 1), str(v(a, 3)), a, 4)); break;
            case "java": {
                String method = str(v(a, 2));
                int dot = method.lastIndexOf('.');
                set(a.get(0), invoke(Class.forName(method.substring(0, dot)), v(a, 1), method.substring(dot + 1), a, 3));
                break;
            }
            case "call": set(a.get(0), own(str(v(a, 2)), values(a, 3))); break;
            default: throw new IllegalArgumentException("no statement " + name);
        }
        return null;
    }

    /** The arguments of a statement, split at the commas outside strings and brackets. */
    private static List<String> split(String args) {
        List<String> list = new ArrayList<>();
        int depth = 0, from = 0;
        boolean quoted = false;
        for (int k = 0; k < args.length(); k++) {
            char c = args.charAt(k);
            if (quoted) {
                if (c == '\\') k++;
                else if (c == '"') quoted = false;
            } else if (c == '"') quoted = true;
            else if (c == '(') depth++;
            else if (c == ')') depth--;
            else if (c == ',' && depth == 0) {
                list.add(args.substring(from, k).trim());
                from = k + 1;
            }
        }
        if (!args.trim().isEmpty()) list.add(args.substring(from).trim());
        return list;
    }

    private Object v(List<String> a, int k) { return eval(a.get(k)); }

    private List<Object> values(List<String> a, int from) {
        List<Object> list = new ArrayList<>();
        for (int k = from; k < a.size(); k++) list.add(v(a, k));
        return list;
    }

    // ---- expressions

    private Object eval(String expression) { return new Expression(expression).or(); }

    private final class Expression {
        final String s;
        int p;

        Expression(String s) { this.s = s; }

        Object or() {
            Object v = comparison();
            while (eat("||")) {
                Object w = comparison();
                v = truth(v) || truth(w);
            }
            return v;
        }

        Object comparison() {
            Object v = sum();
            for (String op : COMPARISONS) if (eat(op)) return compare(v, op, sum());
            return v;
        }

        Object sum() {
            Object v = value();
            while (eat("+")) {
                Object w = value();
                v = v instanceof Number && w instanceof Number ? num(v) + num(w) : str(v) + str(w);
            }
            return v;
        }

        Object value() {
            eat("");
            if (eat("(")) {
                Object v = or();
                eat(")");
                return v;
            }
            if (eat("\"")) {
                StringBuilder b = new StringBuilder();
                for (char c = s.charAt(p++); c != '"'; c = s.charAt(p++)) {
                    if (c == '\\') {
                        c = s.charAt(p++);
                        if (c == 'n') c = '\n';
                    }
                    b.append(c);
                }
                return b.toString();
            }
            int from = p;
            if (s.charAt(p) == '-') p++;
            while (p < s.length() && (Character.isLetterOrDigit(s.charAt(p)) || ".$_".indexOf(s.charAt(p)) >= 0)) p++;
            String word = s.substring(from, p);
            if (word.equals("null")) return null;
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            Double n = number(word);
            return n != null ? n : get(word);
        }

        boolean eat(String token) {
            while (p < s.length() && s.charAt(p) == ' ') p++;
            if (!s.startsWith(token, p)) return false;
            p += token.length();
            return true;
        }
    }

    private static Object compare(Object a, String op, Object b) {
        Double x = number(a), y = number(b);
        int c = x != null && y != null ? x.compareTo(y)
                : Objects.equals(a, b) ? 0 : str(a).compareTo(str(b)) < 0 ? -1 : 1;
        switch (op) {
            case "==": return c == 0;
            case "!=": return c != 0;
            case "<=": return c <= 0;
            case ">=": return c >= 0;
            case "<": return c < 0;
            default: return c > 0;
        }
    }

    /** A number, or a text that holds one; otherwise null. */
    private static Double number(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (!(o instanceof String)) return null;
        try {
            return Double.valueOf(((String) o).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double num(Object o) { return number(o); }

    private static boolean truth(Object o) { return o != null && !Boolean.FALSE.equals(o); }

    /** Text of a value; a whole number prints without ".0". */
    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
        return to < 0 ? null : text.substring(from + start.length(), to);
    }

    // ---- views, dialogs and messages

    private View view(Object o) { return o instanceof View ? (View) o : activity.findViewById((int) num(o)); }

    private void property(View view, String prop, Object value) {
        switch (prop) {
            case "text": ((TextView) view).setText(str(value)); break;
            case "visibility":
                view.setVisibility(new int[] {View.VISIBLE, View.INVISIBLE, View.GONE}[List.of("visible", "invisible", "gone").indexOf(value)]);
                break;
            case "dh": view.startAnimation((Animation) value); break;
            case "layout_margintop":
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, (float) num(str(value).replace("dp", "")),
                        activity.getResources().getDisplayMetrics());
                view.requestLayout();
                break;
            case "src":
                new Thread(() -> {
                    try (InputStream in = open(str(value)).getInputStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        activity.runOnUiThread(() -> ((ImageView) view).setImageBitmap(bitmap));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
                break;
            default: throw new IllegalArgumentException("no property " + prop);
        }
    }

    /** utw: a message dialog with an ok and a cancel block, or a dialog showing a layout. */
    private void dialog(Statement st, List<String> a) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(str(v(a, 1)));
        boolean layout = a.size() == 5;
        View root = layout ? layout(str(v(a, 2))) : null;
        if (layout) builder.setView(root);
        else builder.setMessage(str(v(a, 2)))
                .setPositiveButton(str(v(a, 3)), (d, w) -> exec(st.block))
                .setNegativeButton(str(v(a, 4)), (d, w) -> exec(st.other));
        AlertDialog dialog = builder.setCancelable(truth(v(a, a.size() - 2))).create();
        dialog.setOnDismissListener(d -> dialogs.remove(dialog));
        set(a.get(a.size() - 1), layout ? root : dialog);
        dialogs.push(dialog);
        dialog.show();
    }

    /** tws: a bar at the bottom of the screen whose action button runs the block. */
    private void bar(Statement st, String text, int duration, String action) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout bar = new LinearLayout(activity);
        TextView message = new TextView(activity);
        message.setText(text);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button button = new Button(activity);
        button.setText(action);
        button.setOnClickListener(view -> {
            content.removeView(bar);
            exec(st.block);
        });
        bar.addView(button);
        content.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != -2) bar.postDelayed(() -> content.removeView(bar), 2750); // -2 stays until used
    }

    // ---- net, files and Java

    private URLConnection open(String url) throws IOException {
        String server = System.getProperty("pictures.server");
        // Unlike the iApp runtime, whose hs and hd fetch the address as given, this stub sends any
        // address under one of SITES to the pictures.server host whenever that property is set.
        for (String site : SITES) if (server != null && url.startsWith(site + "/")) url = server + url.substring(site.length());
        return new URL(url).openConnection();
    }

    /** hs: POSTs the form body and gives the reply text, or null when the request fails. */
    private String post(String url, String body, String charset) {
        try {
            HttpURLConnection c = (HttpURLConnection) open(url);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(charset));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), charset);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** hd: 0 when the file is downloaded to path, 1 when it fails. */
    private int download(String url, String path) {
        File file = path.startsWith(SDCARD)
                ? new File(Environment.getExternalStorageDirectory(), path.substring(SDCARD.length())) : new File(path);
        file.getParentFile().mkdirs();
        try (InputStream in = open(url).getInputStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }

    /** Calls a method (a constructor where name is null) with the type and value pairs from a[from]. */
    private Object invoke(Class<?> c, Object target, String name, List<String> a, int from) throws Exception {
        int n = (a.size() - from) / 2;
        Class<?>[] types = new Class<?>[n];
        Object[] values = new Object[n];
        for (int k = 0; k < n; k++) {
            String type = str(v(a, from + 2 * k));
            types[k] = type.equals("int") ? int.class : type.equals("Context") ? Context.class
                    : type.equals("CharSequence") ? CharSequence.class : Class.forName(type);
            values[k] = type.equals("int") ? (int) num(v(a, from + 2 * k + 1)) : v(a, from + 2 * k + 1);
        }
        return name == null ? c.getConstructor(types).newInstance(values) : c.getMethod(name, types).invoke(target, values);
    }

    /** fn and call "mjava": Class.method of the app's package, taking this runtime first. */
    private Object own(String name, List<Object> args) throws Exception {
        int dot = name.lastIndexOf('.');
        Class<?> c = Class.forName("com.prirotia." + name.substring(0, dot), true, handlers.getClass().getClassLoader());
        args.add(0, this);
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name.substring(dot + 1)) && m.getParameterCount() == args.size()) {
                return m.invoke(null, args.toArray());
            }
        }
        throw new NoSuchMethodException(name);
    }
}
