/*
 * Turns a textual acknowledgement state into the AcknowledgementState enum, reporting any
 * unrecognised non-null value through the ErrorSink's handler and then falling back to UNKNOWN.
 */
package unnamed;

import ru.rustore.sdk.pay.model.AcknowledgementState;

public final class AcknowledgementStateParser {
    public final ErrorSink reporter;

    public AcknowledgementStateParser(ErrorSink errorReporter) {
        this.reporter = errorReporter;
    }

    public final AcknowledgementState parseAcknowledgementState(String state) {
        if (state != null) {
            // The hash comparisons pick one candidate name and equals confirms it, so a string
            // that merely shares a hash still reaches the reporting path.
            int hashCode = state.hashCode();
            if (hashCode != 35394935) {
                if (hashCode != 433141802) {
                    if (hashCode == 950753608 && state.equals("ACKNOWLEDGED")) {
                        return AcknowledgementState.ACKNOWLEDGED;
                    }
                } else if (state.equals("UNKNOWN")) {
                    return AcknowledgementState.UNKNOWN;
                }
            } else if (state.equals("PENDING")) {
                return AcknowledgementState.PENDING;
            }
            // Only non-null, unmatched input gets here; null input skips the report and goes
            // straight to UNKNOWN.
            IllegalArgumentException e = new IllegalArgumentException("Unknown acknowledge state: ".concat(state));
            ErrorReporting.report(this.reporter.handler, e);
        }
        return AcknowledgementState.UNKNOWN;
    }
}
