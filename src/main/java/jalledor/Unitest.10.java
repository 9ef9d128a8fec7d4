/*
 * Checks Libretto's list and set transforms against hand-computed results: swapping by index or
 * range, combining two lists pairwise, and folding sets and lists with a two-argument function.
 * Every check is a Java assert, so nothing runs unless assertions are enabled, not even the
 * Libretto calls inside the asserts. Failure cases use try { call; assert false; } catch
 * (Exception). An AssertionError is not an Exception, so it escapes the catch and fails the test
 * when the call returns normally. A few accumulators are shared between checks, so the order of
 * those asserts matters.
 */
package jalledor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;

/**
 * The result of Null() is always cast to the expected parameter type, which selects the intended
 * Libretto overload.
 */
class Unitest
{
    // проверка операций преобразования объектов
    private static class TestLibretto
    {
    //----------- swap  --------------------------------------------------------------------------------
        // замена элементов в списке 
        static void Calculations_swap()
        { List<Integer> L0 = List.of()
        , L1 = List.of(1), L2 = List.of(1,2), L3 = List.of(1,2,3), L4 = List.of(1,2,3,4), L5 = List.of(1,2,3,4,5), LL = List.of(2,1);
        // обычный обмен
        assert Libretto.swap(L2, 0,1).equals(LL) && Libretto.swap(L2, 1,0).equals(LL);
        // Swapping indexes 0 and 2 of [1,2,3] exchanges only the ends, giving [3,2,1]. Swapping 1
        // and 2 gives [1,3,2].
        assert Libretto.swap(L3, 0,2).equals(List.of(3,2,1)) && Libretto.swap(L3, 1,2).equals(List.of(1,3,2));
        // Swapping ends 0 and 3 of [1,2,3,4] gives [4,2,3,1], so the inner elements keep their
        // places.
        assert Libretto.swap(L4, 1,2).equals(List.of(1,3,2,4)) && Libretto.swap(L4, 0,3).equals(List.of(4,2,3,1));
        assert Libretto.swap(L5, 1,3).equals(List.of(1,4,3,2,5)) && Libretto.swap(L5, 0,1).equals(List.of(2,1,3,4,5));
        // проверка экспетов для укоротенного вызова 
        try { Libretto.swap((List) Null(),-1,0); assert false; } catch (Exception err) {}
        // An empty list is expected to throw even for the pair (0,0).
        try { Libretto.swap(L0,0,0); assert false; } catch (Exception err) {}
        // A one-element list is expected to throw even when both indexes are in range and equal.
        try { Libretto.swap(L1,0,0); assert false; } catch (Exception err) {}
        // A negative index, or one equal to the size, is expected to throw in either argument
        // position.
        try { Libretto.swap(L1,-1,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,1,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,-1); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,1); assert false; } catch (Exception err) {}
        // обмен диапазонов
        assert Libretto.swap(L0,0,0,0,0).isEmpty() && Libretto.swap(L1,0,0,0,0).equals(L1) 
            && Libretto.swap(L1,0,0,1,1).equals(L1) && Libretto.swap(L1,1,1,0,0).equals(L1)
            && Libretto.swap(L2,0,0,2,2).equals(L2) && Libretto.swap(L2,2,2,0,0).equals(L2)
            && Libretto.swap(L2,0,1,1,2).equals(LL) && Libretto.swap(L2,1,2,0,1).equals(LL)
            && Libretto.swap(L3,0,1,1,3).equals(List.of(2,3,1)) && Libretto.swap(L3,0,2,2,3).equals(List.of(3,1,2))
            && Libretto.swap(L3,0,1,2,3).equals(List.of(3,2,1)) && Libretto.swap(L3,0,0,2,2).equals(L3)
            && Libretto.swap(L4,0,2,2,4).equals(List.of(3,4,1,2)) && Libretto.swap(L4,3,4,0,2).equals(List.of(4,3,1,2))
            && Libretto.swap(L4,0,1,3,4).equals(List.of(4,2,3,1)) && Libretto.swap(L4,1,3,3,4).equals(List.of(1,4,2,3));
        // The range form swaps the half-open ranges [a,b) and [c,d). For example, [1,2,3,4,5] with
        // (0,2,3,5) swaps [1,2] and [4,5] around the untouched 3, giving [4,5,3,1,2]. Ranges may
        // differ in length: (1,2,2,5) gives [1,3,4,5,2].
        assert Libretto.swap(L5,0,5,5,5).equals(L5) && Libretto.swap(L5,0,2,3,5).equals(List.of(4,5,3,1,2)) 
            && Libretto.swap(L5,1,3,3,4).equals(List.of(1,4,2,3,5)) && Libretto.swap(L5,1,2,2,5).equals(List.of(1,3,4,5,2));
        // проверка экспетов для расширенного вызова 
        try { Libretto.swap((List) Null(),0,0,0,0); assert false; } catch (Exception err) {}
        // A negative start, or an end beyond the size (2 for one element), is expected to throw
        // for either range.
        try { Libretto.swap(L1,-1,0,0,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,2,0,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,0,-1,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,0,0,2); assert false; } catch (Exception err) {}
        // A start greater than its end, such as (1,0), is expected to throw.
        try { Libretto.swap(L1,1,0,0,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,0,1,0); assert false; } catch (Exception err) {}
        // The ranges [0,3) and [2,5) overlap at index 2, and an exception is expected.
        try { Libretto.swap(L5,0,3,2,5); assert false; } catch (Exception err) {}
    }

