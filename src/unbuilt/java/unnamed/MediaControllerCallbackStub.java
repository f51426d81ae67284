/*
 * One Binder stub serves as the receiving end of five different callback interfaces, chosen by the
 * kind code that each constructor sets. Each constructor attaches one interface descriptor and
 * stores the matching target: a connection or holder for kinds 0, 1, 3 and 4, or an empty
 * WeakReference for kind 2. onTransact switches on kind, checks the caller's descriptor, and reads
 * the arguments in the order the sender wrote them. Except for kind 2, it then forwards a value or
 * a mapped error to the target's callbacks and writes a no-exception reply.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class MediaControllerCallbackStub extends Binder implements IInterface {

    /**
     * Selects the onTransact branch: 0 analytics connection, 1 install identifier holder, 2 media
     * controller callback, 3 user profile connection; 4, and any other value, takes the payment
     * info branch.
     */
    public final int kind;

    /**
     * Typed as Object because its class depends on kind; onTransact casts it back, so each
     * constructor sets kind and target together.
     */
    public final Object target;

    /**
     * Kind 2 variant; its target is a WeakReference to null, so every get() on it in onTransact
     * returns null.
     */
    public MediaControllerCallbackStub() {
        this.kind = 2;
        this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        this.target = new WeakReference<>(null);
    }

    /**
     * Kind 0; the descriptor attached here is the one written back for interface queries and
     * enforced on incoming calls of this kind.
     */
    public MediaControllerCallbackStub(AnalyticsServiceConnection callback) {
        this.kind = 0;
        this.target = callback;
        this.attachInterface(this, "ru.vk.store.provider.analytics.AnalyticsProviderCallback");
    }

    /**
     * Kind 3; calls are forwarded to the connection's connected and error callbacks.
     */
    public MediaControllerCallbackStub(UserProfileServiceConnection connection) {
        this.kind = 3;
        this.target = connection;
        this.attachInterface(this, "ru.vk.store.provider.user.UserProfileProviderCallback");
    }

    /**
     * Kind 1; calls are forwarded to the holder's identifier and error callbacks.
     */
    public MediaControllerCallbackStub(InstallIdentifierHolder holder) {
        this.kind = 1;
        this.target = holder;
        this.attachInterface(this, "ru.vk.store.sdk.install.identifier.InstallIdentifierCallback");
    }

    /**
     * Kind 4; results complete or fail the result objects held by the holder's callbacks.
     */
    public MediaControllerCallbackStub(PaymentInfoHolder holder) {
        this.kind = 4;
        this.target = holder;
        this.attachInterface(this, "ru.vk.store.provider.RuStorePaymentInfoProviderCallback");
    }


    /**
     * Every kind returns this object, because the stub is itself the Binder handed to the remote
     * side.
     */
    @Override
    public final IBinder asBinder() {
        int i = this.kind;
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        int i3 = this.kind;
        final Object target = this.target;
        switch (i3) {
            case 0:
                AnalyticsServiceConnection analyticsConnection = (AnalyticsServiceConnection) target;
                // Codes 1 through 16777215 form the IBinder user call range
                // (FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION), so only these carry a
                // descriptor header for enforceInterface to check.
                if (1 <= i && i < 16777216) {
                    parcel.enforceInterface("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
                }
                // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply is just the descriptor,
                // which lets a caller confirm which interface this binder serves.
                if (i == 1598968902) {
                    parcel2.writeString("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
                    return true;
                }
                switch (i) {
                    case 1:
                        analyticsConnection.connectedCallback.invoke();
                        parcel2.writeNoException();
                        return true;
                    case 2:
                        // The leading int is read and discarded so that the parcel position
                        // reaches the message string; a null message becomes an empty one.
                        parcel.readInt();
                        String readString = parcel.readString();
                        analyticsConnection.errorCallback.invoke(new ConnectionError(readString == null ? "" : readString));
                        parcel2.writeNoException();
                        return true;
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            case 1:
                InstallIdentifierHolder installHolder = (InstallIdentifierHolder) target;
                if (1 <= i && i < 16777216) {
                    parcel.enforceInterface("ru.vk.store.sdk.install.identifier.InstallIdentifierCallback");
                }
                if (i == 1598968902) {
                    parcel2.writeString("ru.vk.store.sdk.install.identifier.InstallIdentifierCallback");
                    return true;
                }
                switch (i) {
                    case 1:
                        String identifier = parcel.readString();
                        // getClass() null-checks the identifier, so a null string throws
                        // NullPointerException before the callback runs and before any reply is
                        // written.
                        identifier.getClass();
                        installHolder.identifierCallback.invoke(identifier);
                        parcel2.writeNoException();
                        return true;
                    case 2:
                        int errorCode = parcel.readInt();
                        InstallIdentifierErrorCallback installErrorCallback = installHolder.errorCallback;
                        // Maps the code to a typed error: 1001 becomes the user-not-authorized
                        // exception, 1004 NetworkError, 1005 CancelledError, and any other code a
                        // ConnectionError naming the code, e.g. 42 gives "Error code is 42".
                        if (errorCode != 1001) {
                            if (errorCode != 1004) {
                                if (errorCode != 1005) {
                                    installErrorCallback.invoke(new ConnectionError("Error code is " + errorCode));
                                } else {
                                    installErrorCallback.invoke(new CancelledError());
                                }
                            } else {
                                installErrorCallback.invoke(new NetworkError());
                            }
                        } else {
                            installErrorCallback.invoke(new RuStoreUserNotAuthorizedException());
                        }
                        parcel2.writeNoException();
                        return true;
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            case 2:
                // This branch has no range-wide enforceInterface; each call code below checks the
                // descriptor itself before reading its arguments.
                if (i == 1598968902) {
                    parcel2.writeString("android.support.v4.media.session.IMediaControllerCallback");
                    return true;
                }
                // Handled calls report false once the callback has been invoked
                switch (i) {
                    case 1:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        // Reads a string and then, when the int flag is non-zero, a Bundle;
                        // neither value is kept.
                        parcel.readString();
                        if (parcel.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(parcel);
                        }
                        // For the target built by the no-argument constructor this referent is
                        // null, so the call ends here and returns true.
                        final Object obj = ((WeakReference) target).get();
                        if (obj == null) {
                            return true;
                        }
                        ExceptionThrowers.throwClassCast();
                        return false;
                    case 2:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        SwitchDispatcher.failInstantiation();
                        return false;
                    case 3:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        if (parcel.readInt() != 0) {
                            PlaybackStateCompat.CREATOR.createFromParcel(parcel);
                        }
                        final Object obj2 = ((WeakReference) target).get();
                        if (obj2 == null) {
                            return true;
                        }
                        ExceptionThrowers.throwClassCast();
                        return false;
                    case 4:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        if (parcel.readInt() != 0) {
                            MediaMetadataCompat.CREATOR.createFromParcel(parcel);
                        }
                        SwitchDispatcher.failInstantiation();
                        return false;
                    case 5:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        // The queue arrives as a typed list without a leading presence flag,
                        // unlike the nullable parcelables read in the neighbouring cases.
                        parcel.createTypedArrayList(MediaSessionCompat$QueueItem.CREATOR);
                        SwitchDispatcher.failInstantiation();
                        return false;
                    case 6:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        // A non-zero int flag precedes each nullable parcelable; zero means the
                        // sender wrote null and no object data follows.
                        if (parcel.readInt() != 0) {
                            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                        }
                        SwitchDispatcher.failInstantiation();
                        return false;
                    case 7:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        if (parcel.readInt() != 0) {
                            Bundle.CREATOR.createFromParcel(parcel);
                        }
                        SwitchDispatcher.failInstantiation();
                        return false;
                    case 8:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        if (parcel.readInt() != 0) {
                            ParcelableVolumeInfo.CREATOR.createFromParcel(parcel);
                        }
                        SwitchDispatcher.failInstantiation();
                        return false;
                    case 9:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        parcel.readInt();
                        final Object obj4 = ((WeakReference) target).get();
                        if (obj4 == null) {
                            return true;
                        }
                        ExceptionThrowers.throwClassCast();
                        return false;
                    case 10:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        parcel.readInt();
                        // Consumes its single int and returns true without consulting the target.
                        return true;
                    case 11:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        parcel.readInt();
                        final Object obj3 = ((WeakReference) target).get();
                        if (obj3 == null) {
                            return true;
                        }
                        ExceptionThrowers.throwClassCast();
                        return false;
                    case 12:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        parcel.readInt();
                        final Object obj5 = ((WeakReference) target).get();
                        if (obj5 == null) {
                            return true;
                        }
                        ExceptionThrowers.throwClassCast();
                        return false;
                    case 13:
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        final Object obj6 = ((WeakReference) target).get();
                        if (obj6 == null) {
                            return true;
                        }
                        ExceptionThrowers.throwClassCast();
                        return false;
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            case 3:
                UserProfileServiceConnection profileConnection = (UserProfileServiceConnection) target;
                if (1 <= i && i < 16777216) {
                    parcel.enforceInterface("ru.vk.store.provider.user.UserProfileProviderCallback");
                }
                if (i == 1598968902) {
                    parcel2.writeString("ru.vk.store.provider.user.UserProfileProviderCallback");
                    return true;
                }
                switch (i) {
                    case 1:
                        // A zero flag leaves the Bundle null, and the getClass() check then throws
                        // NullPointerException; the Bundle's contents are not passed on, since the
                        // connected callback always receives a new EmptyProfileResult.
                        Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                        bundle.getClass();
                        profileConnection.connectedCallback.invoke(new EmptyProfileResult());
                        parcel2.writeNoException();
                        return true;
                    case 2:
                        int readInt2 = parcel.readInt();
                        String readString3 = parcel.readString();
                        PaymentInfoCallback profileErrorCallback = profileConnection.errorCallback;
                        // Only 1001 gets its own error type here, the user-not-authorized
                        // exception; any other code becomes a ConnectionError carrying the sent
                        // message, or an empty message when the sender wrote null.
                        if (readInt2 == 1001) {
                            profileErrorCallback.invoke(new RuStoreUserNotAuthorizedException());
                        } else {
                            if (readString3 == null) {
                                readString3 = "";
                            }
                            profileErrorCallback.invoke(new ConnectionError(readString3));
                        }
                        parcel2.writeNoException();
                        return true;
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            default:
                // Reached for kind 4 and for any kind value not matched above; success completes
                // the success callback's result, and an error fails the error callback's result.
                PaymentInfoHolder paymentHolder = (PaymentInfoHolder) target;
                if (1 <= i && i < 16777216) {
                    parcel.enforceInterface("ru.vk.store.provider.RuStorePaymentInfoProviderCallback");
                }
                if (i == 1598968902) {
                    parcel2.writeString("ru.vk.store.provider.RuStorePaymentInfoProviderCallback");
                    return true;
                }
                switch (i) {
                    case 1:
                        String readString4 = parcel.readString();
                        readString4.getClass();
                        // The non-null payload string becomes the completed value; a null string
                        // throws at getClass() before completion and before the reply.
                        paymentHolder.successCallback.result.complete(readString4);
                        parcel2.writeNoException();
                        return true;
                    case 2:
                        int readInt3 = parcel.readInt();
                        String readString5 = parcel.readString();
                        readString5.getClass();
                        PaymentInfoCallback paymentInfoCallback2 = paymentHolder.errorCallback;
                        // Starts from a default text so that a payload yielding no message still
                        // reports something; when the JSON has a "message" field it replaces the
                        // default, e.g. {"message":"Timeout"} gives Timeout.
                        String message = "Unknown error";
                        if (!StringsKt.S(readString5)) {
                            // Falls back to the default message when the payload is not valid JSON
                            try {
                                message = new JSONObject(readString5).optString("message", "Unknown error");
                            } catch (Throwable ignored) {
                                message = "Unknown error";
                            }
                        }
                        // Uses the same code mapping as the install identifier branch: 1001 not
                        // authorized, 1004 network, 1005 cancelled, and any other code a
                        // ConnectionError carrying the parsed message.
                        paymentInfoCallback2.result.fail(readInt3 != 1001 ? readInt3 != 1004 ? readInt3 != 1005 ? new ConnectionError(message) : new CancelledError() : new NetworkError() : new RuStoreUserNotAuthorizedException());
                        parcel2.writeNoException();
                        return true;
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
        }
    }
}
