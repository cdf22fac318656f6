package unnamed;

public final class PlaybackFlags   {

	public int mode=0;
	public boolean dirty = false;
	public boolean locked= false;
	public boolean enabled = true;
	
}
