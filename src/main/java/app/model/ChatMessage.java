/*
 * Value object for one chat row. The three fields are final and set once in the constructor.
 */
package app.model;

/**
 * One row of a chat screen. sender "me" is the user's bubble, any other value a reply; an empty
 * imageUri means the row has no picture.
 */
public final class ChatMessage {
    public final String text;
    public final String sender;
    public final String imageUri;

    public ChatMessage(String text, String sender, String imageUri) {
        this.text = text;
        this.sender = sender;
        this.imageUri = imageUri;
    }
}
