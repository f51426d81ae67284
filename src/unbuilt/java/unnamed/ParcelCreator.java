/*
 * A single Parcelable.Creator serves thirty types, chosen by the type index fixed at construction.
 * Indexes 0 through 28 each map to one type, and any other value maps to ResultReceiver.
 * createFromParcel and newArray switch on the same index, so the two switches must keep the same
 * mapping. Most branches hand the Parcel to the target's own parcel constructor. The rest read the
 * fields inline, and because a Parcel is a plain sequential stream, each of those reads must
 * follow exactly the order in which the object was written.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import coil.memory.MemoryCache$Key;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.firebase.messaging.RemoteMessage;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chosen once per creator instance and never changed; every value outside 0–28 ends up in the
     * ResultReceiver branch of both switches.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        // Used only by branch 27, and stays null there when no field with id 2 is present.
        Bundle bundle = null;
        switch (this.type) {
            case 0:
                ApicFrame apicFrame2 = new ApicFrame(source);
                return apicFrame2;
            case 1:
                // The string is read before the int, but the constructor takes them as (code,
                // string); swapping the reads would shift every later value in the parcel.
                // checkNotNull throws when the string was written as null.
                String appInfoString = Assertions.checkNotNull(source.readString());
                int appInfoCode = source.readInt();
                AppInfoTable appInfoTable2 = new AppInfoTable(appInfoCode, appInfoString);
                return appInfoTable2;
            case 2:
                // j, k, l and r are given defaults before any read, so the object has values in
                // those fields even before the parcel reads below assign them.
                BadgeState$State state2 = new BadgeState$State(0);
                state2.j = 255;
                state2.k = -2;
                state2.l = -2;
                state2.r = Boolean.TRUE;
                // The read order is: one int; seven Integers c to i; the ints j, k and l; the
                // string n; the int o; seven Integers q and s to x; and then the Boolean r and the
                // Locale m. Because readSerializable is used, each Integer can come back as null.
                state2.b = source.readInt();
                state2.c = (Integer) source.readSerializable();
                state2.d = (Integer) source.readSerializable();
                state2.e = (Integer) source.readSerializable();
                state2.f = (Integer) source.readSerializable();
                state2.g = (Integer) source.readSerializable();
                state2.h = (Integer) source.readSerializable();
                state2.i = (Integer) source.readSerializable();
                state2.j = source.readInt();
                state2.k = source.readInt();
                state2.l = source.readInt();
                state2.n = source.readString();
                state2.o = source.readInt();
                state2.q = (Integer) source.readSerializable();
                state2.s = (Integer) source.readSerializable();
                state2.t = (Integer) source.readSerializable();
                state2.u = (Integer) source.readSerializable();
                state2.v = (Integer) source.readSerializable();
                state2.w = (Integer) source.readSerializable();
                state2.x = (Integer) source.readSerializable();
                state2.r = (Boolean) source.readSerializable();
                state2.m = (Locale) source.readSerializable();
                return state2;
            case 3:
                BinaryFrame binaryFrame2 = new BinaryFrame(source);
                return binaryFrame2;
            case 4:
                ChapterFrame chapterFrame2 = new ChapterFrame(source);
                return chapterFrame2;
            case 5:
                ChapterTocFrame chapterTocFrame2 = new ChapterTocFrame(source);
                return chapterTocFrame2;
            case 6:
                CommentFrame commentFrame2 = new CommentFrame(source);
                return commentFrame2;
            case 7:
                // The single long is the only payload and goes straight to the constructor.
                DateValidatorPointForward dateValidatorPointForward2 = new DateValidatorPointForward(source.readLong());
                return dateValidatorPointForward2;
            case 8:
                DrmInitData drmInitData2 = new DrmInitData(source);
                return drmInitData2;
            case 9:
                EventMessage eventMessage2 = new EventMessage(source);
                return eventMessage2;
            case 10:
                GeobFrame geobFrame2 = new GeobFrame(source);
                return geobFrame2;
            case 11:
                IcyHeaders icyHeaders2 = new IcyHeaders(source);
                return icyHeaders2;
            case 12:
                IcyInfo icyInfo2 = new IcyInfo(source);
                return icyInfo2;
            case 13:
                InternalFrame internalFrame2 = new InternalFrame(source);
                return internalFrame2;
            case 14:
                MediaBrowserCompat$MediaItem mediaItem2 = new MediaBrowserCompat$MediaItem(source);
                return mediaItem2;
            case 15:
                // The platform MediaDescription is unparceled first and then converted field by
                // field into the compat form. If unparceling yields null, this branch returns
                // null.
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(source);
                if (createFromParcel != null) {
                    MediaDescription mediaDescription = (MediaDescription) createFromParcel;
                    String str = MediaDescriptionReader.getMediaId(mediaDescription);
                    CharSequence titleItem = MediaDescriptionReader.getTitle(mediaDescription);
                    CharSequence subtitle = MediaDescriptionReader.getSubtitle(mediaDescription);
                    CharSequence description3 = MediaDescriptionReader.getDescription(mediaDescription);
                    Bitmap iconBitmap = MediaDescriptionReader.getIconBitmap(mediaDescription);
                    Uri iconUri = MediaDescriptionReader.getIconUri(mediaDescription);
                    Bundle bundle2 = MediaDescriptionReader.getExtras(mediaDescription);
                    Bundle extras = bundle2 != null ? BundleCopier.copy(bundle2) : null;
                    Uri mediaUri = extras != null ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                    Bundle compatExtras = null;
                    // Worked cases: with no MEDIA_URI in extras, extras are kept as they are
                    // (possibly null). Extras of {MEDIA_URI, NULL_BUNDLE_FLAG} match the flag with
                    // size 2, so the compat extras stay null. Extras of {MEDIA_URI, "k"} lose both
                    // special keys and keep {"k"}.
                    if (mediaUri == null) {
                        compatExtras = extras;
                    } else if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                        // Extras that only carried the media URI and the null flag are dropped
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        compatExtras = extras;
                    }
                    // The description's own media URI is asked for only when extras carried none,
                    // so a URI stored in extras wins.
                    if (mediaUri == null) {
                        mediaUri = MediaUriResolver.getMediaUri(mediaDescription);
                    }
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(str, titleItem, subtitle, description3, iconBitmap, iconUri, compatExtras, mediaUri);
                    // The original platform description is stored in field j next to the converted
                    // values.
                    mediaDescriptionCompat.j = mediaDescription;
                    return mediaDescriptionCompat;
                }
                return null;
            case 16:
                MediaMetadataCompat mediaMetadataCompat2 = new MediaMetadataCompat(source);
                return mediaMetadataCompat2;
            case 17:
                MediaSessionCompat$QueueItem queueItem2 = new MediaSessionCompat$QueueItem(source);
                return queueItem2;
            case 18:
                // The wrapped parcelable is read with a null class loader, and the token's second
                // constructor argument is passed as null.
                Parcelable parcelable = source.readParcelable(null);
                MediaSessionCompat$Token token3 = new MediaSessionCompat$Token(parcelable, null);
                return token3;
            case 19:
                // Layout: a key string, an entry count, and then that many key and value string
                // pairs. For example, a count of 2 followed by ("w","100") and ("h","50") gives
                // {w=100, h=50}, and the LinkedHashMap keeps that written order. A repeated key
                // keeps its last value, and a negative count makes the LinkedHashMap constructor
                // throw IllegalArgumentException.
                String key4 = source.readString();
                int readInt = source.readInt();
                LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
                for (int i = 0; i < readInt; i++) {
                    String temp1 = source.readString();
                    String temp2 = source.readString();
                    linkedHashMap.put(temp1, temp2);
                }
                return new MemoryCache$Key(key4, linkedHashMap);
            case 20:
                Metadata metadata2 = new Metadata(source);
                return metadata2;
            case 21:
                MlltFrame mlltFrame2 = new MlltFrame(source);
                return mlltFrame2;
            case 22:
                // The five ints are assigned in the order b, d, e, f, c, which is the order they
                // were written and not the order of the field letters.
                ParcelableVolumeInfo parcelableVolumeInfo2 = new ParcelableVolumeInfo();
                parcelableVolumeInfo2.b = source.readInt();
                parcelableVolumeInfo2.d = source.readInt();
                parcelableVolumeInfo2.e = source.readInt();
                parcelableVolumeInfo2.f = source.readInt();
                parcelableVolumeInfo2.c = source.readInt();
                return parcelableVolumeInfo2;
            case 23:
                PictureFrame pictureFrame2 = new PictureFrame(source);
                return pictureFrame2;
            case 24:
                PlaybackStateCompat playbackStateCompat2 = new PlaybackStateCompat(source);
                return playbackStateCompat2;
            case 25:
                PrivFrame privFrame = new PrivFrame(source);
                return privFrame;
            case 26:
                // The int is read before the float, and the two are passed to the constructor in
                // that same order.
                RatingCompat ratingCompat2 = new RatingCompat(source.readInt(), source.readFloat());
                return ratingCompat2;
            case 27:
                // validateObjectHeader returns the end position of the safe-parcel object. The
                // loop reads each field header up to that point, builds the bundle from field id 2
                // and skips every other field id, and ensureAtEnd then checks that reading stopped
                // exactly at the end. If field 2 appears more than once, the last one read is
                // kept.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(source);
                while (source.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(source);
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(source, readHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(source, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, validateObjectHeader);
                RemoteMessage remoteMessage = new RemoteMessage(bundle);
                return remoteMessage;
            case 28:
                // One int makes up the whole payload.
                Requirements requirements = new Requirements(source.readInt());
                return requirements;
            default:
                // A null binder leaves b null. A binder whose local interface in this process is a
                // MediaSessionInterface is used directly. Any other binder is wrapped in a
                // MediaSessionProxy that holds the remote binder.
                ResultReceiver resultReceiver = new ResultReceiver();
                IBinder iBinderReadStrongBinder = source.readStrongBinder();
                int i2 = ResultReceiverConstants.initFlag;
                MediaSessionInterface iMediaSession = null;
                if (iBinderReadStrongBinder != null) {
                    IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface(MediaSessionInterface.DESCRIPTOR);
                    if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof MediaSessionInterface)) {
                        MediaSessionProxy mediaSessionCallback = new MediaSessionProxy();
                        mediaSessionCallback.remote = iBinderReadStrongBinder;
                        iMediaSession = mediaSessionCallback;
                    } else {
                        iMediaSession = (MediaSessionInterface) iInterfaceQueryLocalInterface;
                    }
                }
                resultReceiver.b = iMediaSession;
                return resultReceiver;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each index returns an array of the same type that createFromParcel builds for it, and i
        // is passed through as the array length.
        switch (this.type) {
            case 0:
                return new ApicFrame[i];
            case 1:
                return new AppInfoTable[i];
            case 2:
                return new BadgeState$State[i];
            case 3:
                return new BinaryFrame[i];
            case 4:
                return new ChapterFrame[i];
            case 5:
                return new ChapterTocFrame[i];
            case 6:
                return new CommentFrame[i];
            case 7:
                return new DateValidatorPointForward[i];
            case 8:
                return new DrmInitData[i];
            case 9:
                return new EventMessage[i];
            case 10:
                return new GeobFrame[i];
            case 11:
                return new IcyHeaders[i];
            case 12:
                return new IcyInfo[i];
            case 13:
                return new InternalFrame[i];
            case 14:
                return new MediaBrowserCompat$MediaItem[i];
            case 15:
                return new MediaDescriptionCompat[i];
            case 16:
                return new MediaMetadataCompat[i];
            case 17:
                return new MediaSessionCompat$QueueItem[i];
            case 18:
                return new MediaSessionCompat$Token[i];
            case 19:
                return new MemoryCache$Key[i];
            case 20:
                return new Metadata[i];
            case 21:
                return new MlltFrame[i];
            case 22:
                return new ParcelableVolumeInfo[i];
            case 23:
                return new PictureFrame[i];
            case 24:
                return new PlaybackStateCompat[i];
            case 25:
                return new PrivFrame[i];
            case 26:
                return new RatingCompat[i];
            case 27:
                return new RemoteMessage[i];
            case 28:
                return new Requirements[i];
            default:
                return new ResultReceiver[i];
        }
    }
}
