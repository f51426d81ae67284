/*
 * Immutable value holding an age-signals result: user status, lower and upper age bounds, latest
 * approval date and an install id. Equality and hashing cover all five fields, and toString lists
 * them in declaration order.
 */
package unnamed;

import java.util.Date;

public final class AgeSignalsResultImpl extends ValueBase {
    /**
     * Any field may be null; equals, hashCode and toString each treat null as an ordinary value
     * rather than failing.
     */
    public final Integer userStatus;
    public final Integer ageLower;
    public final Integer ageUpper;
    public final Date mostRecentApprovalDate;
    public final String installId;

    public AgeSignalsResultImpl(
            Integer userStatus,
            Integer ageLower,
            Integer ageUpper,
            Date mostRecentApprovalDate,
            String installId
    ) {
        this.userStatus = userStatus;
        this.ageLower = ageLower;
        this.ageUpper = ageUpper;
        this.mostRecentApprovalDate = mostRecentApprovalDate;
        this.installId = installId;
    }

    @Override
    public final boolean equals(Object object) {
        boolean z;
        // The same reference returns true at once; otherwise every field must match for a true
        // result.
        if (object != this) {
            if (object instanceof ValueBase) {
                ValueBase valueBase = (ValueBase) object;
                // Each field is compared null-safely: two nulls match, a single null fails, and
                // otherwise equals decides.
                if (this.userStatus == null ? ((AgeSignalsResultImpl) valueBase).userStatus == null : this.userStatus.equals(((AgeSignalsResultImpl) valueBase).userStatus)) {
                    if (this.ageLower == null ? ((AgeSignalsResultImpl) valueBase).ageLower == null : this.ageLower.equals(((AgeSignalsResultImpl) valueBase).ageLower)) {
                        if (this.ageUpper == null ? ((AgeSignalsResultImpl) valueBase).ageUpper == null : this.ageUpper.equals(((AgeSignalsResultImpl) valueBase).ageUpper)) {
                            if (this.mostRecentApprovalDate == null ? ((AgeSignalsResultImpl) valueBase).mostRecentApprovalDate == null : this.mostRecentApprovalDate.equals(((AgeSignalsResultImpl) valueBase).mostRecentApprovalDate)) {
                                if (this.installId == null ? ((AgeSignalsResultImpl) valueBase).installId == null : this.installId.equals(((AgeSignalsResultImpl) valueBase).installId)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order userStatus, ageLower, ageUpper, mostRecentApprovalDate,
        // installId, starting from the userStatus hash XOR 1000003. Each step multiplies the
        // running value by 1000003 and XORs in the next field's hash, using 0 for null. Order
        // matters, so swapping the ageLower and ageUpper values gives a different hash.
        return (((this.mostRecentApprovalDate == null ? 0 : this.mostRecentApprovalDate.hashCode()) ^ ((this.ageUpper == null ? ((((((this.userStatus == null ? 0 : this.userStatus.hashCode()) ^ 1000003) * 1000003) ^ (this.ageLower == null ? 0 : this.ageLower.hashCode())) * 1000003) ^ 0) : ((((this.userStatus == null ? 0 : this.userStatus.hashCode()) ^ 1000003) * 1000003) ^ (this.ageLower == null ? 0 : this.ageLower.hashCode())) * 1000003 ^ this.ageUpper.hashCode()) * 1000003)) * 1000003) ^ (this.installId == null ? 0 : this.installId.hashCode());
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null date as "null".
        String valueOf = String.valueOf(this.mostRecentApprovalDate);
        // The builder is passed with installId and the closing brace to
        // TextAppender.appendAndFinish, whose result is returned.
        return TextAppender.appendAndFinish(new StringBuilder("AgeSignalsResult{userStatus=").append(this.userStatus).append(", ageLower=").append(this.ageLower)
                .append(", ageUpper=").append(this.ageUpper).append(", mostRecentApprovalDate=").append(valueOf).append(", installId="),
                this.installId, "}");
    }
}
