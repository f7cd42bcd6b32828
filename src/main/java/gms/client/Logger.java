/*
 * Two kinds of logger share this class. The Context constructor stores the app Resources and takes
 * its package name as the tag, which enables string lookup by name. The String constructor checks
 * the tag length and keeps an optional message prefix. Both log methods prepend the prefix only
 * when the stored object is a String, and log only when the tag is loggable at that level.
 */
package gms.client;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import ch.bps.access.R;

import java.util.Objects;

public class Logger
{
    // Holds the Resources or the message prefix, depending on the constructor used.
    public final Object messagePrefix;
    public final String tag;

    public Logger(final Context context)
    {
        Objects.requireNonNull(context, "null reference");
        this.messagePrefix = context.getResources();
        this.tag = ((Resources) messagePrefix).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public void logError(@RecentlyNonNull final String s, @RecentlyNonNull final String str, @RecentlyNonNull final Throwable t)
    {
        // 6 and 5 are android.util.Log.ERROR and WARN.
        if (this.isLoggable(6))
        {
            // A Context-built logger holds Resources here, so the test fails and the message is
            // logged without a prefix.
            final String messagePrefix = this.messagePrefix instanceof String ? (String) this.messagePrefix : null;
            String concat;
            if (messagePrefix != null)
            {
                concat = messagePrefix.concat(str);
            } else
            {
                concat = str;
            }
            android.util.Log.e(s, concat, t);
        }
    }

    public void logWarning(@RecentlyNonNull final String s, @RecentlyNonNull final String str)
    {
        if (this.isLoggable(5))
        {
            final String messagePrefix = this.messagePrefix instanceof String ? (String) this.messagePrefix : null;
            String concat;
            if (messagePrefix != null)
            {
                concat = messagePrefix.concat(str);
            } else
            {
                concat = str;
            }
            android.util.Log.w(s, concat);
        }
    }

    public boolean isLoggable(final int n)
    {
        return android.util.Log.isLoggable(this.tag, n);
    }

    @RecentlyNullable
    public String getStringByName(final @RecentlyNonNull String name)
    {
        // This needs a Context-built logger; on a String-built one the cast throws
        // ClassCastException. getIdentifier returns 0 when no string of that name exists in the
        // tag's package.
        final int identifier = ((Resources)messagePrefix).getIdentifier(name, "string", tag);
        if (identifier == 0)
        {
            return null;
        }
        return ((Resources)messagePrefix).getString(identifier);
    }
    
    public Logger(final String s, final String messagePrefix)
    {
        // Tags longer than 23 characters are rejected: 23 passes, while 24 throws
        // IllegalArgumentException.
        final boolean b = s.length() <= 23;
        final String format = String.format("tag \"%s\" is longer than the %d character maximum", s, 23);
        if (b)
        {
            this.tag = s;
            // An empty prefix is stored as null, so the log methods then pass messages through
            // unchanged.
            if (messagePrefix.length() > 0)
            {
                this.messagePrefix = messagePrefix;
            }
            else
            {
                this.messagePrefix = null;
            }
            return;
        }
        throw new IllegalArgumentException(format);
    }
}
