/*
 * Exercises the detection methods of Texture with small fixed textures built from numbers,
 * Charact, Script, nested Texture values and nulls, each method checking one family and sharing no
 * state, so they can run in any order. Expected results are stated with Java assert, so nothing is
 * checked unless assertions are enabled with -ea. Misuse cases put the call in try, follow it with
 * assert false and catch Exception. Because AssertionError is an Error and not an Exception, a
 * call that returns normally escapes the catch and fails the test.
 */
package jalledor;
import java.util.Comparator;
import java.util.Objects;
import java.util.function.Predicate;
import talmetec.Multiset;

class Unitest {

    // Assertion checks for the detection methods of Texture (swapped, shuffled, sorted,
    // verified, disjoint, includes and bounded).
    private static class TestTexture {

    /**
     * Covers the one-argument form, the four-argument form against a reversed or rotated partner,
     * and the six-argument form with three index pairs.
     */
    static void Detections_isSwapped() {
        Texture<Number> T0 = Texture.empty();
        Texture<Number> T1 = new Texture<>(1);
        Texture<Number> T2 = new Texture<>(0, 1);
        Texture<Number> T3 = new Texture<Number>(null, 1, null);
        Texture<Number> T5 = new Texture<>(0, 1, 2.2, 3L, 4.4f);
        Texture<Number> T7 = new Texture<>(0, 1, 1, 2, 3, 3, 4);
        Texture<Number> T8 = new Texture<>(0, 1, 2, 3, 4, 5, 6, 7);

        // Every texture, including the empty one and one holding nulls, must count as a swap of
        // itself.
        assert T0.isSwapped(T0) && T1.isSwapped(T1) && T2.isSwapped(T2) && T3.isSwapped(T3) && T5.isSwapped(T5) && T8.isSwapped(T8);
        
        Texture<Number> T = T2.reverse();
        // T2 against its reverse (1, 0) passes with a final argument of 0 but fails with 1, so the
        // same pair of textures can pass or fail depending on that argument alone.
        assert T0.isSwapped(T0, 0, 0, 0) && T1.isSwapped(T1, 0, 0, 1) && T2.isSwapped(T, 1, 1, 0) && !T2.isSwapped(T, 1, 1, 1);

        T = new Texture<>(0, 1, 3, 2, 1, 3, 4);
        // Negative arguments against T8 must give false rather than throw.
        assert T5.isSwapped(T5.rotate(2), 3, 2, 0) && T7.isSwapped(T, 1, 1, 1) && !T7.isSwapped(T, 1, 1, 2) && !T8.isSwapped(T.reverse(), -1, -1, -1);
        
        assert !T0.isSwapped(T0, 1, 1, 1, 1, 1, 1)  && !T1.isSwapped(T1, 1, 1, 1, 1, 0, 0)  && T2.isSwapped(T2, 0, 1, 0, 1, 0, 1) && !T2.isSwapped(T.rotate(1), 0, 1, 0, 1, 2, 3);
        // In the last case T8 (0..7) is compared with a texture whose positions 1-2 and 5-6 hold
        // each other's values, and it must pass with arguments 1, 3, 1, 3, 1, 3.
        assert !T5.isSwapped(T5.reverse(), 0, 5, 0, 5, 0, 5) && T7.isSwapped(new Texture<Integer>(0, 3, 3, 2, 1, 1, 4), 1, 3, 1, 3, 1, 1) && !T7.isSwapped(T7, 1, 2, 1, 2, 1, 2) && T8.isSwapped(new Texture<Integer>(0, 5, 6, 3, 4, 1, 2, 7), 1, 3, 1, 3, 1, 3);
        
        // Swapping any two positions of a texture holding nulls is still detected, so null
        // elements must be compared without throwing.
        assert T3.isSwapped(T3.swap(0, 1)) && T3.isSwapped(T3.swap(1, 2)) && T3.isSwapped(T3.swap(0, 2));

        try { T1.isSwapped((Texture<Number>) Null()); assert false; } catch (Exception E) {}
        
        try { T1.isSwapped((Texture<Number>) Null(), 0, 0, 0); assert false; } catch (Exception E) {}
        try { T1.isSwapped((Texture<Number>) Null(), 0, 1, 0, 1, 0, 1); assert false; } catch (Exception E) {}
        
        // In each of these calls exactly one index pair has its first value above its second, and
        // each must throw.
        try { T1.isSwapped(T1, 1, 0, 0, 1, 0, 1); assert false; } catch (Exception E) {}
        try { T1.isSwapped(T1, 0, 1, 1, 0, 0, 1); assert false; } catch (Exception E) {}
        try { T1.isSwapped(T1, 0, 1, 0, 1, 1, 0); assert false; } catch (Exception E) {}
    }

