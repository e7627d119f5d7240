/*
 * Runs one piece of deferred work chosen by kind, using the target and argument it was built with.
 * There are nineteen branches: kinds 0 to 17, plus a default for every other value. Most branches
 * cast target and argument to the types that branch expects and then call a listener or a static
 * helper with them. Two branches hold real logic: kind 11 merges a playback-info update into the
 * player once every pending operation has been acknowledged, and the default branch registers a
 * provider with a lazily resolved set under that set's lock. The three fields are final, so all
 * changes land on the target objects, not on this runnable.
 */
package app.bundle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fyber.fairbid.c1_2;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.internal.ContextReference;
import com.fyber.fairbid.o0_2;
import com.fyber.fairbid.s3_2;
import com.fyber.fairbid.s9_2;
import com.fyber.fairbid.t0_2;
import com.fyber.fairbid.t9_2;
import com.fyber.fairbid.td;
import com.fyber.fairbid.u8_2;
import com.fyber.fairbid.v8_2;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import audio.AudioEventListener;
import components.LazyProviderSet;
import concurrent.ObservableFuture;
import constraints.ConstraintListener;
import decoder.DecoderStats;
import execution.WorkerRunner;
import futures.AbstractFuture;
import inject.ValueProvider;
import player.PendingMessage;
import player.PlaybackInfo;
import player.PlayerCore;
import player.PlayerException;
import player.PlayerInternal;
import player.PlaylistTimeline;
import player.Timeline;
import runtime.NullChecks;
import trackers.ConstraintTracker;
import util.Checks;
import util.Logger;
import util.NetworkObserver;
import video.VideoEventListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// Runs one of several deferred callbacks; kind selects which one and how target and argument are used.
final public class CallbackRunnable implements Runnable {
    /**
     * A kind from 0 to 17 picks its own branch. Any other value, negatives included, runs the
     * default branch, which casts target to LazyProviderSet.
     */
    final public int kind;
    /**
     * Target and argument are cast in run to the types the chosen branch expects. If kind and
     * objects do not match, run throws ClassCastException.
     */
    final public Object target;
    final public Object argument;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Only target is read here; argument is ignored.
                final ItemList.Observer observer = ((ListRefresh) target).observer;
                observer.onChanged();
                return;
            case 1:
                final WorkerRunner runner = (WorkerRunner) target;
                final ObservableFuture future = (ObservableFuture) argument;
                // The argument future is cancelled with interruption allowed only when the
                // runner's own future holds a Cancellation marker. Any other value, null included,
                // leaves the argument untouched.
                final Object value = runner.future.value;
                if (value instanceof AbstractFuture.Cancellation) {
                    ((AbstractFuture) future).cancel(true);
                }
                return;
            case 2:
                final List list = ((List) target);
                final ConstraintTracker tracker = ((ConstraintTracker) argument);
                // Both checks run before any listener is called, so a null list or tracker fails
                // without notifying anyone.
                NullChecks.checkParameter(list, "$listenersList");
                NullChecks.checkParameter(tracker, "this$0");
                final Iterator<ConstraintListener> iterator = ((Iterable<ConstraintListener>) list).iterator();
                while (iterator.hasNext()) {
                    // The tracker's currentState field is read again for each listener rather than
                    // captured once before the loop.
                    iterator.next().onConstraintChanged(tracker.currentState);
                }
                return;
            case 3:
                c1_2.a((c1_2) target, (AdDisplay) argument);
                return;
            case 4:
                AdDisplay.a((ContextReference) target, (ContextReference.a_2) argument);
                return;
            case 5:
                s3_2.a_2.a((s3_2.a_2) target, (List) argument);
                return;
            case 6:
                showFullScreenVideo();
                return;
            case 7:
                // Here target is o0_2 and argument is t0_2, the reverse of kind 7 in
                // DispatchRunnable.
                t0_2.a((o0_2) target, (t0_2) argument);
                return;
            case 8:
                showRewardVideo();
                return;
            case 9:
                td.a((td) target, (AdDisplay) argument);
                return;
            case 10:
                v8_2.c((v8_2) target, (u8_2) argument);
                return;
            case 11:
                final PlayerCore player = (PlayerCore) target;
                final PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate) argument;
                // Acknowledgements are counted down. For example, 3 pending minus 1 in this update
                // leaves 2, so the update's flags are recorded but the playback info is not yet
                // applied.
                final int remaining = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = remaining;
                // The discontinuity flag stays set across updates until it is applied. A later
                // update with its own discontinuity overwrites the stored reason.
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyReason) {
                    player.pendingPlayWhenReadyReason = update.playWhenReadyReason;
                }
                // The update is applied only once the count reaches zero. With 1 pending and an
                // update carrying 1, remaining is 0 and the block below runs.
                if (remaining == 0) {
                    final Timeline timeline = update.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index is
                    // reset to -1 and the masking position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is assumed to be a PlaylistTimeline. Its child
                        // timelines are copied into the source holders by index, and checkState
                        // throws if the two counts differ.
                        final List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        Checks.checkState(timelines.size() == player.sourceHolders.size());
                        for (int i = 0; i < timelines.size(); ++i) {
                            ((PlayerCore.SourceHolder) player.sourceHolders.get(i)).timeline = (Timeline) timelines.get(i);
                        }
                    }
                    boolean discontinuity = false;
                    // This value is passed on unchanged whenever no discontinuity is reported.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity is dropped only when the period is the same and
                        // the requested position equals the current position. For example, both at
                        // 5000000 in the same period gives discontinuity false.
                        final boolean samePeriod = update.playbackInfo.periodId.equals(player.playbackInfo.periodId);
                        boolean positionChanged;
                        if (samePeriod) {
                            positionChanged = true;
                            if (update.playbackInfo.requestedPositionUs == player.playbackInfo.positionUs) {
                                positionChanged = false;
                            }
                        } else {
                            positionChanged = true;
                        }
                        if (positionChanged) {
                            // Outside ads, and with a non-empty timeline, the requested period
                            // position is converted to a window position. Otherwise the raw
                            // requested position is used.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                final PlaybackInfo info = update.playbackInfo;
                                discontinuityPositionUs = player.toWindowPositionUs(timeline, info.periodId, info.requestedPositionUs);
                            } else {
                                discontinuityPositionUs = update.playbackInfo.requestedPositionUs;
                            }
                        }
                        discontinuity = positionChanged;
                    }
                    // The flag is cleared whether or not a discontinuity is reported, so a
                    // suppressed one is not carried into the next update.
                    player.pendingDiscontinuity = false;
                    // The stored reason is passed even when discontinuity is false.
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyReason, false, discontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                }
                return;
            case 12:
                final PlayerInternal playerInternal = (PlayerInternal) target;
                final PendingMessage message = (PendingMessage) argument;
                // A null player fails here with NullPointerException before any delivery is tried.
                Objects.requireNonNull(playerInternal);
                try {
                    playerInternal.deliverMessage(message);
                } catch (final PlayerException exception) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                    // The checked PlayerException is logged and then rethrown unchecked, so it
                    // escapes run on the calling thread.
                    throw new RuntimeException(exception);
                }
                return;
            case 13:
                final AudioEventListener.Dispatcher disabledDispatcher = (AudioEventListener.Dispatcher) target;
                final DecoderStats audioCounters = (DecoderStats) argument;
                final AudioEventListener disabledListener = disabledDispatcher.listener;
                // The counters go to the dispatcher's listener when run executes.
                disabledListener.onDisabled(audioCounters);
                return;
            case 14:
                final AudioEventListener.Dispatcher errorDispatcher = (AudioEventListener.Dispatcher) target;
                final Exception error = (Exception) argument;
                final AudioEventListener errorListener = errorDispatcher.listener;
                errorListener.onError(error);
                return;
            case 15:
                final DrmSessionEventListener.EventDispatcher drmDispatcher = (DrmSessionEventListener.EventDispatcher) target;
                final DrmSessionEventListener drmListener = (DrmSessionEventListener) argument;
                // D receives the dispatcher's window index and media period id; the argument
                // object itself is the receiver.
                drmListener.D(drmDispatcher.windowIndex, drmDispatcher.mediaPeriodId);
                return;
            case 16:
                final NetworkObserver networkObserver = (NetworkObserver) target;
                final NetworkObserver.Listener listener = (NetworkObserver.Listener) argument;
                final int networkType;
                // networkType is read under the observer's lock, but the listener is called after
                // the lock is released, so the listener never runs while holding it.
                synchronized (networkObserver.lock) {
                    networkType = networkObserver.networkType;
                }
                listener.onNetworkTypeChanged(networkType);
                return;
            case 17:
                final VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) target;
                final DecoderStats videoCounters = (DecoderStats) argument;
                final VideoEventListener videoListener = videoDispatcher.listener;
                videoListener.onDisabled(videoCounters);
                return;
            default:
                final LazyProviderSet providerSet = (LazyProviderSet) target;
                final ValueProvider provider = (ValueProvider) argument;
                // Locking the set makes the null check and the add a single step against other
                // threads. While values is null, the provider is queued. Once values exists, get()
                // is called at once, still under the lock, and its result is stored.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.providers.add(provider);
                    } else {
                        providerSet.values.add(provider.get());
                    }
                }
        }
    }

    /**
     * Parameters come in the order target, argument, kind, which differs from the field order.
     */
    public CallbackRunnable(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    private final void showFullScreenVideo() {
        // Target must be a TTFullScreenVideoAd and argument an Activity, or the casts throw.
        s9_2.a((TTFullScreenVideoAd) target, (Activity) argument);
    }

    private final void showRewardVideo() {
        // Target must be a TTRewardVideoAd and argument an Activity, or the casts throw.
        t9_2.a((TTRewardVideoAd) target, (Activity) argument);
    }
}
