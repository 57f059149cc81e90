// Stand-in for sardine-android's DavResource (com.thegrizzlylabs, not served): one entry of a
// WebDAV PROPFIND answer.
package com.thegrizzlylabs.sardineandroid;

import java.net.URI;
import java.util.Date;

public class DavResource {

    private final String href;
    private final boolean directory;
    private final long contentLength;
    private final String contentType;
    private final Date modified;
    private final String displayName;

    public DavResource(String href, boolean directory, long contentLength, String contentType,
                       Date modified, String displayName) {
        this.href = href;
        this.directory = directory;
        this.contentLength = contentLength;
        this.contentType = contentType;
        this.modified = modified;
        this.displayName = displayName;
    }

    /** The href as the server sent it (URL-encoded path). */
    public URI getHref() {
        return URI.create(href);
    }

    /** The decoded path. */
    public String getPath() {
        String path = getHref().getPath();
        return path == null ? href : path;
    }

    /** The last path segment, decoded. */
    public String getName() {
        String path = getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isDirectory() {
        return directory;
    }

    /** -1 when the server gave no length. */
    public Long getContentLength() {
        return contentLength;
    }

    public String getContentType() {
        return contentType;
    }

    public Date getModified() {
        return modified;
    }

    @Override
    public String toString() {
        return getPath();
    }
}
