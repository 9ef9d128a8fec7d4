/*
 * Checks the equality and ordering contracts of Texture through assert statements, so the checks
 * run only when assertions are enabled. Foundations_equals builds Charact, Script and Texture
 * values, some nested or holding nulls, and checks reflexivity, symmetry, copying, null handling
 * and that plain equals agrees with equals under Objects::equals. Foundations_compareTo checks
 * compareTo and the static compare overloads for antisymmetry, prefix ordering, agreement with
 * equals, defaults on a class mismatch and null elements. Each try block expects the call to
 * throw, because reaching assert false fails the test.
 */
package jalledor;
import java.util.Comparator;
import java.util.Objects;
import java.util.function.BiFunction;

import talmetec.Legacy;

class Unitest {
	private static class TestTexture {
		static void Foundations_equals() {

			Charact C1 = new Charact(0x10300),
					C2 = new Charact(0x1D11E),
					C3 = new Charact(0x1F600);
			Script S1 = new Script(C1),
					S3 = new Script(C1, C2, C3),
					S10 = new Script("Hello"),
					S11 = new Script("World");
			Texture<Object> T0 = Texture.empty(),
					T1 = new Texture<>(C1),
					T2 = new Texture<>(C1, S3),
					T3 = new Texture<>(C1, S3, T1),
					T4 = new Texture<>(T3),
					T5 = new Texture<>(C2),
					T6 = new Texture<>(T1),
					T7 = new Texture<>(null, null),
					T8 = new Texture<>(T7);
			// T10 to T12 hold the same two words and differ only in letter case, so only the
			// caseless equator Q2 makes them equal.
			Texture<Script> T10 = new Texture<>(new Script[]{S10, S11}),
					T11 = new Texture<>(new Script[]{S10.toUpper(), S11.toUpper()}),
					T12 = new Texture<>(new Script[]{S10.toLower(), S11.toLower()});


			// Q0 compares elements with Objects.equals, Q1 compares their toString texts, and Q2
			// ignores case between Scripts.
			Legacy.Equator<Object> Q0 = Objects::equals,
					Q1 = (R1, R2) -> R1.toString().equals(R2.toString());
			Legacy.Equator<Script> Q2 = Script::equalsCaseless;

			//@formatter:off
			assert T3.equals(T3, Q1) && T7.equals(T7, Q1);
			assert T3.equals(T2, Q1) == T2.equals(T3, Q1)
					&& T1.equals(T6, Q1) == T6.equals(T1, Q1)
					&& T7.equals(T2, Q0) == T2.equals(T7, Q0);
			// T4 is built from T3 and is expected to stay equal to it, even after being copied
			// again.
			assert T3.equals(T4, Q1)
					&& T4.equals(new Texture<>(T4), Q1) && T3.equals(new Texture<>(T4), Q1)
					&& T10.equals(T11, Q2) && T10.equals(T12, Q2) && T11.equals(T12, Q2); 
			assert !T3.equals(null, Q1)
					&& !Texture.equal(null, T3, Q1) && !Texture.equal(T3, null, Q1)
					&& Texture.equal(null, null, Q1);
			assert !T1.equals(T2, Q1) && !T2.equals(T3, Q1) && !T3.equals(T6, Q1);
			// Passing the result of Null() as the equator must raise an exception rather than
			// return a boolean.
			try { T1.equals(T2, (Legacy.Equator) Null()); assert false; } catch(Exception A) { /* OK! */}
			//@formatter:on

			Texture<Charact> U1 = new Texture<>(S3);
			Texture<Script> U2 = new Texture<>(S3);

			Texture<?> U3 = new Texture<>(C1), U4 = new Texture<>(new Texture<>(C1));

			//@formatter:off
			assert !U1.equals(S3) && !U1.equals(S3, Charact::equals) && !Texture.equal(U1, S3, Charact::equals);
			// U1 and U2 hold the same Script S3 but differ in element type, and U3 and U4 differ
			// in nesting, so every pair is expected to be unequal in both directions.
			assert !Texture.equal(U1, U2, Q1) && !Texture.equal(U2, U1, Q1)
				&& !Texture.equal(U3, U4, Q1) && !Texture.equal(U4, U3, Q1)
				&& !Texture.equal(U1, U4, Q1) && !Texture.equal(U4, U1, Q1)
				&& !Texture.equal(U2, U3, Q1) && !Texture.equal(U3, U2, Q1);

			// Plain equals is expected to give the same answer as equals with Q0, including on
			// null, empty and mixed Script arguments.
			assert T1.equals(T1) == T1.equals(T1, Q0)
					&& T1.equals(T6) == T6.equals(T1, Q0)
					&& T3.equals(T4) == T4.equals(T3, Q0)
					&& T7.equals(T8) == T8.equals(T7, Q0)
					&& T0.equals(Texture.empty()) == T0.equals(Texture.empty(), Q0);

			assert T1.equals(null) == T1.equals(null, Q0)
					&& T0.equals(T1) == T0.equals(T1, Q0)
					&& T1.equals(T5) == T5.equals(T1, Q0)
					&& T3.equals(T7) == T7.equals(T3, Q0)
					&& T1.equals(S1) == T1.equals(S1, Q0);
			//@formatter:on
		}

