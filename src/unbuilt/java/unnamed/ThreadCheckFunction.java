/*
 * Implements one no-argument function whose behaviour is chosen by kind, casting the receiver
 * inherited from FunctionReferenceBase to the type each branch needs. Kinds 0 to 2 answer
 * questions about the current thread, kind 3 runs an error handler, kinds 4 and 5 report a captcha
 * result and then navigate or dismiss, kind 8 opens a legal page, and kinds 6, 7 and any other
 * refresh a PurchaseInteractor. The receiver must match the kind; a mismatch throws
 * ClassCastException at the cast.
 */
package unnamed;

import android.os.Looper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ThreadCheckFunction extends FunctionReferenceBase implements Function0 {
    public ThreadCheckFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ((ThreadOwner) this.receiver).getClass();
                // The receiver is only null-checked; the answer comes from the current thread's
                // name, which kinds 0 and 1 pass with different prefixes to StringsKt.K.
                String name = Thread.currentThread().getName();
                name.getClass();
                return StringsKt.K(name, "Firebase Background Thread #", false);
            }
            case 1: {
                ((ThreadOwner) this.receiver).getClass();
                String name = Thread.currentThread().getName();
                name.getClass();
                return StringsKt.K(name, "Firebase Blocking Thread #", false);
            }
            case 2: {
                ((ThreadOwner) this.receiver).getClass();
                // True on any thread other than the main looper's thread, false on the main
                // thread.
                return Boolean.valueOf(!Looper.getMainLooper().isCurrentThread());
            }
            case 3: {
                ((ErrorHandler) this.receiver).handle();
                 return Unit.a;
            }
            case 4: {
                CaptchaAnalytics captchaAnalytics = ((WebCallbackTarget) this.receiver).analytics;
                captchaAnalytics.getClass();
                // Base parameters are copied first so the captcha_result put afterwards overrides
                // any same-named base entry; 1 marks success here and 0 marks failure in kind 5.
                Map linkedHashMap = MapFactory.createMapBuilder();
                linkedHashMap.putAll(captchaAnalytics.baseParams.getParams());
                linkedHashMap.put("captcha_result", "1");

                Map params = MapFactory.build(linkedHashMap);

                // The report is sent before navigation, so it is recorded even if showing the
                // screen fails.
                captchaAnalytics.reporter.report("paySheetCaptcha.result", params);
                PaymentFragmentNavigator navigator = ((WebCallbackTarget) this.receiver).holder.navigator;
                PurchaseCreationScreen screen = new PurchaseCreationScreen();
                // Success moves on to a new purchase creation screen.
                navigator.show(screen, new NavigationAction(screen, 2));
                return Unit.a;
            }
            case 5: {
                CaptchaAnalytics captchaAnalytics = ((WebCallbackTarget) this.receiver).analytics;
                captchaAnalytics.getClass();
                Map mapBuilder = MapFactory.createMapBuilder();
                mapBuilder.putAll(captchaAnalytics.baseParams.getParams());
                mapBuilder.put("captcha_result", "0");
                mapBuilder.put("error_message", "User could not pass captcha.");

                Map params = MapFactory.build(mapBuilder);
                captchaAnalytics.reporter.report("paySheetCaptcha.result", params);
                PaymentFragmentNavigator navigator = ((WebCallbackTarget) this.receiver).holder.navigator;
                // Failure closes the hosting dialog instead; with no parent fragment nothing is
                // dismissed, and dismissAllowingStateLoss avoids an exception when state is
                // already saved.
                DialogFragment fragment = navigator.parentFragment;
                if (fragment != null) {
                    fragment.dismissAllowingStateLoss();
                }
                return Unit.a;
            }
            case 6: {
                ((PurchaseInteractor) this.receiver).refresh();
                return Unit.a;
            }
            case 7: {
                ((PurchaseInteractor) this.receiver).refresh();
                return Unit.a;
            }
            case 8: {
                // The legal links are fetched from the interactor's dependencies at call time, and
                // the fixed consent address is opened through their router.
                LegalLinks legalLinks = (LegalLinks) ((PurchaseInteractor) this.receiver).deps.legalProvider.getValue();
                legalLinks.getClass();
                legalLinks.router.openUrl("https://www.rustore.ru/help/legal/concent");
                return Unit.a;
            }
            default: {
                ((PurchaseInteractor) this.receiver).refresh();
                return Unit.a;
            }
        }
    }

    public final int kind;
}
