/*
 * Multi-role callback: the kind chosen by the constructor decides how the untyped slots primary
 * and secondary are read, and most methods cast them to the types that role stores. Ad-loader
 * roles 0 to 2 take results through onSuccess and o. Role 3 builds PipelineTasks, role 4 relays
 * task outcomes, role 5 reports a failure, role 8 tracks suppressed throwables per throwable, role
 * 10 collects two component lists, roles 11 and 13 post playback events to a handler, role 12
 * snapshots a header map, and role 15 caches a service string. Calling a method meant for another
 * role can fail with ClassCastException.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcfb;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public final class LoadCallback implements EventConsumer, com.google.android.gms.internal.ads.d7_2, InstanceProvider {
    // Selects the role of this instance; each constructor sets its own value.
    public int kind;
    /**
     * Role-specific slots: each constructor fills them and that role's methods cast them back, so
     * they only make sense together with kind.
     */
    public Object primary;
    public Object secondary;

    public LoadCallback(com.google.android.gms.internal.ads.sa_2 object, Throwable th) {
        kind = 5;
        this.primary = object;
        this.secondary = th;
    }

    /**
     * Parses a comma-separated adSize attribute into sizes in input order; e.g. "320x50, BANNER"
     * gives a 320 by 50 size followed by the BANNER constant. Any entry that is neither a WxH pair
     * nor a known name throws IllegalArgumentException naming that entry.
     */
    public static adsize.AdSizeHelper[] parseAdSizes(String str) {
        // Whitespace around commas is removed with them; trailing empty pieces are dropped, so
        // input of only commas such as "," yields zero entries.
        String[] entries = str.split("\\s*,\\s*");
        int length = entries.length;
        adsize.AdSizeHelper[] sizes = new adsize.AdSizeHelper[length];
        for (int i = 0; i < entries.length; i++) {
            String entry = entries[i].trim();
            // Each side is either digits or a keyword: FULL_WIDTH maps to -1 and AUTO_HEIGHT to
            // -2, so "FULL_WIDTH x AUTO_HEIGHT" becomes (-1, -2).
            if (entry.matches("^(\\d+|FULL_WIDTH)\\s*[xX]\\s*(\\d+|AUTO_HEIGHT)$")) {
                String[] dims = entry.split("[xX]");
                dims[0] = dims[0].trim();
                dims[1] = dims[1].trim();
                try {
                    sizes[i] = new adsize.AdSizeHelper("FULL_WIDTH".equals(dims[0]) ? -1 : Integer.parseInt(dims[0]), "AUTO_HEIGHT".equals(dims[1]) ? -2 : Integer.parseInt(dims[1]));
                } catch (NumberFormatException unused) {
                    throw new IllegalArgumentException(entry.length() != 0 ? "Could not parse XML attribute \"adSize\": ".concat(entry) : new String("Could not parse XML attribute \"adSize\": "));
                }
            } else if ("BANNER".equals(entry)) {
                sizes[i] = adsize.AdSizeHelper.BANNER;
            } else if ("LARGE_BANNER".equals(entry)) {
                sizes[i] = adsize.AdSizeHelper.LARGE_BANNER;
            } else if ("FULL_BANNER".equals(entry)) {
                sizes[i] = adsize.AdSizeHelper.FULL_BANNER;
            } else if ("LEADERBOARD".equals(entry)) {
                sizes[i] = adsize.AdSizeHelper.LEADERBOARD;
            } else if ("MEDIUM_RECTANGLE".equals(entry)) {
                sizes[i] = adsize.AdSizeHelper.MEDIUM_RECTANGLE;
            } else if ("SMART_BANNER".equals(entry)) {
                sizes[i] = adsize.AdSizeHelper.SMART_BANNER;
            } else if ("WIDE_SKYSCRAPER".equals(entry)) {
                sizes[i] = adsize.AdSizeHelper.WIDE_SKYSCRAPER;
            } else if ("FLUID".equals(entry)) {
                sizes[i] = adsize.AdSizeHelper.FLUID;
            } else if ("ICON".equals(entry)) {
                sizes[i] = adsize.AdSizeHelper.ICON;
            } else {
                // An empty entry, as produced by an empty input string, lands here, and its
                // message gets no suffix.
                throw new IllegalArgumentException(entry.length() != 0 ? "Could not parse XML attribute \"adSize\": ".concat(entry) : new String("Could not parse XML attribute \"adSize\": "));
            }
        }
        // Length is zero only when the split left no pieces; the message then carries the whole
        // input rather than one entry.
        if (length != 0) {
            return sizes;
        }
        throw new IllegalArgumentException(str.length() != 0 ? "Could not parse XML attribute \"adSize\": ".concat(str) : new String("Could not parse XML attribute \"adSize\": "));
    }

    /**
     * Kind 8: primary maps ThrowableKeys to lists and secondary is the queue those keys are
     * registered with. With create false this may return null; otherwise a list is returned.
     */
    public List<Throwable> getOrCreateSuppressed(Throwable th, boolean create) {
        // Drop entries whose throwables have already been collected.
        while (true) {
            Reference reference = ((ReferenceQueue) this.secondary).poll();
            if (reference == null) {
                break;
            }
            ((ConcurrentHashMap) this.primary).remove(reference);
        }
        // The lookup key gets a null queue; only the key created for insertion below is given the
        // queue that is polled above.
        ThrowableKey key = new ThrowableKey(th, null);
        List list = (List) ((ConcurrentHashMap) this.primary).get(key);
        // With create false, the stored list is returned as is, possibly null, and nothing is
        // inserted.
        if (!create) {
            return list;
        }
        if (list != null) {
            return list;
        }
        Vector<Throwable> vector = new Vector<>(2);
        // putIfAbsent settles races: if another thread stored a list for this throwable first,
        // that list is returned and the new Vector is dropped, so callers share the first stored
        // list.
        List existing = (List) ((ConcurrentHashMap) this.primary).putIfAbsent(new ThrowableKey(th, (ReferenceQueue) this.secondary), vector);
        return existing == null ? vector : existing;
    }

    /**
     * Role 3: wraps the executor's future for the callable in a PipelineTask tied to the pipeline
     * in secondary and the object in primary, with the DEFAULT tag and an empty list.
     */
    public final <O> PipelineTask submitCallable(Callable<O> callable, ListeningExecutor executor) {
        TaskPipeline pipeline = (TaskPipeline) this.secondary;
        return new PipelineTask(pipeline, this.primary, TaskPipeline.DEFAULT, Collections.emptyList(), executor.submit(callable));
    }

    /**
     * Role 10: appends to the first list and returns this so calls chain before build.
     */
    public final LoadCallback addPrimaryListener(Component listener) {
        ((List) this.primary).add(listener);
        return this;
    }

    public final LoadCallback addSecondaryListener(Component listener) {
        ((List) this.secondary).add(listener);
        return this;
    }

    /**
     * Role 13: posts a VideoSizeRelay carrying all four values, and only when a listener was
     * given.
     */
    public final void notifyVideoSize(final int i, final int i2, final int i3, final float f) {
        com.google.android.gms.internal.ads.s5_2 listener = (com.google.android.gms.internal.ads.s5_2) this.secondary;
        if (listener != null) {
            ((EventHandler) this.primary).post(new VideoSizeRelay(this, i, i2, i3, f));
        }
    }

    /**
     * Role 11 uses the MediaLoadRelay constructor with an extra null argument, other roles the
     * shorter one; in both cases nothing is posted when the listener in secondary is null.
     */
    public final void notifyMediaLoad(String str, long j, long j2) {
        switch (kind) {
            case 11:
                if (this.secondary != null) {
                    ((EventHandler) this.primary).post(new MediaLoadRelay(this, str, j, j2, null));
                    return;
                }
                return;
            default:
                if (this.secondary != null) {
                    ((EventHandler) this.primary).post(new MediaLoadRelay(this, str, j, j2));
                    return;
                }
                return;
        }
    }

    /**
     * Role 10: gives both lists, as collected, to a new ComponentRegistry.
     */
    public final ComponentRegistry build() {
        return new ComponentRegistry<>((List) this.primary, (List) this.secondary, null);
    }

    /**
     * Each call invokes the factory's create again with the source's current value; no result is
     * kept here.
     */
    @Override
    public final Object get() {
        ValueSource source = (ValueSource) this.primary;
        return ((ValueFactory) this.secondary).create(source.value);
    }

    /**
     * Same as submitCallable, but wraps a future the caller already has instead of submitting
     * work.
     */
    public final <O> PipelineTask submitTask(FutureResult<O> future) {
        return new PipelineTask((TaskPipeline) this.secondary, this.primary, TaskPipeline.DEFAULT, Collections.emptyList(), future);
    }

    public final void notifyAdEvent(final AdEventInfo event) {
        switch (kind) {
            case 11:
                if (this.secondary != null) {
                    ((EventHandler) this.primary).post(new AdEventRelay(this, event, null));
                    return;
                }
                return;
            default:
                if (this.secondary != null) {
                    ((EventHandler) this.primary).post(new AdEventRelay(this, event));
                    return;
                }
                return;
        }
    }

    /**
     * Clicks pass code 0 and impressions code 1 to the relay; role 11 uses EventDispatch and other
     * roles EventRelay, and a null listener skips posting.
     */
    public final void notifyClickEvent(final EventCounters counters) {
        switch (kind) {
            case 11:
                if (this.secondary != null) {
                    ((EventHandler) this.primary).post(new EventDispatch(this, counters, 0));
                    return;
                }
                return;
            default:
                if (this.secondary != null) {
                    ((EventHandler) this.primary).post(new EventRelay(this, counters, 0));
                    return;
                }
                return;
        }
    }

    public final void notifyImpression(final EventCounters counters) {
        switch (this.kind) {
            case 11:
                if (this.secondary != null) {
                    ((EventHandler) this.primary).post(new EventDispatch(this, counters, 1));
                    return;
                }
                return;
            default:
                if (this.secondary != null) {
                    ((EventHandler) this.primary).post(new EventRelay(this, counters, 1));
                    return;
                }
                return;
        }
    }

    /**
     * Role 12: the first call copies the map in primary into an unmodifiable snapshot and caches
     * it, so later changes to primary are not seen. Synchronization keeps two first calls from
     * building separate copies.
     */
    public synchronized Map<String, String> getHeaders() {
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((Map) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Failure path. Roles 0 to 2 work under the loader's lock: roles 0 and 1 clear the loader's z
     * or h field first, then each role reports the error through zzcfb.a to the loader's ad
     * listener and logs it to ErrorReporter under a site name. Roles 1 and 2 also call
     * onLoadFailed. Other kinds forward the failure and the object in primary to the owning
     * pipeline's listener.
     */
    @Override
    public void o(Throwable th) {
        switch (kind) {
            case 0:
                com.google.android.gms.internal.ads.r9_2 manager = (com.google.android.gms.internal.ads.r9_2) this.secondary;
                synchronized (manager) {
                    // Cleared under the same lock that onSuccess uses, so both outcomes leave z
                    // null.
                    manager.z = null;
                    AdListenerHolder holder = (AdListenerHolder) this.primary;
                    holder.getListener().W(zzcfb.a(th));
                    reporting.ErrorReporter.report(th, "InterstitialAdManagerShim.onFailure");
                }
                return;
            case 1:
                com.google.android.gms.internal.ads.z9_2 loader = (com.google.android.gms.internal.ads.z9_2) this.secondary;
                synchronized (loader) {
                    loader.h = null;
                    ((com.google.android.gms.internal.ads.z9_2) this.secondary).e.b().e().W(zzcfb.a(th));
                    reporting.ErrorReporter.report(th, "AppOpenAdLoader.onFailure");
                    ((AdLoadListener) this.primary).onLoadFailed();
                }
                return;
            case 2:
                com.google.android.gms.internal.ads.da_2 rewardedLoader = (com.google.android.gms.internal.ads.da_2) this.secondary;
                synchronized (rewardedLoader) {
                    rewardedLoader.e.b().e().W(zzcfb.a(th));
                    reporting.ErrorReporter.report(th, "RewardedAdLoader.onFailure");
                    ((AdLoadListener) this.primary).onLoadFailed();
                }
                return;
            default:
                ((PipelineTask) this.secondary).owner.listener.onTaskFailed((com.google.android.gms.internal.ads.sa_2) this.primary, th);
                return;
        }
    }

    /**
     * Success path mirroring o: role 0 clears z, stores the ad in y and calls its b(); role 1
     * clears h before handing the ad to the listener; role 2 notifies the listener first and then
     * calls d.b(); other kinds report success to the pipeline listener.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                com.google.android.gms.internal.ads.l7_2 interstitialAd = (com.google.android.gms.internal.ads.l7_2) obj;
                com.google.android.gms.internal.ads.r9_2 manager = (com.google.android.gms.internal.ads.r9_2) this.secondary;
                synchronized (manager) {
                    manager.z = null;
                    manager.y = interstitialAd;
                    interstitialAd.b();
                }
                return;
            case 1:
                LoadedAd loadedAd = (LoadedAd) obj;
                com.google.android.gms.internal.ads.z9_2 loader = (com.google.android.gms.internal.ads.z9_2) this.secondary;
                synchronized (loader) {
                    ((com.google.android.gms.internal.ads.z9_2) this.secondary).h = null;
                    ((AdLoadListener) this.primary).onSuccess(loadedAd);
                }
                return;
            case 2:
                com.google.android.gms.internal.ads.a8_2 rewardedAd = (com.google.android.gms.internal.ads.a8_2) obj;
                com.google.android.gms.internal.ads.da_2 rewardedLoader = (com.google.android.gms.internal.ads.da_2) this.secondary;
                synchronized (rewardedLoader) {
                    ((AdLoadListener) this.primary).onSuccess(rewardedAd);
                    rewardedLoader.d.b();
                }
                return;
            default:
                ((PipelineTask) this.secondary).owner.listener.onTaskSucceeded((com.google.android.gms.internal.ads.sa_2) this.primary);
                return;
        }
    }

    public LoadCallback(com.google.android.gms.internal.ads.r9_2 manager, AdListenerHolder listenerHolder) {
        this.kind = 0;
        this.secondary = manager;
        this.primary = listenerHolder;
    }

    public LoadCallback(com.google.android.gms.internal.ads.z9_2 loader, AdLoadListener listener) {
        this.kind = 1;
        this.secondary = loader;
        this.primary = listener;
    }

    public LoadCallback(com.google.android.gms.internal.ads.da_2 loader, AdLoadListener listener) {
        this.kind = 2;
        this.secondary = loader;
        this.primary = listener;
    }

    public LoadCallback(TaskPipeline pipeline, Object obj, tags.PipelineTag tag) {
        this.kind = 3;
        this.secondary = pipeline;
        this.primary = obj;
    }

    /**
     * Role 4 reaches the default branches of o and onSuccess, which read the PipelineTask in
     * secondary and the object in primary.
     */
    public LoadCallback(PipelineTask task, com.google.android.gms.internal.ads.sa_2 object) {
        kind = 4;
        this.secondary = task;
        this.primary = object;
    }

    /**
     * Role 5: passes the task's q field, cast to ua_2, its r field and the stored Throwable to
     * obj, which must be a FailureListener.
     */
    @Override
    public void notifyError(Object obj) {
        com.google.android.gms.internal.ads.sa_2 task = (com.google.android.gms.internal.ads.sa_2) this.primary;
        ((FailureListener) obj).onFailure((com.google.android.gms.internal.ads.ua_2) task.q, task.r, ((Throwable) this.secondary));
    }

    public LoadCallback(EventHandler handler, PlaybackListener listener) {
        kind = 11;
        this.primary = handler;
        this.secondary = listener;
    }

    /**
     * Role 13 keeps the handler only when there is a listener, and then requires it to be
     * non-null, so notifyVideoSize only needs to check the listener.
     */
    public LoadCallback(EventHandler handler, com.google.android.gms.internal.ads.s5_2 listener) {
        kind = 13;
        EventHandler handler2 = handler;
        if (listener != null) {
            Objects.requireNonNull(handler2);
        } else {
            handler2 = null;
        }
        this.primary = handler2;
        this.secondary = listener;
    }

    public LoadCallback(com.google.android.gms.internal.ads.ci_2 source) {
        // Delegates to the (int, InitFlag) constructor, whose switch has no case 6, so both slots
        // stay null.
        this(6, null);
        kind = 6;
    }

    public LoadCallback(int i, int i2, com.google.android.gms.internal.ads.me_2 marker) {
        this(i, i2);
        this.kind = 10;
    }

    public LoadCallback(int i, int i2) {
        this.kind = 10;
        // A zero capacity selects Collections.emptyList(), which is immutable, so adding to that
        // side later throws UnsupportedOperationException; e.g. LoadCallback(0, 2) accepts only
        // secondary listeners.
        this.primary = i == 0 ? Collections.emptyList() : new ArrayList<>(i);
        this.secondary = i2 == 0 ? Collections.emptyList() : new ArrayList<>(i2);
    }

    @Override
    public String toString() {
        // Role 15 returns the string fetched from the service at construction, which is null if
        // that call failed; other roles use Object's default.
        switch (kind) {
            case 15:
                return (String) this.primary;
            default:
                return super.toString();
        }
    }

    public LoadCallback(int i, support.InitFlag tag) {
        this.kind = i;
        // Role 8 gets a concurrent map with capacity 16, load factor 0.75 and concurrency level
        // 10, plus the reference queue that getOrCreateSuppressed drains; role 12 gets the map
        // that getHeaders snapshots; other values leave both slots null.
        switch (i) {
            case 8:
                this.primary = new ConcurrentHashMap(16, 0.75f, 10);
                this.secondary = new ReferenceQueue();
                return;
            case 12:
                this.primary = new HashMap();
                return;
            default:
                return;
        }
    }

    public LoadCallback(com.google.android.gms.internal.ads.nq service) {
        kind = 15;
        this.secondary = service;
        String str = null;
        try {
            // The service is queried once here; a RemoteException is logged with an empty message
            // and leaves primary null.
            str = service.u();
        } catch (RemoteException e) {
            support.AdLog.error("", e);
        }
        this.primary = str;
    }

}
