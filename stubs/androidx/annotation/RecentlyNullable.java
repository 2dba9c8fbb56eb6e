// Stand-in for the Android SDK's androidx.annotation.RecentlyNullable, which no published artifact holds.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a value that may be null. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
