package unnamed;

import java.util.ArrayList;

/**
 * Receives the tag list a TagListParser produced.
 */
public interface TagCallback {
    /**
     * The list is passed on as is; nothing here copies it.
     */
    void onTags(ArrayList<String> tags);
}
