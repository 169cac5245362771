/*
 * Checks that three bitsliced transforms treat each bit position of CipherState's int fields as an
 * independent lane. Equal inputs in lanes 0 and 1 must stay equal, and flipping lane 2 must change
 * nothing but lane 2. Every declared field of CipherState is set and read through reflection as an
 * int.
 */
package cipher;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

public class BlockTransformTest {
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    /** Random words, with lane 1 a copy of lane 0. */
    private static CipherState twinLanes(long seed) throws Exception {
        Random random = new Random(seed);
        CipherState state = new CipherState();
        for (Field word : WORDS) {
            int value = random.nextInt();
            // Clears bit 1 and copies bit 0 into it; for example 5 (101) becomes 7 (111) and 6
            // (110) becomes 4 (100).
            word.setInt(state, (value & ~2) | ((value & 1) << 1));
        }
        return state;
    }

    private static void checkLanes(Function<CipherState, BlockTransform> make) throws Exception {
        // The same seed gives two identical states, so lane 2 is the only difference after the
        // flip below.
        CipherState state = twinLanes(7);
        CipherState changed = twinLanes(7);
        for (Field word : WORDS) {
            word.setInt(changed, word.getInt(changed) ^ 4); // lane 2 flipped everywhere
        }
        // Zero-filled 16-byte input and output buffers; only the state words are compared
        // afterwards.
        make.apply(state).transform(new byte[16], new byte[16]);
        make.apply(changed).transform(new byte[16], new byte[16]);
        for (Field word : WORDS) {
            int value = word.getInt(state);
            // Lane 1 must still equal lane 0 in every word after the transform.
            assertEquals(word.getName(), value & 1, (value >> 1) & 1);
            // All bits but lane 2 must match between the two runs, so the flipped lane leaked into
            // no other lane.
            assertEquals(word.getName(), value & ~4, word.getInt(changed) & ~4);
        }
    }

    @Test
    public void bitsliceTransformKeepsLanesApart() throws Exception {
        checkLanes(BitsliceTransform::new);
    }

    @Test
    public void bitslicedBlockTransformKeepsLanesApart() throws Exception {
        checkLanes(BitslicedBlockTransform::new);
    }

    @Test
    public void roundFunctionKeepsLanesApart() throws Exception {
        checkLanes(RoundFunction::new);
    }
}
