/*
 * Builds one of nineteen response log messages, chosen by kind and evaluated only when get is
 * called. Kind 0 delegates to AdObjectImpl, 1 to AdRequest, 2 through 7 to AdResponse, and 8
 * through 15 to AdResponseAdProcessCallback. Kinds 16 to 18 are formatted inline as remove, store
 * or receive lines.
 */
package io.bidmachine;

/**
 * Builds the text of an ad response log message only when it is requested.
 */
public final class LazyAdResponseValue implements io.bidmachine.utils.lazy.LazyValue {

    /**
     * Any value outside 0 to 17, including negatives, gives the receive message.
     */
    public final int kind;
    public final AdResponse response;

    public LazyAdResponseValue(int kind, AdResponse response) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return AdObjectImpl.responseMessageForKind0(this.response);
            case 1:
                return AdRequest.responseMessageForKind1(this.response);
            case 2:
                return AdResponse.responseMessageForKind2(this.response);
            case 3:
                return AdResponse.responseMessageForKind3(this.response);
            case 4:
                return AdResponse.responseMessageForKind4(this.response);
            case 5:
                return AdResponse.responseMessageForKind5(this.response);
            case 6:
                return AdResponse.responseMessageForKind6(this.response);
            case 7:
                return AdResponse.responseMessageForKind7(this.response);
            case 8:
                return AdResponseAdProcessCallback.responseMessageForKind8(this.response);
            case 9:
                return AdResponseAdProcessCallback.responseMessageForKind9(this.response);
            case 10:
                return AdResponseAdProcessCallback.responseMessageForKind10(this.response);
            case 11:
                return AdResponseAdProcessCallback.responseMessageForKind11(this.response);
            case 12:
                return AdResponseAdProcessCallback.responseMessageForKind12(this.response);
            case 13:
                return AdResponseAdProcessCallback.responseMessageForKind13(this.response);
            case 14:
                return AdResponseAdProcessCallback.responseMessageForKind14(this.response);
            case 15:
                return AdResponseAdProcessCallback.responseMessageForKind15(this.response);
            case 16:
                // %s uses the response's toString, so kind 16 gives "remove - " followed by that
                // text, or "remove - null" for a null response.
                return String.format("remove - %s", this.response);
            case 17:
                return String.format("store - %s", this.response);
            case 18:
            default:
                return String.format("receive - %s", this.response);
        }
    }
}
