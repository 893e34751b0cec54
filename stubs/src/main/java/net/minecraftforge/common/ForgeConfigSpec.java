// Stand-in for Forge's ForgeConfigSpec: values with defaults, comments and validation, read from a night-config file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private boolean loaded;

    /** Takes every value from the config, putting back the default where it is missing or invalid; true when something was corrected. */
    public boolean load(CommentedConfig cfg) {
        boolean corrected = false;
        for (ConfigValue<?> v : values) {
            Object raw = cfg.get(v.path);
            if (raw == null || !v.valid.test(raw)) {
                raw = v.def;
                cfg.set(v.path, raw);
                corrected = true;
            }
            if (v.comment != null) cfg.setComment(v.path, " " + v.comment);
            v.set(raw);
        }
        loaded = true;
        return corrected;
    }

    /** Path and current value of each entry, for the host to print. */
    public java.util.Map<String, Object> values() {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (ConfigValue<?> v : values) m.put(v.path, v.get());
        return m;
    }

    public static class ConfigValue<T> {
        final String path, comment;
        final T def;
        final Predicate<Object> valid;
        final ForgeConfigSpec spec;
        private T value;

        ConfigValue(ForgeConfigSpec spec, String path, String comment, T def, Predicate<Object> valid) {
            this.spec = spec; this.path = path; this.comment = comment; this.def = def; this.valid = valid;
        }

        @SuppressWarnings("unchecked")
        void set(Object raw) { value = (T) raw; }

        public T get() {
            if (!spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec s, String p, String c, boolean d) { super(s, p, c, d, o -> o instanceof Boolean); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec s, String p, String c, double d, double min, double max) {
            // A number outside min and max is reset to the default here, whereas Forge's range
            // correction clamps it to the nearer bound.
            super(s, p, c, d, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }
        @Override void set(Object raw) { super.set(((Number) raw).doubleValue()); }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;

        public Builder comment(String c) { comment = c; return this; }

        private <V extends ConfigValue<?>> V add(V v) { spec.values.add(v); comment = null; return v; }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> def, Predicate<Object> element) {
            return add(new ConfigValue<>(spec, path, comment, def, o -> o instanceof List<?> l && l.stream().allMatch(element)));
        }

        public DoubleValue defineInRange(String path, double def, double min, double max) {
            return add(new DoubleValue(spec, path, comment, def, min, max));
        }

        public BooleanValue define(String path, boolean def) { return add(new BooleanValue(spec, path, comment, def)); }

        public ForgeConfigSpec build() { return spec; }
    }
}
