/*
 * Runs assertion-only checks on the Texture, Script and Charact types. Each static method of the
 * nested TestTexture builds a few fixed values and asserts the expected results of one family of
 * methods: distances, comparators, extent, consistency, recurrence, uniformity, reversal and
 * rotation. The methods share only the $assertionsOff flag, so they can run in any order. The
 * checks do nothing unless assertions are enabled for this class. An expected failure is written
 * as a try block whose trailing assert fires only if the call returns normally.
 */
package jalledor;

import static talmetec.Legacy.Distance.Hamming;
import static talmetec.Legacy.Distance.Levenshtein;
import static talmetec.Legacy.Distance.LongCommSequ;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import talmetec.Legacy;

class Unitest // УНИТЕСТ ДЛЯ ЛИНГОЛОГОВ========================================================

    {
    /**
     * Holds the test methods as package-private statics. The nesting adds no state beyond the
     * shared flag.
     */
    private static class TestTexture // ======================================================= Testing
        {
        /**
         * desiredAssertionStatus reports whether assertions are enabled for this class, so this
         * flag is false whenever any assert here runs. In the conditions it is always a no-op. In
         * the try blocks, "assert $assertionsOff" throws AssertionError when reached, which is an
         * Error, not an Exception, so it escapes the catch and reports a call that should have
         * thrown but did not.
         */
        private static final boolean $assertionsOff = ! Unitest.class.desiredAssertionStatus();

  
        /**
         * Checks distance under the Levenshtein, LongCommSequ and Hamming metrics, including
         * identity, symmetry, null elements and mismatched extents. T5 and T6 nest T3, so a whole
         * texture counts as one element.
         */
        static void Foundations_distance() // Dominion Extension ~ Foundation Layer
            {
            final Charact C1 = Charact.A;
            final Script  S1 = new Script("ABC");
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>(C1),
                                  T2 = new Texture<>(S1),
                                  T3 = new Texture<>(C1, S1),
                                  T4 = new Texture<>(S1, C1),
                                  T5 = new Texture<>(C1, S1, T3),
                                  T6 = new Texture<>(T3, S1, C1),
                                  T7 = new Texture<>((Object) null),
                                  T8 = new Texture<>(null, null, null);
            // A texture is expected to be at distance zero from itself under each metric.
            assert $assertionsOff || T1.distance(T1, Levenshtein) == 0 && T3.distance(T3, Levenshtein) == 0 // Levenshtein distance
                      && T2.distance(T2, LongCommSequ) == 0 && T4.distance(T4, LongCommSequ) == 0;
            assert $assertionsOff || T0.distance(new Texture<>(), Levenshtein)
                                    == new Texture<>().distance(T0, Levenshtein)
                   && T1.distance(T2, Levenshtein) == T2.distance(T1, Levenshtein) // symmetry
                   && T0.distance(T3, Levenshtein) == T3.distance(T0, Levenshtein) // for    Levenshtein
                   && T3.distance(T4, Levenshtein) == T4.distance(T3, Levenshtein);
            assert $assertionsOff || T1.distance(T3, Levenshtein) == T3.distance(T1, Levenshtein) // symmetry
                   && T3.distance(T5, Levenshtein) == T4.distance(T6, Levenshtein) // for    Levenshtein
                   && T5.distance(T3, Levenshtein) == T6.distance(T4, Levenshtein) // for    Levenshtein
                   && T1.distance(T5, Levenshtein) == T5.distance(T1, Levenshtein);
            int N;
            // Levenshtein counts single-element edits. T6 (three elements) against T7 (one null)
            // needs one substitution plus two deletions, giving 3. T7 against T8 needs two
            // insertions, giving 2.
            assert $assertionsOff || (N = T0.distance(T7, Levenshtein)) == 1 && N == T7.distance(T0, Levenshtein)
                   && (N = T1.distance(T7, Levenshtein)) == 1 && N == T7.distance(T1, Levenshtein)
                   && (N = T6.distance(T7, Levenshtein)) == 3 && N == T7.distance(T6, Levenshtein)
                   && (N = T7.distance(T8, Levenshtein)) == 2 && N == T8.distance(T7, Levenshtein);
            assert $assertionsOff || T0.distance(new Texture<>(), LongCommSequ)
                                    == new Texture<>().distance(T0, LongCommSequ)
                   && T1.distance(T2, LongCommSequ) == T2.distance(T1, LongCommSequ) // symmetry
                   && T0.distance(T3, LongCommSequ) == T3.distance(T0, LongCommSequ) // for    LCS
                   && T3.distance(T4, LongCommSequ) == T4.distance(T3, LongCommSequ);
            assert $assertionsOff || T1.distance(T3, LongCommSequ) == T3.distance(T1, LongCommSequ) // symmetry
                   && T3.distance(T5, LongCommSequ) == T4.distance(T6, LongCommSequ) // for    LCS
                   && T5.distance(T3, LongCommSequ) == T6.distance(T4, LongCommSequ) // for    LCS
                   && T1.distance(T5, LongCommSequ) == T5.distance(T1, LongCommSequ);
            int N1;
            // These values fit extent(a) + extent(b) minus twice the common-subsequence length. T1
            // against T7 shares nothing, so 1 + 1 = 2. T6 against T7 gives 3 + 1 = 4. T7 against
            // T8 shares one null, so 1 + 3 − 2 = 2.
            assert $assertionsOff || (N1 = T0.distance(T7, LongCommSequ)) == 1 && N1 == T7.distance(T0, LongCommSequ)
                   && (N1 = T1.distance(T7, LongCommSequ)) == 2 && N1 == T7.distance(T1, LongCommSequ)
                   && (N1 = T6.distance(T7, LongCommSequ)) == 4 && N1 == T7.distance(T6, LongCommSequ)
                   && (N1 = T7.distance(T8, LongCommSequ)) == 2 && N1 == T8.distance(T7, LongCommSequ);
            // Hamming is expected to return -1 when extents differ, as with T1 (extent 1) against
            // T0 (extent 0) or T3 (extent 2).
            assert $assertionsOff || T0.distance(T0, Hamming) == 0 && T3.distance(T3, Hamming) == 0
                   && T1.distance(T0, Hamming) == -1 && T1.distance(T3, Hamming) == -1;
            // T5 = (C1, S1, T3) and T6 = (T3, S1, C1) match only at the middle position, so two
            // positions differ.
            assert $assertionsOff || T1.distance(T2, Hamming) ==  1 && T3.distance(T4, Hamming) == 2
                   && T4.distance(T3, Hamming) == 2 && T5.distance(T6, Hamming) == 2;
            // Reversing T6 restores T5's order, giving 0. A rotation by ±1 still leaves one
            // position aligned, giving 2.
            assert $assertionsOff || T3.distance(T4.reverse(), Hamming) == 0
                   && T5.distance(T6.reverse(), Hamming) == 0
                   && T5.distance(T6. rotate(1), Hamming) == 2
                   && T5.distance(T6.rotate(-1), Hamming) == 2;
            // Null elements compare like any other value: three nulls against T5's three non-null
            // elements differ at 3 positions. The last check expects the texture returned by at(1,
            // C1) to differ from T8 at exactly one position.
            assert $assertionsOff || T7.distance(T0, Hamming) == -1
                   && T7.distance(T1, Hamming) ==  1 && T8.distance(T5, Hamming) == 3
                   && T8.distance(T8.at(1, C1), Hamming) == 1;
            // Each call is expected to throw when passed the value from Null() in place of the
            // texture or the metric.
            try {T1.distance((Texture<Object>) Null(), LongCommSequ); assert $assertionsOff;} catch (Exception x) {}
            try {T1.distance(T2, (Legacy.Distance) Null()); assert $assertionsOff;} catch (Exception x) {}
            }

  
        /**
         * Comparators come from retComparator; the true argument gives descending order. CA comes
         * from the empty T0 yet sorts T4, so the comparator is not tied to its source's contents.
         */
        static void Detections_retComparator() // Foundation Layer
            {
            final Texture<Integer> T0 = Texture.empty(),
                                   T4 = new Texture<>(3, 2, 4, 1);
            final Texture<String>  T1 = new Texture<>("A"),
                                   T3 = new Texture<>("DEF", "A", "BC");
            final Texture<Object>  T2 = new Texture<>(new Object(), new Object()),
                                   T5 = new Texture<>(null, null);
            final Comparator<Integer>     CA = T0.retComparator(), CD = T4.retComparator(true);
            final Comparator<String>      DA = T1.retComparator(), DD = T3.retComparator(true);
            final Comparator<Object>      EA = T2.retComparator(), ED = T5.retComparator(true);
            // T4 = (3, 2, 4, 1) sorts to (1, 2, 3, 4) ascending and to (4, 3, 2, 1) descending.
            assert $assertionsOff || T4.sort(CA).equals(new Texture<>(1, 2, 3, 4))
                                 && T4.sort(CD).equals(new Texture<>(4, 3, 2, 1))
                                 && T3.sort(DA).equals(new Texture<>("A", "BC", "DEF"))
                                 && T3.sort(DD).equals(new Texture<>("DEF", "BC", "A"));
            // Sorting plain Objects or nulls is run, but its result is not checked. A normal
            // return and a thrown Exception both pass.
            try {T2.sort(EA);} catch (Exception futurethrows) {}
            try {T5.sort(ED);} catch (Exception futurethrows) {}
            }

  
        /**
         * Checks extent and emptiness, with characters outside the 16-bit range.
         */
        static void Detections_isEmpty$extent() // Foundation Layer
            {
            // 0x10300 is above 0xFFFF, so in UTF-16 this character needs a surrogate pair.
            final Charact C1 = new Charact(0x10300);
            final Script S0 = Script.NIX, S1 = new Script("\uD800\uDF00BCD\uD800\uDF04");
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>((Object) null),
                                  T2 = new Texture<>(C1, S1),
                                  T3 = new Texture<>(C1, S1, T2);
            // S1's literal holds two surrogate pairs and three single letters. extent counts 5
            // characters, while the length of the value from S1.$() counts 7 UTF-16 units.
            assert $assertionsOff || T0.extent() == 0 && T1.extent() == 1
                   && T2.extent() == 2 && T3.extent() == 3
                   && S0.extent() == 0 && S1.extent() == 5 && 7 == S1.$().length(); // extents
            assert $assertionsOff || T0.isEmpty() && ! T1.isEmpty() && ! T2.isEmpty()
                   && S0.isEmpty() && ! S1.isEmpty(); // emptiness
            // The Cord of an empty texture is expected to reject add by throwing.
            try {T0.Cord.add(C1); assert $assertionsOff;} catch (Exception immutable) {}
            }

  
        /**
         * Tests the three isConsistent overloads: no argument, one element, and a collection. The
         * collection form is marked elementalism.
         */
        static void Detections_isConsistent() // Dominion Supplement Layer ~ Foundation Layer
            {
            final Charact C1 = new Charact(0x41), C2 = new Charact(0x42); // 'A', 'B' respectively
            final Script S1 = new Script(C1, C1), S2 = new Script(C2, C2);
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>(S1),
                                  T2 = new Texture<>(C1, C1), // T2.extent() ==  2
                                  T3 = new Texture<>(T1, T1, T1),
                                  T4 = new Texture<>(C1, S2, T3),
                                  T5 = Texture.mul((Object) null, 5),
                                  T6 = new Texture<>(C1, S1, T1, T1, S1, C1);
            assert $assertionsOff || T0.isConsistent()
                                 && T1.isConsistent() && T2.isConsistent() && T3.isConsistent()
                                 && T5.isConsistent() && S1.isConsistent() && Script.NIX.isConsistent();
            // Mixing kinds at the top level, such as a Script beside a Texture, is expected to be
            // inconsistent.
            assert $assertionsOff || ! (new Texture<>(S1, T2)).isConsistent()
                   && ! (new Texture<>(C1, S1, T1)).isConsistent()
                   && ! (new Script("@ß©")).isConsistent()
                   && ! T4.isConsistent();
            assert $assertionsOff || T0.isConsistent(C1) && T1.isConsistent(C1) && T2.isConsistent(C1)
                   && T3.isConsistent(T1) && T5.isConsistent((Object) null) && S1.isConsistent(C1); // extent match
            assert $assertionsOff || ! T1.isConsistent(S1) && ! T2.isConsistent(C2)
                   && (! T4.isConsistent(C1) && ! T4.isConsistent(S2))
                   && ! (new Texture<>(S1, T1)).isConsistent(T1)
                   && ! (new Texture<>(S1, T1)).isConsistent(S1);
            // The empty T0 is expected to be consistent with every collection, including an empty
            // one. T4 fails against an empty set.
            assert $assertionsOff || T0.isConsistent(Set.of()) && T0.isConsistent(Set.of(C1, S2, T3))
                   && T1.isConsistent(Set.of(C2, C1)) && T2.isConsistent(List.of(C1, C2))
                   && T3.isConsistent(Set.of(T2)) && T4.isConsistent(List.of(C1, S2, T3))
                   && T5.isConsistent(Arrays.asList(null, C1))
                   && T6.isConsistent(Set.of(C1, S1, T1)); // elementalism
            assert $assertionsOff || ! T1.isConsistent(Set.of(C2)) && ! T2.isConsistent(Set.of(S2, T3))
                   && ! T3.isConsistent(List.of(T0, T4))
                   && ! T3.isConsistent(List.of(S1, T4))
                   && ! T4.isConsistent(List.of(C1, C2)) && ! T4.isConsistent(Set.of())
                   && ! T5.isConsistent(List.of(C1)) && ! T6.isConsistent(List.of(C2, S2, T2));
            // Passing the value from Null() as the collection is expected to throw.
            try {T1.isConsistent((List<Object>) Null()); assert $assertionsOff;} catch (Exception x) {}
            }

 
        /**
         * Expects the empty texture to count as recurrent. A single element or two distinct
         * elements do not. Three or six copies of C1, and (C1, S1) written twice, do.
         */
        static void Detections_isRecurrent() // Dominion Supplement Layer ~ Foundation Layer
            {
            final Charact C1 = Charact.A;
            final Script  S1 = new Script("ABC");
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>(C1),
                                  T2 = new Texture<>(C1, S1), // sigma  == 'A', 'B', 'C'
                                  T3 = new Texture<>(C1, C1, C1),
                                  T4 = new Texture<>(C1, S1, C1, S1),
                                  T6 = new Texture<>(C1, C1, C1, C1, C1, C1);
            assert $assertionsOff || T0.isRecurrent() && ! T1.isRecurrent() && ! T2.isRecurrent()
                   && T3.isRecurrent() && T4.isRecurrent() && T6.isRecurrent();
            }

        
        static void Detections_isUniform() // Dominion Supplement Layer ~ Foundation Layer
            {
            final Charact C1 = Charact.A;
            final Script  S1 = new Script("ABC");
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>(C1),
                                  T2 = new Texture<>(C1, S1), // sigma  == 'A', 'B', 'C'
                                  T3 = new Texture<>(C1, S1, T1),
                                  T4 = new Texture<>(C1, S1, C1, S1),
                                  T5 = new Texture<>(null, null, null, null, null),
                                  T6 = new Texture<>(T1, T2, T3, T3, T2, T1);
            // The non-short-circuit & runs T6.isUniform() even if T5.isUniform() is false.
            assert $assertionsOff || T0.isUniform() && T1.isUniform() && T2.isUniform() && T3.isUniform()
                   && T4.isUniform() && (T5.isUniform() & T6.isUniform());
            assert $assertionsOff || T0.isUniform(0) && T1.isUniform(1) && T2.isUniform(1) && T3.isUniform(1)
                   && T4.isUniform(2) && T5.isUniform(5) && T6.isUniform(2); // sigma.length
            assert $assertionsOff || ! T4.intro(3).isUniform() && ! T4.extro(3).isUniform()
                   && ! T6.intro(4).isUniform() && ! T6.extro(4).isUniform()
                   && ! T6.intro(5).isUniform() && ! T6.extro(5).isUniform();
            assert $assertionsOff || ! T0.isUniform(1) && ! T1.isUniform(2) && ! T2.isUniform(3)
                   && ! T3.isUniform(3) && ! T4.isUniform(1) && ! T5.isUniform(2) && ! T6.isUniform(1);
            }

    
        /**
         * C3 and S3 are separately built copies of C1 and S1. T2, T3 and T4 read the same both
         * ways only if those copies compare equal to their originals.
         */
        static void Detections_isReverse1() // Dominion Supplement Layer ~ Foundation Layer
            {
            final Charact C1 = new Charact(0x10300), C2 = new Charact(0x1D11E), C3 = new Charact(C1);
            final Script S1 = new Script("ABC"), S2 = new Script("XYZ"), S3 = new Script(S1.$());
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>(C1),
                                  T2 = new Texture<>(C1, C3),
                                  T3 = new Texture<>(S1, T2, S3),
                                  T4 = new Texture<>(S3, T2, T2, S1),
                                  T5 = new Texture<>(C2, S2, T3, S2, C2),
                                  T6 = Texture.mul((Object) null, 6);
            // A palindrome at the element level is expected to pass, including the empty and
            // single-element textures.
            assert $assertionsOff || T0.isReverse() && T1.isReverse() && T2.isReverse()
                   && T3.isReverse() && T4.isReverse() && T5.isReverse(); // reversibility
            assert $assertionsOff || new Texture<>(S1).isReverse()
                   && new Texture<>(S1, S3).isReverse() && new Texture<>(T2, T3, T4, T3, T2).isReverse()
                   && T6.isReverse() && T6.intro(3).isReverse();
            // Reversal works on top-level elements. new Texture<>(S1) is one element and passes.
            // The array of S1's characters A, B, C is three elements and fails.
            assert $assertionsOff || ! new Texture<>(S1.toArray()).isReverse()
                   && ! new Texture<>(C1, S1).isReverse()
                   && ! new Texture<>(S1, new Texture<>(S1.toArray())).isReverse();
            }

  
        /**
         * Checks isReverse(other), which expects other to be this texture's order reversed.
         */
        static void Detections_isReverse2() // Foundation Layer
            {
            final Script S2 = new Script("AB");
            final Texture<Charact> T0 = Texture.empty(),
                                   T1 = new Texture<>(Charact.A),
                                   T2 = new Texture<>(S2),
                                   T3 = new Texture<>(Charact.A, null, Charact.C);
            // For two elements, swap(0, 1) is the same as reversing, so both forms pass. T3's
            // middle null stays in place when reversed.
            assert $assertionsOff || T0.isReverse(T0) && T1.isReverse(T1)
                   && T2.isReverse(T2.swap(0, 1)) && T2.isReverse(S2.swap(0, 1))
                   && T3.isReverse(T3.reverse());
            // Textures of different extent are never reverses of each other.
            assert $assertionsOff || ! T0.isReverse(T3) && ! T3.isReverse(T0)
                   && ! T1.isReverse(T2) && ! T2.isReverse(T1);
            assert $assertionsOff || T0.isReverse(T0.reverse()) && T1.isReverse(T1.reverse())
                   && T2.isReverse(T2.reverse()) && T3.isReverse(T3.reverse());
            // Passing the value from Null() is expected to throw.
            try {T1.isReverse((Texture<Charact>) Null()); assert $assertionsOff;} catch (Exception x) {}
            }

        
        /**
         * T4 and T5 are T3 = (1, 2, 3) rotated by 1 and by 2. Shifts are checked modulo the
         * extent, 3.
         */
        static void Detections_isRotated() // Foundation Layer
            {
            final Texture<Integer> T0 = Texture.empty(), T1 = new Texture<>((Integer) null),
                                   T3 = new Texture<>(1, 2, 3), T4 = T3. rotate(+1), T5 = T3.rotate(2);
            // For a single element, every shift gives the same texture, so any range passes. A
            // texture never matches one of a different extent.
            assert $assertionsOff || T0.isRotated(T0, 0, 0)
                                 && T1.isRotated(T1, 0, 1) && T1.isRotated(T1, -1, 0)
                                 && ! T1.isRotated(T0, 0, 1);
            // The range overload passes when some shift in [lo, hi] matches. T5 to T3 needs −2
            // (which is 1 mod 3), and −2 lies in [−2, −1].
            assert $assertionsOff || T3.isRotated(T4, +1, +2)
                                 && T3.isRotated(T5, -1,  0) && T4.isRotated(T5, 0, +1)
                                 && T5.isRotated(T3, -2, -1);
            assert $assertionsOff || T0.isRotated(T0, 0) && T1.isRotated(T1, 0) && T1.isRotated(T1, 1)
                   && ! T0.isRotated(T1, 0);
            // A shift of 3 is a full turn of T3. −1 is 2 mod 3, which matches T5. T4 to T5 needs
            // +1, so −1 fails.
            assert $assertionsOff || T3.isRotated(T3, 3) && T3.isRotated(T5, -1)
                   && ! T3.isRotated(T4, 2) && ! T4.isRotated(T5, -1);
            // The one-argument form tries every shift.
            assert $assertionsOff || T0.isRotated(T0)
                   && T3.isRotated(T3) && ! T0.isRotated(T3) && ! T3.isRotated(T0);
            assert $assertionsOff || T3.isRotated(T4) && T3.isRotated(T5)
                   && T4.isRotated(T5) && T5.isRotated(T3);
            try {T3.isRotated((Texture<Integer>) Null()); assert $assertionsOff;} catch (Exception x) {}
            try {T3.isRotated((Texture<Integer>) Null(), 1); assert $assertionsOff;} catch (Exception x) {}
            try {T3.isRotated((Texture<Integer>) Null(), 0, 1); assert $assertionsOff;} catch (Exception x) {}
            // Each of these bound pairs is expected to throw: reversed bounds (1, 0) and (−1, −2),
            // plus (0, 4) and (−1, 1).
            try {T3.isRotated(T3, 1, 0); assert $assertionsOff;} catch (Exception x) {}
            try {T3.isRotated(T3, -1, -2); assert $assertionsOff;} catch (Exception x) {}
            try {T3.isRotated(T3, 0, 4); assert $assertionsOff;} catch (Exception x) {}
            try {T3.isRotated(T3, -1, 1); assert $assertionsOff;} catch (Exception x) {}
            }

        } 
    }
