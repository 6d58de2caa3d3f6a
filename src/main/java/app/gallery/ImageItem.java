/*
 * Immutable picture row that PageLoader builds from one server line: the id used to page further
 * back, and the picture's absolute url.
 */
package app.gallery;

public class ImageItem {
    private final long requestId;
    private final String spec;

    public ImageItem(long requestId, String spec) {
        this.requestId = requestId;
        this.spec = spec;
    }

    public long getRequestId() {
        return requestId;
    }

    /**
     * The picture's url.
     */
    public String getSpec() {
        return spec;
    }
}
