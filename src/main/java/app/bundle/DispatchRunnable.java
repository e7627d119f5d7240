/*
 * Runs one deferred callback chosen by kind, built the same way as CallbackRunnable but with its
 * own set of seventeen branches: kinds 0 to 15 plus a default. Some branches forward a decoder
 * name or DRM event to a listener, or hand target and argument to static helpers. Others carry
 * state changes: chaining a settable future to a worker's foreground-info future, pre-acquiring a
 * DRM session, counting down codec flushes and restarting the codec, and swapping a spherical
 * view's surface. Nothing is stored on this runnable beyond its three final fields.
 */
package app.bundle;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.os.Looper;
import android.view.Surface;

import com.fyber.fairbid.a7_2;
import com.fyber.fairbid.ads.mediation.MediationStartedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.le;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.o0_2;
import com.fyber.fairbid.pd;
import com.fyber.fairbid.sa_2;
import com.fyber.fairbid.t0_2;
import com.fyber.fairbid.td;
import com.fyber.fairbid.x1_2;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.gms.ads.AdRequest;
import com.verizon.ads.interstitialplacement.InterstitialAd;

import audio.AudioEventListener;
import codec.CodecCallback;
import events.Event;
import events.EventHandler;
import futures.AbstractFuture;
import futures.SettableFuture;
import player.TrackFormat;
import spherical.SphericalView;
import video.VideoEventListener;
import work.ForegroundRunnable;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Runs one of several deferred callbacks; kind selects which one and how target and argument are used.
final public class DispatchRunnable implements Runnable {
    /**
     * Any kind outside 0 to 15 runs the default branch, which casts target to Map.Entry.
     */
    final public int kind;
    final public Object target;
    final public Object argument;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final ItemList.Observer observer = ((ListRefresh) target).observer;
                observer.onChanged();
                return;
            case 1:
                final ForegroundRunnable runnable = (ForegroundRunnable) target;
                final SettableFuture future = (SettableFuture) argument;
                // If the runnable's own future was cancelled, the argument future is cancelled
                // too. Otherwise setFuture ties it to the worker's foreground-info future, so it
                // completes when that one does.
                if (runnable.future.value instanceof AbstractFuture.Cancellation) {
                    future.cancel(true);
                    return;
                } else {
                    future.setFuture(runnable.worker.getForegroundInfoAsync());
                    return;
                }
            case 2:
                a7_2.a((MediationStartedListener) target, (NetworkAdapter) argument);
                return;
            case 3:
                EventStream.a((EventStream) target, (EventStream.c_2) argument);
                return;
            case 4:
                showInterstitial();
                return;
            case 5:
                AdapterPool.a((AdapterPool) target, (sa_2) argument);
                return;
            case 6:
                com.fyber.fairbid.t_2.b((com.fyber.fairbid.t_2) target, (AdRequest.Builder) argument);
                return;
            case 7:
                // The cast order here is target t0_2 and argument o0_2, the reverse of kind 7 in
                // CallbackRunnable.
                t0_2.a((t0_2) target, (o0_2) argument);
                return;
            case 8:
                td.a((td) target, (pd) argument);
                return;
            case 9:
                x1_2.e((x1_2) target, (com.fyber.fairbid.n_2.a_2) argument);
                return;
            case 10:
                final AudioEventListener.Dispatcher audioDispatcher = (AudioEventListener.Dispatcher) target;
                final String decoderName = (String) argument;
                final AudioEventListener audioListener = audioDispatcher.listener;
                // Only the decoder name is forwarded; the dispatcher supplies the listener.
                audioListener.onDecoderReleased(decoderName);
                return;
            case 11:
                final DefaultDrmSessionManager.PreacquiredSessionReference reference =
                        (DefaultDrmSessionManager.PreacquiredSessionReference) target;
                // The format is used only to acquire the session below and is not stored on the
                // reference.
                final TrackFormat format = (TrackFormat) argument;
                // Acts only while prepareCallsCount is nonzero and the reference is not released.
                // Otherwise the format is dropped and nothing is added to the preacquired list.
                if (reference.manager.prepareCallsCount != 0 && !reference.isReleased) {
                    final Looper looper = reference.manager.playbackLooper;
                    // The looper must already be set. If it is null, this throws before the session
                    // is assigned or the reference is added to the preacquired list.
                    Objects.requireNonNull(looper);
                    reference.session = reference.manager.acquireSession(looper, reference.eventDispatcher, format,
                            false);
                    // Added only after the session has been assigned, so anything reading the list
                    // sees the acquired session.
                    reference.manager.preacquiredSessionReferences.add(reference);
                    return;
                }
                return;
            case 12:
                final DrmSessionEventListener.EventDispatcher eventDispatcher =
                        (DrmSessionEventListener.EventDispatcher) target;
                final DrmSessionEventListener eventListener = (DrmSessionEventListener) argument;
                // t receives the dispatcher's window index and media period id.
                eventListener.t(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
                return;
            case 13:
                final CodecCallback callback = (CodecCallback) target;
                final MediaCodec mediaCodec = (MediaCodec) argument;
                // The shutdown check, the count update and the codec start all happen under the
                // callback's lock.
                synchronized (callback.lock) {
                    // Once shut down, the count is no longer decremented and the codec is never
                    // started.
                    if (!callback.shutDown) {
                        // One flush completes per call. Going from 2 to 1 does nothing more, 1 to
                        // 0 clears pending state and starts the codec, and 0 to -1 records an
                        // IllegalStateException.
                        --callback.pendingFlushCount;
                        if (callback.pendingFlushCount <= 0L) {
                            if (callback.pendingFlushCount < 0L) {
                                callback.setError(new IllegalStateException());
                                return;
                            } else {
                                callback.clearPending();
                                // A null codec still clears pending state but skips the start.
                                if (mediaCodec != null) {
                                    try {
                                        mediaCodec.start();
                                    } catch (final IllegalStateException ex) {
                                        // An IllegalStateException is stored as it is, and any
                                        // other exception is wrapped in one.
                                        callback.setError(ex);
                                    } catch (final Exception ex2) {
                                        callback.setError(new IllegalStateException(ex2));
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 14:
                final VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) target;
                final String videoDecoderName = (String) argument;
                final VideoEventListener videoListener = videoDispatcher.listener;
                videoListener.onDecoderReleased(videoDecoderName);
                return;
            case 15:
                final SphericalView view = (SphericalView) target;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                // The old texture and surface are kept so they can be released only after
                // listeners have switched to the new surface.
                final SurfaceTexture oldTexture = view.surfaceTexture;
                final Surface oldSurface = view.surface;
                // A new Surface is created over the given texture every time this runs, even if it
                // is the same texture.
                final Surface newSurface = new Surface(surfaceTexture);
                view.surfaceTexture = surfaceTexture;
                view.surface = newSurface;
                final Iterator<SphericalView.Listener> iterator = view.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onSurfaceChanged(newSurface);
                }
                // The old objects are null the first time a texture arrives, so release is
                // skipped.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            default:
                // Only the entry's key is used, as the handler; the entry's value is ignored.
                final Map.Entry entry = (Map.Entry) target;
                final Event event = (Event) argument;
                ((EventHandler) entry.getKey()).handle(event);
        }
    }

    /**
     * Parameters come in the order target, argument, kind.
     */
    public DispatchRunnable(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    private final void showInterstitial() {
        // Target must be an InterstitialAd and argument an Activity, or the casts throw.
        le.a((InterstitialAd) target, (Activity) argument);
    }
}
