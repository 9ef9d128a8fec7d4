/*
 * Checks Texture's averaging, quantile and diversity methods by building small fixed samples,
 * asserting exact results, and expecting throws on empty, mixed-type, null or out-of-range input.
 * Each negative case calls the method inside a try whose body ends in assert false. The
 * AssertionError this raises is an Error, so the catch of Exception does not swallow it, and a
 * missing throw fails the test. Every check depends on assert, so it runs only when the JVM
 * enables assertions; otherwise the asserted expressions are never evaluated and the negative
 * cases cannot fail.
 */
package jalledor;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;
import static talmetec.Legacy.Diversity.Gibbs;
import static talmetec.Legacy.Diversity.Shannon;
import static talmetec.Legacy.Diversity.Simpson;
import static talmetec.Legacy.Diversity.TTRatio;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BinaryOperator;

import talmetec.Legacy;
import talmetec.Mathx;

/**<p>This class is involved in general unit testing for correct behaviour on both good and bad method arguments, while also ensuring the quality and accuracy of the logic inherently within.</p>*/
class Unitest
{
	/**<p>Tests the correctness and robustness of the mean, quantile and diversity functions of {@link Texture}.</p>*/
	private static class TestTexture
	{
		/**
		 * Expects the plain mean to average mixed Number subtypes to a Double, for example T4
		 * gives (1+2+3+4)/4 = 2.5. The three-argument form is expected to fold the elements into a
		 * seed with the first operator and finish with the second operator applied to the fold and
		 * the element count.
		 */
		static void Detections_mean()
		{
			final Texture<Number> T0 = Texture.empty();
			final Texture<Number> T1 = new Texture<>(1);
			final Texture<Number> T2 = new Texture<>(1, 2.0);
			final Texture<Number> T3 = new Texture<>(1, 2.0, 3L);
			final Texture<Number> T4 = new Texture<>(1, 2.0, 3L, 4.0f);
			final Texture<Object> TO = new Texture<>(1, false, 3.0);
			final Texture<Integer> TI = new Texture<>(1, 2);
			final Texture<Long> TL = new Texture<>(1L, 2L, 3L);
			final Texture<Float> TF = new Texture<>(1.0f, 2.0f, 3.0f, 4.0f);
			final Texture<Double> TD = new Texture<>(1.0, 2.0, 3.0, 4.0, 5.0);
			final BinaryOperator<Number> F1 = (X1, X2) -> X1.floatValue()+X2.floatValue();
			final BinaryOperator<Number> F2 = (X1, X2) -> X1.floatValue()*X2.floatValue();
			final BinaryOperator<Number> G1 = (X1, X2) -> X1.floatValue()/X2.floatValue();
			final BinaryOperator<Number> G2 = (X1, X2) -> (float) pow(X1.floatValue(), 1.0f/X2.floatValue());
			final BinaryOperator<Number> H1 = (X1, X2) -> null;
			/*Positive:*/
			assert T1.mean().equals(1.0) && T2.mean().equals(1.5);
			assert T3.mean().equals(2.0) && T4.mean().equals(2.5);
			assert TI.mean().equals(1.5) && TL.mean().equals(2.0) && TF.mean().equals(2.5) && TD.mean().equals(3.0);
			/*Negative:*/
			try {TO.mean(); assert false;} catch (Exception E) {}
			try {T0.mean(); assert false;} catch (Exception E) {}
			try {new Texture<Double>(null).mean(); assert false;} catch (Exception E) {}
			/*Positive:*/
			assert T1.mean(0.0f, F1, G1).equals(1.0f);
			assert T2.mean(0.0f, F1, G1).equals(1.5f);
			assert T3.mean(0.0f, F1, G1).equals(2.0f);
			assert T4.mean(0.0f, F1, G1).equals(2.5f);
			assert T1.mean(1.0f, F2, G2).equals(1.0f);
			// Geometric mean: F2 multiplies 1*1*2 = 2 and G2 takes its 2nd root, giving sqrt(2);
			// for T4 the product 24 gets its 4th root.
			assert T2.mean(1.0f, F2, G2).equals((float) sqrt(2.0));
			assert T3.mean(1.0f, F2, G2).equals((float) pow(6.0, 1.0f/3.0f));
			assert T4.mean(1.0f, F2, G2).equals((float) pow(24.0, 0.25));
			/*Negative:*/
			assert T1.mean(0.0, F1, H1) == null;
			assert T1.mean(0.0, H1, H1) == null;
			assert T1.mean(0.0, (X, Y) -> Math.PI, H1) == null;
			assert T1.mean(null, H1, H1) == null;
			// Only an empty texture or the cast Null() in place of an operator is expected to
			// throw here.
			try {T0.mean(0.0f, F1, G1); assert false;} catch (final Exception E) {}
			try {T1.mean(0.0f, (BinaryOperator) Null(), G1); assert false;} catch (final Exception E) {}
			try {T1.mean(0.0f, F1, (BinaryOperator) Null()); assert false;} catch (final Exception E) {}
		}
		/**
		 * The boolean form picks one element of the sorted sample, the lower or upper neighbour
		 * when the fraction splits two elements. quantiles returns every neighbour as a set, the
		 * single-argument form averages them, and the operator form combines them with the given
		 * operator.
		 */
		static void Detections_quantile$quantiles()
		{
			final Texture<Double> T0 = Texture.empty();
			final Texture<Double> T1 = new Texture<>(1.0);
			final Texture<Double> T2 = new Texture<>(1.0, 2.0);
			final Texture<Double> T5 = new Texture<>(1.0, 2.0, 3.0, 4.0, 5.0);
			final Texture<Double> T8 = new Texture<>(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0);
			final Texture<Double> T4 = new Texture<>(null, null, 1.0, 2.0);
			final Comparator<Double> P1 = Double::compareTo;
			final BinaryOperator<Double> F1 = Mathx::mean;
			/*Positive:*/
			assert T1.quantile(0.5, false) == 1.0;
			assert T1.quantile(0.5, true) == 1.0;
			// For T2, 0.5 splits between 1.0 and 2.0: false expects the lower one and true the
			// upper one.
			assert T2.quantile(0.5, false) == 1.0;
			assert T2.quantile(0.5, true) == 2.0;
			// Under the default order the two nulls of T4 are expected to sort first, so the lower
			// median is null and the upper is 1.0.
			assert T4.quantile(0.5, false) == null;
			assert T4.quantile(0.5, true) == 1;
			assert T5.quantile(P1, 0.4) == 2;
			assert T5.quantile(P1, 0.6, true) == 4;
			assert T8.quantile(P1, 0.125) == 1;
			assert T8.quantile(P1, 0.875, true) == 8;
			// nullsLast orders T4 as 1.0, 2.0, null, null, so the first quarter lands on 1.0 and
			// the third on null.
			assert T4.quantile(Comparator.nullsLast(P1), 0.25) == 1;
			assert T4.quantile(Comparator.nullsLast(P1), 0.75) == null;
			/*Positive+:*/
			assert T1.quantiles(0.25).equals(Set.of(1.0));
			assert T2.quantiles(0.5).equals(Set.of(1.0, 2.0));
			// 0.75 of five elements lands inside a single element, so only 4.0 comes back; 0.5 of
			// eight splits, yielding both 4.0 and 5.0.
			assert T5.quantiles(0.75).equals(Set.of(4.0));
			assert T8.quantiles(0.5).equals(Set.of(4.0, 5.0));
			// A HashSet is needed here because Set.of rejects null elements.
			assert T4.quantiles(0.5).equals(new HashSet<>(Arrays.asList(null, 1.0)));
			assert T5.quantiles(P1, 0.2).equals(Set.of(1.0, 2.0));
			assert T5.quantiles(P1, 0.8).equals(Set.of(4.0, 5.0));
			assert T8.quantiles(P1, 0.05).equals(Set.of(1.0));
			assert T8.quantiles(P1, 0.95).equals(Set.of(8.0));
			assert T4.quantiles(Comparator.nullsLast(P1), 0.75).equals(Collections.singleton(null));
			/*Positive++:*/
			assert T1.quantile(0.5).equals(1.0);
			assert T2.quantile(0.25).equals(1.0);
			// The median of T2 averages 1.0 and 2.0 to 1.5, while 0.25 and 0.75 each fall on a
			// single element.
			assert T2.quantile(0.5).equals(1.5);
			assert T2.quantile(0.75).equals(2.0);
			assert T4.quantile(0.66).equals(1.0);
			/*Positive+++:*/
			assert T5.quantile(0.25, F1) == 2;
			assert T5.quantile(0.5, F1) == 3;
			assert T5.quantile(0.75, F1) == 4;
			assert T8.quantile(0.5, (X1, X2) -> null) == null;
			assert T4.quantile(0.99, F1) == 2;
			assert T8.quantile(P1, 0.1, F1) == 1;
			// A quarter of eight splits between 2.0 and 3.0, which F1 combines to 2.5; at 0.75 the
			// pair 6.0 and 7.0 gives 6.5.
			assert T8.quantile(P1, 0.25, F1) == 2.5;
			assert T8.quantile(P1, 0.75, F1) == 6.5;
			assert T8.quantile(P1, 0.9, F1) == 8;
			assert T4.quantile(Comparator.nullsLast(P1), 0.33) == 2;
			/*Negative:*/
			try {T0.quantile(0.5, false); assert false;} catch (final Exception E) {}
			// The fraction must lie strictly between 0 and 1, so 0, 1, infinities and NaN are all
			// expected to throw.
			try {T1.quantile(0.0, false); assert false;} catch (final Exception E) {}
			try {T1.quantile(1.0, false); assert false;} catch (final Exception E) {}
			try {T1.quantile(Double.POSITIVE_INFINITY, false); assert false;} catch (final Exception E) {}
			try {T1.quantile((Comparator) Null(), 0.5, false); assert false;} catch (final Exception E) {}
			/*Negative+:*/
			try {T0.quantiles(P1, 0.5); assert false;} catch (final Exception E) {}
			try {T1.quantiles(0.0); assert false;} catch (final Exception E) {}
			try {T1.quantiles(1.0); assert false;} catch (final Exception E) {}
			try {T1.quantiles(Double.NEGATIVE_INFINITY); assert false;} catch (final Exception E) {}
			try {T1.quantiles((Comparator) Null(), 0.5); assert false;} catch (final Exception E) {}
			/*Negative++:*/
			try {T0.quantile(0.5); assert false;} catch (final Exception E) {}
			try {T1.quantile(0.0); assert false;} catch (final Exception E) {}
			try {T1.quantile(1.0); assert false;} catch (final Exception E) {}
			// At 0.25 of T4 the split falls among the leading nulls, which cannot be averaged, so
			// a throw is expected.
			try {T4.quantile(0.25); assert false;} catch (final Exception E) {}
			try {T1.quantile(Double.NaN); assert false;} catch (final Exception E) {}
			/*Negative+++:*/
			try {T1.quantile((Comparator) Null(), 0.5, F1); assert false;} catch (final Exception E) {}
			try {T1.quantile(P1, 0.5, (BinaryOperator) Null()); assert false;} catch (final Exception E) {}
		}
		/**
		 * Each diversity measure is expected to work from how often each distinct value occurs,
		 * with null counted as a value; the Legacy.Diversity argument selects the formula.
		 */
		static void Detections_diversity()
		{
			final Texture<Integer> T0 = Texture.empty();
			final Texture<Integer> T1 = new Texture<>(1);
			final Texture<Integer> T2 = new Texture<>(1, 1);
			final Texture<Integer> T3 = new Texture<>(1, 2, 3);
			final Texture<Integer> T4 = new Texture<>(1, 1, 2, 2);
			final Texture<Integer> T5 = new Texture<>(1, 1, 1, 1, 1);
			final Texture<Integer> T6 = new Texture<>(1, 1, 2, 2, 3, 3);
			final Texture<Integer> T7 = new Texture<>(1, 2, 3, 4, 5, 6, 7);
			final Texture<Integer> T8 = new Texture<>(1, 1, 1, 1, 2, 2, 2, 2);
			final Texture<Integer> T9 = new Texture<>(null, 1, null, 2, null, 2);
			/*Positive:*/
			assert T1.diversity(TTRatio) == 1.0;
			assert T2.diversity(TTRatio) == 0.5;
			assert T3.diversity(TTRatio) == 1.0;
			assert T4.diversity(TTRatio) == 0.5;
			assert T5.diversity(TTRatio) == 0.2;
			assert T6.diversity(TTRatio) == 0.5;
			assert T7.diversity(TTRatio) == 1.0;
			assert T8.diversity(TTRatio) == 0.25;
			// The Simpson values match 1 - sum n(n-1)/(N(N-1)): T4 gives 1 - 4/12 = 0.6667 and T6
			// gives 1 - 6/30 = 0.8. A single element divides by zero, giving NaN.
			assert Double.isNaN(T1.diversity(Simpson));
			assert T2.diversity(Simpson) == 0.0;
			assert T3.diversity(Simpson) == 1.0;
			assert T4.diversity(Simpson).floatValue() == 0.6666667f;
			assert T5.diversity(Simpson) == 0.0;
			assert T6.diversity(Simpson) == 0.8;
			assert T7.diversity(Simpson) == 1.0;
			assert T8.diversity(Simpson).floatValue() == 0.5714286f;
			// Shannon values are entropy divided by its maximum, so a single distinct value gives
			// 0/0 = NaN and evenly spread values give 1.0.
			assert Double.isNaN(T1.diversity(Shannon));
			assert Double.isNaN(T2.diversity(Shannon));
			assert T3.diversity(Shannon).floatValue() == 1.0f;
			assert T4.diversity(Shannon) == 1.0;
			assert Double.isNaN(T5.diversity(Gibbs));
			assert T6.diversity(Gibbs) == 1.0;
			assert T7.diversity(Gibbs).floatValue() == 1.0f;
			assert T8.diversity(Gibbs) == 1.0;
			assert T6.diversity(TTRatio) == 0.5;
			assert T6.diversity(Simpson) == 0.8;
			assert T6.diversity(Shannon).floatValue() == 1.0f;
			assert T6.diversity(Gibbs) == 1.0;
			// T9 has counts of 3 for null, 1 for the value 1 and 2 for the value 2. TTRatio is
			// therefore 3/6, and Shannon is about 1.459 bits over log2 3 = 1.585, which is 0.9206.
			assert T9.diversity(TTRatio) == 0.5;
			assert T9.diversity(Simpson).floatValue() == 0.73333336f;
			assert T9.diversity(Shannon) == 0.920619835714305;
			assert T9.diversity(Gibbs) == 0.9166666666666667;
			/*Negative:*/
			try {T0.diversity(TTRatio); assert false;} catch (final Exception E) {}
			try {T1.diversity((Legacy.Diversity) Null()); assert false;} catch (final Exception E) {}
		}
	}
}
