/*
 * Tests Encoder on WAV files that writeWav builds in a temporary folder. They check the frame
 * count, gains, rate and bitrate it reads, and that writeFile copies chosen frame ranges in order
 * under a new header. They also check that a listener returning false stops the read.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The WAV sound file of the ringtone editor: reading, progress and range writing. */
@RunWith(RobolectricTestRunner.class)
public class WavEncoderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a mono 16-bit PCM WAV; frame i of 1024 samples holds the level levels[i]. */
    public static File writeWav(File file, int rate, int samples, int[] levels, boolean sizeFilled) throws IOException {
        ByteBuffer data = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            // i / 1024 picks the frame, and min makes later samples reuse the last level, so
            // levels {8000} with 100 * 1024 samples gives 100 equal frames.
            int level = levels[Math.min(levels.length - 1, i / 1024)];
            // Alternating sign makes each frame a square wave of peak level.
            data.putShort((short) (i % 2 == 0 ? level : -level));
        }
        ByteBuffer head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8, so 2560 samples give 36 + 5120 = 5156. Offset
        // 24 holds the rate and offset 40 the data size, which is 0 when sizeFilled is false.
        head.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(sizeFilled ? samples * 2 : 0);
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(head.array());
            os.write(data.array());
        }
        return file;
    }

    @Test
    public void readsFramesAndGainsAndWritesTwoRanges() throws IOException {
        // 2560 samples are two full frames of 1024 plus a half frame of 512, hence 3 frames.
        File in = writeWav(tmp.newFile("in.wav"), 8000, 2560, new int[]{1000, 8000, 32000}, true);
        Encoder wav = Encoder.create(in.getPath(), f -> true);
        assertEquals(3, wav.getNumFrames());
        // Each expected gain is the level divided by 128, rounded down: 1000 gives 7, 8000 gives
        // 62 and 32000 gives 250.
        assertArrayEquals(new int[]{7, 62, 250}, wav.getFrameGains());
        assertEquals(8000, wav.getSampleRate());
        // 8000 samples/s × 16 bits = 128000 bits/s.
        assertEquals(128, wav.getAvgBitrateKbps());

        // The last (half) frame, then the first frame.
        File out = tmp.newFile("out.wav");
        // The expected bytes read the arguments as frame 2 for 1 frame, then frame 0 for 1 frame,
        // giving 1024 + 2048 = 3072 data bytes.
        wav.writeFile(out, 2, 1, 0, 1);
        byte[] src = Files.readAllBytes(in.toPath());
        byte[] res = Files.readAllBytes(out.toPath());
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(src, 44 + 2 * 2048, 1024);
        expected.write(src, 44, 2048);
        assertEquals(44 + 3072, res.length);
        ByteBuffer head = ByteBuffer.wrap(res).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(res, 0, 4));
        assertEquals(36 + 3072, head.getInt(4));
        assertEquals(8000, head.getInt(24));
        assertEquals(3072, head.getInt(40));
        assertArrayEquals(expected.toByteArray(), Arrays.copyOfRange(res, 44, res.length));
        assertArrayEquals(new int[]{250, 7}, Encoder.create(out.getPath(), f -> true).getFrameGains());
    }

    @Test
    public void unfilledDataSizeUsesTheRestOfTheFile() throws IOException {
        // The header's data size is 0, so the 3 frames come from the bytes after the header.
        File in = writeWav(tmp.newFile("cut.wav"), 8000, 2560, new int[]{1000, 8000, 32000}, false);
        assertEquals(3, Encoder.create(in.getPath(), f -> true).getNumFrames());
    }

    @Test
    public void stopsReadingWhenTheListenerSaysSo() throws IOException {
        File in = writeWav(tmp.newFile("long.wav"), 8000, 100 * 1024, new int[]{8000}, true);
        int[] calls = new int[1];
        // ++calls[0] < 1 is false on the first call, so reading stops after one call.
        Encoder wav = Encoder.create(in.getPath(), f -> ++calls[0] < 1);
        assertEquals(1, calls[0]);
        // Frame 99, at level 8000, would give 62 if read, so 0 shows it was never reached.
        assertEquals(0, wav.getFrameGains()[99]);
    }
}
