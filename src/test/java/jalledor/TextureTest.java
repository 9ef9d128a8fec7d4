/*
 * Checks that a Texture tallies its elements and, with repeated elements counted, computes Jaccard
 * similarity and intersection, and that a null other texture throws.
 */
package jalledor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import talmetec.Legacy;

class TextureTest {

    @Test
    void buildTallyAndSimilarity() {
        Texture<Integer> T1 = new Texture<>(1, 2, 2, 3);
        Texture<Integer> T2 = new Texture<>(2, 3, 4);
        assertEquals(Map.of(1, 1, 2, 2, 3, 1), T1.tally());
        // shared {2, 3} over the union {1, 2, 2, 3, 4}
        assertEquals(0.4, T1.similarity(T2, Legacy.Similitude.Jaccard), 1e-9);
        // 2 occurs twice against once, so the intersection keeps the lesser count, one 2.
        assertEquals(new Texture<>(2, 3), T1.intersect(T2));
    }

    @Test
    void nullTextureThrows() {
        Texture<Integer> T1 = new Texture<>(1, 2);
        assertThrows(NullPointerException.class, () -> T1.similarity(null, Legacy.Similitude.Jaccard));
    }
}