    static void Detections_isShuffled() {
        Charact C1 = new Charact(66304);
        Charact C2 = new Charact(119070);
        // C3 and S3 are built from C1 and S1, and the assertions below only hold if such copies
        // count as equal elements.
        Charact C3 = new Charact(C1);
        Script S1 = new Script("ABC");
        Script S2 = new Script("XYZ");
        Script S3 = new Script(S1);

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<>(C1);
        Texture<Object> T2 = new Texture<>(C1, C3);
        Texture<Object> T3 = new Texture<>(C2, S2, T2);
        Texture<Object> T4 = new Texture<>(null, C1, S1, C2, T2);
        Texture<Object> T5 = new Texture<>(T2, C2, S3, C3, null);

        assert T0.isShuffled(T0) && T1.isShuffled(T1);
        // T2 holds two equal elements, so any shuffle of it is still a shuffle of it.
        assert T2.isShuffled(T2) && T2.isShuffled(T2.shuffle());
        // The counts in these cases match the number of positions where the two textures differ:
        // reversing T3 changes two of three positions, rotating it by one changes all three, and
        // T4 against T5 differs in four (the copied S3 matches S1). A texture compared with itself
        // differs in none, so any count above zero fails.
        assert T0.isShuffled(T0, 0) && !T0.isShuffled(T0, 1);
        assert !T1.isShuffled(T1, 1) && !T2.isShuffled(T2, 2);
        assert T3.isShuffled(T3.reverse(), 2) && T3.isShuffled(T3.rotate(1), 3);
        // A count of -1 is accepted whatever the number of changed positions.
        assert T4.isShuffled(T5, 4) && T5.isShuffled(T4, -1);
        assert T3.isShuffled(T3.shuffle(), -1, 3) && T3.isShuffled(T3.reverse(), 1, 2);
        // T5 reversed equals T4 position by position (copies counted equal), so zero changes lie
        // outside the range 1 to 3 and the check fails.
        assert T4.isShuffled(T5.shuffle(), 0, -1) && !T4.isShuffled(T5.reverse(), 1, 3);
        
        try { T1.isShuffled((Texture<Object>) Null()); assert false; } catch (Exception E) {}
        // A range whose lower bound exceeds its upper bound must throw.
        try { T1.isShuffled(T1, 2, 1); assert false; } catch (Exception E) {}
    }

