/*
 * Exercises the Libretto helpers with Java assert statements: equate, comparate and similate on
 * single boxed numbers, then equal and compare on lists of numbers. Each block fixes a few
 * operands and a relation object. It then checks reflexivity, symmetry or sign flipping,
 * transitivity, null handling and agreement between equality and ordering. The checks run only
 * when the JVM enables assertions; otherwise every assert is skipped and the methods return
 * without checking anything. The two test methods share no state.
 */
package jalledor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import talmetec.Legacy;

/**
 * Has no instance state; the checks live as static methods in the nested class below.
 */
class Unitest {


	/**
	 * Each static method here is a self-contained test that builds its own fixtures and relation
	 * objects.
	 */
	private static class TestLibretto {


		/**
		 * The asserts expect a null relation object to be accepted when one or both operands are
		 * null, but to raise an exception for two distinct non-null values.
		 */
		static void Foundations_equate$comparate$similate() {

			// immutables in use
			Integer I1 = 1, I2 = 22, I3 = 333;
			Double D1 = 1.1, D2 = 22.22, D3 = 333.333;
			// Declared as Number, but the literal boxes to Integer, so Integer.equals treats it as
			// equal to I1 and the boxing checks hold.
			Number N1 = 1;

			// Object::equals also compares runtime types, so an Integer never equals a Double
			// under this equator.
			Legacy.Equator<Number> Q1 = Object::equals;
			// Orders by double value, so I1 against D1 compares 1.0 with 1.1 and gives a negative
			// result.
			Comparator<Number> P1 = Comparator.comparingDouble(Number::doubleValue);
			// Yields only 1.0 or 0.0, which lets the similarity checks use exact double
			// comparison.
			Legacy.Similator<Number> R1 = (X1, X2) -> X1.equals(X2) ? 1.0 : 0.0;


			/*
			 * check: equalities
			 */

			// reflexiveness
			assert
				Libretto.equate(I1, I1, Q1) &&
				Libretto.equate(D1, D1, Q1);

			// symmetricity
			assert
				(Libretto.equate(I1, I2, Q1) == Libretto.equate(I2, I1, Q1)) &&
				(Libretto.equate(D1, D2, Q1) == Libretto.equate(D2, D1, Q1));

			// cmp, null & boxing
			assert
				Libretto.equate(I1, 1, Q1) && Libretto.equate(1, N1, Q1) && Libretto.equate(I1, N1, Q1) &&
				Libretto.equate(null, null, null) && !Libretto.equate(0, null, null) && !Libretto.equate(null, 0, null);

			// falsity
			assert
				!Libretto.equate(I1, I2, Q1) &&
				!Libretto.equate(D2, D1, Q1) &&
				!Libretto.equate(I1, D1, Q1) &&
				!Libretto.equate(D1, I2, Q1);

			// distinct entities without equator must fail
			try {
				Libretto.equate(I1, I2, null);
				// Reached only if no exception was thrown; AssertionError is an Error, not an
				// Exception, so the catch below does not swallow it.
				assert false;
			} catch (Exception X) {}


			/*
			 * check: comparisons
			 */

			// reflexiveness
			assert
				(Libretto.comparate(I1, I1, P1) == 0) &&
				(Libretto.comparate(D1, D1, P1) == 0);

			// flipping
			assert
				(Libretto.comparate(I1, I2, P1) == -Libretto.comparate(I2, I1, P1)) &&
				(Libretto.comparate(D1, D2, P1) == -Libretto.comparate(D2, D1, P1)) &&
				(Libretto.comparate(I1, N1, P1) == -Libretto.comparate(N1, I1, P1));

			// transitivity
			assert
				(Libretto.comparate(I1, I2, P1) < 0) && (Libretto.comparate(I2, I3, P1) < 0) && (Libretto.comparate(I1, I3, P1) < 0) &&
				(Libretto.comparate(D1, D2, P1) < 0) && (Libretto.comparate(D2, D3, P1) < 0) && (Libretto.comparate(D1, D3, P1) < 0);

			// cmp & boxing
			assert
				((Libretto.comparate(I1, N1, P1) == 0)) &&
				(Libretto.comparate(I1, D1, P1) == Libretto.comparate(N1, D1, P1));

			// consistency
			assert
				!(Libretto.comparate(I1, N1, P1) != 0) == Libretto.equate(I1, N1, Q1) &&
				!(Libretto.comparate(D1, D2, P1) != 0) == Libretto.equate(D1, D2, Q1);

			// cmp & null
			assert
				(Libretto.comparate(null, null, null) == 0) &&
				(Libretto.comparate(0, null, null) > 0) &&
				(Libretto.comparate(null, 0, null) < 0);

			// falsity
			assert
				(Libretto.comparate(I1, I2, P1) < 0) &&
				(Libretto.comparate(D3, D2, P1) > 0) &&
				(Libretto.comparate(I1, D1, P1) != 0);

			// distinct entities without comparator must fail
			try {
				// As with equate, a null comparator must throw for two distinct non-null values,
				// while the null operands above only need to produce the right sign.
				Libretto.comparate(I1, I2, null);
				assert false;
			} catch (Exception X) {}


			/*
			 * check: similarities
			 */

			// reflexiveness
			assert
				(Libretto.similate(I1, I1, R1) == 1.0) &&
				(Libretto.similate(D1, D1, R1) == 1.0);

			// symmetricity
			assert
				(Libretto.similate(I1, I2, R1) == Libretto.similate(I2, I1, R1)) &&
				(Libretto.similate(D1, D2, R1) == Libretto.similate(D2, D1, R1));

			// sim, null & boxing
			assert
				(Libretto.similate(I1, 1, R1) == 1.0) && (Libretto.similate(1, N1, R1) == 1.0) && (Libretto.similate(I1, N1, R1) == 1.0) &&
				(Libretto.similate(null, null, null) == 1.0) && (Libretto.similate(0, null, null) == 0.0) && (Libretto.similate(null, 0, null) == 0.0);

			// falsity
			assert
				(Libretto.similate(I1, I2, R1) == 0.0) &&
				(Libretto.similate(D2, D1, R1) == 0.0) &&
				(Libretto.similate(I1, D1, R1) == 0.0) &&
				(Libretto.similate(D1, I2, R1) == 0.0);

			// distinct entities without similator must fail
			try {
				// With no similator, two distinct non-null values must throw rather than fall back
				// to 0.0.
				Libretto.similate(I1, I2, null);
				assert false;
			} catch (Exception X) {}
		}


