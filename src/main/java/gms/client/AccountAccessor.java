/*
 * Wraps a binder as an object that returns an Account. The nested stub's asInterface returns the
 * same-process implementation when the binder has one registered under the account-accessor
 * descriptor. Otherwise it wraps the binder in an AccountAccessorProxy, so the calls cross
 * process.
 */
package gms.client;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import ipc.BaseStub;

public interface AccountAccessor extends IInterface
{
    @RecentlyNonNull
    Account getAccount() throws RemoteException;

    abstract class AccountAccessorStub extends BaseStub implements AccountAccessor
    {
        @RecentlyNonNull
        public static AccountAccessor asInterface(@RecentlyNonNull final IBinder binder)
        {
            // queryLocalInterface finds a local object only if it was attached under this exact
            // descriptor, so the string must match the one the serving side uses.
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface instanceof AccountAccessor)
            {
                return (AccountAccessor)queryLocalInterface;
            }
            return new AccountAccessorProxy(binder);
        }

        protected AccountAccessorStub()
        {
            super(null, 0);
        }
    }
}
