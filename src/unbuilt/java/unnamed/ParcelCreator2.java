/*
 * Rebuilds objects from an Android Parcel for 27 numbered types plus a default, chosen by the int
 * given at construction. newArray and createFromParcel switch on that same stored value, so one
 * instance always makes arrays and objects of matching element types. Cases 0 through 6 read plain
 * Parcel layouts, either through each type's own Parcel constructor or through two readString
 * calls. Case 7 onward, and the default, decode the SafeParcel layout. That layout is an object
 * header, then id-tagged fields read in a loop up to the header's end position, then a final end
 * check before the object is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzaia;
import com.google.android.gms.internal.firebase_auth_api.zzaje;
import com.google.android.gms.internal.firebase_auth_api.zzajg;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.GithubAuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzaf;
import com.google.firebase.auth.internal.zzaj;
import com.google.firebase.auth.internal.zzbl;
import com.google.firebase.auth.internal.zzv;
import com.google.firebase.auth.internal.zzx;
import com.google.firebase.auth.internal.zzz;
import com.google.firebase.auth.zzao;
import com.google.firebase.auth.zzc;
import com.xsolla.android.payments.XPayments$Result;

import java.util.ArrayList;

/**
 * The type value is the only state an instance holds, and it is fixed at construction. Both
 * methods read it and neither changes it.
 */
