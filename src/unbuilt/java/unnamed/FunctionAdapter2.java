/*
 * Adapts a Kotlin Function1 to java.util.function.Function, with an integer kind fixed at
 * construction choosing how apply runs. Kinds 0 to 2 and 4 to 8 invoke the function and cast its
 * result to the credential entry or action type for that kind, so a wrong return type fails there
 * with a ClassCastException. Kinds 3 and 9, and any other value, pass the argument and the
 * function to a helper instead.
 */
package unnamed;

import androidx.credentials.provider.Action;
import androidx.credentials.provider.AuthenticationAction;
import androidx.credentials.provider.CreateEntry;
import androidx.credentials.provider.CredentialEntry;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import io.ktor.util.collections.ConcurrentMap;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter2 implements Function {

    public final int kind;

    public final Function1 function;

    public FunctionAdapter2(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;

        // The casts only check the result at runtime, so pairs such as kinds 0 and 1, or 4 and 5,
        // behave the same here.
        switch (kind) {
            case 0:
                return (CreateEntry) function.invoke(obj);
            case 1:
                return (CreateEntry) function.invoke(obj);
            case 2:
                return (AuthenticationAction) function.invoke(obj);
            case 3:
                return BeginGetCredentialUtil.Companion.a(obj, function);
            case 4:
                return (CredentialEntry) function.invoke(obj);
            case 5:
                return (CredentialEntry) function.invoke(obj);
            case 6:
                return (Action) function.invoke(obj);
            case 7:
                return (Action) function.invoke(obj);
            case 8:
                return (AuthenticationAction) function.invoke(obj);
            case 9:
                return ConcurrentMap.a(obj, function);
            default:
                // Any kind outside 0 to 9, including negatives, lands here. The function is passed
                // first in this call, while kinds 3 and 9 pass the argument first.
                return yads.fv0.a(function, obj);
        }
    }
}
