/*
 * Checks the statistics of Mathx and Overlap similarity on fixed data, the limit of factorial in
 * long, and refusal of a null mode.
 */
package talmetec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class MathxTest {

    @Test
    void statisticsAndSimilarity() {
        List<Integer> Numbs = List.of(2, 4, 4, 4, 5, 5, 7, 9);
        assertEquals(5.0, Mathx.mean(Numbs), 1e-9);
        // The two middle values of the eight, 4 and 5, average to 4.5.
        assertEquals(4.5, Mathx.median(Numbs), 1e-9);
        assertEquals(4.0, Mathx.variance(Numbs), 1e-9);
        // shared 2 of the smaller size 3
        assertEquals(2 / 3.0, Mathx.similarity(List.of(1, 2, 3), List.of(2, 3, 4, 5), Legacy.Similitude.Overlap), 1e-9);
    }

    @Test
    void factorialBeyondTheLongRangeThrows() {
        // 20! is about 2.43e18 and fits below Long.MAX_VALUE, about 9.22e18, while 21!, about
        // 5.1e19, does not and must throw.
        assertEquals(2432902008176640000L, Mathx.factorial(20L));
        assertThrows(ArithmeticException.class, () -> Mathx.factorial(21L));
        // 66! holds 64 factors of two, so a wrapping product gave 0
        assertThrows(ArithmeticException.class, () -> Mathx.factorial(66));
    }

    @Test
    void nullModeThrows() {
        assertThrows(NullPointerException.class, () -> Mathx.similarity(List.of(1), List.of(1), null));
    }
}
