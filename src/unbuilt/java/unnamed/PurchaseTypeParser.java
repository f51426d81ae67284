/*
 * Turns a purchase type name into the SDK's PurchaseType, reporting unknown names to the error
 * sink before throwing.
 */
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;

public final class PurchaseTypeParser {
  public final ErrorSink reporter;

  public PurchaseTypeParser(ErrorSink exceptionReporter) {
    exceptionReporter.getClass();
    reporter = exceptionReporter;
  }

  public final PurchaseType parsePurchaseType(String str) {
    str.getClass();
    // Switches on the string hash and then confirms with equals, since different strings can share
    // a hash; matching is exact and case-sensitive.
    switch (str.hashCode()) {
      case -1672385281:
        if (str.equals("TWO_STEP")) {
          return PurchaseType.TWO_STEP;
        }
        break;
      case -1480392411:
        if (str.equals("ONE_STEP")) {
          return PurchaseType.ONE_STEP;
        }
        break;
      case 1748463920:
        if (str.equals("UNDEFINED")) {
          return PurchaseType.UNDEFINED;
        }
        break;
    }
    // An unknown name such as "one_step" is reported first and then thrown as
    // IllegalArgumentException.
    IllegalArgumentException exception = new IllegalArgumentException("Invalid purchase type: ".concat(str));
    ErrorSink errorSink = reporter;
    errorSink.getClass();
    ErrorLogger.report(errorSink.handler, exception);
    throw exception;
  }
}
