package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A sound file split into frames with one gain per frame. It can write frame ranges back to a
 * new file of the same format.
 */
public abstract class Encoder {
	/**
	 * Returning false stops the reading.
	 */
	public interface ProgressListener {
		boolean reportProgress(double fraction);
	}

	private static final AudioFormat[] formats = new AudioFormat[]{ new WavAudioFormat() };

	protected ProgressListener progressListener;

	/**
	 * Picks the format by the file's extension and reads the file; null when no format reads that
	 * extension.
	 */
	public static Encoder create(String path, ProgressListener listener) throws IOException {
		File file = new File(path);
		String name = file.getName();
		String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		for (AudioFormat format : formats) {
			for (String ext : format.getExtensions()) {
				if (ext.equals(extension)) {
					Encoder encoder = format.createEncoder();
					encoder.progressListener = listener;
					encoder.readFile(file);
					return encoder;
				}
			}
		}
		return null;
	}

	public abstract void readFile(File file) throws IOException;

	public abstract int getNumFrames();

	public abstract int getSamplesPerFrame();

	public abstract int getSampleRate();

	public abstract int[] getFrameGains();

	public abstract int getAvgBitrateKbps();

	public abstract String getFiletype();

	/**
	 * Byte offset in the file where the frame starts, or -1 when a byte range of the file cannot be
	 * played on its own.
	 */
	public abstract int getSeekableFrameOffset(int frame);

	public abstract void writeFile(File out, int startFrame, int numFrames) throws IOException;

	/**
	 * Writes the first range followed by the second into one file.
	 */
	public abstract void writeFile(File out, int startFrame, int numFrames, int secondStartFrame,
			int secondNumFrames) throws IOException;
}
