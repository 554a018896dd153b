package uae.arn.radio.mvp.v2;

/**
 * Kind of a push: an inbox message, or a station chat message (text, image or video).
 */
public enum NotificationMsgType {
    INBOX,
    CHAT_TEXT,
    CHAT_IMAGE,
    CHAT_VIDEO;

    /**
     * Maps the push's "msgType" value: "1" text, "2" image, "3" video; anything else, or none, is
     * an inbox message.
     */
    public static NotificationMsgType getType(String msgType) {
        // Exact string match: " 1", "01" and null all fall through to INBOX.
        if ("1".equals(msgType)) {
            return CHAT_TEXT;
        }
        if ("2".equals(msgType)) {
            return CHAT_IMAGE;
        }
        if ("3".equals(msgType)) {
            return CHAT_VIDEO;
        }
        return INBOX;
    }
}
