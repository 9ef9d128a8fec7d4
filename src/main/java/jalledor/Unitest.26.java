/*
 * Exercises Texture's combine, filter and compact operations with assert statements, each
 * comparing a call's result against a literal expected Texture. Every test method builds its own
 * fixtures, so the methods share no state and can run in any order. The checks run only when the
 * JVM has assertions enabled. In each try block the call is expected to throw. The assert false
 * inside raises an AssertionError, which catch(Exception) does not catch, so a call that wrongly
 * succeeds still fails the test.
 */
package jalledor;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Predicate;

import talmetec.Legacy;

class Unitest{
    /**
     * Groups the static test methods for Texture; each one is self-contained and returns normally
     * only when every expectation holds.
     */
    private static class TestTexture{
        static void Calculations_combine(){
            // T4 and T5 hold the same values with their nulls in opposite slots, so combining them
            // shows how null elements reach the function.
            Texture<String> T0=Texture.empty(), T1=new Texture("A"), T2=new Texture<>("BB", "CCC"), T3=new Texture<>("1", "22", "333"), T4=new Texture<>(null, "1", null, "22"), T5=new Texture<>("1", null, "22", null);
            // F1 treats null as an empty string, while F2 relies on string concatenation, which
            // turns null into "null"; F3 and F4 are the length-counting forms of the same two.
            BinaryOperator<String> F1=(S1, S2)->(S1==null? "":S1)+(S2==null? "":S2), F2=(S1, S2)->S1+S2;
            BiFunction<String, String, Integer> F3=(S1, S2)->(S1==null? 0:S1.length())+(S2==null? 0:S2.length()), F4=(S1, S2)->(S1+S2).length();
            // The last argument picks the alignment: with false the shorter texture lines up with
            // the start, with true with the end, and the gap is filled with the third argument.
            // For example, T2.combine(T1, F1, "", true) pairs "BB" with the pad "" and "CCC" with
            // "A", giving ("BB", "CCCA").
            assert T0.combine(T0, F1, null).isEmpty() && T0.combine(T1, F1, "", false).equals(T1) && T1.combine(T0, F1, "", true).equals(T1) && T1.combine(T1, F1, null).equals(new Texture("AA"));
            assert T1.combine(T2, F1, "", false).equals(new Texture<>("ABB", "CCC")) && T2.combine(T1, F1, "", true).equals(new Texture<>("BB", "CCCA")) && T2.combine(T3, F1, null, false).equals(new Texture<>("BB1", "CCC22", "333")) && T3.combine(T2, F1, null, true).equals(new Texture<>("1", "22BB", "333CCC"));
            // The pad value is handed to the function as is, so T4.combine(T0, F2, "!") turns each
            // null into "null!". A function that returns null yields four null elements, the same
            // as Texture.mul(null, 4).
            assert T4.combine(T0, F2, "!").equals(new Texture<>("null!", "1!", "null!", "22!")) && T4.combine(T4, (BinaryOperator<String>)(S1, S2)->null, "", true).equals(Texture.mul(null, 4)) && T4.combine(T5, F2, "?").equals(new Texture<>("null1", "1null", "null22", "22null")) && T5.combine(T4, F2, "", true).equals(new Texture<>("1null", "null1", "22null", "null22"));
            assert T0.combine(T0, F3, null).isEmpty() && T0.combine(T1, F3, "", false).equals(new Texture(1)) && T1.combine(T0, F3, "", true).equals(new Texture(1)) && T1.combine(T1, F3, null).equals(new Texture(2));
            // Worked case: T1.combine(T2, F3, null, true) aligns "A" with "CCC" and the null pad
            // with "BB", so the lengths are 0+2=2 and 1+3=4.
            assert T1.combine(T2, F3, null, false).equals(new Texture<>(3, 3)) && T1.combine(T2, F3, null, true).equals(new Texture<>(2, 4)) && T3.combine(T2, F3, "", false).equals(new Texture<>(3, 5, 3)) && T3.combine(T2, F3, "", true).equals(new Texture<>(1, 4, 6));
            assert T4.combine(T0, F4, "!").equals(new Texture<>(5, 2, 5, 3)) && T4.combine(T4, (BiFunction<String, String, Integer>)(S1, S2)->null, "", true).equals(Texture.mul(null, 4)) && T4.combine(T5, F4, "?").equals(new Texture<>(5, 5, 6, 6)) && T5.combine(T4, F4, "", true).equals(new Texture<>(5, 5, 6, 6));
            // Passing Null() as the other texture or as the function must raise an exception
            // rather than return.
            try{ T1.combine((Texture<String>)(Object)Null(), F1, ""); assert false; }catch(Exception e){ }
            try{ T1.combine(T1, (BinaryOperator<String>)(Object)Null(), ""); assert false; }catch(Exception e){ }
            try{ T1.combine((Texture<String>)(Object)Null(), F3, ""); assert false; }catch(Exception e){ }
            try{ T1.combine(T1, (BiFunction<String, String, Integer>)(Object)Null(), ""); assert false; }catch(Exception e){ }
        }
        /**
         * filter(P) keeps the elements matching P and filter(P, true) drops them, both in their
         * original order; filter(P, false) behaves like filter(P).
         */
        static void Calculations_filter1() {
            Charact C1=new Charact(65), C2=new Charact(66);
            Script S1=new Script("A"), S2=new Script("BC");
            Texture<Object> T0=Texture.empty(), T1=new Texture(C1, S1), T2=new Texture(C1, S1, T1), T5=new Texture(null, C1, null, S1, null), T6=new Texture(C1, S1, T1, C2, S2, T2);
            // L3 repeats C1 and L5 repeats S1 and T1, so these checks show that duplicates in a
            // membership collection neither duplicate nor reorder the output.
            Collection<?> L2=List.of(C1, C2), L4=List.of(S1, S2, T1, T2), L3=List.of(C1, C1, C1), L5=List.of(S1, T1, S1, T1), L6=T6.toList(),
                    Z2=Legacy.instSet(Set.of(C1, S1)), N3=Arrays.asList(null, C1, S1), N5=Arrays.asList(C1, C1, S1, S1);
            Predicate<? super Object> P0=It->false, P1=It->true, P2=It->It!=null&&It.getClass()==Charact.class, P3=It->It instanceof Texture, P4=It->Objects.toString(It).length()<=1,
                    Q0=Collections.emptyList()::contains, Q2=L2::contains, Q4=L4::contains, Q3=L3::contains, Q5=L5::contains;
            assert T6.filter(P2).equals(new Texture<>(C1, C2)) && T6.filter(P2.negate()).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(P3).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(P3.negate()).equals(new Texture<>(C1, C2));
            // P4 keeps elements whose string form has at most one character. Here that means C1,
            // S1 and C2, while T1, S2 and T2 fall to the inverted call.
            assert T6.filter(P2, true).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(P3, true).equals(new Texture<>(C1, C2)) && T6.filter(P4, false).equals(new Texture<>(C1, S1, C2)) && T6.filter(P4, true).equals(new Texture<>(T1, S2, T2));
            assert T6.filter(P1).equals(T6) && T6.filter(P0, true).equals(T6) && T6.filter(P0, false).equals(T0) && T0.filter(P1).equals(T0);
            // Objects.toString maps null to "null", four characters, which is why T5.filter(P4)
            // loses its nulls and equals T1. P2 keeps only the C1 of T5, which is T1.intro(1).
            assert T5.filter(P4).equals(T1) && T5.filter(Objects::isNull, true).equals(T1) && T5.filter(P2).equals(T1.intro(1)) && T5.filter(P0, true).equals(T5);
            try{ T1.filter((Predicate<Object>)(Object)Null()); assert false; }catch(Exception e){ }
            assert T6.filter(Q2).equals(new Texture<>(C1, C2)) && T6.filter(Q2, true).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(Q4).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(Q4, true).equals(new Texture<>(C1, C2));
            // T6 holds T1 both directly and inside T2, yet filter(Q5, true) removes only the
            // top-level T1: each element is tested by itself, not by what a nested texture
            // contains.
            assert T6.filter(Q2, true).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(Q4, true).equals(new Texture<>(C1, C2)) && T6.filter(Q3, false).equals(new Texture(C1)) && T6.filter(Q5, true).equals(new Texture<>(C1, C2, S2, T2));
            assert T6.filter(L6::contains).equals(T6) && T6.filter(Q0, true).equals(T6) && T6.filter(Q0, false).equals(T0) && T0.filter(Q0, true).equals(T0);
            // A collection holding null matches null elements. Removing N3's members (null, C1,
            // S1) empties T5, while removing only null leaves T1.
            assert T5.filter(Collections.singleton(null)::contains, true).equals(T1) && T5.filter(N3::contains, true).isEmpty() && T5.filter(Z2::contains).equals(T1) && T5.filter(N5::contains).equals(T1);
        }
        /**
         * The four-argument filter removes matches only at the edges. The second flag trims a
         * matching run at the start, the third at the end, both flags trim both ends, and with
         * both false every match goes. The fourth argument is true in every check here.
         */
        static void Calculations_filter2() {
            Charact C1=new Charact(65), C2=new Charact(95);
            Script S1=new Script("ABC"), S2=new Script("_");
            Texture<Object> T0=Texture.empty(), T1=new Texture(C2, C1, C2, C1, C2), T2=new Texture(S2, S2, C1, T1, C1, S2, S2), T3=new Texture(T2, S1, T2, S1, T2), T4=new Texture(null, C1, S1, null, null), T5=new Texture(C1, S1, null, null, T1);
            Collection<?> L2=List.of(C1, T1), L4=List.of(C1, C2, C1, new Charact(66)), L6=List.of(C1, S1, T1, C2, S2, T2),
                    N1=Arrays.asList(T1), N2=Legacy.instSet(Set.of(C1, S1)), N3=Arrays.asList(C1, S1, null), Z0=Collections.emptySet(), Z1=Set.of(S2), Z2=Set.of(C2), Z3=Set.of(C1, C2);
            Predicate<? super Object> P0=It->false, P2=L2::contains, P4=L4::contains, P6=L6::contains, P7=It->It.toString().equals(C2.$()), P8=P7.negate(),
                    Q0=Z0::contains, Q1=Z1::contains, Q2=Z2::contains, Q3=Z3::contains;
            // T1 is C2, C1, C2, C1, C2. Trimming C2 only at the start gives C1, C2, C1, C2, while
            // the two-argument form removes all three C2 and leaves C1, C1.
            assert T1.filter(P7, true).equals(new Texture<>(C1, C1)) && T1.filter(P7, true, false, true).equals(new Texture<>(C1, C2, C1, C2)) && T1.filter(P7, false, true, true).equals(new Texture<>(C2, C1, C2, C1)) && T1.filter(P7, true, true, true).equals(new Texture<>(C1, C2, C1));
            // P7 compares string forms, and the expected results show it matching S2 as well as
            // C2, so the runs of S2 at T2's ends are trimmed.
            assert T2.filter(P7, true).equals(new Texture<>(C1, T1, C1)) && T2.filter(P7, true, false, true).equals(new Texture<>(C1, T1, C1, S2, S2)) && T2.filter(P7, false, true, true).equals(new Texture<>(S2, S2, C1, T1, C1)) && T2.filter(P7, true, true, true).equals(new Texture<>(C1, T1, C1));
            assert T0.filter(P8, true).equals(T0) && T1.filter(P8, true).equals(new Texture<>(C2, C2, C2)) && T2.filter(P8, true).equals(new Texture<>(S2, S2, S2, S2)) && T3.filter(P8, true).equals(T0);
            assert T1.filter(P0.negate(), true).equals(T0) && T1.filter(P0.negate(), true, false, true).equals(T0) && T1.filter(P0, false, false, true).equals(T1) && T1.filter(P0, true).equals(T1);
            assert T0.filter(P7, true).equals(T0) && T0.filter(P0.negate(), true).equals(T0);
            // As these expectations show, T4 without any nulls is part(1, 3). Dropping only the
            // leading null gives part(1), and dropping only the two trailing nulls gives part(0,
            // 3).
            assert T4.filter(Objects::isNull, true).equals(T4.part(1, 3)) && T4.filter(Objects::isNull, true, false, true).equals(T4.part(1)) && T4.filter(Objects::isNull, false, true, true).equals(T4.part(0, 3)) && T5.filter(Objects::nonNull, true).equals(T5.part(2, 4));
            try{ T1.filter((Predicate<Object>)(Object)Null(), true); assert false; }catch(Exception e){ }
            assert T1.filter(Q2, true).equals(new Texture<>(C1, C1)) && T1.filter(Q3, true).equals(T0) && T1.filter(P4, true).equals(T0) && T1.filter(Q0, true).equals(T1);
            assert T2.filter(Q1, true, false, true).equals(new Texture<>(C1, T1, C1, S2, S2)) && T2.filter(Q1, false, true, true).equals(new Texture<>(S2, S2, C1, T1, C1)) && T2.filter(Q1, true, true, true).equals(new Texture<>(C1, T1, C1)) && T2.filter(P2, false, false, true).equals(new Texture<>(S2, S2, S2, S2));
            assert T0.filter(Q0, true).equals(T0) && T0.filter(P6, true).equals(T0);
            // T5 ends with T1, so trimming N1's members from the end drops just that element and
            // gives T5.intro(4). No member of N2 sits at T5's end, so T5 stays whole.
            assert T4.filter(Collections.singleton(null)::contains, true).equals(T4.part(1, 3)) && T4.filter(N3::contains, true).isEmpty() && T5.filter(N2::contains, false, true, true).equals(T5) && T5.filter(N1::contains, false, true, true).equals(T5.intro(4));
        }
        /**
         * compact() collapses each run of equal neighbours to one element. compact(min, max, keep)
         * shrinks only runs whose length lies between min and max to keep copies, and keep 0
         * deletes those runs.
         */
        static void Calculations_compact() {
            Charact C1=Charact.A;
            Script S1=new Script("A");
            Texture<Object> T0=Texture.empty(), T1=new Texture(S1), T2=new Texture(S1, S1), T3=new Texture(C1, S1, T1),
                    T6=new Texture(C1, C1, S1, S1, T1, T1), T7=new Texture(C1, S1, S1, C1, T1, T1, C1), T8=new Texture(C1, S1, S1, S1, T1, T1, T1, C1), T9=new Texture(C1, C1, S1, S1, S1, T1, T1, T1, T1),
                    T5=new Texture(C1, null, null, null, S1), T4=new Texture(C1, null, S1);
            Predicate<Object> P0=Objects::isNull, P1=Ob->true, P2=Ob->Ob.toString().equals("A"), P3=Ob->Ob instanceof Texture;
            assert T0.compact().equals(T0) && T1.compact().equals(T1) && T2.compact().equals(T1) && T3.compact().equals(T3);
            // The expected results show C1 and S1 are never merged with each other, so T7 keeps
            // them side by side and only equal neighbours form a run.
            assert T6.compact().equals(T3) && T7.compact().equals(new Texture<>(C1, S1, C1, T1, C1)) && T8.compact().equals(new Texture<>(C1, S1, T1, C1)) && T9.compact().equals(T3);
            assert T0.compact(1, 2, 1).equals(T0) && T1.compact(1, 1, 1).equals(T1) && T2.compact(2, 2, 2).equals(T2) && T3.compact(1, 3, 1).equals(T3);
            // T9 has runs of length 2, 3 and 4. compact(2, 3, 1) shrinks the C1 and S1 runs to one
            // each and leaves the four T1 untouched.
            assert T6.compact(2, 2, 1).equals(T3) && T7.compact(3, 3, 2).equals(T7) && T8.compact(4, 4, 1).equals(T8) && T9.compact(2, 3, 1).equals(new Texture<>(C1, S1, T1, T1, T1, T1));
            // keep 0 removes matching runs outright: every run in T3 has length 1, so compact(1,
            // 1, 0) empties it.
            assert T0.compact(1, 2, 0).equals(T0) && T1.compact(2, 3, 0).equals(T1) && T3.compact(1, 1, 0).equals(T0) && T9.compact(3, 5, 0).equals(new Texture<>(C1, C1));
            // Nulls form runs like any other value: the three nulls of T5 collapse to one by
            // default, vanish with keep 0, and shrink to two with compact(2, 4, 2).
            assert T5.compact().equals(T4) && T5.compact(1, 3, 1).equals(T4) && T5.compact(2, 3, 0).equals(new Texture<>(C1, S1)) && T5.compact(2, 4, 2).equals(new Texture<>(C1, null, null, S1));
            // The predicate forms take the same bounds, and only these expected results pin down
            // their behaviour. With Objects::isNull on T5 they give exactly the plain forms'
            // results.
            assert T0.compact(P1).isEmpty() && T1.compact(P2).equals(T1) && T2.compact(P3).equals(T1) && T3.compact(P1).equals(T3);
            assert T6.compact(P1).equals(T3) && T7.compact(P3).equals(new Texture<>(C1, S1, C1, T1, C1)) && T8.compact(P3).equals(new Texture<>(C1, S1, T1, C1)) && T9.compact(P2).equals(new Texture<>(C1, S1, T1, T1, T1, T1));
            assert T0.compact(P2, 1, 1, 0).isEmpty() && T1.compact(P3, 1, 1, 0).isEmpty() && T2.compact(P2, 1, 2, 1).equals(T1) && T2.compact(P3, 1, 1, 1).equals(T2);
            assert T3.compact(P2, 1, 3, 0).equals(new Texture(T1)) && T3.compact(P3, 1, 3, 0).equals(new Texture(C1)) && T6.compact(P2, 2, 2, 1).equals(new Texture<>(C1, S1, T1, T1)) && T6.compact(P3, 2, 2, 0).equals(new Texture<>(C1, C1));
            assert T7.compact(P2, 2, 4, 0).equals(new Texture<>(C1, C1, T1, T1, C1)) && T7.compact(P3, 1, 2, 0).equals(new Texture<>(C1, C1, C1)) && T8.compact(P3, 3, 3, 1).equals(new Texture<>(C1, S1, T1, C1)) && T9.compact(P1, 2, 4, 1).equals(T3);
            assert T5.compact(P0).equals(T4) && T5.compact(P0, 1, 3, 1).equals(T4) && T5.compact(P0, 2, 3, 0).equals(new Texture<>(C1, S1)) && T5.compact(P0, 2, 4, 2).equals(new Texture<>(C1, null, null, S1));
            // Invalid bounds must throw: a minimum of 0, a negative keep, a minimum above the
            // maximum, and a keep larger than the minimum, as in compact(1, 1, 2).
            try{ T1.compact(0, 1, 1); assert false; }catch(Exception e){ }
            try{ T1.compact(1, 1, -1); assert false; }catch(Exception e){ }
            try{ T1.compact(2, 1, 1); assert false; }catch(Exception e){ }
            try{ T1.compact(1, 1, 2); assert false; }catch(Exception e){ }
            // A Null() predicate must also make compact throw.
            try{ T1.compact((Predicate<Object>)(Object)Null()); assert false; }catch(Exception e){ }
        }
    }
}