    static void Detections_isSorted() {
        Object O1 = new Object();
        Object O2 = new Object();
        Charact C1 = new Charact(65);
        Charact C2 = new Charact(66);
        Charact C3 = new Charact(68);
        Script S1 = new Script("A");
        Script S2 = new Script("BC");
        Script S3 = new Script("DEF");

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<>(C1);
        Texture<Object> T2 = new Texture<>(S2, S1);
        Texture<Object> T3 = new Texture<>(S1, S2, S3);
        Texture<Object> T4 = new Texture<>(C1, C2, C2, C3);
        Texture<Object> T5 = new Texture<>(S3, S3, S2, S1, S1);
        Texture<Object> T6 = new Texture<>(C1, S1, C2, S2, C3, S3);

        Texture<Character> R3 = new Texture<>(null, null, 'A');
        Texture<Character> R4 = new Texture<>('B', 'B', 'A', 'A');
        Texture<Character> R5 = new Texture<>('0', 'A', 'a', 'Ä', 'ß');
        Texture<Character> R6 = new Texture<>('A', 'A', 'A', 'B', 'B', 'C');

        Texture<?> U0 = Texture.empty();
        Texture<?> U1 = new Texture<>(O1);
        Texture<?> U2 = new Texture<>(O1, O2);
        Texture<?> U3 = new Texture<>(O1, C1);
        Texture<?> U4 = new Texture<>(C1, O1);
        Texture<?> U5 = T6;

        // P1 orders elements by their toString text and P2 by the reverse of that.
        Comparator<Object> P1 = Comparator.comparing(Object::toString);
        Comparator<Object> P2 = P1.reversed();

        assert T0.isSorted() && T0.isSorted(true) && T1.isSorted() && T1.isSorted(true);
        // The plain form checks ascending order and the true flag descending order; equal
        // neighbours pass either way, as T4 and T5 show.
        assert T2.isSorted(true) && !T2.isSorted() && T3.isSorted() && !T3.isSorted(true);
        assert T4.isSorted() && !T4.isSorted(true) && T5.isSorted(true) && !T5.isSorted();
        // R3 shows nulls must sort before non-null values; R5 passes ascending and fails
        // descending.
        assert R3.isSorted() && R3.reverse().isSorted(true) && R4.isSorted(true) && R5.isSorted() && !R5.isSorted(true) && R6.isSorted();
        
        assert U0.isSorted() && U0.isSorted(true) && U1.isSorted() && U1.isSorted(true); // empty textures and unique element are always sorted
        // U2 holds plain Objects without a natural order, and U3, U4 and U5 mix element types, so
        // comparing neighbours must throw.
        try { U2.isSorted(); assert false; } catch(Exception E) {}
        try { U3.isSorted(); assert false; } catch(Exception E) {}
        try { U4.isSorted(); assert false; } catch(Exception E) {}
        try { U5.isSorted(); assert false; } catch(Exception E) {}
        
        // With a comparator, the mixed-type T6 can be checked, which fails under natural ordering.
        assert T0.isSorted(P1) && T0.isSorted(P2) && T4.isSorted(P1) && T4.isSorted(P1) && T5.isSorted(P1.reversed()) && T5.isSorted(P2) && T6.isSorted(P1) && !T6.isSorted(P1.reversed());
        assert Texture.empty().isSorted(P1) && new Texture<>(C1).isSorted(P1) && new Texture<>(S1, S2).isSorted(P1);
        assert Texture.empty().isSorted(P2) && new Texture<>(C1).isSorted(P2) && new Texture<>(S2, S1).isSorted(P2);
        assert !new Texture<>(S1, S3, S2, S2).isSorted(P1) && !new Texture<>(C1, C2, C3, C2, C2).isSorted(P1);
        
        try { T4.isSorted((Comparator<Object>) Null()); assert false; } catch (Exception E) {}
    }

    static void Detections_verify() {
        Charact C1 = new Charact(65);
        Script S1 = new Script("ABC");

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<>(C1);
        Texture<Object> T2 = new Texture<>(S1, S1);
        Texture<Object> T3 = new Texture<>(C1, S1, T1);
        Texture<Object> T4 = new Texture<>(C1, null, S1, null, T1);

        Predicate<Object> P0 = Objects::isNull;
        // P1, P2 and P3 call getClass and would throw on a null element; P4 tests P0 first, so its
        // short-circuit keeps nulls away from them, which is why only P4 is used on T4.
        Predicate<Object> P1 = T -> T.getClass() == Charact.class;
        Predicate<Object> P2 = T -> T.getClass() == Script.class;
        // Exact class comparison, so only elements whose class is Texture itself match.
        Predicate<Object> P3 = T -> T.getClass() == Texture.class;
        Predicate<Object> P4 = T -> P0.test(T) || P1.test(T) || P2.test(T) || P3.test(T);

        assert T1.verifyAll(P1) && T2.verifyAll(P2) && !T3.verifyAll(P3) && T4.verifyAll(P4);
        assert T1.verifyAny(P1) && T2.verifyAny(P2) && T3.verifyAny(P3) && T4.verifyAny(P4);

        // On the empty texture verifyAll is vacuously true and verifyAny false; verify with true
        // and false reproduces those two answers.
        assert T0.verifyAll(P1) && !T0.verifyAny(P1) && T0.verify(P0, true) && !T0.verify(P0, false);
        // The flag picks the quantifier: T4 is not all null but does contain a null.
        assert T2.verify(P2, true) && T3.verify(P2, false) && !T4.verify(P0, true) && T4.verify(P0, false);
        
        try { T1.verifyAll((Predicate<Object>) Null()); assert false; } catch (Exception E) {}
        try { T1.verifyAny((Predicate<Object>) Null()); assert false; } catch (Exception E) {}
        try { T1.verify((Predicate<Object>) Null(), false); assert false; } catch (Exception E) {}
    }

