package frame.dp.work.annotation.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An application field that DpApplication fills with the HTTP service interfaceClass at url.
 * globalParams and headers are "key:value" entries; the times are the connect and disconnect
 * timeouts.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Http {
    String url();

    Class<?> interfaceClass();

    String[] globalParams();

    String[] headers();

    int connectTime();

    int disConnectTime();
}
