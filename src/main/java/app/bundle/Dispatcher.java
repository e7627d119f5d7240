/*
 * Groups many small one-method behaviours in one final class, where the int kind fixed at
 * construction picks the branch each interface method runs. The static block builds shared
 * instances for most kinds, and callers pass one wherever a bundle creator, extractor factory,
 * cursor or condition function, listener event or ID3 frame filter is expected. Every method reads
 * kind on its own, and a default branch takes any kind it does not name. The frame filter, the
 * Long check, the seek event and the iteration-finished callback ignore kind. Instances hold no
 * state beyond kind, so one instance can serve any number of calls.
 */
package app.bundle;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import ads.AdPlaybackState;
import amr.AmrExtractor;
import analytics.AnalyticsListener;
import arch.Function;
import audio.AudioAttributes;

import collections.CollectionSizes;

import com.fyber.fairbid.a3_2;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.h3_2;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.metadata.Metadata;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import flv.FlvExtractor;
import id3.Id3Decoder;
import immutable.RegularImmutableList;

import media.BooleanRating;
import media.Bundleable;
import media.DeviceInfo;
import media.Format;
import media.MediaItem;
import media.PlaybackParameters;
import media.Player;
import media.Timeline;

import mkv.MatroskaExtractor;
import mp4.Mp4Extractor;
import ogg.OggExtractor;
import persistence.EventStore;
import source.TrackGroup;
import state.Condition;
import text.Strings;
import trackselection.DefaultTrackSelector;
import ts.Ac3Extractor;
import util.Assertions;
import util.BundleableUtil;
import util.Consumer;
import util.FlagSet;
import util.ListenerSet;
import video.ColorInfo;
import wav.WavExtractor;
import work.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Because one object implements all these interfaces, it can be passed as any of them, and a
 * method called on an instance whose kind it has no case for still runs that method's default
 * branch. For example, dispatch0 used as an extractor factory yields a WAV extractor, since
 * createExtractors has no case 0.
 */