    static void Detections_disjoint() {
        Charact C1 = Charact.A;
        Charact C2 = Charact.B;
        Charact C3 = new Charact(C1);
        Script S1 = new Script("ABA"); // {A:2, B:1}
        Script S2 = new Script("123"); // {1:1, 2:1, 3:1}
        Script S3 = new Script(S1); // {A:2, B:1}

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<Object>(C1, C2, C3); // {A:2, B:1}
        Texture<Object> T2 = new Texture<Object>(S1, S2, S3); // {ABA:2, 123:1}
        Texture<Object> T3 = new Texture<Object>(C1, S1, T1);
        Texture<Object> T4 = new Texture<Object>(C2, S2, T2);
        Texture<Object> T5 = new Texture<Object>(null, S1, T1);
        Texture<Object> T6 = new Texture<Object>(T1);
        Texture<Object> T7 = new Texture<Object>(S1); // {ABA:1}

        // Multisets of the same elements serve as a reference for the comparisons further down.
        Multiset<Object> MS0 = new Multiset<Object>(T0.toList()); // {}
        Multiset<Object> MS1 = new Multiset<Object>(T1.toList()); // {A:2, B:1}
        Multiset<Object> MS2 = new Multiset<Object>(T2.toList()); // {ABA:2, 123:1}
        Multiset<Object> MS3 = new Multiset<Object>(T3.toList());
        Multiset<Object> MS4 = new Multiset<Object>(T4.toList());

        // Elements are compared whole: T1's characters do not meet T2's scripts, and T6's nested
        // texture does not equal T7's script even with the same characters.
        assert T0.disjoint(T0) && T0.disjoint(T4) && T1.disjoint(T2) && T3.disjoint(T4) && T5.disjoint(T1) && T5.disjoint(T4) && T6.disjoint(T7) && T7.disjoint(T6);
        assert !T1.disjoint(T3) && !T2.disjoint(T3) && !T1.disjoint(T4) && !T2.disjoint(T4)
            && !T5.disjoint(T3) && !T5.disjoint(T6) && !T4.disjoint(T4) && !T1.disjoint(S1); // disjoint() does not apply a deep scan

        // Each Texture result must agree with Multiset.disjoint on the same elements.
        assert T0.disjoint(T0) == MS0.disjoint(MS0) && T1.disjoint(T2) == MS1.disjoint(MS2) && T1.disjoint(T3) == MS1.disjoint(MS3)
                && T2.disjoint(T4) == MS2.disjoint(MS4) && T3.disjoint(T4) == MS3.disjoint(MS4) ;

        try { T1.disjoint((Texture<Object>) Null()); assert false; } catch (Exception E) {}
    }

    static void Detections_includes() {
        Charact C1 = Charact.A;
        Script S1 = new Script("ABC");

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<Object>(C1);
        Texture<Object> T2 = new Texture<Object>(C1, S1);
        Texture<Object> T3 = new Texture<Object>(C1, S1, T1);
        Texture<Object> T4 = new Texture<Object>(S1, T1);
        Texture<Object> TN = new Texture<Object>((Object) null);
        // T5 is TN's null content combined with T3 and TN through add, and the checks below rely
        // on it containing T3 and TN.
        Texture<Object> T5 = TN.add(T3, TN);

        assert T0.includes(T0) && T3.includes(T0) && T3.includes(T3) && !T0.includes(T3) && T5.includes(T3) && T5.includes(TN) && TN.includes(T0) && TN.includes(TN);
        // Order matters: T4 (S1, T1) and T2 (C1, S1) share S1 yet neither includes the other.
        assert T2.includes(T1) && !T1.includes(T2) && T3.includes(T2) && !T2.includes(T3) && T3.includes(T1) && !T1.includes(T3) && !T4.includes(T2) && !T2.includes(T4) && !T3.includes(T5) && !TN.includes(T1);
        assert T1.includes(T0, true) && T2.includes(T1, true) && T3.includes(T2, true) && T3.includes(T4, true) && T5.includes(T4, true);
        // With the true flag inclusion must be strict, so every texture fails against itself, the
        // empty one included.
        assert !T0.includes(T0, true) && !T1.includes(T1, true) && !T5.includes(T5, true) && !T2.includes(T3.intro(2), true) && !T2.includes(T3.extro(2), true);
        
        // A null argument must throw.
        try { T1.includes((Texture<Object>) Null()); assert false; } catch (Exception E) {}
    }

