/*
 * Reports an attempt to reuse a fragment instance, keeping the earlier ID for callers and naming
 * both values in the message.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Thrown when an attempt is made to reuse an existing Fragment instance. */
public final class FragmentReuseException extends FragmentException {

  private final String previousFragmentId;

  public FragmentReuseException(Fragment fragment, String previousFragmentId) {
    // The message is built before the checks below run, so any null value appears as the text
    // null.
    super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
    ProberBase.checkNotNull(fragment, "fragment");
    ProberBase.checkNotNull(previousFragmentId, "previousFragmentId");
    this.previousFragmentId = previousFragmentId;
  }

  public String getPreviousFragmentId() {
    return previousFragmentId;
  }
}
