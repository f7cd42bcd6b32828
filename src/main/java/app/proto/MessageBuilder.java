package app.proto;

/**
 * Builder of Header2; the first commit creates it only with kind 9.
 */
public final class MessageBuilder extends MessageBuilderBase<Header2, MessageBuilder> {
    public MessageBuilder(int kind) {
        super(Header2.getDefaultInstance());
    }
}
