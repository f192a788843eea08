// Stand-in for Vungle (com.vungle.publisher.VunglePub), a process-wide singleton: init caches one
// ad at once; playAd plays it through on the calling thread and uses it up.
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();

    private final List<EventListener> listeners = new ArrayList<>();
    private boolean adPlayable;

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    /**
     * Caches one ad: it becomes playable and the listeners hear onAdPlayableChanged(true).
     */
    public void init(Context context, String appId) {
        // Vungle fetches ads in the background after init; here one is ready before init returns.
        adPlayable = true;
        for (EventListener listener : copyOfListeners()) {
            listener.onAdPlayableChanged(true);
        }
    }

    public void addEventListeners(EventListener... eventListeners) {
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public boolean isAdPlayable() {
        return adPlayable;
    }

    /**
     * With an ad cached: onAdStart, onAdEnd(true, false), then onAdPlayableChanged(false); the
     * ad counts as used up from the start. With none: onAdUnavailable.
     */
    public void playAd(AdConfig adConfig) {
        // Vungle shows the ad full screen and calls back later; here every callback runs before
        // playAd returns.
        List<EventListener> current = copyOfListeners();
        if (!adPlayable) {
            for (EventListener listener : current) {
                listener.onAdUnavailable("No cached ad available");
            }
            return;
        }
        adPlayable = false;
        for (EventListener listener : current) {
            listener.onAdStart();
        }
        for (EventListener listener : current) {
            listener.onAdEnd(true, false);
        }
        for (EventListener listener : current) {
            listener.onAdPlayableChanged(false);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    private List<EventListener> copyOfListeners() {
        return new ArrayList<>(listeners);
    }
}
