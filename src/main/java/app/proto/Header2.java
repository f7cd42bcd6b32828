/*
 * Defines a message type whose shared default instance is registered when the class loads.
 * dynamicMethod returns it to the runtime, along with new instances, a builder and a two-entry
 * schema description.
 */
package app.proto;

public final class Header2 extends ProtoMessage<Header2, MessageBuilder> implements ProtoMessageOwner {

    private static final Header2 defaultInstance;

    private int flags;

    private FlagProto meta;

    static {
        Header2 msg2 = new Header2();
        defaultInstance = msg2;
        ProtoMessage.registerDefaultInstance(Header2.class, msg2);
    }

    public static Header2 getDefaultInstance() {
        return defaultInstance;
    }

    // Answers the runtime's requests by operation code: initialization state, schema, new instance, builder, default instance.
    @Override
    public final Object dynamicMethod(int op, Object type2, Object bytes) {

        Object[] osArray;

        // The codes are one-based, as in Envelope: op 3 gives the schema, op 4 a new Header2, op 5
        // a builder and op 6 the default instance. Op 2 and unknown codes return null.
        int m = op - 1;

        switch (m) {


            case 0:

                return (byte) 1;


            case 2:

                osArray = new Object[]{"", ""};
                return new MessageSchemaInfo(defaultInstance, "", osArray);


            case 3:
                return new Header2();


            case 4:
                return new MessageBuilder(9);


            case 5:

                return defaultInstance;

            default:

                return null;
        }
    }
}
