/*
 * Immutable message row parsed by PageLoader. Its id pages further back, the text is what gets
 * shared, and tag holds the line's second field.
 */
package app.model;

public class Message {
    private final long messageId;
    private final String message;
    private final int tag;

    public Message(long messageId, String message, int tag) {
        this.messageId = messageId;
        this.message = message;
        this.tag = tag;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    public int getTag() {
        return tag;
    }
}
