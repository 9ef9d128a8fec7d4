/*
 * Runs self-checks of Mathx, Tuple, Legacy and Multiset as Java assert statements, grouped in
 * nested classes that the public test() calls in a fixed order. The static initializer prints the
 * result of test(), so initialising Unitest runs the checks. The asserts only execute with
 * assertions enabled; without them, test() returns its success text having checked nothing.
 */
package talmetec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

class Unitest {

    static {
        // An AssertionError escaping this initializer leaves the class uninitialised, so later
        // uses throw NoClassDefFoundError instead of rerunning the checks.
        System.out.print(test() + " ");
    }

    private static class TestMathx {

        static void arithmetic() {
            // gcd must come out positive for a negative argument, since -12 and 18 share 6.
            assert Mathx.gcd(12, 18) == 6 && Mathx.gcd(-12, 18) == 6;
            assert Mathx.lcm(4, 6) == 12;
            assert Mathx.factorial(0) == 1 && Mathx.factorial(5) == 120;
            assert Mathx.signum(-7) == -1 && Mathx.signum(0) == 0 && Mathx.signum(7) == 1;
        }

        static void statistics() {
            // sum 40 over 8 values; squared deviations 9+1+1+1+0+0+4+16 = 32 over 8
            List<Integer> Numbs = List.of(2, 4, 4, 4, 5, 5, 7, 9);
            assert Mathx.mean(Numbs) == 5.0;
            // With eight values the median averages the two middle ones of the sorted list, 4 and
            // 5, giving 4.5.
            assert Mathx.median(Numbs) == 4.5;
            assert Mathx.variance(Numbs) == 4.0;
        }

        static void metrics() {
            List<Character> L1 = Arrays.asList('k', 'i', 't', 't', 'e', 'n');
            List<Character> L2 = Arrays.asList('s', 'i', 't', 't', 'i', 'n', 'g');
            // k to s, e to i, and g added
            assert Mathx.distance(L1, L2, Legacy.Distance.Levenshtein) == 3;
            // shared {2, 3} of the union {1, 2, 3, 4}, and of the smaller size 3
            assert Mathx.similarity(List.of(1, 2, 3), List.of(2, 3, 4), Legacy.Similitude.Jaccard) == 0.5;
            assert Mathx.similarity(List.of(1, 2, 3), List.of(2, 3, 4, 5), Legacy.Similitude.Overlap) == 2 / 3.0;
            // assert false throws AssertionError, an Error and not an Exception, so the catch does
            // not swallow it; the check fails only when similarity returns normally for a null
            // mode.
            try { Mathx.similarity(L1, L2, null); assert false; } catch (Exception Ignored) {}
        }

        static void test() {
            arithmetic();
            statistics();
            metrics();
        }
    }

    private static class TestTuple {

        static void values() {
            Tuple.Couple<String, Integer> C1 = Tuple.of("A", 1);
            // A Couple must equal a Map.Entry with the same key and value, and hash as key hash
            // XOR value hash.
            assert C1.equals(Map.entry("A", 1)) && !C1.equals(Tuple.of("A", 2));
            assert C1.hashCode() == ("A".hashCode() ^ 1) && C1.toString().equals("[A, 1]");
            assert Tuple.of(1, null, "C").equals(Tuple.of(1, null, "C")) && Tuple.of(1, null, "C").toString().equals("[1, null, C]");
            assert Tuple.of(1, 2, 3, 4).equals(Tuple.of(1, 2, 3, 4)) && !Tuple.of(1, 2, 3, 4).equals(Tuple.of(4, 3, 2, 1));
            assert Tuple.of(1, 2, 3, 4).toString().equals("[1, 2, 3, 4]");
        }

        static void test() {
            values();
        }
    }

    private static class TestLegacy {

        static void conversions() {
            // one result per code point: U+1D11E is two chars
            assert Legacy.convert("a\uD834\uDD1E", Integer::intValue).equals(List.of(0x61, 0x1D11E));
            // An empty collection yields just prefix and suffix; a null element becomes the text
            // null through Objects::toString.
            assert Legacy.convert(List.of(), Objects::toString, "[", ", ", "]").equals("[]");
            assert Legacy.convert(Arrays.asList(1, null), Objects::toString, "(", "|", ")").equals("(1|null)");
            // instList copies, so the 3 added to the source afterwards does not reach the copy.
            List<Integer> Lizt = new ArrayList<>(List.of(1, 2));
            List<Integer> Lyzt = Legacy.instList(Lizt);
            Lizt.add(3);
            assert Lyzt.equals(List.of(1, 2));
            assert Legacy.IsLegitCP.test(0x10FFFF) && !Legacy.IsLegitCP.test(0xD800) && !Legacy.IsLegitCP.test(-1);
        }

        static void metrics() {
            // Levenshtein depends on the order, Jaccard does not
            assert Legacy.Similitude.Levenshtein.isSequial() && !Legacy.Similitude.Jaccard.isSequial();
            // Both lists hold the same elements once each, so Jaccard gives 1.0, while Levenshtein
            // sees a distance of 2 and scores below 1.0.
            assert Mathx.similarity(List.of(1, 2), List.of(2, 1), Legacy.Similitude.Jaccard) == 1.0;
            assert Mathx.similarity(List.of(1, 2), List.of(2, 1), Legacy.Similitude.Levenshtein) < 1.0;
        }

        static void test() {
            conversions();
            metrics();
        }
    }

    private static class TestMultiset {

        static void algebra() {
            Multiset<String> MS1 = new Multiset<>(List.of("a", "a", "b"));
            Multiset<String> MS2 = new Multiset<>(Map.of("a", 1, "c", 2));
            assert MS1.cardi() == 3 && MS2.cardi() == 3;
            // Per element, intersect takes the minimum (a 1, b 0, c 0) and drops the zeros.
            assert Multiset.intersect(MS1, MS2).toMap().equals(Map.of("a", 1));
            assert Multiset.unite(MS1, MS2).toMap().equals(Map.of("a", 2, "b", 1, "c", 2));
            // differ gives a 1, b 1 and c -2, and the negative count is dropped.
            assert Multiset.differ(MS1, MS2).toMap().equals(Map.of("a", 1, "b", 1));
            assert Multiset.sum(MS1, MS2).toMap().equals(Map.of("a", 3, "b", 1, "c", 2));
            // {a, b} fits in MS1 count by count with cardinality 2 below 3, so proper inclusion
            // holds; MS2 fails on c, counted 2 against 0.
            assert Multiset.includes(MS1, new Multiset<>(List.of("a", "b")), true);
            assert Multiset.includes(MS1, MS1, false) && !Multiset.includes(MS1, MS1, true);
            assert !Multiset.includes(MS1, MS2, false);
        }

        static void test() {
            algebra();
        }
    }

    /**
     * The groups run in turn, so the first failing assert stops all later ones and the return is
     * never reached.
     */
    public static String test() {
        TestMathx.test();
        TestTuple.test();
        TestLegacy.test();
        TestMultiset.test();
        return "Tests TalmeTec successful!";
    }
}
