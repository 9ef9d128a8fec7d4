/*
 * Checks the Multiset algebra on two multisets built from a list and from counts, and that a null
 * operand throws.
 */
package talmetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MultisetTest {

    @Test
    void algebra() {
        Multiset<String> MS1 = new Multiset<>(List.of("a", "a", "b"));
        Multiset<String> MS2 = new Multiset<>(Map.of("a", 1, "c", 2));
        assertEquals(Map.of("a", 1), Multiset.intersect(MS1, MS2).toMap());
        assertEquals(Map.of("a", 2, "b", 1, "c", 2), Multiset.unite(MS1, MS2).toMap());
        // c is 0 minus 2, a negative count that differ drops.
        assertEquals(Map.of("a", 1, "b", 1), Multiset.differ(MS1, MS2).toMap());
        assertEquals(Map.of("a", 3, "b", 1, "c", 2), Multiset.sum(MS1, MS2).toMap());
        assertTrue(Multiset.includes(MS1, new Multiset<>(List.of("a", "b")), true));
        // A multiset includes itself, but not properly, since its cardinality is not smaller.
        assertFalse(Multiset.includes(MS1, MS1, true));
    }

    @Test
    void nullMultisetThrows() {
        // combine reads the second multiset's counts, so a null second operand throws.
        assertThrows(NullPointerException.class, () -> Multiset.sum(new Multiset<>(List.of(1)), null));
    }
}