    //  объединение списков 
    static void Calculations_combine()
    { List<Integer> L0 = List.of(), L1 = List.of(1), L2 = List.of(2,3), L3 = Arrays.asList(3,4,null);
        // Treats null as 0, so null padding adds nothing to a sum.
        BinaryOperator<Integer> F1 = (X1,X2) -> (X1 != null? X1 : 0) + (X2 != null? X2 : 0);
        // Concatenates both values, printing null as an empty string. The result type therefore
        // differs from the element type.
        BiFunction<Integer,Integer, String> F2 = (X1,X2) -> String.valueOf((X1 != null? X1 : "")) + String.valueOf((X2 != null? X2 : ""));
        // по минимуму
        assert Libretto.combine(L0, L0, F1).isEmpty();
        // With a pad value, the missing positions of the shorter list are filled with it. Here
        // false pads after, so [] becomes [0], and 0+1 gives [1].
        assert Libretto.combine(L0, L1, F1, 0,false).equals(L1);
        assert Libretto.combine(L1, L0, F1, null,true).equals(L1);
        // Lists of equal size need no padding: 1+1 gives [2].
        assert Libretto.combine(L1, L1, F1).equals(List.of(2));
        // обычно с разным размером
        assert Libretto.combine(L1, L2, F1).equals(List.of(3,3));
        // The three-argument form pairs 1 with 2 and null with 3, giving [3,3]. With true, the pad
        // goes in front: [1] becomes [0,1], and against [2,3] the sums are 2 and 4.
        assert Libretto.combine(L1, L2, F1, 0,true).equals(List.of(2,4));
        // Padding [2,3] after with null gives [2,3,null]. Against [3,4,null] the sums are 5, 7 and
        // 0.
        assert Libretto.combine(L3, L2, F1, null,false).equals(List.of(5,7,0));
        // Padding in front gives [null,2,3], so the sums are 3, 6 and 3.
        assert Libretto.combine(L3, L2, F1, null,true).equals(List.of(3,6,3));
        // конвертация
        assert Libretto.combine(L0, L0, F2).equals(List.of());
        // The pad 0 prints as "0" and is joined with "1".
        assert Libretto.combine(L0, L1, F2, 0,false).equals(List.of("01"));
        assert Libretto.combine(L1, L0, F2, null,true).equals(List.of("1"));
        assert Libretto.combine(L1, L1, F2).equals(List.of("11"));
        // обычно с разным размером
        assert Libretto.combine(L1, L2, F2).equals(List.of("12","3"));
        // [1] padded in front becomes [null,1], so "2" meets "" and "3" meets "1".
        assert Libretto.combine(L2, L1, F2, null,true).equals(List.of("2","31"));
        assert Libretto.combine(L2, L3, F2, 0,false).equals(List.of("23","34","0"));
        // [2,3] padded in front with 0 becomes [0,2,3]. L3's trailing null prints as "", leaving
        // just "3".
        assert Libretto.combine(L3, L2, F2, 0,true).equals(List.of("30","42","3"));
        // проверка экспетов 
        try { Libretto.combine((List) Null(), L1, F1, null,false); assert false; } catch (Exception err) {}
        // Each list argument and the function is expected to throw when given the Null() result.
        try { Libretto.combine(L1, (List) Null(), F1, null,false); assert false; } catch (Exception err) {}
        try { Libretto.combine(L1, L1, (BinaryOperator) Null(), null,false); assert false; } catch (Exception err) {} 
    }