public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Values 0 to 26 each pick one type in both switches. Any other value, including a negative
     * one, falls to the default branch and yields zzv.
     */
    public final int type;

    /**
     * No range check is done here, so a value such as 40 or -1 is accepted and behaves like the
     * default zzv type in both methods.
     */
    public ParcelCreator2(int i) {
        this.type = i;
    }

    /**
     * Returns an array of length i whose element type matches what createFromParcel returns for
     * the same type; type 17, for example, yields PhoneMultiFactorInfo[i]. An i of 0 gives an
     * empty array, and a negative i makes the array creation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new SpliceNullCommand[i];
            case 1:
                return new StreamKey[i];
            case 2:
                return new TextInformationFrame[i];
            case 3:
                return new UrlLinkFrame[i];
            case 4:
                return new VorbisComment[i];
            case 5:
                // This has the same simple name as case 4 but comes from the flac package, so the
                // full name keeps the two element types apart.
                return new com.google.android.exoplayer2.metadata.flac.VorbisComment[i];
            case 6:
                return new XPayments$Result[i];
            case 7:
                return new zzx[i];
            case 8:
                return new zzz[i];
            case 9:
                return new zzad[i];
            case 10:
                return new zzaf[i];
            case 11:
                return new GithubAuthCredential[i];
            case 12:
                return new zzaj[i];
            case 13:
                return new GoogleAuthCredential[i];
            case 14:
                // Fully qualified because this internal zzao shares its simple name with the
                // imported zzao used in case 15.
                return new com.google.firebase.auth.internal.zzao[i];
            case 15:
                return new zzao[i];
            case 16:
                return new PhoneAuthCredential[i];
            case 17:
                return new PhoneMultiFactorInfo[i];
            case 18:
                return new PlayGamesAuthCredential[i];
            case 19:
                return new TotpMultiFactorInfo[i];
            case 20:
                return new TwitterAuthCredential[i];
            case 21:
                return new UserProfileChangeRequest[i];
            case 22:
                return new ActionCodeSettings[i];
            case 23:
                return new zzbl[i];
            case 24:
                return new zzc[i];
            case 25:
                return new EmailAuthCredential[i];
            case 26:
                return new FacebookAuthCredential[i];
            // Covers every value not listed above, matching the default branch of
            // createFromParcel.
            default:
                return new zzv[i];
        }
    }

    /**
     * Reads from the parcel's current position and leaves it just past the consumed data, so calls
     * made on the same parcel before and after this one must follow the writer's order. Cases 0 to
     * 6 use plain sequential reads. Every other branch uses the SafeParcel header-and-fields
     * layout.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // The parcel is not read at all, so its position is unchanged after this case.
                return new SpliceNullCommand();
            case 1:
                // Cases 1 through 5 hand the parcel to each type's own Parcel constructor, which
                // decides how much to read.
                return new StreamKey(parcel);
            case 2:
                return new TextInformationFrame(parcel);
            case 3:
                return new UrlLinkFrame(parcel);
            case 4:
                return new VorbisComment(parcel);
            case 5:
                return new com.google.android.exoplayer2.metadata.flac.VorbisComment(parcel);
            case 6: {
                // Status is stored as its enum name: 1 = COMPLETED, 2 = CANCELLED, 3 = UNKNOWN
                int status = 3;
                // The status name comes first and the extra string second, so these two reads must
                // stay in this order to match the layout.
                String statusName = parcel.readString();
                // A null name is reported through Errors.nullPointer. A non-null name other than
                // the three known ones is reported through Errors.illegalArgument, with the name
                // appended to the enum path. Tracing two inputs: "CANCELLED" sets status 2, and
                // "UNKNOWN" keeps the initial 3.
                if (statusName != null) {
                    if (statusName.equals("COMPLETED")) {
                        status = 1;
                    } else if (statusName.equals("CANCELLED")) {
                        status = 2;
                    } else if (!statusName.equals("UNKNOWN")) {
                        Errors.illegalArgument("No enum constant com.xsolla.android.payments.XPayments.Status.".concat(statusName));
                        status = 0;
                    }
                } else {
                    Errors.nullPointer("Name is null");
                    status = 0;
                }
                // The second string is passed to the Result constructor as read, including when it
                // is null.
                String extra = parcel.readString();
                return new XPayments$Result(status, extra);
            }
            case 7: {
                // validateObjectHeader reads this object's header and returns the position just
                // past its data. The loop below stops there, and the final check compares against
                // it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                zzad field1 = null;
                zzv field2 = null;
                zzc field3 = null;
                // Fields may arrive in any order and any may be absent. An absent id leaves its
                // local at null, and a repeated id keeps the last value read.
                while (parcel.dataPosition() < end) {
                    // Each header carries the field id together with the field's size. getFieldId
                    // extracts the id for dispatch, and the size lets both the read calls and
                    // skipUnknownField move exactly past the field.
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createParcelable(parcel, header, zzad.CREATOR);
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.createParcelable(parcel, header, zzv.CREATOR);
                    } else if (fieldId != 3) {
                        // An id this reader does not handle is stepped over rather than rejected,
                        // so extra fields from a writer do not stop decoding.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field3 = SafeParcelReader.createParcelable(parcel, header, zzc.CREATOR);
                    }
                }
                // Throws if the loop finished anywhere other than exactly at end, for example when
                // a field's size runs past the object.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The object is built with its no-argument constructor and filled directly, so ids
                // 1, 2 and 3 land in b, c and d.
                zzx result = new zzx();
                result.b = field1;
                result.c = field2;
                result.d = field3;
                return result;
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field5 = null;
                String field4 = null;
                String field3 = null;
                String field6 = null;
                String field8 = null;
                // A primitive local, so an absent id 7 reads as false rather than null.
                boolean field7 = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            field8 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow constructor positions, not ids. The third and fifth arguments
                // are ids 5 and 3, so exchanging these locals would silently swap two strings of
                // the result.
                return new zzz(field1, field2, field5, field4, field3, field6, field7, field8);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<String> field6 = null;
                String field7 = null;
                // A Boolean object rather than a primitive, so an absent id 8 stays null and can
                // be told apart from an explicit false.
                Boolean field8 = null;
                String field3 = null;
                ArrayList field5 = null;
                zzbl field12 = null;
                zzaf field9 = null;
                zzz field2 = null;
                String field4 = null;
                zzaia field1 = null;
                zzc field11 = null;
                ArrayList field13 = null;
                // A primitive local, so an absent id 10 reads as false.
                boolean field10 = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.createParcelable(parcel, header, zzaia.CREATOR);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createParcelable(parcel, header, zzz.CREATOR);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            // Ids 5 and 13 are lists decoded element by element with the given
                            // CREATOR. Id 5 holds zzz items, the same type as the single value at
                            // id 2.
                            field5 = SafeParcelReader.createTypedList(parcel, header, zzz.CREATOR);
                            break;
                        case 6:
                            // Id 6 is a list of plain strings, read without any CREATOR.
                            field6 = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            field8 = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 9:
                            field9 = SafeParcelReader.createParcelable(parcel, header, zzaf.CREATOR);
                            break;
                        case 10:
                            field10 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            field11 = SafeParcelReader.createParcelable(parcel, header, zzc.CREATOR);
                            break;
                        case 12:
                            field12 = SafeParcelReader.createParcelable(parcel, header, zzbl.CREATOR);
                            break;
                        case 13:
                            field13 = SafeParcelReader.createTypedList(parcel, header, zzao.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Id n from 1 to 13 goes to the nth field from b to n. The order of these
                // assignments does not matter, because all reading finished before the end check.
                zzad result = new zzad();
                result.b = field1;
                result.c = field2;
                result.d = field3;
                result.e = field4;
                result.f = field5;
                result.g = field6;
                result.h = field7;
                result.i = field8;
                result.j = field9;
                result.k = field10;
                result.l = field11;
                result.m = field12;
                result.n = field13;
                return result;
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Both longs default to 0 when their ids are absent. They are passed in id order,
                // 1 then 2.
                long field1 = 0;
                long field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.readLong(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field2 = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzaf(field1, field2);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                // Only id 1 is read here; every other id is skipped, and an absent id 1 passes
                // null to the constructor.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field1 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GithubAuthCredential(field1);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                com.google.firebase.auth.internal.zzao field2 = null;
                ArrayList field1 = null;
                zzc field4 = null;
                ArrayList field6 = null;
                zzad field5 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            // Ids 1 and 6 are lists of the two multi-factor info types that cases
                            // 17 and 19 decode singly. Ids 2, 4 and 5 are single nested objects.
                            field1 = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createParcelable(parcel, header, com.google.firebase.auth.internal.zzao.CREATOR);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createParcelable(parcel, header, zzc.CREATOR);
                            break;
                        case 5:
                            field5 = SafeParcelReader.createParcelable(parcel, header, zzad.CREATOR);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Unlike several other cases, this constructor takes the ids in plain order from 1
                // to 6.
                return new zzaj(field1, field2, field3, field4, field5, field6);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                // Two strings at ids 1 and 2 are passed in that order; either may be null if
                // absent.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field2 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GoogleAuthCredential(field1, field2);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                ArrayList field3 = null;
                ArrayList field4 = null;
                zzad field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        // Ids 3 and 4 hold the two multi-factor info lists, in the same roles as
                        // ids 1 and 6 of case 12.
                        field3 = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    } else if (fieldId == 4) {
                        field4 = SafeParcelReader.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field5 = SafeParcelReader.createParcelable(parcel, header, zzad.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Built through its int constructor with 0 and then filled field by field, with
                // ids 1 to 5 going to b through f.
                com.google.firebase.auth.internal.zzao result = new com.google.firebase.auth.internal.zzao(0);
                result.b = field1;
                result.c = field2;
                result.d = field3;
                result.e = field4;
                result.f = field5;
                return result;
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                // Three optional strings at ids 1 to 3 go to the constructor in id order.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field3 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzao(field1, field2, field3);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field6 = null;
                String field4 = null;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        // Id 3 has no branch, so it is skipped like any unknown id. The
                        // constructor therefore receives only ids 1, 2, 4, 5 and 6.
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                field6 = SafeParcelReader.createString(parcel, header);
                            }
                        } else {
                            // The boolean at id 5 defaults to false when absent.
                            field5 = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        field4 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PhoneAuthCredential(field1, field2, field4, field5, field6);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                // The long at id 3 defaults to 0. It is passed third, between the strings read
                // from ids 2 and 4.
                long field3 = 0;
                String field2 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = SafeParcelReader.readLong(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field4 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PhoneMultiFactorInfo(field1, field2, field3, field4);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Same single-string layout as case 11; only id 1 is read.
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field1 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PlayGamesAuthCredential(field1);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                zzaje field4 = null;
                String field1 = null;
                // The long at id 3 defaults to 0, as in case 17.
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = SafeParcelReader.readLong(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Where case 17 has a string at id 4, this type has a nested object
                        // decoded with zzaje.CREATOR.
                        field4 = SafeParcelReader.createParcelable(parcel, header, zzaje.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TotpMultiFactorInfo(field1, field2, field3, field4);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                String field1 = null;
                // Locals are declared in reverse but passed in id order, 1 then 2.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field2 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TwitterAuthCredential(field1, field2);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Ids start at 2 in this layout, so an id 1 present in the parcel is skipped
                    // as unknown.
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field5 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Two strings and then two booleans go to the constructor in id order from 2 to 5.
                // Each boolean defaults to false.
                return new UserProfileChangeRequest(field2, field3, field4, field5);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                String field10 = null;
                String field8 = null;
                String field11 = null;
                boolean field5 = false;
                boolean field7 = false;
                // The only int field, read from id 9. It defaults to 0 when absent.
                int field9 = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            field8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            field9 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 10:
                            field10 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 11:
                            field11 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 11 in order, even though the locals are declared out
                // of that order. Match each argument by its name, not by where it is declared.
                return new ActionCodeSettings(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList field1 = null;
                ArrayList field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        // Ids 1 and 2 are lists of the two multi-factor info types. Either stays
                        // null when its id is absent; no empty list is put in its place.
                        field1 = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field2 = SafeParcelReader.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzbl(field1, field2);
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                zzajg field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            // Id 4 is the one nested object among six strings, decoded with
                            // zzajg.CREATOR.
                            field4 = SafeParcelReader.createParcelable(parcel, header, zzajg.CREATOR);
                            break;
                        case 5:
                            field5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // All seven ids are passed in order from 1 to 7.
                return new zzc(field1, field2, field3, field4, field5, field6, field7);
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The boolean at id 5 defaults to false, and it follows the four strings
                        // in the constructor call.
                        field5 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new EmailAuthCredential(field1, field2, field3, field4, field5);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Same single-string layout as cases 11 and 18.
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field1 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FacebookAuthCredential(field1);
            }
            // Handles every type value outside 0 to 26, matching the default of newArray so the
            // element types agree.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field3 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Two strings and a boolean are passed in id order from 1 to 3, and the boolean
                // defaults to false when absent.
                return new zzv(field1, field2, field3);
            }
        }
    }
}
