// Stand-in for ExoPlayer's DefaultExtractorsFactory.
package formats;

public final class FormatReaders {
}