    // слияние элементов множества последовательной функцией
    static void Calculations_merge1()
    { Set<Integer> Z0 = Set.of(), Z1 = Set.of(1), Z2 = Set.of(1,2), Z3 = Set.of(1,2,3), Z4 = new  HashSet<>(Arrays.asList(null,1,2,3)), ZZ = new HashSet<>();
        // F1 unboxes its arguments, so it cannot take null; F2 maps null to 0. F3 and F4 fold with
        // bitwise AND and OR, so their results do not depend on iteration order: 1&2&3 is 0.
        BinaryOperator<Integer> F1 = Integer::sum, F2 = (Y,X) -> (Y == null? 0 : Y) + (X == null? 0 : X), 
            F3 = (Y,X) -> Y & X, F4 = (Y,X) -> Y | X;
        // F5 returns nothing, so the checks below expect the accumulator itself back.
        BiConsumer<Set<Integer>,Integer> F5 = Set::add;
        BiFunction<String,Integer,String> F6 = (S,X) -> S + X;
        // обычное слияние функцией F1
        assert Libretto.merge(Z1, F1) == 1 && Libretto.merge(Z3, F1) == 6;
        // обычное слияние функцией F3
        assert Libretto.merge(Z1, F3) == 1 && Libretto.merge(Z3, F3) == 0;
        // слияние с начальной заменой для Z0
        assert Libretto.merge(Z0, 0, F1) == 0;
        // слияние с начальным null функцией F2
        assert Libretto.merge(Z1, null, F2) == 1;
        // слияние с начальным значением функцией F4
        assert Libretto.merge(Z1, 7, F4)==7 && Libretto.merge(Z3, 0, F4)==3;
        // слияние в другое множество функцией F5
        assert Libretto.merge(Z0, ZZ, F5).isEmpty();
        // ZZ is shared and grows from {1} to {1,2} to {1,2,3}. Each check passes only because
        // every set contains the previous one.
        assert Libretto.merge(Z1, ZZ, F5).equals(Z1);
        assert Libretto.merge(Z2, ZZ, F5).equals(Z2);
        assert Libretto.merge(Z3, ZZ, F5).equals(Z3);
        // слияние в строку функцией F6
        assert ((String) Libretto.merge(Z0, "", F6)).isEmpty();
        assert ((String) Libretto.merge(Z1, "", F6)).equals("1");
        // Set.of has no fixed iteration order, so any permutation of the digits is accepted.
        assert Set.of("12","21").contains(Libretto.merge(Z2, "", F6));
        assert Set.of("123","132", "213","231","312","321").contains(Libretto.merge(Z3, "", F6));
        // с частичным null
        assert Libretto.merge(Z4, F2).equals(6);
        // A null initial value is accepted; F2 counts it, and the null element, as 0, giving 6.
        assert Libretto.merge(Z4,null,F2).equals(6);
        assert Libretto.merge(Z4,new HashSet(),F5).equals(Z4);
        // Unlike the Set.of checks, this one expects a single exact order: null, then 1, 2, 3, as
        // this HashSet iterates.
        assert ((String)Libretto.merge(Z4,"",F6)).equals("null123");
        // изменение множества во время слияния
        ZZ = new HashSet<>(Z3);
        // FF adds 0 to the set being merged, which is also the accumulator. Since ZZ starts as
        // {1,2,3}, the set changes during traversal, and an exception is expected.
        BiFunction<Set<Integer>,Integer,Set<Integer>> FF = (Z,X) -> { Z.add(0); return Z; };
        try { Libretto.merge(ZZ, ZZ, FF).equals(Z0); assert false; } catch (Exception err) {}
        // проверка экспетов для стандартного вызова
        try { Libretto.merge(Z0, F1); assert false; } catch (Exception err) {}
        // Without an initial value an empty set has no result, so Z0 above is expected to throw.
        try { Libretto.merge((Set) Null(), F1); assert false; } catch (Exception err) {}
        try { Libretto.merge(Z1, (BinaryOperator) Null()); assert false; } catch (Exception err) {}
        // проверка экспетов для начального вызова
        try { Libretto.merge((Set) Null(),0, F1); assert false; } catch (Exception err) {}
        try { Libretto.merge(Z1,0, (BinaryOperator) Null()); assert false; } catch (Exception err) {}
        // проверка экспетов для вызова с множеством
        try { Libretto.merge((Set) Null(), ZZ, F5); assert false; } catch (Exception err) {}
        try { Libretto.merge(Z1, ZZ, (BiConsumer) Null()); assert false; } catch (Exception err) {}
        // проверка экспетов для вызова со строкой
        try { Libretto.merge((Set) Null(), "", F6); assert false; } catch (Exception err) {}
        try { Libretto.merge(Z1, "", (BiFunction) Null()); assert false; } catch (Exception err) {}
    }

