/*
 * Exercises Libretto's static list statistics with assertions: run compaction, sliding n-grams,
 * frequency tallies, and charts that group items by how often they occur. Each method builds small
 * fixed lists, compares each result against a literal expectation, and then checks that invalid
 * arguments raise an exception. The checks take effect only when assertions are enabled. The
 * methods share no state, so they can run in any order.
 */
package jalledor;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.function.Function;
import java.util.function.Predicate;

class Unitest {
   
   
   /**
    * Groups the Libretto checks as static methods so they can be called one by one without
    * creating an instance.
    */
   private static class TestLibretto
   {
      /**
       * In these expectations, compact collapses runs of consecutive equal items. With three ints,
       * a run whose length lies between the first two (inclusive) is cut to the length given by
       * the third, and other runs are left as they are.
       */
      static void Calculations_compact()
      {
         // L3 uses Arrays.asList because List.of rejects null elements. L9 holds runs of lengths
         // 2, 1, 3, 1, 2.
         final List<Integer> L0 = List.of(), L1 = List.of(1), L2 = List.of(1, 1), L3 = Arrays.asList(1, null, null), L4 = List.of(1, 2, 3, 4), L5 = List.of(1, 1, 1, 1, 1), L6 = List.of(1, 2, 2, 3, 3, 3), L9
         = List.of(1, 1, 2, 1, 1, 1, 2, 1, 1);
         // P1 uses Objects.equals, so it tests null without throwing. P0 accepts only null and P2
         // accepts every item.
         final Predicate<Integer> P0 = Objects::isNull; final Predicate<Integer> P1 = (It) -> Objects.equals(It, 1); final Predicate<Integer> P2 = (It) -> true;
         
         // Defaults:
         assert Libretto.compact(L0).isEmpty()
         && Libretto.compact(L1).equals(L1)
         && Libretto.compact(L2).equals(L1)
         && Libretto.compact(L3).equals(Arrays.asList(1, null));
         // Without bounds, every run of L9 becomes one item, so runs 11, 2, 111, 2, 11 give [1, 2,
         // 1, 2, 1].
         assert Libretto.compact(L4).equals(L4)
         && Libretto.compact(L5).equals(L1)
         && Libretto.compact(L6).equals(List.of(1, 2, 3))
         && Libretto.compact(L9).equals(List.of(1, 2, 1, 2, 1));
         
         // With bounds 1..1, only single-item runs qualify, and cutting them to one item changes
         // nothing, so each list comes back equal.
         assert Libretto.compact(L0, 1, 1, 1).isEmpty()
         && Libretto.compact(L1, 1, 1, 1).equals(L1)
         && Libretto.compact(L2, 1, 1, 1).equals(L2)
         && Libretto.compact(L3, 1, 1, 1).equals(L3);
         
         assert Libretto.compact(L0, 1, 2, 1).isEmpty()
         && Libretto.compact(L1, 1, 2, 1).equals(L1)
         && Libretto.compact(L2, 2, 2, 2).equals(L2)
         && Libretto.compact(L3, 2, 2, 2).equals(L3);
         assert Libretto.compact(L1, 2, 3, 2).equals(L1)
         && Libretto.compact(L2, 2, 3, 1).equals(L1)
         && Libretto.compact(L3, 3, 3, 2).equals(L3)
         && Libretto.compact(L4, 1, 3, 1).equals(L4);
         // For L6 with bounds 2..3 and target 2, the run of two 2s stays and the run of three 3s
         // is cut to two, giving [1, 2, 2, 3, 3].
         assert Libretto.compact(L5, 2, 3, 2).equals(L5)
         && Libretto.compact(L5, 3, 5, 2).equals(L2)
         && Libretto.compact(L6, 2, 3, 2).equals(List.of(1, 2, 2, 3, 3))
         && Libretto.compact(L9, 2, 2, 1).equals(List.of(1, 2, 1, 1, 1, 2, 1));
         
         // A target of 0 deletes qualifying runs. The two-null run of L3 falls in 2..2 and
         // vanishes, leaving [1].
         assert Libretto.compact(L1, 1, 2, 0).isEmpty()
         && Libretto.compact(L2, 1, 2, 0).isEmpty()
         && Libretto.compact(L3, 2, 2, 0).equals(L1)
         && Libretto.compact(L6, 2, 3, 0).equals(L1);
         
         // Predicates:
         assert Libretto.compact(L0, P0).isEmpty()
         && Libretto.compact(L0, P1).isEmpty()
         && Libretto.compact(L1, P0).equals(L1)
         && Libretto.compact(L1, P1).equals(L1);
         // A predicate limits collapsing to runs whose items pass it. L2 holds no null, so P0
         // leaves it unchanged, while the null run of L3 shrinks to one.
         assert Libretto.compact(L2, P0).equals(L2)
         && Libretto.compact(L3, P0).equals(Arrays.asList(1, null))
         && Libretto.compact(L2, P1).equals(L1)
         && Libretto.compact(L3, P1).equals(L3);
         assert Libretto.compact(L4, P1).equals(L4)
         && Libretto.compact(L5, P1).equals(L1)
         && Libretto.compact(L6, P2).equals(List.of(1, 2, 3))
         && Libretto.compact(L9, P1).equals(List.of(1, 2, 1, 2, 1));
         
         // L1 with P1, bounds 1..1 and target 0 loses its single 1. Under P0 the same item fails
         // the predicate and survives.
         assert Libretto.compact(L0, P0, 1, 1, 0).isEmpty()
         && Libretto.compact(L0, P1, 1, 1, 0).isEmpty()
         && Libretto.compact(L1, P0, 1, 1, 0).equals(L1)
         && Libretto.compact(L1, P1, 1, 1, 0).isEmpty();
         assert Libretto.compact(L2, P1, 1, 2, 1).equals(L1)
         && Libretto.compact(L2, P1, 2, 2, 0).isEmpty()
         && Libretto.compact(L3, P2, 1, 2, 0).isEmpty()
         && Libretto.compact(L4, P2, 1, 2, 0).isEmpty();
         // The run of five 1s lies outside 6..6 and is kept whole. Under 5..5 with target 2 it
         // becomes [1, 1].
         assert Libretto.compact(L5, P1, 6, 6, 1).equals(L5)
         && Libretto.compact(L5, P1, 5, 5, 2).equals(L2)
         && Libretto.compact(L6, P2, 3, 3, 0).equals(List.of(1, 2, 2))
         && Libretto.compact(L9, P1, 2, 3, 1).equals(List.of(1, 2, 1, 2, 1));
         
         // Negative tests:
         try {Libretto.compact((List) Null());            assert false;} catch (Exception E) {}
         // Each negative check calls assert false after the call. That throws AssertionError, an
         // Error rather than an Exception, so it escapes the catch and the check fails if no
         // exception is raised. The rejected calls are: minimum 0, negative target, minimum above
         // maximum, and target above maximum.
         try {Libretto.compact(L1, 0, 1, 1);              assert false;} catch (Exception E) {}
         try {Libretto.compact(L1, 1, 1, -1);             assert false;} catch (Exception E) {}
         try {Libretto.compact(L1, 2, 1, 1);              assert false;} catch (Exception E) {}
         try {Libretto.compact(L1, 1, 1, 2);              assert false;} catch (Exception E) {}
         try {Libretto.compact(L1, (Predicate) Null());   assert false;} catch (Exception E) {}
      }
      
      
      
