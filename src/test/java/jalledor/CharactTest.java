/*
 * Checks Charact on a supplementary code point, case mapping, successor and NFC normalisation, and
 * that a null text is refused.
 */
package jalledor;

import static org.junit.jupiter.api.Assertions.*;

import java.text.Normalizer;

import org.junit.jupiter.api.Test;

class CharactTest {

    @Test
    void codePointCaseAndNormalForm() {
        Charact C = Charact.of(0x1F600);
        assertEquals(0x1F600, C.intValue());
        // 0x1F600 lies above 0xFFFF, so it needs a surrogate pair and counts as supplementary.
        assertTrue(C.isSupplementary());
        assertEquals(Charact.of('A'), Charact.of('a').toUpper());
        assertEquals(Charact.of('b'), Charact.of('a').next());
        // the Angstrom sign U+212B normalises to the letter A with ring above, U+00C5
        assertEquals(Charact.of(0xC5), Charact.of(0x212B).toNormal(Normalizer.Form.NFC));
    }

    @Test
    void nullTextThrows() {
        assertThrows(NullPointerException.class, () -> Charact.of((CharSequence) null));
    }
}
