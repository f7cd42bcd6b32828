/*
 * Defines a message type with one shared default instance, created and registered when the class
 * loads. dynamicMethod hands the runtime that instance, new empty instances, a builder and a
 * freshly built schema description.
 */
package app.proto;

public final class Envelope extends ProtoMessage<Envelope, ProtoBuilder> implements ProtoMessageOwner {

    private static final Envelope defaultInstance;

    private int flags;

    private int hashCache = -1;

    private String label = "";

    private int size;

    private int chunksCount;

    private EnvelopeExtras extras;

    /**
     * Starts as the shared EMPTY list, cast through the raw ProtoList type to fit the element
     * type, so a new Envelope allocates no list of its own.
     */
    private ProtoList<EnvelopeItem> items = (ProtoList<EnvelopeItem>) (ProtoList) ProtoArrayList.EMPTY;

    static {

        Envelope envelope;

        envelope = new Envelope();

        defaultInstance = envelope;

        // Registering in the static initializer means ProtoMessage knows the default instance
        // before getDefaultInstance or dynamicMethod can return it.
        ProtoMessage.registerDefaultInstance(Envelope.class, envelope);
    }

    public static Envelope getDefaultInstance() {

        return defaultInstance;
    }

    // Answers the runtime's requests by operation code: initialization state, schema, new instance, builder, default instance.
    @Override
    public final Object dynamicMethod(int mode, Object arg1, Object arg2) {

        // Codes are one-based: mode 1 becomes case 0 and mode 6 becomes case 5. Mode 2 becomes
        // case 1, which has no branch, so it and any code outside 1 to 6 return null.
        int m = mode - 1;

        switch (m) {

            case 0: {

                return (byte) 1;
            }
            case 2: {

                int ack = 10;

                // Ten slots, mostly empty strings: the verifiers sit at indexes 2 and 9, and the
                // EnvelopeItem element class for the items list sits at index 4.
                Object[] objectInfoObjects = new Object[ack];

                objectInfoObjects[0] = "";

                objectInfoObjects[1] = "";

                objectInfoObjects[2] = app.scan.model.ModeVerifier.VERIFIER;

                objectInfoObjects[3] = "";

                objectInfoObjects[4] = EnvelopeItem.class;

                objectInfoObjects[5] = "";

                objectInfoObjects[6] = "";

                objectInfoObjects[7] = "";

                objectInfoObjects[8] = "";

                objectInfoObjects[9] = app.scan.model.StatusVerifier.VERIFIER;

                Object objectInfo = new MessageSchemaInfo(defaultInstance, "", objectInfoObjects);

                return objectInfo;
            }
            case 3: {

                Envelope d = new Envelope();

                return d;
            }
            case 4: {

                ProtoBuilder seed = new ProtoBuilder(5);

                return seed;
            }
            case 5: {

                return defaultInstance;
            }
            default: {

                return null;
            }
        }
    }
}
