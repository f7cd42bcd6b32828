/*
 * Abstract base over the account-accessor stub that only adds a session-identifier constant fixed
 * at zero.
 */
package gms.client;

public abstract class AccountAccessorDefaults extends AccountAccessor.AccountAccessorStub
{
    public AccountAccessorDefaults()
    {
    }

    public static final int DEFAULT_SESSION_ID;

    static
    {
        DEFAULT_SESSION_ID = 0;
    }
}
