/*
 * Checks that Libretto reverses a list, unites two lists by count, and refuses a null list.
 */
package jalledor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class LibrettoTest {

    @Test
    void reverseAndUnite() {
        assertEquals(List.of(3, 2, 1), Libretto.reverse(List.of(1, 2, 3)));
        // 1 occurs twice in the first list and once in the second, so it appears twice; 2 and 3
        // once each.
        assertEquals(List.of(1, 1, 2, 3), Libretto.unite(List.of(1, 2, 1), List.of(3, 1)));
    }

    @Test
    void nullListThrows() {
        assertThrows(NullPointerException.class, () -> Libretto.reverse(null));
    }
}
