/*
 * A time source that can also give its value as a Joda DateTime.
 */
package unnamed;

import org.joda.time.DateTime;

public interface DateTimeSource
extends TimeSource
{
    DateTime toDateTime();
}
