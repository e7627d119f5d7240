/*
 * Robolectric tests that drive library parts through Dispatcher, CallbackRunnable and
 * DispatchRunnable. They cover reading Format, PlaybackParameters and BooleanRating from Bundles,
 * the extractor factories and the ID3 frame predicate, mapping WorkInfo lists, and how a player
 * update waits for its acknowledgements. They also check a codec callback's flush count and when
 * DelegatingProvider runs its callbacks.
 */
package app.bundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.di.DelegatingProvider;
import codec.CodecCallback;
import handlers.DefaultHandler;
import inject.DeferredValue;
import inject.ValueProvider;
import media.BooleanRating;
import media.Format;
import media.PlaybackParameters;
import player.MediaPeriodId;
import player.PlaybackInfo;
import player.PlayerCore;
import player.PlayerInternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void formatFromBundleKeepsGivenFieldsAndDefaultsTheRest() {
        Bundle bundle = new Bundle();
        bundle.putString(Format.keyForField(0), "track-1");
        // Indexed entries use the field key plus "_" and a position. The test expects reading to
        // stop at the first missing position.
        bundle.putByteArray(Format.keyForField(12) + "_0", new byte[]{1});
        bundle.putByteArray(Format.keyForField(12) + "_1", new byte[]{2, 3});
        // After a gap, entries are not read.
        bundle.putByteArray(Format.keyForField(12) + "_3", new byte[]{9});
        bundle.putInt(Format.keyForField(15), 640);

        // Only fields 0, 12 and 15 are given, so every other field must come out equal to
        // Format.DEFAULT's value.
        Format format = (Format) Dispatcher.FORMAT_CREATOR.fromBundle(bundle);

        assertEquals("track-1", format.id);
        // Entries _0 and _1 are read, and _3 is ignored because _2 is missing, which gives a size
        // of 2.
        assertEquals(2, format.initializationData.size());
        assertArrayEquals(new byte[]{2, 3}, format.initializationData.get(1));
        assertEquals(640, format.width);
        assertEquals(Format.DEFAULT.height, format.height);
        assertEquals(Format.DEFAULT.sampleMimeType, format.sampleMimeType);
        assertNull(format.projectionData);
    }

    @Test
    public void playbackParametersDefaultToOneAndRatingsNeedTheirType() {
        // An empty Bundle must yield speed and pitch of 1.
        PlaybackParameters parameters = (PlaybackParameters) new Dispatcher(11).fromBundle(new Bundle());
        assertEquals(1f, parameters.speed, 0f);
        assertEquals(1f, parameters.pitch, 0f);

        Bundle rating = new Bundle();
        rating.putInt(BooleanRating.keyForField(0), 3);
        rating.putBoolean(BooleanRating.keyForField(1), true);
        rating.putBoolean(BooleanRating.keyForField(2), true);
        assertTrue(((BooleanRating) Dispatcher.BOOLEAN_RATING_CREATOR.fromBundle(rating)).value);
        rating.putInt(BooleanRating.keyForField(0), 2);
        // The rating Bundle is reused with field 0 changed from 3 to 2. Reading must then throw
        // IllegalArgumentException. The AssertionError is not caught by that catch, so a
        // successful read fails the test.
        try {
            Dispatcher.BOOLEAN_RATING_CREATOR.fromBundle(rating);
            throw new AssertionError("a rating of another type was read");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void extractorsAndId3FramesByKind() {
        // Each factory is checked only by the class of the first extractor it returns.
        assertTrue(new Dispatcher(19).createExtractors()[0] instanceof amr.AmrExtractor);
        assertTrue(Dispatcher.FLV_EXTRACTORS.createExtractors()[0] instanceof flv.FlvExtractor);
        assertTrue(new Dispatcher(21).createExtractors()[0] instanceof mkv.MatroskaExtractor);
        assertTrue(Dispatcher.MP4_EXTRACTORS.createExtractors()[0] instanceof mp4.Mp4Extractor);
        assertTrue(Dispatcher.OGG_EXTRACTORS.createExtractors()[0] instanceof ogg.OggExtractor);
        assertTrue(Dispatcher.AC3_EXTRACTORS.createExtractors()[0] instanceof ts.Ac3Extractor);
        assertTrue(Dispatcher.dispatch0.createExtractors(null, null)[0] instanceof wav.WavExtractor);

        // The predicate takes a major version and four frame id characters. With version 2, the
        // three-character id ending in 0 is accepted. With version 3 the same id is rejected, and
        // a TIT2 frame is rejected too.
        Dispatcher predicate = Dispatcher.REQUIRED_ID3_FRAME_PREDICATE;
        assertTrue(predicate.evaluate(3, 'C', 'O', 'M', 'M'));
        assertTrue(predicate.evaluate(4, 'M', 'L', 'L', 'T'));
        assertTrue(predicate.evaluate(2, 'C', 'O', 'M', 0));
        assertFalse(predicate.evaluate(3, 'C', 'O', 'M', 0));
        assertFalse(predicate.evaluate(3, 'T', 'I', 'T', '2'));
    }

    @Test
    public void workInfoMapperMapsEachEntryInOrder() {
        String first = "0f8fad5b-d9cb-469f-a165-70867728950e";
        String second = "7c9e6679-7425-40de-944b-e07fc1f90ae7";
        // Dispatcher(1) maps the two pojos, given as an id string and a state name, into WorkInfo
        // objects in the same order.
        List<?> infos = (List<?>) new Dispatcher(1).apply(List.of(
                new work.WorkSpec.WorkInfoPojo(first, "RUNNING"),
                new work.WorkSpec.WorkInfoPojo(second, "SUCCEEDED")));

        assertEquals(2, infos.size());
        assertEquals(first, ((work.WorkInfo) infos.get(0)).id.toString());
        assertEquals("SUCCEEDED", ((work.WorkInfo) infos.get(1)).state);
        // A null input list must map to null, not to an empty list.
        assertNull(new Dispatcher(1).apply(null));
    }

    @Test
    public void playbackUpdateAppliesOnlyWhenAcknowledgementsReachZero() {
        PlayerCore player = new PlayerCore();
        MediaPeriodId period = new MediaPeriodId("period", -1);
        player.playbackInfo = new PlaybackInfo(new player.Timeline(), period, 0L, 0L);
        // Three acknowledgements are pending, and the first update carries 2 of them. 3 - 2 leaves
        // 1, so its playbackInfo must not be applied yet.
        player.pendingOperationAcks = 3;
        PlaybackInfo next = new PlaybackInfo(new player.Timeline(), period, 500L, 0L);
        PlayerInternal.PlaybackInfoUpdate update = new PlayerInternal.PlaybackInfoUpdate(next);
        update.operationAcks = 2;
        update.hasDiscontinuity = true;
        update.discontinuityReason = 4;

        // The first run only lowers the count and records the pending discontinuity.
        new CallbackRunnable(player, update, 11).run();
        assertEquals(1, player.pendingOperationAcks);
        assertTrue(player.pendingDiscontinuity);
        assertNotSame(next, player.playbackInfo);

        PlayerInternal.PlaybackInfoUpdate last = new PlayerInternal.PlaybackInfoUpdate(next);
        last.operationAcks = 1;
        // The last acknowledgement brings the count to 0. Now next must be applied, the pending
        // discontinuity cleared and the position discontinuity reported.
        new CallbackRunnable(player, last, 11).run();
        assertSame(next, player.playbackInfo);
        assertFalse(player.pendingDiscontinuity);
        assertTrue(player.lastPositionDiscontinuity);
        assertEquals(500L, player.lastDiscontinuityPositionUs);
        // The reason 4 comes from the first update, because the second one never set a
        // discontinuity.
        assertEquals(4, player.pendingDiscontinuityReason);
    }

    /**
     * A local identity check, used where next must not yet be the applied playbackInfo.
     */
    private static void assertNotSame(Object unexpected, Object actual) {
        assertFalse(unexpected == actual);
    }

    @Test
    public void codecRestartsOnLastFlushAndReportsAnExtraOne() {
        final int[] cleared = {0};
        CodecCallback callback = new CodecCallback() {
            @Override
            public void clearPending() {
                cleared[0]++;
            }
        };
        // Two flushes are pending. The first run drops the count to 1 without clearing, and the
        // second drops it to 0 and clears once.
        callback.pendingFlushCount = 2;
        new DispatchRunnable(callback, null, 13).run();
        assertEquals(0, cleared[0]);
        new DispatchRunnable(callback, null, 13).run();
        assertEquals(1, cleared[0]);
        assertNull(callback.error);
        // A third run with no flush left must record an error and must not clear again.
        new DispatchRunnable(callback, null, 13).run();
        assertNotNull(callback.error);
        assertEquals(1, cleared[0]);
    }

    @Test
    public void delegatingProviderRunsCallbacksNowOrWhenSet() {
        final List<Object> seen = new ArrayList<>();
        DeferredValue.Callback<String> callback = provider -> seen.add(provider.get());
        // Built with UNSET, so the callback has no value to read until set is called.
        DelegatingProvider<String> provider = new DelegatingProvider<>(DefaultHandler.INSTANCE, DelegatingProvider.UNSET);

        provider.whenResolved(callback);
        assertTrue(seen.isEmpty());
        provider.set(() -> "value");
        assertEquals(1, seen.size());
        assertEquals("value", provider.get());

        // After set, a newly added callback must run at once, which raises the count to 2.
        provider.whenResolved(callback);
        assertEquals(2, seen.size());
    }
}