      /**
       * In these expectations, grammy yields every window of n consecutive items in order, or maps
       * each window through a function.
       */
      static void Calculations_grammy()
      {
         final List<Number> L0 = List.of(); final List<Double> L4 = Arrays.asList(null, 1., 2., 3.); final List<Integer> L6 = List.of(1, 2, 2, 3, 3, 3);
         // F1 turns each window into its toString text, for example [1, 2, 2, 3].
         final Function<List<? extends Integer>, String> F1 = Object::toString;
         
         // Normal tests:
         assert Libretto.grammy(L0, 1).equals(List.of())
         && Libretto.grammy(List.of(1), 1).equals(List.of(List.of(1)))
         && Libretto.grammy(List.of(1), 2).equals(List.of())
         && Libretto.grammy(List.of(1, 2), 2).equals(List.of(List.of(1, 2)));
         // A list of size s gives s - n + 1 windows: L6 with n = 3 gives 4. A list shorter than n
         // gives none, as with List.of(1) and n = 2.
         assert Libretto.grammy(L6, 3).equals(List.of(List.of(1, 2, 2), List.of(2, 2, 3),
                                                      List.of(2, 3, 3), List.of(3, 3, 3)))
         && Libretto.grammy(L6, 6).equals(List.of(L6))
         && Libretto.grammy(L4, 2).equals(List.of(Arrays.asList(null, 1.), List.of(1., 2.), List.of(2., 3.)))
         && Libretto.grammy(L4, 4).equals(List.of(Arrays.asList(null, 1., 2., 3.)));
         
         // Grammy functions:
         assert Libretto.grammy(List.of(), 1, F1).equals(List.of())
         && Libretto.grammy(List.of(1, 2), 2, (L) -> L.get(0) + L.get(1)).equals(List.of(3))
         && Libretto.grammy(L6, 4, F1).equals(List.of("[1, 2, 2, 3]", "[2, 2, 3, 3]", "[2, 3, 3, 3]"))
         && Libretto.grammy(L4, 3, Object::toString).equals(List.of("[null, 1.0, 2.0]", "[1.0, 2.0, 3.0]"));
         
         // Negative tests:
         try {Libretto.grammy((List) Null(), 1);          assert false;} catch (Exception E) {}
         // A window size of 0 must be rejected.
         try {Libretto.grammy(L6, 0);                     assert false;} catch (Exception E) {}
         try {Libretto.grammy(L6, 1, (Function) Null());  assert false;} catch (Exception E) {}
      }
      
      
      
