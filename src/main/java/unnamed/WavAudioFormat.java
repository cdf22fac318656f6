/*
 * AudioFormat for WAV that returns a new WavEncoder and the single extension "wav".
 */
package unnamed;

/**
 * Support class for WAV files.
 */
final class WavAudioFormat implements AudioFormat {
	@Override public final Encoder createEncoder() {
		return new WavEncoder();
	}

	@Override
	public final String[] getExtensions() {
		return new String[]{ "wav" };
	}
}