    // слияние элементов списка последовательной функцией в прямом и обратном порядке
    static void Calculations_merge2()
    { List<Integer> L0 = List.of(), L1 = List.of(1), L2 = Arrays.asList(0,null), L3 = List.of(1,2,3)
            , L4 = Arrays.asList(null,1,2,null), LL = new ArrayList<>();
        // These sets mirror L0, L1 and L3, so the set overloads can be compared with the list
        // ones.
        Set<Integer> Z0 = Set.of(), Z1 = Set.of(1), Z3 = Set.of(1,2,3);
        // F2 and F3 are order-sensitive, so they show the fold direction: false starts from the
        // first element, true from the last.
        BinaryOperator<Integer> F1 = Integer::sum,  F2 = (Y,X) -> Y - X, F3 = (Y,X) -> 10*Y + X;
        BinaryOperator<Integer> F4 = (Y,X) -> (Y == null? 0 : Y) + (X == null? 0 : X);
        BiConsumer<StringBuilder,Object> F5 = StringBuilder::append;
        BiConsumer<List<Integer>,Integer> F6 = List::add;
        // F8 puts the element twice before the running string, so it builds the text right to
        // left.
        BiFunction<String,Object,String> F7 = (S,O) -> S + O, F8 = (S,O) -> "" + O + O + S;
        // SB is shared by the four builder checks, so each expected string includes the earlier
        // output.
        StringBuilder SB = new StringBuilder();
        // обычное слияние функцией
        assert Libretto.merge(L1, F1,false) == 1 && Libretto.merge(L1, F1,true) == 1;
        assert Libretto.merge(L1, F2,false) == 1 && Libretto.merge(L1, F2,true) == 1;
        assert Libretto.merge(L3, F1,false) == 6 && Libretto.merge(L3, F1,true) == 6;
        // Forward gives (1-2)-3 = -4; reverse gives (3-2)-1 = 0.
        assert Libretto.merge(L3, F2,false) == -4 && Libretto.merge(L3, F2,true)==0;
        // слияние с начальным значением
        assert Libretto.merge(L0, 0, F1,false) == 0 && Libretto.merge(L0, 0, F1,true) == 0;
        // With initial value 0, the single element is subtracted: 0-1 = -1 in either direction.
        assert Libretto.merge(L1, 0, F2,false) == -1 && Libretto.merge(L1, 0, F2,true) == -1;
        assert Libretto.merge(L3, 0, F1,false) == 6 && Libretto.merge(L3, 0, F1,true) == 6;
        // Forward gives ((0*10+1)*10+2)*10+3 = 123; reverse reads 3, 2, 1 and gives 321.
        assert Libretto.merge(L3, 0, F3,false) == 123 && Libretto.merge(L3, 0, F3,true) == 321;
        // слияние в StringBuilder функцией
        assert ((StringBuilder) Libretto.merge(L0, SB, F5,false)).isEmpty();
        assert ((StringBuilder) Libretto.merge(L1, SB, F5,true)).toString().equals("1");
        // After the earlier "1", L2 forward appends "0" and then "null".
        assert ((StringBuilder) Libretto.merge(L2, SB, F5,false)).toString().equals("10null");
        // Reverse appends 3, 2, 1 to the shared builder.
        assert ((StringBuilder) Libretto.merge(L3, SB, F5,true)).toString().equals("10null321");
        // слияние в список функцией F6
        assert Libretto.merge(L0, LL, F6, false).isEmpty(); 
        assert Libretto.merge(L1, LL, F6, true).equals(L1);
        assert Libretto.merge(L2, LL, F6, false).equals(Arrays.asList(1,0,null));
        // LL accumulates the same way: [1], then [1,0,null], then 3, 2, 1 in reverse.
        assert Libretto.merge(L3, LL, F6, true).equals(Arrays.<Integer>asList(1,0,null,3,2,1));
        // слияние в строку функцией F7
        assert ((String) Libretto.merge(L0, "", F7, false)).isEmpty();
        assert ((String) Libretto.merge(L0, "", F7, true)).isEmpty();
        assert ((String) Libretto.merge(L1, "", F7, false)).equals("1");
        assert ((String) Libretto.merge(L1, "", F7, true)).equals("1");
        assert ((String) Libretto.merge(L2, "", F7, false)).equals("0null");
        // In reverse, null comes first: "" becomes "nullnull", then "00nullnull".
        assert ((String) Libretto.merge(L2, "", F8, true)).equals("00nullnull");
        assert ((String) Libretto.merge(L3, "", F7, true)).equals("321");
        // Forward builds "11", then "22"+"11", then "33"+"2211".
        assert ((String) Libretto.merge(L3, "", F8, false)).equals("332211");
        // обычное слияние функцией на множестве
        assert Libretto.merge(Z1, F1).equals(Libretto.merge(L1, F1,false));
        assert Libretto.merge(Z0, 0, F1).equals(Libretto.merge(L0, 0, F1,false));
        assert Libretto.merge(Z3, 0, F1).equals(Libretto.merge(L3, 0, F1,false));
        // A one-element set and a one-element list must fold to the same string.
        assert ((String) Libretto.merge(Z1, "", F7)).equals(Libretto.merge(L1, "", F7,false));
        // с частичным null
        assert Libretto.merge(L4,F4,false).equals(3);
        // F4 treats the null initial value and both null elements as 0, so null, 1, 2, null sums
        // to 3.
        assert Libretto.merge(L4,null,F4,true).equals(3);
        assert ((StringBuilder) Libretto.merge(L4,new StringBuilder(),F5,false)).toString().equals("null12null");
        // The reverse string fold reads null, 2, 1, null.
        assert ((String) Libretto.merge(L4,"",F7,true)).equals("null21null");
        // изменение списка во время слияния
        LL = new ArrayList<>(L3);
        // FF removes the head of the list being merged on each step, so the list shrinks during
        // traversal, and an exception is expected.
        BiFunction<List<Integer>,Integer,List<Integer>> FF = (L,X) -> { L.remove(0); return L; };
        try { Libretto.merge(LL, LL, FF, false).equals(L0); assert false; } catch (Exception err) {} 
        // проверка экспетов для стандартного вызова
        try { Libretto.merge(L0, F1, false); assert false; } catch (Exception err) {}
        try { Libretto.merge((List) Null(), F1, false); assert false; } catch (Exception err) {}
        try { Libretto.merge(L1, (BinaryOperator) Null(), false); assert false; } catch (Exception err) {}
        // проверка экспетов для начального вызова
        try { Libretto.merge((List) Null(),0, F1, false); assert false; } catch (Exception err) {}
        try { Libretto.merge(L1,0, (BinaryOperator) Null(), false); assert false; } catch (Exception err) {}
        // проверка экспетов для вызова с накопителем
        try { Libretto.merge((List) Null(), SB, F5, false); assert false; } catch (Exception err) {}
        // These pass 0 as the initial value together with the cast Null() result, which selects
        // the consumer and string overloads.
        try { Libretto.merge(L1,0, (BiConsumer) Null(), false); assert false; } catch (Exception err) {}
        // проверка экспетов для вызова со строкой
        try { Libretto.merge((List) Null(), "", F7, false); assert false; } catch (Exception err) {}
        try { Libretto.merge(L1,0, (BiFunction) Null(), false); assert false; } catch (Exception err) {}
    }
    }

}
