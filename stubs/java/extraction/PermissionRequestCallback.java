// Stand-in for ExoPlayer's progressive media extractor factory.
package extraction;

import formats.FormatReaders;

public final class PermissionRequestCallback {
    public PermissionRequestCallback(FormatReaders extractorsFactory) {
    }
}
