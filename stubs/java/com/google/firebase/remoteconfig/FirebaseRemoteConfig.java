// Stand-in for Firebase Remote Config: fetch reads the values from the stub server named by the bts.server setting, else keeps the defaults.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welsarix.bts.config.ServerUrl;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        for (Map.Entry<String, Object> e : defaultsMap.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /**
     * Without the setting nothing is fetched and the task succeeds with false (no new values). With
     * it the values are read on a worker thread and the task completes on the main thread.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        String base = ServerUrl.base();
        if (base == null) {
            source.setResult(false);
            return source.getTask();
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStreamReader in = new InputStreamReader(new URL(base + "/remote_config").openStream(), StandardCharsets.UTF_8)) {
                JsonObject entries = new Gson().fromJson(in, JsonObject.class).getAsJsonObject("entries");
                main.post(() -> {
                    for (String key : entries.keySet()) values.put(key, entries.get(key).getAsString());
                    source.setResult(true);
                });
            } catch (Exception e) {
                main.post(() -> source.setException(e));
            }
        }).start();
        return source.getTask();
    }

    public String getString(String key) {
        String value = values.containsKey(key) ? values.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }
}
