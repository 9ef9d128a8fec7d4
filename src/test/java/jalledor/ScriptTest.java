/*
 * Builds a Script by appending, then checks removal, search and splitting, the code from
 * toSoundex, Levenshtein distance, and refusal of a null text.
 */
package jalledor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import talmetec.Legacy;

class ScriptTest {

    @Test
    void buildEditFindSplit() {
        Script S = new Script("banana").add("s");
        assertEquals("bananas", S.toString());
        // "bananas" holds "as" once, at index 5, and removing it leaves "banan".
        assertEquals("banan", S.sub(new Script("as")).toString());
        // "an" occurs at 1 and at 3; the expected result is the first index.
        assertEquals(1, S.find(new Script("an")));
        assertEquals(List.of(new Script("b"), new Script("n"), new Script("n"), new Script("s")),
                S.split(Charact.of('a')));
    }

    @Test
    void soundexAndDistance() {
        assertEquals("R163", new Script("Robert").toSoundex().toString());
        // Different spellings are expected to give the same code.
        assertEquals(new Script("Rupert").toSoundex(), new Script("Robert").toSoundex());
        assertEquals(3, new Script("kitten").distance(new Script("sitting"), Legacy.Distance.Levenshtein));
    }

    @Test
    void nullTextThrows() {
        assertThrows(NullPointerException.class, () -> new Script((CharSequence) null));
    }
}
