/*
 * Reads a PCM WAV file into per-frame peak levels for the waveform and writes chosen frame ranges
 * back out as a new WAV. readFile must run first. It walks the RIFF chunks to find the format and
 * the data location, then streams the samples once to fill frameGains, reporting progress through
 * progressListener. Both writeFile variants build a fresh 44-byte header and copy raw data bytes
 * from the remembered inputFile, so that file must still exist when saving.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * PCM WAV (8 or 16 bit). Frames are 1024 samples; a frame's gain is its peak level, 0..255.
 */
final class WavEncoder extends Encoder {
	private static final int SAMPLES_PER_FRAME = 1024;

	private File inputFile;
	private int sampleRate;
	private int channels;
	private int bitsPerSample;
	private int blockAlign;
	private long dataOffset;
	private long dataSize;
	private int numFrames;
	private int[] frameGains;

	@Override
	public final void readFile(File file) throws IOException {
		inputFile = file;
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		try {
			byte[] head = new byte[12];
			raf.readFully(head);
			if (!"RIFF".equals(new String(head, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
				throw new IOException("Not a WAV file");
			}
			long pos = 12;
			boolean haveFormat = false;
			dataOffset = -1;
			byte[] chunk = new byte[8];
			while (pos + 8 <= raf.length()) {
				raf.seek(pos);
				raf.readFully(chunk);
				String id = new String(chunk, 0, 4, "US-ASCII");
				// Chunk sizes are unsigned 32-bit values, so the int is widened with a mask
				// instead of going negative.
				long size = readInt(chunk, 4) & 0xFFFFFFFFL;
				if (id.equals("fmt ")) {
					byte[] fmt = new byte[16];
					raf.readFully(fmt);
					// Format tag 1 is uncompressed PCM; any other tag is rejected.
					if (readShort(fmt, 0) != 1) {
						throw new IOException("Not a PCM WAV file");
					}
					channels = readShort(fmt, 2);
					sampleRate = readInt(fmt, 4);
					blockAlign = readShort(fmt, 12);
					bitsPerSample = readShort(fmt, 14);
					haveFormat = true;
				} else if (id.equals("data")) {
					dataOffset = pos + 8;
					dataSize = size;
					// An interrupted recorder leaves the size unfilled.
					if (dataSize == 0 || dataOffset + dataSize > raf.length()) {
						// Example: for a 1,000,044-byte file with data starting at 44 and a size
						// of 0, dataSize becomes 1,000,000.
						dataSize = raf.length() - dataOffset;
					}
					break;
				}
				// Chunks are padded to an even length, so an odd size skips one extra byte: a size
				// of 7 advances pos by 8 + 7 + 1 = 16.
				pos += 8 + size + (size & 1);
			}
			// A data chunk found before fmt also ends the scan, which leaves haveFormat false and
			// fails here.
			if (!haveFormat || dataOffset < 0 || channels < 1 || blockAlign < 1
					|| (bitsPerSample != 8 && bitsPerSample != 16)) {
				throw new IOException("Unsupported WAV file");
			}
		} finally {
			raf.close();
		}
		long samples = dataSize / blockAlign;
		// Rounds up so that a partial last frame still counts: 2500 samples give 3 frames.
		numFrames = (int) ((samples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME);
		frameGains = new int[numFrames];
		int frameBytes = SAMPLES_PER_FRAME * blockAlign;
		byte[] buffer = new byte[frameBytes];
		// The peak loop steps one sample at a time, not one block, so the samples of every channel
		// count.
		int bytesPerSample = bitsPerSample / 8;
		InputStream in = new BufferedInputStream(new FileInputStream(file));
		try {
			skipFully(in, dataOffset);
			long left = dataSize;
			for (int frame = 0; frame < numFrames; frame++) {
				int len = (int) Math.min(frameBytes, left);
				int read = 0;
				while (read < len) {
					int n = in.read(buffer, read, len - read);
					if (n < 0) {
						break;
					}
					read += n;
				}
				left -= len;
				int peak = 0;
				for (int i = 0; i + bytesPerSample <= read; i += bytesPerSample) {
					// 8-bit samples are unsigned around 128 and are shifted into the 16-bit range
					// (a byte of 0 gives 32768). 16-bit samples are signed little-endian.
					int value = bytesPerSample == 1 ? Math.abs((buffer[i] & 0xFF) - 128) << 8
							: Math.abs((short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8)));
					if (value > peak) {
						peak = value;
					}
				}
				// Shifting by 7 maps 0..32768 to 0..256, capped at 255: a peak of 16384 gives 128.
				frameGains[frame] = Math.min(255, peak >> 7);
				// Progress is reported every 32 frames. A false reply stops reading, which leaves
				// the later gains at 0 while numFrames stays unchanged.
				if (frame % 32 == 0 && !progressListener.reportProgress((double) frame / numFrames)) {
					return;
				}
			}
		} finally {
			in.close();
		}
	}

	@Override
	public final int getNumFrames() {
		return numFrames;
	}

	@Override
	public final int getSamplesPerFrame() {
		return SAMPLES_PER_FRAME;
	}

	@Override
	public final int getSampleRate() {
		return sampleRate;
	}

	@Override
	public final int[] getFrameGains() {
		return frameGains;
	}

	@Override
	public final int getAvgBitrateKbps() {
		// Example: 44100 Hz stereo 16-bit gives 44100 * 2 * 16 / 1000 = 1411.
		return sampleRate * channels * bitsPerSample / 1000;
	}

	@Override
	public final String getFiletype() {
		return "WAV";
	}

	@Override
	public final int getSeekableFrameOffset(int frame) {
		// A headerless range of PCM bytes cannot be played alone.
		return -1;
	}

	@Override
	public final void writeFile(File out, int startFrame, int numFrames) throws IOException {
		writeFile(out, startFrame, numFrames, 0, 0);
	}

	@Override
	public final void writeFile(File out, int startFrame, int numFrames, int secondStartFrame,
			int secondNumFrames) throws IOException {
		long[] first = byteRange(startFrame, numFrames);
		long[] second = byteRange(secondStartFrame, secondNumFrames);
		// The combined length fills the data size field, and the RIFF size adds the 36 header
		// bytes that follow that field.
		long length = first[1] + second[1];
		OutputStream os = new FileOutputStream(out);
		RandomAccessFile raf = new RandomAccessFile(inputFile, "r");
		try {
			byte[] header = new byte[44];
			putText(header, 0, "RIFF");
			putInt(header, 4, (int) (36 + length));
			putText(header, 8, "WAVE");
			putText(header, 12, "fmt ");
			putInt(header, 16, 16);
			putShort(header, 20, 1);
			putShort(header, 22, channels);
			putInt(header, 24, sampleRate);
			putInt(header, 28, sampleRate * blockAlign);
			putShort(header, 32, blockAlign);
			putShort(header, 34, bitsPerSample);
			putText(header, 36, "data");
			putInt(header, 40, (int) length);
			os.write(header);
			copy(raf, os, first);
			copy(raf, os, second);
		} finally {
			raf.close();
			os.close();
		}
	}

	/**
	 * Start and length in bytes of a frame range within the data, clamped to the data.
	 */
	private long[] byteRange(int startFrame, int frames) {
		long frameBytes = (long) SAMPLES_PER_FRAME * blockAlign;
		// Both ends are clamped to the data and the length never goes below 0, so out-of-range or
		// negative requests write fewer bytes instead of failing. Example: with frameBytes 2048,
		// numFrames 4 and dataSize 7000, start 3 with 2 frames gives start 6144, end 7000 and
		// length 856.
		long start = Math.min(Math.max(startFrame, 0) * frameBytes, dataSize);
		long end = Math.min(Math.min((long) Math.max(startFrame, 0) + Math.max(frames, 0), numFrames) * frameBytes, dataSize);
		return new long[]{ start, Math.max(0, end - start) };
	}

	private void copy(RandomAccessFile raf, OutputStream os, long[] range) throws IOException {
		raf.seek(dataOffset + range[0]);
		byte[] buffer = new byte[8192];
		long left = range[1];
		while (left > 0) {
			int n = raf.read(buffer, 0, (int) Math.min(buffer.length, left));
			if (n < 0) {
				break;
			}
			os.write(buffer, 0, n);
			left -= n;
		}
	}

	/**
	 * skip may move fewer bytes than asked, so this loops; a result of 0 or less counts as end of
	 * file.
	 */
	private static void skipFully(InputStream in, long count) throws IOException {
		while (count > 0) {
			long n = in.skip(count);
			if (n <= 0) {
				throw new IOException("Unexpected end of file");
			}
			count -= n;
		}
	}

	private static int readInt(byte[] b, int off) {
		return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
	}

	private static int readShort(byte[] b, int off) {
		return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8;
	}

	/**
	 * Writes the low 16 bits and then the high 16 bits, giving four little-endian bytes.
	 */
	private static void putInt(byte[] b, int off, int v) {
		putShort(b, off, v);
		putShort(b, off + 2, v >>> 16);
	}

	private static void putShort(byte[] b, int off, int v) {
		b[off] = (byte) v;
		b[off + 1] = (byte) (v >>> 8);
	}

	private static void putText(byte[] b, int off, String s) {
		for (int i = 0; i < s.length(); i++) {
			b[off + i] = (byte) s.charAt(i);
		}
	}
}
