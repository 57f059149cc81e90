/*
 * Exposes a result's count, source entry, tag and completion state.
 */
package unnamed;

public interface ResultProvider extends BaseResult {
    int getCount();

    SourceEntry getSource();

    String getTag();

    boolean isCompleted();
}
