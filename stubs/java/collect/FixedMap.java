// Stand-in for Guava's ImmutableMap, as the empty map of initial bitrate estimates.
package collect;

import java.util.Collections;
import java.util.Map;

public final class FixedMap {
    public static final Map<Integer, Long> DEFAULT = Collections.emptyMap();
}
