package gms.client;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;

/**
 * Remote side of AccountAccessor.
 */
public final class AccountAccessorProxy extends BaseProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor", 0);
    }

    @Override
    public Account getAccount() throws RemoteException {
        Parcel reply = transact(2, obtainData());
        Account account = reply.readInt() != 0 ? Account.CREATOR.createFromParcel(reply) : null;
        reply.recycle();
        return account;
    }
}
