// Stand-in for ExoPlayer's ExoPlayerLibraryInfo (the registered modules).
package l3;

import java.util.Collections;
import java.util.HashSet;

public final class m0_2 {
    public static final HashSet<String> a = new HashSet<>(Collections.singleton("goog.exo.core"));
    public static String b = "goog.exo.core";
}
