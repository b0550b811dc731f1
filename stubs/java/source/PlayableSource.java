// Stand-in for ExoPlayer's BaseMediaSource.
package source;

import l4.y;

public abstract class PlayableSource extends y {
}
