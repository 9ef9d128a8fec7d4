/*
 * Unit checks for Script's statistics and search methods: counting, extremes, modes, medians,
 * means, quantiles, diversity, spread, containment and index lookup. Each method builds small
 * scripts from literal strings and checks exact results with assert. The try blocks expect an
 * exception: with assertions enabled, the `assert false` after the call throws an AssertionError,
 * which `catch (Exception e)` does not catch, so a missing exception fails the check. With
 * assertions disabled, every check here does nothing.
 */
package jalledor;
import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.regex.Pattern;

import talmetec.Legacy;

class Unitest {
	
	/**
	 * Groups the Script checks as static methods; each one builds its own fixtures, so they share
	 * no state and can run in any order.
	 */
	private static class TestScript {
		
		static void Detections_count() {
			// The counts asserted on "122333" below (one, two, three) show that C1, C2 and C3 are
			// the characters 1, 2 and 3.
			Charact C1 = new Charact(1*49), C2 = new Charact(1*50), C3 = new Charact(1*51);
			Script S0 = Script.NIX, S1 = new Script("1"), S2 = new Script("22");
			Script S3 = new Script("333"), S4 = new Script("122333"), S5 = new Script("223331223331");
			String R1 = "12|23|33", R2 = "1|22|333";
			Pattern P1 = Pattern.compile(R1), P2 = Pattern.compile(R2);
			// A null Charact counts as zero occurrences instead of throwing, while a null Script,
			// String or Pattern argument is expected to throw.
			assert (S0.count(C1) == 0) && (S4.count(C1) == 1) && (S4.count(C2) == 2) && (S4.count(C3) == 3) && (S5.count((Charact)null) == 0);
			// An empty script contains itself once, and a texture whose single element is null is
			// never found, even in a non-empty script.
			assert (S0.count(S1) == 0) && (S0.count(S0) == 1) && (S4.count(S4) == 1) && (S4.count(new Texture<Charact>((Charact)null)) == 0);
			// An empty texture matches at every boundary, so a six-character script yields 6 + 1 =
			// 7.
			assert (S4.count(S1) == 1) && (S4.count(S2) == 1) && (S4.count(S3) == 1) && (S4.count(Texture.empty()) == 7);
			assert (S5.count(S1) == 2) && (S5.count(S2) == 2) && (S5.count(S3) == 2) && (S5.count(S3.toTexture()) == 2);
			// Counting with the Unitest.Null() argument cast to Script must throw, unlike the null
			// Charact case above.
			try { S4.count((Script)Unitest.Null()); assert false; } catch (Exception e) { }
			assert (S0.count(S1.$()) == 0) && (S0.count("") == 1) && (S3.count(S3.$()) == 1) && (S4.count("") == 7);
			// Strings act as regular expressions counted as non-overlapping matches from left to
			// right, like the compiled Pattern. For "122333" and "12|23|33", the matches are 12,
			// 23 and 33, giving 3. For "223331223331" and "1|22|333", the matches are 22, 333, 1
			// twice over, giving 6.
			assert (S4.count(R1) == 3) && (S5.count(R2) == 6) && (S4.count(P1) == 3) && (S5.count(P2) == 6);
			try { S4.count((String)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S4.count((Pattern)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_min$max$minmax() {
			Charact C1 = new Charact(1*65), C2 = new Charact(1*128512);
			// The three supplementary characters are surrogate pairs. The max is asserted to be
			// code 128512, the last pair, so Script compares whole code points rather than UTF-16
			// units.
			Script S0 = Script.NIX, S1 = new Script("ABC\ud800\udf00\ud834\udd1e\ud83d\ude00");
			Comparator<Charact> P1 = (D1, D2) -> D1.compareTo(D2), P2 = P1.reversed();
			// Passing the reversed comparator swaps which element min and max return.
			assert (S1.min().equals(C1)) && (S1.max().equals(C2)) && (S1.min(P2).equals(C2)) && (S1.max(P2).equals(C1));
			SortedSet<Charact> Z1;
			// Set.of equality ignores order, so first() and last() are checked separately. They
			// show that minmax sorts by the given comparator: under P2 the largest code comes
			// first.
			assert ((Z1 = S1.minmax()).equals(Set.of(C1, C2))) && (Z1.first().equals(C1)) && (Z1.last().equals(C2)) && ((Z1 = S1.minmax(P2)).equals(Set.of(C1, C2))) && (Z1.first().equals(C2)) && (Z1.last().equals(C1));
			// Every extreme query on an empty script throws rather than returning null.
			try { S0.min(); assert false; } catch (Exception e) { }
			try { S0.max(); assert false; } catch (Exception e) { }
			try { S0.min(P1); assert false; } catch (Exception e) { }
			try { S0.max(P1); assert false; } catch (Exception e) { }
			try { S1.min((Comparator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S1.max((Comparator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S0.minmax(); assert false; } catch (Exception e) { }
			try { S0.minmax(P1); assert false; } catch (Exception e) { }
			try { S1.minmax((Comparator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_mode$modes() {
			Charact C1 = Charact.A, C2 = Charact.B, C3 = Charact.C, C4 = Charact.D;
			Script S0 = Script.NIX, S1 = new Script("A"), S3 = new Script("ABB"), S6 = new Script("AABBCC"), S10 = new Script("DDDDCCCBBA");
			Charact C;
			// "AABBCC" has a three-way tie, so any of A, B or C is accepted; the check leaves the
			// tie-break open. "DDDDCCCBBA" returns D, which occurs four times.
			assert (S1.mode().equals(C1)) && (S3.mode().equals(C2)) && ((C = S6.mode()).equals(C1) || C.equals(C2) || C.equals(C3)) && (S10.mode().equals(C4));
			// modes returns every value that shares the highest count, so the tie in "AABBCC"
			// gives all three letters.
			assert (S1.modes().equals(Set.of(C1))) && (S3.modes().equals(Set.of(C2))) && (S6.modes().equals(Set.of(C1, C2, C3))) && (S10.modes().equals(Set.of(C4)));
			try { S0.mode(); assert false; } catch (Exception e) { }
			try { S0.modes(); assert false; } catch (Exception e) { }
		}
		
		static void Detections_median$medians() {
			Charact C1 = Charact.A, C2 = Charact.B, C3 = Charact.C;
			Script S0 = Script.NIX, S1 = new Script("A"), S2 = new Script("AB"), S3 = new Script("ABC"), S4 = new Script("ABCD"), S5 = new Script("ABCDE");
			// P1 swaps its operands, so it orders characters in descending order. This reverses
			// which middle element counts as lower.
			Comparator<Charact> P1 = (D1, D2) -> Charact.compare(D2, D1, false);
			// For even lengths, false picks the lower middle and true the upper, so "AB" gives A
			// and B. For odd lengths, both flags give the single middle element.
			assert (S1.median(false).equals(C1)) && (S1.median(true).equals(C1)) && (S2.median(false).equals(C1))  && (S2.median(true).equals(C2));
			assert (S3.median(false).equals(C2)) && (S3.median(true).equals(C2)) && (S4.median(false).equals(C2)) && (S4.median(true).equals(C3));
			// Under the descending P1, "AB" sorts as B, A, so the default median(P1) gives B and
			// median(P1, true) gives A.
			assert (S1.median(P1).equals(C1))    && (S1.median(P1, true).equals(C1))   && (S2.median(P1).equals(C2))    && (S2.median(P1, true).equals(C1));
			assert (S3.median(P1).equals(C2))    && (S3.median(P1, true).equals(C2))   && (S4.median(P1).equals(C3))    && (S4.median(P1, true).equals(C2));
			try { S0.median(false); assert false; } catch (Exception e) { }
			try { S0.median(P1); assert false; } catch (Exception e) { }
			try { S0.median(P1, false); assert false; } catch (Exception e) { }
			try { S1.median((Comparator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S1.median((Comparator<Charact>)Unitest.Null(), false); assert false; } catch (Exception e) { }
			// medians returns both middle elements for even lengths and one for odd lengths,
			// independent of comparator direction.
			assert (S1.medians().equals(Set.of(C1))) && (S2.medians().equals(Set.of(C1, C2))) && (S3.medians().equals(Set.of(C2))) && (S4.medians().equals(Set.of(C2, C3)));
			assert (S1.medians(P1).equals(Set.of(C1))) && (S2.medians(P1).equals(Set.of(C1, C2))) && (S3.medians(P1).equals(Set.of(C2))) && (S4.medians(P1).equals(Set.of(C2, C3)));
			try { S0.medians(P1); assert false; } catch (Exception e) { }
			try { S1.medians((Comparator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
			Comparator<Charact> O1 = (D1, D2) -> D1.compareToCaseless(D2);
			BinaryOperator<Number> F1 = (X1, X2) -> X1.intValue() + X2.intValue();
			BiFunction<Number, Number, Charact> F2 = (X1, X2) -> new Charact(Long.valueOf(Math.round(0.5 * F1.apply(X1, X2).doubleValue())));
			// Without arguments, median takes the upper middle element: "AB" gives B, and "ABCD"
			// gives C.
			assert (S1.median().equals(C1)) && (S2.median().equals(C2)) && (S3.median().equals(C2)) && (S4.median().equals(C3)) && (S5.median().equals(C3));
			// F1 receives the numeric codes of the two middle elements, and an odd length passes
			// the same element twice. "A" gives 65 + 65 = 130, "ABC" gives 66 + 66 = 132, and
			// "ABCD" gives 66 + 67 = 133; the result is returned as a Number.
			assert (S1.median(F1).equals(130)) && (S2.median(F1).equals(131)) && (S3.median(F1).equals(132)) && (S4.median(F1).equals(133));
			// F2 averages and rounds half up: "AB" gives round(65.5) = 66, which is B, and "ABCD"
			// gives round(66.5) = 67, which is C.
			assert (S2.median(F2).equals(C2)) && (S3.median(F2).equals(C2)) && (S4.median(F2).equals(C3)) && (S5.median(F2).equals(C3));
			// Whatever the combiner returns, including null, is passed back unchanged.
			assert (S1.median(O1, (X1, X2) -> null) == null) && (S1.median(O1, (X1, X2) -> Charact.NUL).equals(Charact.NUL)) && (S1.median(O1, (X1, X2) -> new Charact(F1.apply(X1, X2))).equals(new Charact(130))) && (S1.median(O1, F2).equals(C1));
			assert (S2.median(O1, F2).equals(C2)) && (S3.median(O1, F2).equals(C2)) && (S4.median(O1, F2).equals(C3)) && (S5.median(O1, F2).equals(C3));
			try { S0.median(); assert false; } catch (Exception e) { }
			try { S0.median(F2); assert false; } catch (Exception e) { }
			try { S1.median((BinaryOperator<Number>)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S0.median(O1, F2); assert false; } catch (Exception e) { }
			try { S1.median((Comparator<Charact>)Unitest.Null(), F2); assert false; } catch (Exception e) { }
			try { S1.median(O1, (BinaryOperator<Number>)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_mean() {
			Charact C1 = new Charact(1*49), C2 = new Charact(1*50), C4 = new Charact(1*52), C5 = new Charact(1*53);
			Script S0 = Script.NIX, S1 = new Script("1"), S2 = new Script("13"), S3 = new Script("246"), S4 = new Script("3456");
			// F1 adds character codes, while F2 adds toNumber values. For these digits, F2
			// evidently yields the digit value, as the expected results below show.
			BiFunction<Integer, Charact, Integer> F1 = (Z, C) -> Z + C.toCode();
			BiFunction<Double, Charact, Double> F2 = (Z, C) -> Z + C.toNumber();
			BinaryOperator<Integer> G1 = (Z, N) -> (int)(Z.doubleValue() / N.intValue());
			BiFunction<Double, Integer, Double> G2 = (Z, N) -> Z / N.intValue();
			// The default mean returns a character: "3456" sums to 51 + 52 + 53 + 54 = 210, and
			// 210 / 4 = 52.5, which is returned as code 53.
			assert (S1.mean().equals(C1)) && (S2.mean().equals(C2)) && (S3.mean().equals(C4)) && (S4.mean().equals(C5));
			// Here the int cast in G1 truncates 52.5 to 52, so the same script gives a different
			// result from the default mean.
			assert (S1.mean(0, F1, G1) == 49) && (S2.mean(0, F1, G1) == 50) && (S3.mean(0, F1, G1) == 52) && (S4.mean(0, F1, G1) == 52);
			// The seed starts the fold, and G2 divides by the script length. For "1", (-1.0 + 1) /
			// 1 = 0.0. For "13", (2.0 + 1 + 3) / 2 = 3.0. For "3456", 18 / 4 = 4.5.
			assert (S1.mean(-1.0, F2, G2) == 0.0) && (S2.mean(2.0, F2, G2) == 3.0) && (S3.mean(0.0, F2, G2) == 4.0) && (S4.mean(0.0, F2, G2) == 4.5);
			// Null seeds, null intermediate sums and null or NaN final results all pass through
			// without an exception.
			assert (S1.mean(null, (Z, C) -> F2.apply(0.0, Charact.NUL), (Z, N) -> null) == null) && (S2.mean(null, (Z, C) -> null, (Z, N) -> 0.0).equals(0.0)) && (S3.mean(0.0, F2, (Z, N) -> null) == null) && (S4.mean(0.0, (Z, C) -> null, (Z, N) -> Double.NaN).isNaN());
			try { S0.mean(); assert false; } catch (Exception e) { }
			try { S0.mean(0, F1, G1); assert false; } catch (Exception e) { }
			try { S1.mean(0, (BiFunction<Integer, Charact, Integer>)Unitest.Null(), G1); assert false; } catch (Exception e) { }
			try { S1.mean(0, F1, (BinaryOperator<Integer>)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_quantile$quantiles() {
			Charact CA = Charact.A, CB = Charact.B, CC = Charact.C;
			Script S0 = Script.NIX, S1 = new Script(CA), S5 = new Script("ABCDE"), S26 = new Script("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
			Comparator<Charact> P1 = (D1, D2) -> D1.compareToCaseless(D2);
			// F1 averages two character codes with rounding half up. It turns a pair of middle
			// elements into one character.
			BinaryOperator<Charact> F1 = (C1, C2) -> new Charact(Long.valueOf(Math.round(0.5 * (C1.toCode() + C2.toCode()))));
			// For p·n = 0.5·26 = 13, the false flag gives the 13th letter, M, and true gives the
			// 14th, N.
			assert (S1.quantile(0.5, false).equals(S1.quantile(0.5, true))) && (S5.quantile(0.5, false).equals(S5.quantile(0.5, true))) && (S26.quantile(P1, 0.5, false).equals(Charact.M)) && (S26.quantile(P1, 0.5, true).equals(Charact.N));
			// 0.2·5 = 1 falls on a boundary, so the flag picks A or B. 0.8·5 = 4 likewise picks D
			// or E.
			assert (S5.quantile(0.2, false).equals(CA)) && (S5.quantile(0.2, true).equals(CB)) && (S5.quantile(0.8, false).equals(Charact.D)) && (S5.quantile(0.8, true).equals(Charact.E));
			SortedSet<Charact> Z;
			// quantiles returns both neighbours when p·n is a whole number and one element
			// otherwise; 0.5·5 = 2.5 gives only C.
			assert (S1.quantiles(0.5).equals(Set.of(CA))) && ((Z = S5.quantiles(0.2)).equals(Set.of(CA, CB))) && (Z.first().equals(CA)) && (Z.last().equals(CB)) && ((Z = S5.quantiles(0.5)).equals(Set.of(CC))) && (Z.first().equals(Z.last())) && ((Z = S5.quantiles(0.8)).equals(Set.of(Charact.D, Charact.E))) && (Z.first().equals(Charact.D)) && (Z.last().equals(Charact.E));
			// With 26 letters, 0.2·26 = 5.2 selects the 6th letter, F, and 0.4·26 = 10.4 selects
			// the 11th, K; the position is p·n rounded up.
			assert (S26.quantiles(P1, 0.2).equals(Set.of(Charact.F))) && (S26.quantiles(P1, 0.4).equals(Set.of(Charact.K))) && (S26.quantiles(P1, 0.6).equals(Set.of(Charact.P))) && (S26.quantiles(P1, 0.8).equals(Set.of(Charact.U)));
			assert (S1.quantile(0.5).equals(CA)) && (S5.quantile(0.25).equals(CB)) && (S5.quantile(0.5).equals(CC)) && (S5.quantile(0.75).equals(Charact.D));
			// At 0.5, M (77) and N (78) are combined: round(77.5) = 78, which is N. At 0.1, 2.6
			// selects C alone, and F1 maps C with itself to C.
			assert (S26.quantile(0.1, F1).equals(CC)) && (S26.quantile(0.3, F1).equals(Charact.H)) && (S26.quantile(0.5, F1).equals(Charact.N)) && (S26.quantile(0.7, F1).equals(Charact.S));
			// 0.25·26 = 6.5 selects G, and 0.75·26 = 19.5 selects T. A combiner that returns null
			// makes the quantile null.
			assert (S26.quantile(P1, 0.9, F1).equals(Charact.X)) && (S26.quantile(P1, 0.25, F1).equals(Charact.G)) && (S26.quantile(P1, 0.75, F1).equals(Charact.T)) && (S26.quantile(P1, 0.75, (C1, C2) -> null) == null);
			try { S0.quantile(0.5, false); assert false; } catch (Exception e) { }
			// p must lie strictly between 0 and 1: 0, 1, both infinities and NaN are all expected
			// to throw.
			try { S1.quantile(0.0, false); assert false; } catch (Exception e) { }
			try { S1.quantile(1.0, false); assert false; } catch (Exception e) { }
			try { S1.quantile(Double.POSITIVE_INFINITY, false); assert false; } catch (Exception e) { }
			try { S1.quantile((Comparator<Charact>)Unitest.Null(), 0.5, false); assert false; } catch (Exception e) { }
			try { S0.quantiles(P1, 0.5); assert false; } catch (Exception e) { }
			try { S1.quantiles(0.0); assert false; } catch (Exception e) { }
			try { S1.quantiles(1.0); assert false; } catch (Exception e) { }
			try { S1.quantiles(Double.NEGATIVE_INFINITY); assert false; } catch (Exception e) { }
			try { S1.quantiles((Comparator<Charact>)Unitest.Null(), 0.5); assert false; } catch (Exception e) { }
			try { S0.quantile(0.5); assert false; } catch (Exception e) { }
			try { S1.quantile(0.0); assert false; } catch (Exception e) { }
			try { S1.quantile(1.0); assert false; } catch (Exception e) { }
			try { S1.quantile(Double.NaN); assert false; } catch (Exception e) { }
			try { S1.quantile((Comparator<Charact>)Unitest.Null(), 0.5, F1); assert false; } catch (Exception e) { }
			try { S1.quantile(P1, 0.5, (BinaryOperator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_diversity() {
			Script S0 = Script.NIX, S2 = new Script("ha"), S3 = new Script("bla"), S4 = new Script("haha"), S6 = new Script("blabla"), S8 = new Script("hahahaha"), S9 = new Script("blablabla"), S10 = new Script("hahahahaha"), S12 = new Script("blablablabla");
			// The type–token ratio is distinct characters divided by length: "blablabla" gives 3 /
			// 9, and "hahahahaha" gives 2 / 10.
			assert (S2.diversity(Legacy.Diversity.TTRatio).doubleValue() == 1.0) && (S3.diversity(Legacy.Diversity.TTRatio).doubleValue() == 1.0) && (S4.diversity(Legacy.Diversity.TTRatio).doubleValue() == 0.5) && (S6.diversity(Legacy.Diversity.TTRatio).doubleValue() == 0.5);
			assert (S8.diversity(Legacy.Diversity.TTRatio).doubleValue() == 0.25) && ((float)S9.diversity(Legacy.Diversity.TTRatio).doubleValue() == (float)(1.0 / 3.0)) && (S10.diversity(Legacy.Diversity.TTRatio).doubleValue() == 0.2) && (S12.diversity(Legacy.Diversity.TTRatio).doubleValue() == 0.25);
			// The expected Simpson values match 1 − Σ n(n−1) / (N(N−1)). For "haha", this is 1 −
			// 4/12 = 2/3. For "blabla", it is 1 − 6/30 = 0.8. For "ha", no type repeats, giving 1.
			assert (S2.diversity(Legacy.Diversity.Simpson).doubleValue() == 1.0) && (S3.diversity(Legacy.Diversity.Simpson).doubleValue() == 1.0) && (S4.diversity(Legacy.Diversity.Simpson).floatValue() == (float)(2.0 / 3.0)) && (S6.diversity(Legacy.Diversity.Simpson).doubleValue() == 0.8);
			assert (S8.diversity(Legacy.Diversity.Simpson).floatValue() == (float)(4.0 / 7.0)) && (S9.diversity(Legacy.Diversity.Simpson).doubleValue() == 0.75) && (S10.diversity(Legacy.Diversity.Simpson).floatValue() == (float)(5.0 / 9.0)) && (S12.diversity(Legacy.Diversity.Simpson).floatValue() == (float)(8.0 / 11.0));
			// Two and three equally frequent types both give 1.0, so these measures do not grow
			// with the number of types.
			assert (S2.diversity(Legacy.Diversity.Shannon).doubleValue() == 1.0) && (S3.diversity(Legacy.Diversity.Shannon).floatValue() == 1.0F) && (S4.diversity(Legacy.Diversity.Shannon).doubleValue() == 1.0) && (S6.diversity(Legacy.Diversity.Shannon).floatValue() == 1.0F);
			assert (S8.diversity(Legacy.Diversity.Gibbs).doubleValue() == 1.0) && (S9.diversity(Legacy.Diversity.Gibbs).doubleValue() == 1.0) && (S10.diversity(Legacy.Diversity.Gibbs).doubleValue() == 1.0) && (S12.diversity(Legacy.Diversity.Gibbs).doubleValue() == 1.0);
			try { S0.diversity(Legacy.Diversity.TTRatio); assert false; } catch (Exception e) { }
			try { S2.diversity((Legacy.Diversity)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_iqrange$variance() {
			Script S0 = Script.NIX, S1 = new Script(1*65), S2 = new Script(1*1), S3 = new Script("ABC"), S4 = new Script("" + (char)0 + (char)1 + (char)2);
			// "ABC" has codes 65 to 67, and the range between its quartile elements is 2.0. Codes
			// 0 to 2 give the same result, so only the spacing matters.
			assert (S1.iqrange().equals(0.0)) && (S2.iqrange().equals(0.0)) && (S3.iqrange().equals(2.0)) && (S4.iqrange().equals(2.0));
			// The variance divides by n: deviations 1, 0 and 1 give 2 / 3, and a single character
			// gives 0.
			assert (S1.variance().equals(0.0)) && (S2.variance().equals(0.0)) && (S3.variance().floatValue() == (float)(2.0 / 3.0)) && (S4.variance().floatValue() == (float)(2.0 / 3.0));
			try { S0.iqrange(); assert false; } catch (Exception e) { }
			try { S0.variance(); assert false; } catch (Exception e) { }
		}
		
		static void Detections_contains() {
			Charact C1 = new Charact(1*65), C2 = new Charact(C1), C3 = new Charact(1*67);
			Script S0 = Script.NIX, S1 = new Script("A"), S2 = new Script("AB"), S3 = new Script("ABC"), S4 = new Script("ABCD");
			assert (S1.contains(C2)) && (S4.contains(C3)) && (new Script("ABCBA")).contains(C3);
			assert !(S1.contains(C3)) && !(S2.contains((Charact)null)) && !(S4.contains(new Charact(1*88)));
			// The empty script is contained in every script, including itself, but contains
			// nothing else.
			assert (S0.contains(S0)) && !(S0.contains(S1)) && (S1.contains(S0)) && (S1.contains(S1));
			assert (S3.contains(S1)) && (S3.contains(S2)) && (S4.contains(S3)) && !(S3.contains(S4)) && (S4.contains(new Script("BC"))) && !(S4.contains(new Script("ABCX"))) && (S4.contains(S2.toTexture())) && !(S4.contains(new Texture<Charact>((Charact)null)));
			try { S1.contains((Script)Unitest.Null()); assert false; } catch (Exception e) { }
			Pattern P0 = Pattern.compile("");
			// An empty pattern matches even in the empty script.
			assert (S0.contains("")) && (S4.contains("")) && (S0.contains(P0)) && (S4.contains(P0)) && (S4.contains(S4.$()));
			// Strings are searched as regular expressions anywhere in the script, not matched
			// against the whole script. Optional X and Y let "AX?BCY?D" match "ABCD".
			assert (S4.contains("D")) && (S4.contains("AX?BCY?D")) && (S4.contains("[BC]{2,}")) && (S4.contains("\\w+"));
			assert !(S0.contains("A")) && !(S2.contains("CD|[CD]")) && !(S4.contains("\\d+"));
			try { S1.contains((String)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S1.contains((Pattern)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_find1() {
			Charact C1 = new Charact(1*65);
			Script S0 = Script.NIX, S1 = new Script(C1), S2 = new Script("AB"), S4 = new Script("ABAB");
			// The true flag searches from the end, so in "ABAB" it finds A at index 2 instead of
			// 0.
			assert (S4.find(C1) == 0) && (S4.find(C1, true) == 2) && (S2.find(Charact.B) == 1);
			// A missing element, a null Charact and an empty script all give -1 without throwing.
			assert (S0.find(C1) == -1) && (S1.find((Charact)null) == -1) && (S4.find(new Charact(1*90)) == -1);
			// An empty needle is found at 0 from the front and at the script length from the back,
			// here 4 for "ABAB".
			assert (S4.find(S2) == 0) && (S4.find(S2, true) == 2) && (S0.find(S0) == 0) && (S0.find(Texture.empty()) == 0) && (S4.find(S0) == 0) && (S4.find(S0, true) == 4);
			assert (S0.find(S1) == -1) && (S4.find(new Script(C1, C1)) == -1) && (S2.find(S2) == 0) && (S2.find(S2, true) == 0);
			Texture<Charact> T;
			// A texture of null elements is never found, so the result is -1. A texture built from
			// a script is searched like the script itself.
			assert (S2.find(new Texture<Charact>(new Charact[] { null, null })) == -1) && (S4.find(T = S1.toTexture(), true) == 2) && (S4.find(T) == 0) && (S4.find(T, true) == 2);
			try { S1.find((Script)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
	}
	
}
