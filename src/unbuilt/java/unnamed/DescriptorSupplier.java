/*
 * Lazily produces a value whose form depends on which constructor built it. Variant 0 asks
 * EnumDescriptor.e for a result from index, name and the descriptor, and variant 1 formats an
 * onError message from name, the target string and index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumDescriptor;

public final class DescriptorSupplier implements Function0 {
    public final int variant;
    public final Object target;
    public final int index;
    public final String name;

    public DescriptorSupplier(int i, String str, EnumDescriptor enumDescriptor) {
        this.variant = 0;
        this.index = i;
        this.name = str;
        this.target = enumDescriptor;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        int i2 = this.index;
        Object obj = this.target;
        String str = this.name;
        switch (i) {
            case 0:
                return EnumDescriptor.e(i2, str, (EnumDescriptor) obj);
            default:
                // Only the second constructor reaches this branch, so target is always a String
                // here; index is appended last.
                return HttpMethods.concatToBuilder("onError: ", str, " / ", (String) obj, " / ").append(i2).toString();
        }
    }

    public DescriptorSupplier(String str, String str2, int i) {
        this.variant = 1;
        this.name = str;
        this.target = str2;
        this.index = i;
    }
}
