package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    /** A typed list entry keeps its spaces, a picked one has none: both must match the caller's number. */
    @Test
    public void whiteListComparesAsPhoneNumbers() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("555 0100", "5550199"));
        assertTrue(AdConfig.isInWhiteList("5550100", list));
        assertTrue(AdConfig.isInWhiteList("555 0199", list));
        assertFalse(AdConfig.isInWhiteList("5550123", list));
        assertFalse(AdConfig.isInWhiteList(null, list));
    }
}
