/*
 * Exercises the many roles of LoadCallback, each chosen by the constructor that builds it: parsing
 * ad size lists, finishing interstitial, app-open and rewarded loads, submitting and reporting
 * pipeline tasks, building a listener registry, relaying player events through a posting handler,
 * caching suppressed-throwable lists and frozen headers, and describing a remote service.
 * Robolectric supplies the Android classes and lets ShadowLog capture what is logged under "Ads",
 * the tag AdLog uses. One Recorder implements every listener involved and appends each call to a
 * single list, so assertions check what arrived and in which order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.a8_2;
import com.google.android.gms.internal.ads.da_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.r9_2;
import com.google.android.gms.internal.ads.s5_2;
import com.google.android.gms.internal.ads.sa_2;
import com.google.android.gms.internal.ads.ua_2;
import com.google.android.gms.internal.ads.z9_2;
import com.google.android.gms.internal.ads.zzcfb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adsize.AdSizeHelper;
import tags.PipelineTag;

@RunWith(RobolectricTestRunner.class)
public class LoadCallbackTest {

    /** Writes down every call it gets, in order. */
    static final class Recorder implements s5_2, AdLoadListener, PipelineListener, FailureListener {
        /**
         * Most calls add a string, onAdEvent, onSuccess and onTaskSucceeded add the object itself,
         * and failures add a list of their arguments, so the entries stay distinguishable.
         */
        final List<Object> told = new ArrayList<>();
        /**
         * String concatenation prints 1.5f as "1.5", which the expected list relies on.
         */
        public void onVideoSize(int w, int h, int r, float p) { told.add("size " + w + "x" + h + " " + r + " " + p); }
        public void onMediaLoad(String name, long at, long time) { told.add("load " + name + " " + at + " " + time); }
        public void onAdEvent(AdEventInfo event) { told.add(event); }
        public void onClickEvent(EventCounters counters) { told.add("click"); }
        public void onImpression(EventCounters counters) { told.add("impression"); }
        public void onLoadFailed() { told.add("load failed"); }
        public void onSuccess(Object ad) { told.add(ad); }
        public void onTaskFailed(sa_2 task, Throwable th) { told.add(Arrays.asList(task, th)); }
        public void onTaskSucceeded(sa_2 task) { told.add(task); }
        public void onFailure(ua_2 stage, Object input, Throwable th) { told.add(Arrays.asList(stage, input, th)); }
    }

    private static void assertSize(int width, int height, AdSizeHelper size) {
        assertEquals(width, size.width);
        assertEquals(height, size.height);
    }

    @Test
    public void parseAdSizesReadsDimensionsAndNamedSizes() {
        // Entries are split on commas, surrounding spaces are ignored, the x separator matches in
        // either case, and named sizes such as BANNER and ICON resolve to the shared AdSizeHelper
        // constants.
        AdSizeHelper[] sizes = LoadCallback.parseAdSizes("320x50, FULL_WIDTH x AUTO_HEIGHT,728X90 , BANNER,ICON");
        assertEquals(5, sizes.length);
        assertSize(320, 50, sizes[0]);
        // The named dimensions FULL_WIDTH and AUTO_HEIGHT are expected to become -1 and -2.
        assertSize(-1, -2, sizes[1]);
        assertSize(728, 90, sizes[2]);
        assertSame(AdSizeHelper.BANNER, sizes[3]);
        assertSame(AdSizeHelper.ICON, sizes[4]);
    }

    @Test
    public void parseAdSizesRejectsABadEntry() {
        // Each input fails differently: an unknown name, a width of 99999999999 beyond the int
        // maximum 2147483647, a missing height, an empty entry between commas, and an empty
        // string.
        for (String bad : new String[] {"BANNER, HUGE", "99999999999x50", "50x", ",", ""}) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> LoadCallback.parseAdSizes(bad));
            // Passing the message as the assertion text shows the actual message when the prefix
            // check fails.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Could not parse XML attribute \"adSize\": "));
        }
        // The message ends with the offending entry trimmed, "HUGE" without its leading space.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> LoadCallback.parseAdSizes("BANNER, HUGE")).getMessage().endsWith(": HUGE"));
    }

    @Test
    public void loadersClearTheirLoadAndTellTheirListeners() {
        RuntimeException cause = new RuntimeException("no fill");
        List<zzcfb> errors = new ArrayList<>();
        Recorder rec = new Recorder();

        r9_2 manager = new r9_2();
        // The marker value lets the test see that z is null after the failure.
        manager.z = "in flight";
        // The second argument yields errors::add, so each zzcfb reported lands in errors and its
        // cause can be compared with the thrown exception.
        LoadCallback interstitial = new LoadCallback(manager, () -> errors::add);
        interstitial.o(cause);
        assertNull(manager.z);
        assertSame(cause, errors.get(0).getCause());
        // The failure is also expected in the log, under "Ads", as a message starting with the
        // shim's onFailure name.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("InterstitialAdManagerShim.onFailure"));
        int[] handedOn = new int[1];
        // The lambda counts its calls, so handedOn shows whether the success path passed the ad on
        // once.
        l7_2 ad = () -> handedOn[0]++;
        // Set again because the failure above left it null; the success path must clear it too.
        manager.z = "in flight";
        interstitial.onSuccess(ad);
        assertNull(manager.z);
        assertSame(ad, manager.y);
        assertEquals(1, handedOn[0]);

        z9_2 appOpen = new z9_2();
        appOpen.h = "in flight";
        // Here two nested suppliers lead to errors::add, where the interstitial case took one.
        appOpen.e = () -> () -> errors::add;
        // Built with rec, so the app-open and rewarded outcomes can be read in order from
        // rec.told.
        LoadCallback appOpenCallback = new LoadCallback(appOpen, rec);
        appOpenCallback.o(cause);
        assertNull(appOpen.h);
        assertSame(cause, errors.get(1).getCause());
        LoadedAd loaded = new LoadedAd() { };
        appOpen.h = "in flight";
        appOpenCallback.onSuccess(loaded);
        assertNull(appOpen.h);

        da_2 rewarded = new da_2();
        rewarded.e = () -> () -> errors::add;
        rewarded.d = () -> handedOn[0]++;
        LoadCallback rewardedCallback = new LoadCallback(rewarded, rec);
        rewardedCallback.o(cause);
        assertSame(cause, errors.get(2).getCause());
        a8_2 reward = new a8_2() { };
        rewardedCallback.onSuccess(reward);
        // The count reaches 2: one call from the interstitial ad, one from the lambda set in
        // rewarded.d.
        assertEquals(2, handedOn[0]);
        // Failures show as "load failed" and successes as the object itself, app-open before
        // rewarded.
        assertEquals(Arrays.asList("load failed", loaded, "load failed", reward), rec.told);
    }

    @Test
    public void pipelineTasksReportToThePipelineAndFailureListeners() throws Exception {
        Recorder rec = new Recorder();
        // The pipeline reports to rec, so task outcomes land in rec.told.
        TaskPipeline pipeline = new TaskPipeline(rec);
        LoadCallback submitter = new LoadCallback(pipeline, "input", new PipelineTag());
        // A ListeningExecutor over Runnable::run runs the callable on the calling thread, so
        // result.get() returns 42 without waiting.
        PipelineTask task = submitter.submitCallable(() -> 42, new ListeningExecutor(Runnable::run));
        assertSame(pipeline, task.owner);
        assertSame("input", task.input);
        // The PipelineTag handed to the constructor is not what the task keeps; the task carries
        // TaskPipeline.DEFAULT.
        assertSame(TaskPipeline.DEFAULT, task.tag);
        assertEquals(42, task.result.get());
        FutureResult<String> future = new FutureResult<>(() -> "x");
        // A FutureResult given to submitTask becomes the task's result itself, not a wrapper
        // around it.
        assertSame(future, submitter.submitTask(future).result);

        sa_2 stage = new sa_2();
        RuntimeException cause = new RuntimeException();
        LoadCallback callback = new LoadCallback(task, stage);
        callback.o(cause);
        // The success value "ignored" never reaches rec; only the stage is recorded, after the
        // failure pair.
        callback.onSuccess("ignored");
        assertEquals(Arrays.asList(Arrays.asList(stage, cause), stage), rec.told);

        ua_2 kind = new ua_2() { };
        stage.q = kind;
        stage.r = "request";
        // notifyError is expected to give rec's onFailure the values set in q and r plus the
        // cause, which land as the third entry after the two above.
        new LoadCallback(stage, cause).notifyError(rec);
        assertEquals(Arrays.asList(kind, "request", cause), rec.told.get(2));
    }

    @Test
    public void buildsARegistryOfItsListeners() {
        Component a = new Component() { };
        Component b = new Component() { };
        // Each add call returns the same builder, so the calls chain, and build() splits the
        // listeners into primary and secondary lists.
        ComponentRegistry registry = new LoadCallback(1, 1).addPrimaryListener(a).addSecondaryListener(b).build();
        assertEquals(Collections.singletonList(a), registry.primary);
        assertEquals(Collections.singletonList(b), registry.secondary);
        assertThrows(UnsupportedOperationException.class, () -> new LoadCallback(0, 1).addPrimaryListener(a));
    }

    @Test
    public void relaysPlayerEventsThroughTheHandler() {
        List<Runnable> posted = new ArrayList<>();
        Recorder video = new Recorder();
        // posted::add acts as the handler: nothing reaches the listener until the test runs the
        // posted tasks, which shows the events are posted, not delivered inline.
        LoadCallback videoCallback = new LoadCallback(posted::add, (s5_2) video);
        AdEventInfo event = new AdEventInfo();
        videoCallback.notifyVideoSize(640, 360, 90, 1.5f);
        videoCallback.notifyMediaLoad("decoder", 1L, 2L);
        videoCallback.notifyAdEvent(event);
        videoCallback.notifyClickEvent(new EventCounters());
        videoCallback.notifyImpression(new EventCounters());
        assertTrue(video.told.isEmpty());
        posted.forEach(Runnable::run);
        assertEquals(Arrays.asList("size 640x360 90 1.5", "load decoder 1 2", event, "click", "impression"), video.told);

        posted.clear();
        Recorder playback = new Recorder();
        // The cast selects the PlaybackListener overload; the four events it is sent arrive in the
        // same order.
        LoadCallback playbackCallback = new LoadCallback(posted::add, (PlaybackListener) playback);
        playbackCallback.notifyMediaLoad("audio", 3L, 4L);
        playbackCallback.notifyAdEvent(event);
        playbackCallback.notifyClickEvent(new EventCounters());
        playbackCallback.notifyImpression(new EventCounters());
        posted.forEach(Runnable::run);
        assertEquals(Arrays.asList("load audio 3 4", event, "click", "impression"), playback.told);

        posted.clear();
        // With a null listener nothing is posted; a null handler with a listener instead throws
        // NullPointerException when built.
        LoadCallback silent = new LoadCallback(posted::add, (s5_2) null);
        silent.notifyVideoSize(1, 1, 0, 1f);
        silent.notifyMediaLoad("x", 0L, 0L);
        assertTrue(posted.isEmpty());
        assertThrows(NullPointerException.class, () -> new LoadCallback(null, (s5_2) video));
    }

    @Test
    public void cachesSuppressedListsPerThrowableAndFreezesHeaders() {
        // Built as kind 8, the callback keeps one list per throwable: asking without create gives
        // null until a list exists, then always that same list.
        LoadCallback cache = new LoadCallback(8, null);
        Throwable first = new Throwable();
        assertNull(cache.getOrCreateSuppressed(first, false));
        List<Throwable> list = cache.getOrCreateSuppressed(first, true);
        assertSame(list, cache.getOrCreateSuppressed(first, false));
        assertSame(list, cache.getOrCreateSuppressed(first, true));
        assertNotSame(list, cache.getOrCreateSuppressed(new Throwable(), true));

        LoadCallback headers = new LoadCallback(12, null);
        ((Map<String, String>) headers.primary).put("a", "1");
        // The first getHeaders call freezes the map: the later put of "b" is not seen, and each
        // later call returns that same unmodifiable map.
        Map<String, String> frozen = headers.getHeaders();
        ((Map<String, String>) headers.primary).put("b", "2");
        assertEquals(Collections.singletonMap("a", "1"), headers.getHeaders());
        assertSame(frozen, headers.getHeaders());
        assertThrows(UnsupportedOperationException.class, () -> frozen.put("c", "3"));
    }

    @Test
    public void describesItsServiceOrNullWhenItIsUnreachable() {
        // A service that answers with a description makes toString return that text.
        assertEquals("banner service", new LoadCallback((nq) () -> "banner service").toString());
        RemoteException down = new RemoteException("down");
        // When the service throws a RemoteException, toString returns null and the exception is
        // logged under "Ads".
        assertNull(new LoadCallback((nq) () -> { throw down; }).toString());
        assertSame(down, ShadowLog.getLogsForTag("Ads").get(0).throwable);
    }
}