		/**
		 * The boolean passed to compare selects between two orderings; the expected signs in the
		 * asserts below pin down which one each flag value gives.
		 */
		static void Foundations_equal$compare() {

			// entities in use
			List<Number> L0 = List.of(), L1 = List.of(1), L2 = List.of(0,1), L3 = List.of(1,2,3), L4 = Arrays.<Number>asList(null,1,2,3);
			// Arrays.asList is used for the lists holding null because List.of rejects null
			// elements; L5 and L9 are copies, so the checks compare distinct list objects with
			// equal content.
			List<Number> L5 = new ArrayList<>(L2), L6 = List.of(1,1,2,2), L7 = Arrays.<Number>asList(1,1,null,3), L8 = Arrays.<Number>asList(1,1,3,null);
			List<Number> L9 = new ArrayList<>(L4);

			// Nulls sort before any number, so the null in L4, L7 and L8 compares as smallest.
			Comparator<Number> P1 = Comparator.nullsFirst(Comparator.comparingInt(Number::intValue));
			// Equality goes through the int value of each element, keeping null as null, so two
			// lists match only if their elements agree position by position.
			Legacy.Equator<Number> Q1 = Legacy.Equator.equalling(N -> (N != null) ? Integer.valueOf(N.intValue()) : null);


			/*
			 * check: equalities
			 */

			// reflexiveness
			assert
				(Libretto.equal(L1, L1, Q1));

			// symmetricity
			assert
				Libretto.equal(L2, L5, Q1) && Libretto.equal(L5, L2, Q1);

			// semantics, structure
			assert
				Libretto.equal(L2, L5, Q1) &&
				Libretto.equal(L5, new ArrayList<>(L5), Q1) &&
				Libretto.equal(L2, new ArrayList<>(L5), Q1);

			// falsity
			assert
				!Libretto.equal(L1, L2, Q1) &&
				!Libretto.equal(L3, List.of(1,2,4), Q1) &&
				!Libretto.equal(L6, L7, Q1) &&
				!Libretto.equal(L6, L8, Q1);

			// null arguments must fail
			try {
				// The unchecked cast only satisfies the compiler; the try expects the Libretto
				// call itself to throw.
				List<Number> Null = (List<Number>) Unitest.Null();
				Libretto.equal(Null, L1, Q1);
				assert false;
			} catch (Exception X) {}
			try {
				// The same null check for the second list argument.
				List<Number> Null = (List<Number>) Unitest.Null();
				Libretto.equal(L1, Null, Q1);
				assert false;
			} catch (Exception X) {}
			try {
				// The same null check for the equator argument, with two lists that would
				// otherwise be equal.
				Legacy.Equator<Number> Null = (Legacy.Equator<Number>) Unitest.Null();
				Libretto.equal(L2, L5, Null);
				assert false;
			} catch (Exception X) {}


			/*
			 * check: comparisons
			 */

			// reflexiveness, structure
			assert
				((Libretto.compare(L1, L1, P1, false) == 0)) &&
				(Libretto.compare(List.of(), List.of(), P1, false) == 0);

			// flipping
			assert
				((Libretto.compare(L1, L2, P1, false) == -Libretto.compare(L2, L1, P1, false))) &&
				(Libretto.compare(L3, L4, P1, true) == -Libretto.compare(L4, L3, P1, true));

			// transitivity
			assert
				(Libretto.compare(List.of(), L1, P1, false) < 0) && (Libretto.compare(L1, L3, P1, false) < 0) && (Libretto.compare(List.of(), L3, P1, false) < 0) &&
				(Libretto.compare(List.of(), L1, P1, true) < 0) && (Libretto.compare(L1, L2, P1, true) < 0) && (Libretto.compare(List.of(), L2, P1, true) < 0);

			// structure
			assert
				(Libretto.compare(L2, L5, P1, false) == 0) &&
				(Libretto.compare(L2, L4, P1, false) == Libretto.compare(L5, L4, P1, false)) &&
				(Libretto.compare(L2, L5, P1, true) == 0) &&
				(Libretto.compare(L2, L4, P1, true) == Libretto.compare(L5, L4, P1, true));

			// falsity
			assert
				(Libretto.compare(L1, L3, P1, false) < 0) && (Libretto.compare(L1, L2, P1, false) > 0) &&
				(Libretto.compare(L3, List.of(1,2,4), P1, false) < 0) && (Libretto.compare(List.of(1,3), L3, P1, false) > 0);
			// With P1, L6=[1,1,2,2] and L7=[1,1,null,3] give a positive result from the front,
			// where 2 beats null, and a negative one from the back, where 2 is below 3. The true
			// flag must give that negative result. L8=[1,1,3,null] reverses both: 2 against 3 is
			// negative, and 2 against null is positive.
			assert
				(Libretto.compare(L6, L7, P1, false) > 0) && (Libretto.compare(L6, L7, P1, true) < 0) &&
				(Libretto.compare(L6, L8, P1, false) < 0) && (Libretto.compare(L6, L8, P1, true) > 0);

			// null arguments must fail
			try {
				List<Number> Null = (List<Number>) Unitest.Null();
				Libretto.compare(Null, L1, P1, false);
				assert false;
			} catch (Exception X) {}
			try {
				List<Number> Null = (List<Number>) Unitest.Null();
				Libretto.compare(L1, Null, P1, false);
				assert false;
			} catch (Exception X) {}
			try {
				// The same null check for the comparator, applied to two valid lists.
				Comparator<Number> Null = (Comparator<Number>) Unitest.Null();
				Libretto.compare(L1, L2, Null, false);
				assert false;
			} catch (Exception X) {}


			/*
			 * check: equalities against comparisons
			 */

			// emptiness, structure
			assert
				Libretto.equal(L0, Collections.emptyList(), Q1) == (Libretto.compare(Collections.emptyList(), L0, P1, true) == 0) &&
				Libretto.equal(L1, L2, Q1) == (Libretto.compare(L1,L2, P1, false) == 0);

			// consistency
			assert
				Libretto.equal(L2, L5, Q1) == (Libretto.compare(L2,L5, P1, true) == 0) &&
				Libretto.equal(L3, L4, Q1) == (Libretto.compare(L3,L4, P1, false) == 0);

			// copies
			assert
				Libretto.equal(L4, L9, Q1) == (Libretto.compare(L4,L9, P1, true) == 0) &&
				Libretto.equal(L9, L4, Q1) == (Libretto.compare(L9,L4, P1, false) == 0);
		}


	}

}