public final class Dispatcher implements Function, a3_2, h3_2, EventStore.Function, Bundleable.Creator,
        ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer, ExtractorsFactory,
        Id3Decoder.FramePredicate {
    public static final Dispatcher dispatch0;
    public static final Dispatcher LIVE_CONFIGURATION_CREATOR;
    public static final Dispatcher POSITION_INFO_CREATOR;
    public static final Dispatcher BOOLEAN_RATING_CREATOR;
    public static final Dispatcher WINDOW_CREATOR;
    public static final Dispatcher dispatch15;
    public static final Dispatcher dispatch2;
    public static final Dispatcher FLV_EXTRACTORS;
    public static final Dispatcher REQUIRED_ID3_FRAME_PREDICATE;
    public static final Dispatcher MP4_EXTRACTORS;
    public static final Dispatcher OGG_EXTRACTORS;
    public static final Dispatcher AC3_EXTRACTORS;
    public static final Dispatcher dispatch26;
    public static final Dispatcher TRACK_GROUP_CREATOR;
    public static final Dispatcher AD_PLAYBACK_STATE_CREATOR;
    public static final Dispatcher dispatch3;
    public static final Dispatcher dispatch4;
    public static final Dispatcher dispatch5;
    public static final Dispatcher dispatch6;
    public static final Dispatcher DEVICE_INFO_CREATOR;
    public static final Dispatcher dispatch8;
    public static final Dispatcher FORMAT_CREATOR;
    // Selects which behaviour this shared instance provides.
    public final int kind;

    static {
        // Kinds 1, 11, 16, 17, 19 and 21 are handled below but get no shared instance here, so
        // those behaviours are reached only through the public constructor.
        dispatch0 = new Dispatcher(0);
        dispatch2 = new Dispatcher(2);
        dispatch3 = new Dispatcher(3);
        dispatch4 = new Dispatcher(4);
        dispatch5 = new Dispatcher(5);
        dispatch6 = new Dispatcher(6);
        DEVICE_INFO_CREATOR = new Dispatcher(7);
        dispatch8 = new Dispatcher(8);
        FORMAT_CREATOR = new Dispatcher(9);
        LIVE_CONFIGURATION_CREATOR = new Dispatcher(10);
        POSITION_INFO_CREATOR = new Dispatcher(12);
        BOOLEAN_RATING_CREATOR = new Dispatcher(13);
        WINDOW_CREATOR = new Dispatcher(14);
        dispatch15 = new Dispatcher(15);
        FLV_EXTRACTORS = new Dispatcher(20);
        REQUIRED_ID3_FRAME_PREDICATE = new Dispatcher(22);
        MP4_EXTRACTORS = new Dispatcher(23);
        OGG_EXTRACTORS = new Dispatcher(24);
        AC3_EXTRACTORS = new Dispatcher(25);
        dispatch26 = new Dispatcher(26);
        TRACK_GROUP_CREATOR = new Dispatcher(27);
        AD_PLAYBACK_STATE_CREATOR = new Dispatcher(28);
    }

    public Dispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        Object result = null;
        boolean value;
        switch (kind) {
            case 0:
                value = ((Condition) o).isMet();
                break;
            case 1:
                {
                    Iterable iterable = (List) o;
                    // A null list gives a null result rather than an empty list, and an empty list
                    // gives an empty ArrayList.
                    if (iterable != null) {
                        // The source size is used only as the initial capacity, so every element
                        // is converted one by one in iteration order.
                        ArrayList list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable));
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            list.add(((WorkSpec.WorkInfoPojo) iterator.next()).toWorkInfo());
                        }
                        result = list;
                    }
                    return result;
                }
            case 5:
                {
                    Cursor cursor = (Cursor) o;
                    // Each call advances the cursor by one row and returns column 0 of that row as
                    // a Long, or null once no row is left.
                    return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : result;
                }
            default:
                // Advancing the cursor is the whole effect here, so repeated calls walk the result
                // set and return false once it is exhausted.
                value = ((Cursor) o).moveToNext();
                break;
        }
        return value;
    }

    /**
     * Every branch builds new extractor objects on each call, so no extractor state is shared
     * between callers. Kinds with no case, such as 0 or 22, fall to the WAV branch.
     */
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 19:
                return new Extractor[]{new AmrExtractor()};
            case 20:
                return new Extractor[]{new FlvExtractor()};
            case 21:
                return new Extractor[]{new MatroskaExtractor()};
            case 23:
                // The argument 0 passes no option flags to the MP4 extractor.
                return new Extractor[]{new Mp4Extractor(0)};
            case 24:
                return new Extractor[]{new OggExtractor()};
            case 25:
                return new Extractor[]{new Ac3Extractor()};
            default:
                return new Extractor[]{new WavExtractor()};
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        int kind = this.kind;
        // Shared by the initialization-data loop of kind 9 and the ad-group loop of kind 28, and
        // it starts at 0 on each call.
        int index = 0;
        switch (kind) {
            case 7:
                {
                    // Absent device fields read as 0.
                    int first = bundle.getInt(DeviceInfo.keyForField(0), 0);
                    int second = bundle.getInt(DeviceInfo.keyForField(1), 0);
                    int third = bundle.getInt(DeviceInfo.keyForField(2), 0);
                    return new DeviceInfo(first, second, third);
                }
            case 9:
                {
                    Format.Builder builder = new Format.Builder();
                    // The class loader is set so that typed parcelables read later from this
                    // bundle, such as Metadata and DrmInitData, can be unmarshalled.
                    if (bundle != null) {
                        ClassLoader classLoader = BundleableUtil.class.getClassLoader();
                        bundle.setClassLoader(classLoader);
                    }
                    String id = bundle.getString(Format.keyForField(0));
                    Format defaults = Format.DEFAULT;
                    String defaultId = defaults.id;
                    // Each absent string field takes the matching field of Format.DEFAULT, and the
                    // int fields below pass that same default straight to getInt.
                    builder.id = id == null ? defaultId : id;
                    String label = bundle.getString(Format.keyForField(1));
                    String defaultLabel = defaults.label;
                    builder.label = label == null ? defaultLabel : label;
                    String language = bundle.getString(Format.keyForField(2));
                    String defaultLanguage = defaults.language;
                    builder.language = language == null ? defaultLanguage : language;
                    builder.selectionFlags = bundle.getInt(Format.keyForField(3), defaults.selectionFlags);
                    builder.roleFlags = bundle.getInt(Format.keyForField(4), defaults.roleFlags);
                    builder.averageBitrate = bundle.getInt(Format.keyForField(5), defaults.averageBitrate);
                    builder.peakBitrate = bundle.getInt(Format.keyForField(6), defaults.peakBitrate);
                    String codecs = bundle.getString(Format.keyForField(7));
                    String defaultCodecs = defaults.codecs;
                    builder.codecs = codecs == null ? defaultCodecs : codecs;
                    Metadata metadata = (Metadata) bundle.getParcelable(Format.keyForField(8));
                    Metadata defaultMetadata = defaults.metadata;
                    builder.metadata = metadata == null ? defaultMetadata : metadata;
                    String containerMimeType = bundle.getString(Format.keyForField(9));
                    String defaultContainerMimeType = defaults.containerMimeType;
                    builder.containerMimeType = containerMimeType == null ? defaultContainerMimeType : containerMimeType;
                    String sampleMimeType = bundle.getString(Format.keyForField(10));
                    String defaultSampleMimeType = defaults.sampleMimeType;
                    builder.sampleMimeType = sampleMimeType == null ? defaultSampleMimeType : sampleMimeType;
                    builder.maxInputSize = bundle.getInt(Format.keyForField(11), defaults.maxInputSize);
                    ArrayList list = new ArrayList<>();
                    // Initialization data is stored under one key per entry, suffixed with its index.
                    while (true) {
                        // The key is the field-12 key, an underscore and the index in base 36, so
                        // index 0 ends in "_0", index 10 in "_a" and index 36 in "_10".
                        String fieldKey = Format.keyForField(12);
                        String indexKey = Integer.toString(index, 36);
                        int capacity = Strings.addLength(indexKey, Strings.addLength(fieldKey, 1));
                        byte[] byteArray = bundle.getByteArray(new StringBuilder(capacity).append(fieldKey).append("_")
                                .append(indexKey).toString());
                        // The first missing index ends the loop, so entries stored after a gap are
                        // never read. With no entries at all, the builder gets an empty list, not
                        // null.
                        if (byteArray == null) {
                            builder.initializationData = list;
                            builder.drmInitData = (DrmInitData) bundle.getParcelable(Format.keyForField(13));
                            String subsampleOffsetKey = Format.keyForField(14);
                            Format fallback = Format.DEFAULT;
                            builder.subsampleOffsetUs = bundle.getLong(subsampleOffsetKey, fallback.subsampleOffsetUs);
                            builder.width = bundle.getInt(Format.keyForField(15), fallback.width);
                            builder.height = bundle.getInt(Format.keyForField(16), fallback.height);
                            builder.frameRate = bundle.getFloat(Format.keyForField(17), fallback.frameRate);
                            builder.rotationDegrees = bundle.getInt(Format.keyForField(18), fallback.rotationDegrees);
                            builder.pixelWidthHeightRatio = bundle.getFloat(Format.keyForField(19),
                                    fallback.pixelWidthHeightRatio);
                            // This field has no default, so an absent key leaves the projection
                            // data null.
                            builder.projectionData = bundle.getByteArray(Format.keyForField(20));
                            builder.stereoMode = bundle.getInt(Format.keyForField(21), fallback.stereoMode);
                            // getBundle returns null when the colour key is absent, and that null
                            // is what the nullable helper receives.
                            builder.colorInfo = (ColorInfo) BundleableUtil.fromNullableBundle(ColorInfo.CREATOR,
                                    bundle.getBundle(Format.keyForField(22)));
                            builder.channelCount = bundle.getInt(Format.keyForField(23), fallback.channelCount);
                            builder.sampleRate = bundle.getInt(Format.keyForField(24), fallback.sampleRate);
                            builder.pcmEncoding = bundle.getInt(Format.keyForField(25), fallback.pcmEncoding);
                            builder.encoderDelay = bundle.getInt(Format.keyForField(26), fallback.encoderDelay);
                            builder.encoderPadding = bundle.getInt(Format.keyForField(27), fallback.encoderPadding);
                            builder.accessibilityChannel = bundle.getInt(Format.keyForField(28),
                                    fallback.accessibilityChannel);
                            builder.cryptoType = bundle.getInt(Format.keyForField(29), fallback.cryptoType);
                            // This is the only exit from the loop, and it is reached once the
                            // first missing initialization-data entry is found.
                            return new Format(builder);
                        }
                        list.add(byteArray);
                        index++;
                    }
                }
            case 10:
                // Absent time fields default to -9223372036854775807, which is Long.MIN_VALUE + 1.
                // Absent float fields default to -3.4028235E38, which is -Float.MAX_VALUE.
                return new MediaItem.LiveConfiguration(
                        bundle.getLong(MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L),
                        bundle.getLong(MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L),
                        bundle.getLong(MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L),
                        bundle.getFloat(MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38f),
                        bundle.getFloat(MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38f));
            case 11:
                {
                    // The keys are the indices 0 and 1 written in base 36, which are simply "0"
                    // and "1". Absent speed or pitch reads as 1.0.
                    float speed = bundle.getFloat(Integer.toString(0, 36), 1.0f);
                    float pitch = bundle.getFloat(Integer.toString(1, 36), 1.0f);
                    return new PlaybackParameters(speed, pitch);
                }
            case 12:
                {
                    // Absent index fields read as -1 and absent positions as Long.MIN_VALUE + 1,
                    // so a missing field is distinct from index or position zero.
                    int mediaItemIndex = bundle.getInt(Player.PositionInfo.keyForField(0), -1);
                    MediaItem mediaItem = (MediaItem) BundleableUtil.fromNullableBundle(MediaItem.CREATOR,
                            bundle.getBundle(Player.PositionInfo.keyForField(1)));
                    int periodIndex = bundle.getInt(Player.PositionInfo.keyForField(2), -1);
                    long positionMs = bundle.getLong(Player.PositionInfo.keyForField(3), -9223372036854775807L);
                    long contentPositionMs = bundle.getLong(Player.PositionInfo.keyForField(4), -9223372036854775807L);
                    int adGroupIndex = bundle.getInt(Player.PositionInfo.keyForField(5), -1);
                    int adIndexInAdGroup = bundle.getInt(Player.PositionInfo.keyForField(6), -1);
                    // The window and period uids are passed as null because this bundle carries no
                    // keys for them.
                    return new Player.PositionInfo(null, mediaItemIndex, mediaItem, null, periodIndex, positionMs,
                            contentPositionMs, adGroupIndex, adIndexInAdGroup);
                }
            case 13:
                // The field-0 value must equal 3, otherwise the check throws before any rating is
                // built. A bundle that lacks the key reads -1 and so fails the check too.
                Assertions.checkArgument(bundle.getInt(BooleanRating.keyForField(0), -1) == 3);
                // An unrated bundle yields the no-argument rating and ignores field 2. A rated one
                // reads field 2 as the value, with false when absent.
                return bundle.getBoolean(BooleanRating.keyForField(1), false)
                        ? new BooleanRating(bundle.getBoolean(BooleanRating.keyForField(2), false))
                        : new BooleanRating();
            case 14:
                {
                    Bundle mediaItemBundle = bundle.getBundle(Timeline.Window.keyForField(1));
                    MediaItem.LiveConfiguration liveConfiguration = null;
                    // An absent media item bundle leaves the window's media item null instead of
                    // failing.
                    MediaItem mediaItem = mediaItemBundle != null
                            ? (MediaItem) MediaItem.CREATOR.fromBundle(mediaItemBundle) : null;
                    long j = bundle.getLong(Timeline.Window.keyForField(2), -9223372036854775807L);
                    long j2 = bundle.getLong(Timeline.Window.keyForField(3), -9223372036854775807L);
                    long j3 = bundle.getLong(Timeline.Window.keyForField(4), -9223372036854775807L);
                    boolean z = bundle.getBoolean(Timeline.Window.keyForField(5), false);
                    boolean z2 = bundle.getBoolean(Timeline.Window.keyForField(6), false);
                    Bundle liveConfigurationBundle = bundle.getBundle(Timeline.Window.keyForField(7));
                    if (liveConfigurationBundle != null) {
                        // The nested live configuration is decoded by the shared kind-10 instance,
                        // so it gets the same defaults as a top-level one.
                        liveConfiguration = (MediaItem.LiveConfiguration) Dispatcher.LIVE_CONFIGURATION_CREATOR
                                .fromBundle(liveConfigurationBundle);
                    }
                    boolean isPlaceholder = bundle.getBoolean(Timeline.Window.keyForField(8), false);
                    long j4 = bundle.getLong(Timeline.Window.keyForField(9), 0L);
                    long j5 = bundle.getLong(Timeline.Window.keyForField(10), -9223372036854775807L);
                    int firstPeriodIndex = bundle.getInt(Timeline.Window.keyForField(11), 0);
                    int lastPeriodIndex = bundle.getInt(Timeline.Window.keyForField(12), 0);
                    long j6 = bundle.getLong(Timeline.Window.keyForField(13), 0L);
                    Timeline.Window window = new Timeline.Window();
                    // The uid is always SINGLE_WINDOW_UID and the manifest is null, because
                    // neither is read from the bundle.
                    window.set(Timeline.Window.SINGLE_WINDOW_UID, mediaItem, null, j, j2, j3, z, z2,
                            liveConfiguration, j4, j5, firstPeriodIndex, lastPeriodIndex, j6);
                    // isPlaceholder is assigned after set, which does not take it as a parameter.
                    window.isPlaceholder = isPlaceholder;
                    return window;
                }
            case 16:
                {
                    // containsKey is tested before each read so that an absent key gets the chosen
                    // default. These defaults are 0, 0, 1, 1 and 0 for the five fields in order.
                    int contentType = bundle.containsKey(AudioAttributes.keyForField(0))
                            ? bundle.getInt(AudioAttributes.keyForField(0)) : 0;
                    int flags = bundle.containsKey(AudioAttributes.keyForField(1))
                            ? bundle.getInt(AudioAttributes.keyForField(1)) : 0;
                    int usage = bundle.containsKey(AudioAttributes.keyForField(2))
                            ? bundle.getInt(AudioAttributes.keyForField(2)) : 1;
                    int capturePolicy = bundle.containsKey(AudioAttributes.keyForField(3))
                            ? bundle.getInt(AudioAttributes.keyForField(3)) : 1;
                    int spatialization = bundle.containsKey(AudioAttributes.keyForField(4))
                            ? bundle.getInt(AudioAttributes.keyForField(4)) : 0;
                    return new AudioAttributes(contentType, flags, usage, capturePolicy, spatialization);
                }
            case 27:
                {
                    Dispatcher formatCreator = Format.CREATOR;
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                    // A missing formats list yields RegularImmutableList.EMPTY, which becomes a
                    // zero-length Format array. Each element present is rebuilt through
                    // Format.CREATOR.
                    List b = BundleableUtil.fromBundleList(formatCreator, parcelableArrayList, RegularImmutableList.EMPTY);
                    // The group id is stored under key "1" and defaults to an empty string.
                    String string = bundle.getString(Integer.toString(1, 36), "");
                    return new TrackGroup(string, (Format[]) b.toArray(new Format[0]));
                }
            case 28:
                {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.keyForField(1));
                    AdPlaybackState.AdGroup[] adGroups;
                    // A missing ad-group list gives zero ad groups instead of null. Otherwise each
                    // nested bundle is decoded in order, so the ad-group order matches the stored
                    // list.
                    if (parcelableArrayList == null) {
                        adGroups = new AdPlaybackState.AdGroup[0];
                    } else {
                        adGroups = new AdPlaybackState.AdGroup[parcelableArrayList.size()];
                        for (; index < parcelableArrayList.size(); index++) {
                            adGroups[index] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR
                                    .fromBundle((Bundle) parcelableArrayList.get(index));
                        }
                    }
                    long adResumePositionUs = bundle.getLong(AdPlaybackState.keyForField(2), 0L);
                    long contentDurationUs = bundle.getLong(AdPlaybackState.keyForField(3), -9223372036854775807L);
                    // No default is passed here, so an absent removed-ad-group count reads as 0.
                    int removedAdGroupCount = bundle.getInt(AdPlaybackState.keyForField(4));
                    return new AdPlaybackState(adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
                }
            default:
                {
                    // The builder reads its own keys from the bundle, and this branch serves every
                    // kind that has no case of its own.
                    DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(bundle);
                    return new DefaultTrackSelector.Parameters(builder);
                }
        }
    }

    @Override
    public final void a_6(Object obj) {
        switch (this.kind) {
            case 2:
                Interstitial.a((Integer) obj);
                return;
            default:
                Rewarded.c((Integer) obj);
                return;
        }
    }

    // Accepts COMM and MLLT frames, or their three-letter forms in major version 2.
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // The four ids are character codes, so "COMM" is 67, 79, 77, 77. In major version 2, frame
        // ids have three characters, so only id0 to id2 are compared and id3 is ignored. For
        // example, version 2 with 67, 79, 77 and any id3 passes, while version 3 with 67, 79, 77,
        // 0 fails.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public final boolean a(Object obj) {
        // Every kind forwards the Long to the same check and returns its answer unchanged.
        return com.fyber.fairbid.h0_2.a((Long) obj);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 17 reports an acquired DRM session, and every other kind a released one.
        switch (this.kind) {
            case 17:
                ((DrmSessionEventListener.EventDispatcher) obj).drmSessionAcquired();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmSessionReleased();
                return;
        }
    }

    @Override
    public final void onIterationFinished(Object obj, FlagSet flags) {
        // The argument is cast to AnalyticsListener and the flags are not read, so no listener
        // method runs here.
        AnalyticsListener listener = (AnalyticsListener) obj;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            default:
                return createExtractors();
        }
    }

    /**
     * Every kind sends the same seek-processed event to the listener it receives.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.EventListener) obj).onSeekProcessed();
    }
}
