/*
 * Checks the expected behaviour of Texture's slicing, indexing, sub-range splicing, prefix and
 * suffix, reversal and rotation with Java assert statements. Each static method builds its own
 * fixed sample textures from Charact, Script, Integer and nested Texture values, so the methods
 * share no state and can run in any order. Positive checks are grouped into && chains, and after
 * them come try blocks that require a call to throw. Assert expressions run only when assertions
 * are enabled with -ea; without it, only the constructors and the calls inside the try blocks run.
 * Because && short-circuits and no message is given, a failing chain does not say which sub-check
 * failed.
 */
package jalledor;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the TestTexture suite; the null-argument checks below get their argument from
 * Unitest.Null().
 */
class Unitest{

    /**
     * The private constructor and static-only members mean the suite is never instantiated; each
     * method is a self-contained test.
     */
    private static class TestTexture {
        private TestTexture(){}

        static void Detections_slice(){
           Charact
           C1 = new Charact(0x10300),
           C2 = new Charact(0x10301);
           Texture<Charact>
           T0 = Texture.empty(),
           T1 = new Texture<Charact>(C1),
           T2 = new Texture<Charact>(new Charact[]{C1, C2}),
           T3 = new Texture<Charact>(new Charact[]{C1, C2, C1}),
           T4 = T2.mul(2), T6 = T2.mul(3),
           T5 = new Texture<Charact>(new Charact[]{null, C1, null, C1, null}),
           T = new Texture<Charact>(C2),
           TT = new Texture<Charact>(new Charact[]{C2, C1}),
           TN = new Texture<Charact>((Charact) null);
            // slice(n) always returns exactly n pieces and pads with empty textures when there are
            // too few elements: T1.slice(4, true) gives three empties and then T1, so the true
            // flag puts the shorter pieces first.
            assert
             T0.slice((short) 1).equals(List.of(T0)) &&
             T0.slice((short) 4, true).equals(List.of(T0,T0,T0,T0)) &&
             T1.slice((short) 1).equals(List.of(T1)) &&
             T1.slice((short) 4, true).equals(List.of(T0,T0,T0,T1));
            // On an uneven split the flag picks the end that gets the extra element: for T3 =
            // [C1,C2,C1] and n = 2, false gives [C1,C2],[C1] and true gives [C1],[C2,C1].
            assert
             T2.slice((short) 1).equals(List.of(T2)) &&
             T2.slice((short) 2).equals(List.of(T1,T)) &&
             T3.slice((short) 2, false).equals(List.of(T2,T1)) &&
             T3.slice((short) 2, true).equals(List.of(T1,TT));
            // T4 is [C1,C2,C1,C2]; with three pieces and true the sizes are 1,1,2, and T6 of
            // length 6 splits evenly into halves of three.
            assert
             T4.slice((short) 2).equals(List.of(T2,T2)) &&
             T4.slice((short) 3, true).equals(List.of(T1,T,T2)) &&
             T6.slice((short) 2).equals(List.of(T3,new Texture(new Charact[]{C2,C1,C2}))) &&
             T6.slice((short) 3, true).equals(List.of(T2,T2,T2));
            Texture<Charact> U;
            // A null element stays a real element: slice(5, true) gives one piece per element, and
            // the null pieces must equal TN, which is built from a single null. slice(2) splits
            // 3+2 with the larger part first, and slice(3, true) gives sizes 1,2,2. U is assigned
            // inside the assert, so it is set only when assertions are on.
            assert
             T5.slice((short) 1).equals(List.of(T5)) &&
             T5.slice((short) 5, true).equals(Arrays.asList(new Texture[]{TN,T1,TN,T1,TN})) &&
             T5.slice((short) 2).equals(List.of(T5.intro(3),
                U = T5.extro(2))) &&
             T5.slice((short) 3, true).equals(List.of(TN,U,U));
            // assert(false) throws AssertionError, which is an Error and not an Exception, so it
            // escapes this catch and fails the test if slice(0) returns normally; a zero count
            // must be rejected.
            try{ T1.slice((short) 0); assert(false); } catch(Exception ignore){}
        }
        @SuppressWarnings({"unchecked","rawtypes"})
        static void Calculations_at(){ //at() starts from 0
            Charact
            C1 = new Charact(0x41),
            C2 = new Charact(0x42);
            Script
            S1 = new Script("ABC"),
            S2 = new Script("DEF");
            Texture<Object>
            T0 = Texture.empty(),
            T1 = new Texture<>(C1),
            T2 = new Texture<>(C1,S1),
            T3 = new Texture<>(C1,S1, T1),
            T4 = new Texture<>(null,null,null,null),
            T6 = new Texture<>(C1,S1,T1, C2,S2,T2);
            // T4 holds four nulls, so == compares two null references. at(extent()-1) reaches the
            // last element.
            assert
             T1.at(0).equals(C1) &&
             T2.at(1).equals(S1) &&
             T3.at(2).equals(T1) &&
             T4.at(3)==T4.at(0) &&
             T6.at(T6.extent()-1).equals(T2);
            // at(index, value) yields a texture with that position replaced: T2.at(1,C1) gives
            // [C1,C1], T3.at(2,C1) gives [C1,S1,C1], which isReverse() must accept, and nulling
            // both slots of T2 must equal the two-null prefix of T4.
            assert
             T1.at(0,C1).equals(T1) &&
             T1.at(0,C2).at(0).equals(C2) &&
             T2.at(T2.extent()-1,C1).equals(new Texture(new Charact[]{C1,C1})) &&
             T3.at(T3.extent()-1,C1).isReverse() &&
             T2.at(0,null).at(1,null).equals(T4.intro(2));
            try{ T1.at(-1); assert(false); } catch(Exception ignore){} //out of bound
            try{ T1.at(T1.extent()); assert(false); } catch(Exception ignore){}
            // An empty texture has no valid index, so even 0 must throw, for reads and writes
            // alike.
            try{ T0.at(0); assert(false); } catch(Exception ignore){}
            try{ T1.at(-1,C1); assert(false); } catch(Exception ignore){} //out of bound
            try{ T1.at(T1.extent(),C1); assert(false); } catch(Exception ignore){}
            try{ T0.at(0,C1); assert(false); } catch(Exception ignore){}
        }
        static void Calculations_part()
        {
            Charact
            C1 = new Charact(0x41),
            C2 = new Charact(0x42);
            Script
            S1 = new Script("ABC"),
            S2 = new Script("DEF");
            Texture<Object>
            T0 = Texture.empty(),
            T1 = new Texture<>(C1),
            T2 = new Texture<>(C1,S1),
            T3 = new Texture<>(C1,S1, T1),
            T4 = new Texture<>(null,null, C1,S1),
            T6 = new Texture<>(C1,S1, T1, C2,S2, T2);
            // part(from) keeps the elements from index from to the end, and part(from,to) keeps
            // the half-open range [from,to): T3.part(1,2) holds only S1. from may equal extent(),
            // which yields empty.
            assert
             T0.part(0).isEmpty() &&
             T0.part(0,0).isEmpty() &&
             T1.part(0).equals(T1) &&
             T1.part(1,1).isEmpty();
            assert
             T3.part(0).equals(T3) &&
             T3.part(T3.extent()).isEmpty() &&
             T3.part(0,2).equals(T2) &&
             T3.part(1,2).equals(new Texture(S1));
            assert
             T6.part(0,0).isEmpty() &&
             T6.part(0,3).equals(T3) &&
             T6.part(3).equals(new Texture(new Serializable[]{C2,S2,T2})) &&
             T6.part(1,5).equals(new Texture(new Serializable[]{S1,T1, C2,S2}));
            // Null elements survive extraction, and T4.part(2,4) takes the trailing [C1,S1], which
            // equals T2.
            assert
             T4.part(0,1).at(0) == null &&
             T4.part(1,2).at(0) == null &&
             T4.part(0,2).equals(T4.intro(2)) &&
             T4.part(2,4).equals(T2);
            // A trailing Texture argument replaces the selected range with that texture's
            // elements, and with only from given it replaces the whole tail. An empty range with
            // an empty replacement changes nothing.
            assert
             T0.part(0,T0).isEmpty() &&
             T1.part(0,1,T0).isEmpty() &&
             T0.part(0,T1).equals(T1) &&
             T1.part(0,0,T0).equals(T1);
            // An empty range inserts: T1.part(0,0,T1) puts C1 before index 0 and gives [C1,C1].
            assert
             T1.part(0,T1).equals(T1) &&
             T1.part(0,0, T1).equals(T1.mul(2)) &&
             T1.part(1,S2).equals(T1.add(S2)) &&
             T1.part(0,1,T2).equals(T2);
            // T3.part(1,2,T3) keeps C1, puts [C1,S1,T1] in place of S1 and keeps T1, which gives
            // five elements.
            assert
             T3.part(1,2, T3).equals(new Texture(new Serializable[]{C1,C1,S1,T1,T1})) &&
             T3.part(0,0, T3).equals(T3.mul(2)) &&
             T3.part(0,2, T2).equals(T3) &&
             T3.part(2,T1).isReverse();
            // T6.part(0,5,T1) keeps only index 5 after the inserted C1, giving [C1,T2]. In the
            // last check the expected result has five elements for a kept head, a kept tail and
            // the three middle elements, so a Script replacement adds several elements, not one.
            assert
             T6.part(0,5, T1).equals(new Texture(new Serializable[]{C1,T2})) &&
             T6.part(3,T0).equals(T3) &&
             T6.part(3,T6).equals(T3.add(T6)) &&
             T6.part(1,5, S1).equals(new Texture(new Serializable[]{C1,C1,C2,Charact.C,T2}));
            Texture<Object> T;
            // T4.part(0,2,T2) puts [C1,S1] in place of the two nulls and gives T2 twice. T is
            // assigned inside the expression and reused in the same check.
            assert
             T4.part(0,2,T2).equals(T2.mul(2)) &&
             T4.part(2,4, T=T4.intro(2)).equals(T.mul(2)) &&
             T4.part(0,T4.extent()).equals(T4) &&
             T4.part(0,0).isEmpty();
            // invalid bounds and null arguments must throw
            try{ T1.part(-1); assert(false); } catch(Exception ignore){}
            // from may reach extent() but not go past it, and from greater than to, as in (1,0),
            // must throw.
            try{ T1.part(T1.extent()+1); assert(false); } catch(Exception ignore){}
            try{ T1.part(-1,0); assert(false); } catch(Exception ignore){}
            try{ T1.part(0,-1); assert(false); } catch(Exception ignore){}
            try{ T1.part(1,0); assert(false); } catch(Exception ignore){}
            try{ T1.part(T1.extent()+1,T1.extent()+1); assert(false); } catch(Exception ignore){}
            try{ T1.part(0,(Texture) Unitest.Null()); assert(false); } catch(Exception ignore){}
            try{ T1.part(-1,T1); assert(false); } catch(Exception ignore){}
            try{ T1.part(T1.extent()+1,T1); assert(false); } catch(Exception ignore){}
            try{ T1.part(0,1,(Texture) Unitest.Null()); assert(false); } catch(Exception ignore){}
            try{ T1.part(-1,0,T1); assert(false); } catch(Exception ignore){}
            try{ T1.part(0,-1,T1); assert(false); } catch(Exception ignore){}
            try{ T1.part(1,0,T1); assert(false); } catch(Exception ignore){}
            try{ T1.part(T1.extent()+1,T1.extent()+1,T1); assert(false); } catch(Exception ignore){}
        }
        @SuppressWarnings({"unchecked","rawtypes"})
        static void Calculations_intro$extro()
        {
            // T8 is [1,2] repeated four times, and T is [2,3].
            Texture<Integer>
            T0 = Texture.empty(),
            T1 = new Texture<Integer>(1),
            T2 = new Texture<>(new Integer[]{1,2}),
            T3 = new Texture<>(new Integer[]{1,2,3}),
            T4 = T2.mul(2), T6 = T3.mul(2), T8 = T4.mul(2),
            T5 = new Texture<>(new Integer[]{null,1,1,null}),
            T = new Texture<>(new Integer[]{2,3});
            // intro(n) takes the first n elements and extro(n) the last n, so n = 0 yields empty
            // even on an empty texture.
            assert
             T0.intro(0).isEmpty() &&
             T0.extro(0).isEmpty() &&
             T1.intro(0).isEmpty() &&
             T1.extro(0).isEmpty();
            assert
             T3.intro(2).equals(T2) &&
             T3.extro(2).equals(T) &&
             T6.intro(3).equals(T3) &&
             T6.extro(3).equals(T3);
            // When n equals extent(), either call returns the whole texture.
            assert
             T8.intro(8).equals(T8) &&
             T8.extro(8).equals(T8) &&
             T8.intro(4).equals(T4) &&
             T8.extro(4).equals(T4);
            // T5 = [null,1,1,null] is symmetric, so its two-element prefix reversed equals its
            // two-element suffix.
            assert
             T5.intro(2).equals(T5.extro(2).reverse()) &&
             T5.intro(1).equals(T5.extro(1));
            // intro(n, X) replaces the first n elements with X and extro(n, X) the last n, so on
            // an empty texture with n = 0 both yield X.
            assert
             T0.intro(0, T0).isEmpty() && T0.extro(0,T1).equals(T1) &&
             T0.intro(0, T2).equals(T2) && T0.extro(0,T3).equals(T3);
            // T2.extro(1,T) drops the trailing 2 and appends [2,3], giving [1,2,3].
            assert
             T1.intro(1, T3).equals(T3) && T1.extro(0,T).equals(T3) &&
                       T2.intro(2, T3).equals(T3) && T2.extro(1,T).equals(T3);
            // T8.intro(2,T4) drops the leading [1,2] and puts four elements in front, giving ten
            // elements, which is [1,2] five times; T8.extro(4,T2) keeps the first four and appends
            // [1,2].
            assert
             T6.intro(3, T0).equals(T3) && T6.extro(3,T6).equals(T3.mul(3)) &&
             T8.intro(2, T4).equals(T2.mul(5)) && T8.extro(4,T2).equals(T2.mul(3));
            // T5.intro(1,T1) gives [1,1,1,null], and extro(1,T1) on that gives four 1s.
            assert
             T5.intro(1, T1).extro(1, T1).equals(T1.mul(4)) &&
             T8.intro(4, T5).extro(4, T5).equals(T5.mul(2));
            assert
             T1.intro(1).equals(T1.extro(1)) &&
             T2.intro(2).equals(T2.extro(2)) &&
             T6.intro(3).equals(T6.extro(3)) &&
             T8.intro(4).equals(T8.extro(4));
            // With n = 0, prefixing T2 to T2 and appending it both give [1,2,1,2]; with n =
            // extent() both calls replace everything with the argument.
            assert
             T1.intro(1, T0).equals(T1.extro(1, T0)) &&
             T2.intro(0, T2).equals(T2.extro(0, T2)) &&
             T6.intro(3, T6).equals(T6.extro(3, T6)) &&
             T8.intro(8, T8).equals(T8.extro(8, T8));
            // n must lie in 0..extent(); a null replacement must throw.
            try{ T1.intro(-1); assert(false); } catch(Exception ignore){}
            try{ T1.intro(2); assert(false); } catch(Exception ignore){}
            try{ T1.intro(1, (Texture) Unitest.Null()); assert(false); } catch(Exception ignore){}
            try{ T1.extro(-1); assert(false); } catch(Exception ignore){}
            try{ T1.extro(2); assert(false); } catch(Exception ignore){}
            try{ T1.extro(1, (Texture) Unitest.Null()); assert(false); } catch(Exception ignore){}
        }
        static void Calculations_reverse$rotate()
        {
            Charact
            C1 = new Charact(0x41),
            C2 = new Charact(0x44);
            Script
            S1 = new Script("ABC"),
            S2 = new Script("DEF");
            Texture<Object>
            T0 = Texture.empty(),
            T1 = new Texture<>(C1),
            T2 = new Texture<>(C1,S1),
            T3 = new Texture<>(C1,S1, T1),
            T4 = new Texture<>(null,C1, C1,null),
            T6 = new Texture<>(C1,S1, T1, C2,S2, T2);
            assert
             T0.reverse().equals(T0) &&
             T1.reverse().equals(T1) &&
             T2.reverse().equals(new Texture(new Serializable[]{S1,C1})) &&
             T3.reverse().equals(new Texture(new Serializable[]{T1,S1,C1})) &&
             T6.reverse().equals(new Texture(new Serializable[]{T2,S2,C2, T1,S1,C1}));
            // T4 = [null,C1,C1,null] reads the same both ways, and reversing its prefix must give
            // its suffix.
            assert
             T4.reverse().equals(T4) &&
             T4.intro(2).reverse().equals(T4.extro(2));
            assert
             T1.isReverse(T1.reverse()) &&
             T2.isReverse(T2.reverse()) &&
             T4.isReverse(T4.reverse()) &&
             T6.isReverse(T6.reverse());
            // A single element stays unchanged under a shift of -1, 0 or 1.
            assert
             T0.rotate(0).equals(T0) &&
             T1.rotate(0).equals(T1) &&
             T1.rotate(1).equals(T1) &&
             T1.rotate(-1).equals(T1);
            assert
             T2.rotate(0).equals(T2) &&
             T2.rotate(1).equals(new Texture(new Serializable[]{S1,C1})) &&
             T2.rotate(-1).equals(new Texture(new Serializable[]{S1,C1})) &&
             T2.rotate(2).equals(T2);
            // A positive k moves the last k elements to the front and a negative k moves the first
            // |k| to the end: T3.rotate(1) gives [T1,C1,S1], and -2 gives the same on length 3
            // because -2 and 1 differ by 3.
            assert
             T3.rotate(1).equals(new Texture(new Serializable[]{T1,C1,S1})) &&
             T3.rotate(-2).equals(new Texture(new Serializable[]{T1,C1,S1})) &&
             T3.rotate(2).equals(new Texture(new Serializable[]{S1,T1,C1})) &&
             T3.rotate(-3).equals(T3);
            // For a shift of half the length, both directions give the same result.
            assert
             T6.rotate(3).equals(new Texture(new Serializable[]{C2,S2,T2, C1,S1,T1})) &&
             T6.rotate(-3).equals(new Texture(new Serializable[]{C2,S2,T2, C1,S1,T1}));
            assert
             T4.rotate(1).equals(new Texture(new Charact[]{null,null,C1,C1})) &&
             T4.rotate(-1).equals(new Texture(new Charact[]{C1,C1,null,null}));
            // isRotated(other, k) must hold when other is this texture rotated by k.
            assert
             T2.isRotated(T2.rotate(1), 1) &&
             T3.isRotated(T3.rotate(-1), -1) &&
             T4.isRotated(T4.rotate(2), 2) &&
             T6.isRotated(T6.rotate(-2), -2);
            // |k| may equal extent(), as in T2.rotate(2) and T3.rotate(-3), but T1.rotate(2)
            // exceeds it and must throw.
            try { T1.rotate(2); assert(false); } catch(Exception ignore) {}
        }
    }
}
