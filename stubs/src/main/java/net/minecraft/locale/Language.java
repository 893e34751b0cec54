// Stand-in for Minecraft's Language: reads every assets/*/lang/en_us.json on the classpath; unknown keys stay as they are.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLLoader;

public class Language {
    private static Map<String, String> table;

    public static synchronized String get(String key) {
        if (table == null) {
            table = new HashMap<>();
            for (URL u : FMLLoader.resources("assets", "lang/en_us.json")) {
                try (InputStreamReader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                    o.entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception e) { throw new IllegalStateException("bad lang file " + u, e); }
            }
        }
        return table.getOrDefault(key, key);
    }

    /** Fills %s and %n$s placeholders in order. */
    public static String format(String key, Object[] args) {
        String f = get(key);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        for (int i = 0; i < f.length(); i++) {
            char c = f.charAt(i);
            // Only %s and %n$s are handled, and a missing argument gives empty text; Minecraft's
            // I18n uses String.format, which accepts other conversions.
            if (c == '%' && i + 1 < f.length() && f.charAt(i + 1) == 's') { sb.append(next < args.length ? args[next++] : ""); i++; }
            else if (c == '%' && i + 3 < f.length() && f.charAt(i + 2) == '$') { int n = f.charAt(i + 1) - '1'; sb.append(n < args.length ? args[n] : ""); i += 3; }
            else sb.append(c);
        }
        return sb.toString();
    }
}
