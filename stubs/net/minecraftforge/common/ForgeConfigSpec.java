// Stand-in for the mod loader's config spec: values keyed by their pushed path; no file is read.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public final class ForgeConfigSpec {
    /** Builds values under the names pushed so far. */
    public static final class Builder {
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            // The comment is dropped here; Forge writes it into the config file.
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return new BooleanValue(pathTo(key), defaultValue);
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            // Min and max are dropped here, so set() takes any int; Forge corrects out-of-range
            // values read from the config file.
            return new IntValue(pathTo(key), defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }

        private List<String> pathTo(String key) {
            List<String> full = new ArrayList<>(path);
            full.add(key);
            return List.copyOf(full);
        }
    }

    /** A value that reads as its default until set. */
    public static class ConfigValue<T> {
        private final List<String> path;
        private T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.value = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue) {
            super(path, defaultValue);
        }
    }
}
