/*
 * Mutable holder of playback options, read and written directly through public fields.
 */
package unnamed;

public final class PlaybackFlags   {

	public int progressOffset=0;
	public boolean useProgressOffset = false;
	public boolean trackProgress= false;
	public boolean ignoreEnd = true;
	
}
