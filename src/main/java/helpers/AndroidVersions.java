/*
 * A plain static HashMap with no locking, shared by every caller.
 */
package helpers;

import java.util.HashMap;

/**
 * Version names by SDK level; SystemFile fills it.
 */
public final class AndroidVersions {
    public static final HashMap<Integer, String> versionNames = new HashMap<>();
}
