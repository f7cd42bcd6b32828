/*
 * Pairs the events with an optional extras byte array. Equality compares the events with equals
 * and the extras by content. hashCode uses the same two parts, so equal requests always hash
 * alike.
 */
package app.transport;

import events.TransportEvent;

import java.util.Arrays;

public final class BackendRequest extends BackendRequestBase
{

    /**
     * Stores references without copying, so later changes to the caller's array or iterable show
     * through this request.
     */
    public BackendRequest(Iterable iterable, byte extraBytes[], Builder builder)
    {
        events = iterable;
        extras = extraBytes;
    }

    @Override
    public final Iterable<TransportEvent> getEvents()
    {
        return events;
    }

    @Override
    public final byte[] getExtras()
    {
        return extras;
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(obj instanceof BackendRequestBase)
        {
            BackendRequestBase backendrequestbase = (BackendRequestBase)obj;
            if(events.equals(backendrequestbase.getEvents()))
            {
                byte otherExtras[];
                // For this same class it reads the field directly; for any other
                // BackendRequestBase it falls back to getExtras.
                if(backendrequestbase instanceof BackendRequest)
                {
                    otherExtras = ((BackendRequest)backendrequestbase).extras;
                } else
                {
                    otherExtras = backendrequestbase.getExtras();
                }
                // Arrays.equals treats two null arrays as equal and otherwise compares element by
                // element.
                if(Arrays.equals(extras, otherExtras))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode()
    {
        // 0xf4243 is 1000003, the same constant as the multiplier. Arrays.hashCode of null is 0,
        // so null extras leave only the events part. A null events reference throws
        // NullPointerException here and in equals.
        return (1000003 * (events.hashCode() ^ 0xf4243)) ^ Arrays.hashCode(extras);
    }

    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("BackendRequest{events=");
        stringbuilder.append(events);
        stringbuilder.append(", extras=");
        stringbuilder.append(Arrays.toString(extras));
        stringbuilder.append("}");
        return stringbuilder.toString();
    }

    public final Iterable<TransportEvent> events;
    public final byte extras[];
}
