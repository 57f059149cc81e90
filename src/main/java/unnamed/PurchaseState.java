/*
 * Holds a purchase status copied once from a PurchaseSnapshot: start and end times plus premium,
 * trial and verified flags. Equality and hashing compare all five values.
 */
package unnamed;

public class PurchaseState {
  public final long startTime;
  public final long endTime;
  public final boolean premium;
  public final boolean trialActive;
  public final boolean verified;

  static {
    new PurchaseState(new PurchaseSnapshot());
    int radix = Character.MAX_RADIX;
    Integer.toString(0, radix);
    Integer.toString(1, radix);
    Integer.toString(2, radix);
    Integer.toString(3, radix);
    Integer.toString(4, radix);
    Integer.toString(5, radix);
    Integer.toString(6, radix);
  }

  public PurchaseState(final PurchaseSnapshot builder) {
    // Both times are checked before any field is assigned.
    BinarySearcher.requireNonNull(builder.startTime);
    BinarySearcher.requireNonNull(builder.endTime);
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.premium = builder.premium;
    this.trialActive = builder.trialActive;
    this.verified = builder.verified;
  }

  @Override
  public final boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    
    if (!(object instanceof PurchaseState)) {
      return false;
    }
    
    final PurchaseState other = (PurchaseState) object;
    return this.startTime == other.startTime
        && this.endTime == other.endTime
        && this.premium == other.premium
        && this.trialActive == other.trialActive
        && this.verified == other.verified;
  }

  @Override
  public final int hashCode() {
    long _startTime = this.startTime;
    // Folds the 64-bit time into 32 bits by XORing its high and low halves, so 2^32+1 gives 0.
    int result = (int) (_startTime ^ (_startTime >>> 32));
    long _endTime = this.endTime;
    result = 31 * result + (int) (_endTime ^ (_endTime >>> 32));
    // Each flag is scaled by the running 31 multipliers, so premium alone and verified alone hash
    // differently.
    result = 31 * result + (this.premium ? 1 : 0);
    result = 31 * result + (this.trialActive ? 1 : 0);
    return 31 * result + (this.verified ? 1 : 0);
  }
}