      /**
       * In these expectations, tally counts occurrences of each item, or of each mapped value, or
       * of each n-gram, and null is allowed as a key.
       */
      static void Calculations_tally()
      {
         final List<Number> L0 = List.of(), L1 = List.of(0L); final List<Double> L4 = Arrays.asList(null, 1., 2., 3.); final List<Integer> L6 = List.of(1, 2, 2, 3, 3, 3);
         // Maps a number to its parity bit and null to -1. For L4 that gives null to -1, 1 to 1, 2
         // to 0 and 3 to 1, hence {1=2, 0=1, -1=1}.
         final Function<Number, Integer> F1 = (N) -> N != null ? N.intValue() & 1 : -1;
         // Building a LinkedHashSet from each window makes windows with the same members equal
         // keys, so [2, 2] and [2] count together.
         final Function<Collection<? extends Number>, HashSet<Number>> F2 = LinkedHashSet::new;
         
         // By default:
         assert Libretto.tally(L0).isEmpty()
         && Libretto.tally(L0, Function.identity()).isEmpty()
         && Libretto.tally(L0, 1).isEmpty()
         && Libretto.tally(L0, 1, F2).isEmpty();
         
         Map<Number, Integer> M1 = Libretto.tally(L6), M2 = Libretto.tally(L4);
         // Map.of forbids null keys, so the L4 result is checked through a HashSet of keys and a
         // count of values equal to 1.
         assert M1.equals(Map.of(1, 1, 2, 2, 3, 3)) &&
                M2.keySet().equals(new HashSet<>(Arrays.asList(null, 1., 2., 3.))) && Collections.frequency(M2.values(), 1) == 4;
         
         // Function mapper:
         M1 = Libretto.tally(L6, F1); M2 = Libretto.tally(L4, F1);
         assert M1.equals(Map.of(1, 4, 0, 2)) && M2.equals(Map.of(1, 2, 0, 1, -1, 1));
         
         // Negative tests:
         try {Libretto.tally((List) Null());             assert false;} catch (Exception E) {}
         try {Libretto.tally(L0, (Function) Null());     assert false;} catch (Exception E) {}
         
         
         
         // By default:
         Map<? extends Collection<Number>, Integer> M3 = Libretto.tally(L6, 2), M4 = Libretto.tally(L4, 3);
         // The 2-grams of L6 are [1,2], [2,2], [2,3], [3,3], [3,3], so only [3,3] reaches 2.
         assert M3.equals(Map.of(List.of(1, 2), 1, List.of(2, 2), 1, List.of(2, 3), 1, List.of(3, 3), 2)) &&
                M4.keySet().equals(Set.of(Arrays.asList(null, 1., 2.), List.of(1., 2., 3.))) && Collections.frequency(M4.values(), 1) == 2;
         
         // HashSet collector:
         M3 = Libretto.tally(L6, 2, F2); M4 = Libretto.tally(L4, 3, F2);
         assert M3.equals(Map.of(Set.of(1, 2), 1, Set.of(2), 1, Set.of(3, 2), 1, Set.of(3), 2)) &&
                M4.keySet().equals(Set.of(new HashSet(Arrays.asList(null, 1., 2.)), Set.of(1., 2., 3.))) && Collections.frequency(M4.values(), 1) == 2;
         
         // Constant collectors:
         M3 = Libretto.tally(L6, 6, (Li) -> null); M4 = Libretto.tally(L4, 1, (Li) -> Collections.singletonList(null));
         // A collector that returns the same key for every window puts all counts under one key:
         // L4 has four 1-grams, so the single key counts 4.
         assert M3.equals(Collections.singletonMap(null, 1)) && M4.equals(Collections.singletonMap(Collections.singletonList(null), 4));
         
         // Negative tests:
         try {Libretto.tally((List) Null(), 1);          assert false;} catch (Exception E) {}
         try {Libretto.tally(L6, 0);                     assert false;} catch (Exception E) {}
         try {Libretto.tally(L6, 1, (Function) Null());  assert false;} catch (Exception E) {}
         
         // List.copyOf keeps iteration order, so these checks require tally(L) and tally(L, 1) to
         // produce their counts in the same sequence, not just the same multiset.
         assert List.copyOf(Libretto.tally(L0).values()).equals(List.copyOf(Libretto.tally(L0, 1).values())) &&
                List.copyOf(Libretto.tally(L1).values()).equals(List.copyOf(Libretto.tally(L1, 1).values())) &&
                List.copyOf(Libretto.tally(L4).values()).equals(List.copyOf(Libretto.tally(L4, 1).values())) &&
                List.copyOf(Libretto.tally(L6).values()).equals(List.copyOf(Libretto.tally(L6, 1).values()));
      }
      
      
      