		static void Foundations_compareTo() {
			Charact CA = Charact.A, CB = Charact.B,
					CX = Charact.X, CY = Charact.Y;
			Texture<Charact> T0 = Texture.empty(),
					T1 = new Texture<>(CA),
					T2 = new Texture<>(new Charact[]{CA, CB}),
					T3 = new Texture<>(new Charact[]{CX, CY}),
					T4 = new Texture<>(new Charact[]{CA, CB, CX, CY}),
					T5 = new Texture<>(T2),
					T6 = new Texture<>(T1),
					T7 = new Texture<>(new Charact[]{CA, null}),
					T8 = new Texture<>(new Charact[]{null, CB});
			// S2 and S4 hold the same elements as T2 and T4 but belong to the Script class, which
			// sets up the class-mismatch cases.
			Script S2 = new Script(T2.Cord), S4 = new Script(T4.Cord);
			// Defl is the value a comparison is expected to return when the two operands cannot be
			// ordered by class.
			int Defl = 666;
			Comparator<Charact> Comp = Comparator.comparingInt(Charact::toCode),
					CompLast = Comparator.nullsLast(Charact::compareTo);
			BiFunction<Texture<? extends Charact>, Texture<? extends Charact>, Integer> Defu = (Tx1, Tx2) -> {
				Class<?> Cl1 = Tx1.getClass(), Cl2 = Tx2.getClass();
				// Defu returns 2 when Tx1's class is a supertype of Tx2's class and -2 in the
				// reverse case; for example, (T2, S2) is expected to give 2 at the asserts below.
				if (Cl1.isAssignableFrom(Cl2)) return 2;
				else if (Cl2.isAssignableFrom(Cl1)) return -2;
				else return Defl;
			};

			//@formatter:off
			assert T0.compareTo(T0) == 0 && T2.compareTo(T2) == 0
					&& T0.compareTo(null) > 0 && T2.compareTo(null) > 0;
			assert T1.compareTo(T2) == -T2.compareTo(T1)
					&& T1.compareTo(T2, Defl) == -T2.compareTo(T1, Defl)
					&& T1.compareTo(T2, Comp) == -T2.compareTo(T1, Comp)
					&& T1.compareTo(T2, Comp, Defl) == -T2.compareTo(T1, Comp, Defl);
			// A proper prefix sorts first, so T0 < T1 < T2 < T4.
			assert T0.compareTo(T1) < 0 && T1.compareTo(T2) < 0 && T2.compareTo(T4) < 0
					&& T0.compareTo(T2) < 0 && T0.compareTo(T4) < 0 && T1.compareTo(T2) < 0
					&& T1.compareTo(T4) < 0 && T2.compareTo(T4) < 0;
			assert T2.compareTo(T5) == 0 && T2.compareTo(T1) == T5.compareTo(T1)
					&& T5.compareTo(T2) == 0 && T5.compareTo(T4) == T2.compareTo(T4);
			// A compareTo result of zero must coincide with equals.
			assert (T1.equals(T6) == (T1.compareTo(T6) == 0))
					&& (T2.equals(T5) == (T2.compareTo(T5) == 0))
					&& (T2.equals(T3) == (T2.compareTo(T3) == 0))
					&& (T2.equals(T4) == (T2.compareTo(T4) == 0));

			assert Texture.compare(T1, T1, Comp, Defl, false) == 0
					&& Texture.compare(T1, null, Comp, Defl, true) > 0
					&& Texture.compare(null, T1, Comp, Defl, false) < 0
					&& Texture.compare(null, null, Comp, Defl, true) == 0;
			assert T2.compareTo(T4, true) < 0 && T3.compareTo(T4, Comp, true) < 0
					&& T4.compareTo(T2, Defl, true) > 0 && T4.compareTo(T3, Comp, Defl, true) > 0;
			// Comparing against a Script returns Integer.MIN_VALUE by default, or the supplied
			// default value.
			assert T2.compareTo(S2) == Integer.MIN_VALUE && T2.compareTo(S2, Defl) == Defl
					&& T2.compareTo(S4) == Integer.MIN_VALUE && T2.compareTo(S4, Defl) == Defl;
			assert Texture.compare(T2, S2, Comp, Defu, false) == 2
					&& Texture.compare(S2, T2, Comp, Defu, true) == -2
					&& Texture.compare(S2, S2, Comp, Defu, false) == 0
					&& Texture.compare(T2, T2, Comp, Defu, true) == 0;
			assert Script.compare(T2, S2, Comp, Defu, false) == 2
					&& Script.compare(S2, T2, Comp, Defu, false) == -2
					&& S2.compareTo(T2) == Integer.MIN_VALUE
					&& S2.compareTo(T4, Defl) == Defl;
			assert T7.compareTo(new Texture<>(T7)) == 0 && T7.compareTo(new Texture<>(T7), CompLast) == 0
					&& T8.compareTo(new Texture<>(T8)) == 0 && T8.compareTo(new Texture<>(T8), CompLast) == 0;
			// CompLast places null after CB, so T7 {A, null} sorts above T2 {A, B}, and the
			// default ordering of T2 against T7 is expected to give the same value.
			assert T7.compareTo(T2, CompLast) > 0 && T7.compareTo(T2, CompLast) == T2.compareTo(T7)
					&& T8.compareTo(T7) < 0 && T8.compareTo(T7) == T7.compareTo(T8, CompLast);
			// With the boolean flag set, the default ordering puts T7 before T8, and CompLast
			// reverses that result.
			assert T7.compareTo(T8, true) < 0 && T7.compareTo(T8, CompLast, true) > 0
					&& T1.compareTo(T7, true) > 0 && T1.compareTo(T7, CompLast, true) < 0;
			//@formatter:on
			//@formatter:off
			try { T2.compareTo(T2, (Comparator) Null()); assert false; } catch(Exception A) { /* OK! */}
			try { Texture.compare(T1, T2, (Comparator) Null(), Defl, false); assert false; } catch(Exception A) { /* OK! */}
			try { Texture.compare(T1, T2, (Comparator) Null(), Defu, false); assert false; } catch(Exception A) { /* OK! */}
			try { Texture.compare(T1, T2, Comp, (BiFunction) Null(), false); assert false; } catch(Exception A) { /* OK! */}
			//@formatter:on
			Texture<Object> T = new Texture<>(new Object(), new Object());
			// The elements of this Texture are plain Objects with no ordering, so compareTo is
			// expected to throw.
			try { T.compareTo(new Texture<>(new Object())); assert false; } catch(Exception A) { /* OK! */}

		}

	}
}
