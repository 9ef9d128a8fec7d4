/*
 * Checks that Legacy converts by code point, joins texts, copies a list, and passes a null
 * collection on to ArrayList, which throws.
 */
package talmetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.junit.jupiter.api.Test;

class LegacyTest {

    @Test
    void convertAndCopy() {
        // one result per code point: the emoji is two chars but one code point
        assertEquals(List.of(0x61, 0x1F600), Legacy.convert("a\uD83D\uDE00", Integer::intValue));
        assertEquals("[]", Legacy.convert(List.of(), Objects::toString, "[", ", ", "]"));
        // The element 2 maps to a null text, which the joiner writes as null.
        assertEquals("<1|null>", Legacy.convert(List.of(1, 2), X -> X == 1 ? "1" : null, "<", "|", ">"));
        List<Integer> Lizt = new ArrayList<>(List.of(1, 2));
        // The copy is built by new ArrayList, so the 3 added to the source afterwards is not in
        // it.
        List<Integer> Copy = Legacy.instList(Lizt);
        Lizt.add(3);
        assertEquals(List.of(1, 2), Copy);
    }

    @Test
    void nullCollectionThrows() {
        assertThrows(NullPointerException.class, () -> Legacy.instList((List<Integer>) null));
    }
}
