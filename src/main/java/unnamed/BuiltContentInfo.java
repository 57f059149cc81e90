package unnamed;

import android.view.ContentInfo;

/**
 * A built content description; holder.value is the platform ContentInfo.
 */
public final class BuiltContentInfo {
    public final TaggedHolder holder;

    public BuiltContentInfo(TaggedHolder holder) {
        this.holder = holder;
    }

    public ContentInfo toContentInfo() {
        // Throws ClassCastException if holder.value is not a ContentInfo. The platform class
        // exists from API 31.
        return (ContentInfo) holder.value;
    }

    @Override
    public String toString() {
        return "BuiltContentInfo{" + holder.value + "}";
    }
}
