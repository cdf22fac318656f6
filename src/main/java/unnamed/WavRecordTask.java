package unnamed;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Worker loop of the WAV recording: copies PCM from the AudioRecord into the file after its
 * 44-byte header space, until running is cleared. RecordServiceDefault writes the header.
 */
public final class WavRecordTask implements Runnable {
	private AudioRecord audioRecord;
	private byte[] buffer;
	public RandomAccessFile out;
	public volatile boolean running = true;
	public long dataLength;

	public WavRecordTask(AudioRecord audioRecord, RandomAccessFile out, int bufferSize) {
		this.audioRecord = audioRecord;
		this.out = out;
		buffer = new byte[bufferSize];
	}

	@Override
	public void run() {
		try {
			while (running) {
				int read = audioRecord.read(buffer, 0, buffer.length);
				if (read > 0) {
					out.write(buffer, 0, read);
					dataLength += read;
				} else if (read < 0) {
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
