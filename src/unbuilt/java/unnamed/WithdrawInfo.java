/*
 * Value object holding three withdraw counts, with equality, hash and text form based on all three
 * fields.
 */
package unnamed;

public final
class WithdrawInfo implements OperationInfo {
    public final int totalCount;
    public final int withdrawCount;
    public final int accumulateAmount;

    public WithdrawInfo(int totalCount, int withdrawCount, int accumulateAmount) {
        this.totalCount = totalCount;
        this.withdrawCount = withdrawCount;
        this.accumulateAmount = accumulateAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof check also rejects null.
        if (!(obj instanceof WithdrawInfo)) return false;

        WithdrawInfo other = (WithdrawInfo) obj;
        if (this.totalCount != other.totalCount) return false;
        if (this.withdrawCount != other.withdrawCount) return false;
        if (this.accumulateAmount != other.accumulateAmount) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode of an int is the int itself, so (1, 2, 3) hashes to (31*1+2)*31+3 =
        // 1026.
        int result = Integer.hashCode(totalCount);

        result = 31 * result + withdrawCount;
        result = 31 * result + Integer.hashCode(accumulateAmount);

        return result;
    }

    @Override
    public String toString() {
        // For example, (1, 2, 3) prints as Withdraw(totalCount=1, withdrawCount=2,
        // accumulateAmount=3).
        return "Withdraw"
            + "(totalCount="
            + totalCount
            + ", withdrawCount="
            + withdrawCount
            + ", accumulateAmount="
            + accumulateAmount
            + ')';
    }
}
