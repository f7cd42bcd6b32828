/*
 * Pairs a listener with the client it belongs to. unregister first clears the listener under this
 * holder's lock. It then removes the holder from the client's l collection under that collection's
 * lock.
 */
package gms.client;

public abstract class ListenerHolder<TListener>
{
    public abstract void notifyListener();

    public abstract void deliverListener(TListener tListener);

    public final void unregister()
    {
        // The two locks are taken one after the other and never nested, so this method cannot hold
        // both at once.
        synchronized (this)
        {
            listener = null;
        }
        final com.google.android.gms.common.internal.a_2 client = this.client;
        synchronized (client.l)
        {
            client.l.remove(this);
        }
    }

    public ListenerHolder(com.google.android.gms.common.internal.a_2 client, TListener listener) {
        this.client = client;
        this.listener = listener;
        this.notified = false;
    }

    public final com.google.android.gms.common.internal.a_2 client;
    public TListener listener;
    public boolean notified;
}
