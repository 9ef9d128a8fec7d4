/*
 * Checks that a Couple equals a map entry and prints as a list, that a triple with a null
 * component compares and prints correctly, and that copying a null Couple throws.
 */
package talmetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.AbstractMap;

import org.junit.jupiter.api.Test;

class TupleTest {

    @Test
    void coupleAndTripleValues() {
        Tuple.Couple<String, Integer> C = Tuple.of("A", 1);
        // Equality with any Map.Entry of the same key and value is expected, not just with another
        // Couple.
        assertEquals(new AbstractMap.SimpleEntry<>("A", 1), C);
        assertEquals("[A, 1]", C.toString());
        assertEquals(Tuple.of(1, null, "C"), Tuple.of(1, null, "C"));
        assertEquals("[1, null, C]", Tuple.of(1, null, "C").toString());
    }

    @Test
    void nullEntryThrows() {
        assertThrows(NullPointerException.class, () -> new Tuple.Couple<>((Tuple.Couple<String, String>) null));
    }
}