      /**
       * In these expectations, chart maps each count to the items or n-grams seen that many times.
       * The boolean sets the key order: true puts the largest count first.
       */
      static void Calculations_chart()
      {
         final List<Character> L0 = List.of(), L1 = List.of('A', 'B', 'B', 'C', 'C', 'C'); final List<Character> L2 = Arrays.asList(null, '0', '0', null);
         final Function<List<? extends Character>, String> F1 = List::toString;
         
         // By default:
         assert Libretto.chart(L0, false).isEmpty()  &&
                Libretto.chart(L0, 1, false).isEmpty()  &&
                Libretto.chart(L0, 1, F1, false).isEmpty();
         
         SortedMap<Integer, List<Character>> M1 = Libretto.chart(L1, false), M2 = Libretto.chart(L1, true);
         // SortedMap equality follows Map.equals and ignores key order, so M1 and M2 are equal
         // even though their first keys are 1 and 3.
         assert M1.equals(Map.of(1, List.of('A'), 2, List.of('B'), 3, List.of('C'))) &&
                M1.equals(M2) && M1.firstKey() == 1 && M2.firstKey() == 3 && M1.get(M1.firstKey()).equals(List.of('A')) && M2.get(M2.firstKey()).equals(List.of('C'));
         
         M1 = Libretto.chart(L2, false); M2 = Libretto.chart(L2, true);
         // null and '0' each occur twice, so both share key 2 in order of first appearance.
         assert M1.equals(Map.of(2, Arrays.asList(null, '0'))) && M1.equals(M2);
         
         // N-grams:
         SortedMap<Integer, List<List<Character>>> M3 = Libretto.chart(L1, 2, false), M4 = Libretto.chart(L1, 2, true);
         // Of the 2-grams of L1, AB, BB and BC occur once and CC twice. With descending order, the
         // first key is 2.
         assert M3.equals(Map.of(1, List.of(List.of('A', 'B'), List.of('B', 'B'), List.of('B', 'C')), 2, List.of(List.of('C', 'C')))) &&
                M3.equals(M4) && M3.firstKey() == 1 && M4.firstKey() == 2;
         
         M3 = Libretto.chart(L2, 2, false); M4 = Libretto.chart(L2, 2, true);
         assert M3.equals(Map.of(1, List.of(Arrays.asList(null, '0'), List.of('0', '0'), Arrays.asList('0', null)))) && M3.equals(M4);
         
         // Grammy functions:
         SortedMap<Integer, List<String>> M5 = Libretto.chart(L1, 2, F1, false), M6 = Libretto.chart(L1, 2, F1, true);
         assert M5.equals(Map.of(1, List.of("[A, B]", "[B, B]", "[B, C]"), 2, List.of("[C, C]"))) &&
                M5.equals(M6) && M5.firstKey() == 1 && M6.firstKey() == 2;
         
         M5 = Libretto.chart(L2, 2, F1, false); M6 = Libretto.chart(L2, 2, F1, true);
         assert M5.equals(Map.of(1, List.of("[null, 0]", "[0, 0]", "[0, null]"))) && M5.equals(M6);
         
         // Negative tests:
         try {Libretto.chart((List) Null(), false);                assert false;} catch (Exception E) {}
         try {Libretto.chart((List) Null(), 1, false);             assert false;} catch (Exception E) {}
         // An n-gram size of 0 and a null mapping function must both be rejected, as in grammy and
         // tally.
         try {Libretto.chart(L1, 0, false);                        assert false;} catch (Exception E) {}
         try {Libretto.chart(L1, 1, (Function) Null(), false);     assert false;} catch (Exception E) {}
      }
   }
   
}
