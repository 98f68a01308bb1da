package com.qualara.gamebox.util;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-process event bus: one MutableLiveData per key, so observers follow their LifecycleOwner
 * and a new observer receives the key's last value.
 */
public class LiveEventBus {

    private static final LiveEventBus instance = new LiveEventBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static LiveEventBus get() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            bus.put(key, liveData);
        }
        return (MutableLiveData<T>) (MutableLiveData<?>) liveData;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }
}