    static void Detections_isBounded() {
        Charact C1 = Charact.A;
        Charact C2 = Charact.B;
        Script S1 = new Script("ABC");
        Script S2 = new Script("XYZ");
        Script S6 = S1.add(S2);

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<Object>(C1);
        Texture<Object> T2 = new Texture<Object>(C1, S1);
        Texture<Object> T3 = new Texture<Object>(C1, S1, T1);
        Texture<Object> T4 = new Texture<Object>(C2, S2, T2);
        Texture<Object> T6 = T3.add(T4);
        Texture<Object> TN = new Texture<Object>((Object) null);
        Texture<Object> T7 = TN.mul(7);

        // Without a flag the cases fit a check on how the texture starts: T6, built as T3 followed
        // by T4, passes with T3 but not with T4.
        assert T0.isBounded(T0) && T1.isBounded(T0) && T2.isBounded(T1) && T3.isBounded(T2) && T3.isBounded(T3) && T6.isBounded(T3) && T7.isBounded(TN) && TN.isBounded(TN);
        // With the true flag the cases fit a check on how it ends: T6 passes with T4 and fails
        // with T3.
        assert T0.isBounded(T0,true) && T1.isBounded(T0,true) && T2.isBounded(T2.extro(1),true) && T3.isBounded(T3.extro(2),true) && T3.isBounded(T3,true) &&  T6.isBounded(T4, true) && T7.isBounded(TN,true) && TN.isBounded(TN,true);
        assert !T0.isBounded(T1) && !T1.isBounded(T2,true) && !T3.isBounded(T4) && !T2.isBounded(T3,true) && !T4.isBounded(T3) && !T3.isBounded(T2,true) && !T6.isBounded(T4) && !T6.isBounded(T3,true) && !T6.isBounded(TN) && !T7.isBounded(T3,true);

        // With two bounds the cases fit a start and an end check that must not overlap: T1 passes
        // with T1 and the empty texture, but T1 with T1 on both sides fails below.
        assert T0.isBounded(T0,T0) && T1.isBounded(T1,T0) && T1.isBounded(T0,T1) && T1.isBounded(T0,T0) && T2.isBounded(T1,T2.extro(1)) && T3.isBounded(T1,T3.extro(2)) && T6.isBounded(T3,T4) && T6.isBounded(T0,T6) && T7.isBounded(TN,TN) && TN.isBounded(T0,T0);
        // With the true flag the two bounds may overlap, so T3 passes with itself on both sides.
        assert T0.isBounded(T0,T0,true) && T1.isBounded(T1,T1,true) && T2.isBounded(T1,T2,true) && T3.isBounded(T3,T3,true) && T6.isBounded(T6.intro(4),T6.extro(4),true) && T6.isBounded(T3,T6,true) && TN.isBounded(TN,TN,true);
        assert !T1.isBounded(T1,T1) && !T2.isBounded(T1,T2) && !T3.isBounded(T3,T3) && !T6.isBounded(T4,T3) && !T6.isBounded(TN,TN) && !TN.isBounded(T1,T2) &&
             !T3.isBounded(T2,T2,true) && !T3.isBounded(T2, T4,true) && !T6.isBounded(T6.intro(4),T6.intro(4),true) && !T6.isBounded(T6,T4.add(T3),true);

        Texture<Charact> U1 = S1.toTexture();
        Texture<Charact> U2 = S2.toTexture();
        Texture<Charact> U6 = new Texture<>(S6);
        // Bounds may cross types in both directions: a Texture of Charact is checked against
        // Scripts and a Script against Textures.
        assert U6.isBounded(S1) && U6.isBounded(S2,true) && U6.isBounded(S1,S2) && U6.isBounded(S6,S6,true) && 
            S6.isBounded(U1) && S6.isBounded(U2,true) && S6.isBounded(U1,U2) && S6.isBounded(U6,U6,true);

        // A null bound in either position must throw.
        try { T1.isBounded((Texture<?>) Null()); assert false; } catch (Exception E) {}
        try { T1.isBounded((Texture<?>) Null(), T1); assert false; } catch (Exception E) {}
        try { T1.isBounded(T1, (Texture<?>) Null()); assert false; } catch (Exception E) {}
    }

    }

}
