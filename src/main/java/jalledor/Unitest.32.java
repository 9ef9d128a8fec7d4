package jalledor;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

class Unitest {
	private static class TestScript {

		static void Detections_retComparator() {
			Script S2 = new Script("AA");
			Script S3 = new Script("");
			Comparator<Charact> P1 = S2.retComparator();
			Comparator<Charact> P2 = S3.retComparator(true);
			assert	S2.compareTo(S3,P1) < 0 && S2.compareTo(S3,P2) > 0 &&
					S3.compareTo(S2,P1) > 0 && S3.compareTo(S2,P2) < 0;
			assert	S2.compareTo(S2,P1) == 0 && S2.compareTo(S2,P2) == 0 &&
					S3.compareTo(S3,P1) == 0 && S3.compareTo(S3,P2) == 0;
		}

		static void Detections_isBlank() {
			Script S0 = Script.NIX;
			Script S1 = new Script(Charact.HT, Charact.LF, Charact.VT, Charact.FF, Charact.CR);
			Script S2 = new Script("");
			Script S3 = new Script("");
			Script S4 = new Script("");
			Script S5 = new Script("");
			assert	S0.isBlank() && S1.isBlank() && S2.isBlank() && !S3.isBlank() && !S4.isBlank() && S5.isBlank();
			assert	S0.isBlank(true) && !S1.isBlank(true) && !S2.isBlank(true) && S3.isBlank(true) && !S4.isBlank(true) && S5.isBlank(true);
		}

		static void Detections_isConsistent() {
			Charact C1 = new Charact(65);
			Charact C2 = new Charact(64);
			Charact C4 = new Charact(66304);
			Charact C5 = new Charact(53);
			Script S0 = Script.NIX;
			Script S1 = new Script(C1);
			Script S2 = new Script("@@");
			Script S3 = Script.mul(C1, 3);
			Script S4 = Script.mul(C4, 4);
			Script S5 = new Script(C1,C2,C4);
			Script S6 = S5.mul(4);
			assert	S0.isConsistent() && S1.isConsistent() && S2.isConsistent() && S3.isConsistent() && S4.isConsistent();
			assert !new Script("").isConsistent() && !new Script("").isConsistent();

			assert	S1.isConsistent(C1) && S2.isConsistent(C2) && S3.isConsistent(C1) && S4.isConsistent(C4) && S0.isConsistent(C1) && S0.isConsistent(C4);
			assert !S1.isConsistent(C4) && !S2.isConsistent(C1) && !S3.isConsistent(C2) && !S4.isConsistent(C1) && !S5.isConsistent((Charact) null); 
			
			assert	S1.isConsistent(Set.of(C1, C2, C4, C5)) && S2.isConsistent(Set.of(C1, C2, C4)) && S3.isConsistent(Set.of(C1, C2)) && S4.isConsistent(Set.of(C4));
            assert	S0.isConsistent(Set.of()) && S0.isConsistent(List.of(C1)) && S5.isConsistent(List.of(C1, C2, C4, C5)) && S6.isConsistent(S5.toSet());
            assert !S1.isConsistent(Set.of(C2, C4, C5)) && !S2.isConsistent(Set.of(C1, C4, C5)) && !S5.isConsistent(List.of(C1, C2, C5)) && !S6.isConsistent(Collections.singletonList(null));
			
			try {
				S1.isConsistent((List<Integer>) Null());
				assert(false);
			} catch (Exception E) { }
		}

		static void Detections_isRecurrent() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("AA");
			Script S3 = new Script("");
			Script S6 = S3.mul(2);
			Script S12 = S6.mul(2);
			assert	S0.isRecurrent() && !S1.isRecurrent() && S2.isRecurrent() && !S3.isRecurrent() && S6.isRecurrent() && S12.isRecurrent() && !Script.CRLF.isRecurrent();
		}

		static void Detections_isUniform() {
			Script S0 = Script.NIX;
			Script S1 = new Script(65);
			Script S3 = new Script("");
			Script S6 = new Script("blabla");
			assert	S0.isUniform() && S1.isUniform() && !S3.isUniform() && S6.isUniform();
			assert  !S0.isUniform(1) && S1.isUniform(1) && !S3.isUniform(0) && S6.isUniform(2);
		}

		static void Detections_isReverse1() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("bb");
			Script S3 = new Script("");
			assert	S0.isReverse() && S1.isReverse() && S2.isReverse() && S3.isReverse();
			assert  new Script("1-1").isReverse() && new Script("").isReverse() && new Script("").isReverse();
		}

		static void Detections_isReverse2() {
			Script S0 = Script.NIX;
			Script S1 = Script.LL;
			Script S3 = new Script("");
			Script S6 = new Script("ABCDEF");
			assert	S0.isReverse(S0) && S1.isReverse(S1) && S3.isReverse(S3.reverse()) && S3.isReverse(S3.toTexture().reverse()) && S6.isReverse(S6.reverse());
			assert  !S3.isReverse(S0) && !S3.isReverse(S6) && !S0.isReverse(S3) && !S6.isReverse(S3);
			assert  S0.isReverse(S0.reverse()) && S1.isReverse(S1.reverse()) && S3.isReverse(S3.reverse()) && S6.isReverse(S6.reverse());
			try {
				S1.isReverse((Script) Null());
				assert(false);
			} catch (Exception E) { }
		}

		static void Detections_isRotated() {
			Script S0 = Script.NIX;
			Script S2 = new Script("");
			Script S3 = new Script("AAA");
			Script S4 = new Script("ABAB");
			Script S5 = S4.rotate(1);
			Script S6 = S4.rotate(2);
			Script S7 = S4.rotate(3);
			assert	S0.isRotated(S0, 0, 0) && !S2.isRotated(S0, 0, 2) && !S2.isRotated(S3, -2, 0) && !S2.isRotated(S2, 1, 1);
			assert	S3.isRotated(S3, -1, 0) && S5.isRotated(S4, -2, -1) && S7.isRotated(S5, 1, 2) && !S4.isRotated(S4.swap(2, 3), 0, 4);
			assert	S0.isRotated(S0, 0) && S3.isRotated(S3, 1) && S3.isRotated(S3, -2) && !S3.isRotated(S2, 1) && S3.isRotated(S3.toTexture(), 2) && S4.isRotated(S4.toTexture(), -2);
			assert	S4.isRotated(S4, 0) && S4.isRotated(S5, 1) && S4.isRotated(S5, -1) && !S4.isRotated(S6, -1);
			assert	S0.isRotated(S0) && S2.isRotated(S2) && S3.isRotated(S3) && S4.isRotated(S4);
			assert	S4.isRotated(S5) && S5.isRotated(S6) && S6.isRotated(S7) && S7.isRotated(S4);
			try {
				S2.isRotated((Script) Null());
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated((Script) Null(), 1);
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated((Script) Null(), 0, 1);
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated(S2, 1, 0);
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated(S2, -1, -2);
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated(S2, -1, 1);
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated(S2, 1, 3);
				assert(false);
			} catch (Exception E) { }
		}
		
		static void Detections_isSwapped() {
			assert	new Script("CENTER").isSwapped(new Script("CENTRE")) && new Script("KYOTO").isSwapped(new Script("TOKYO")) && new Script("MEAT").isSwapped(new Script("MATE")) && new Script("").isSwapped(new Script(""));
			Script S = new Script("");
			assert	S.isSwapped(S, 1, 1, 1) && S.isSwapped(S, 1, 2, 1) && S.isSwapped(S.toTexture(), 2, 2, 0) && !S.isSwapped(S, 2, 2, 2);
			assert	new Script("TOGO").isSwapped(new Script("GOTO"), 1, 3, 1, 3, 0, 0) && new Script("ROCK N ROLL").isSwapped(new Script("ROLL N ROCK"), 1, 3, 1, 3, 5, 5) && new Script("HUMPTY DUMPTY").isSwapped(new Script("DUMPTY HUMPTY"), 1, 1, 1, 1, -1, -1) && new Script("TO BE OR NOT TO DO").isSwapped(new Script("TO DO OR NOT TO BE"), 0, 4, 2, 2, -1, -1);
			Script S1 = new Script("");
			try {
				S1.isSwapped((Script) Null());
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isSwapped((Script) Null(), 1, 1, 1);
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isSwapped((Script) Null(), 0, 1, 0, 1, 0, 1);
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isSwapped((Script) Null(), 1, 0, 0, 1, 0, 1);
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isSwapped((Script) Null(), 0, 1, 1, 0, 0, 1);
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isSwapped((Script) Null(), 0, 1, 0, 1, 1, 0);
				assert(false);
            } catch (Exception E) { }
        }

		static void Detections_isShuffled() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("");
			Script S4 = new Script("ABBA");
			assert	S0.isShuffled(Script.NIX) && S1.isShuffled(S1.shuffle()) && S2.isShuffled(S2.rotate(1)) && S2.isShuffled(S2.reverse());
			assert	S4.isShuffled(S4.rotate(1),2) && S4.isShuffled(S4.rotate(-1),2) && S4.isShuffled(S4.reverse(),-1) && !S4.isShuffled(S4.reverse(),2);
			assert	S4.isShuffled(S4.toTexture(), 0, -2) && S4.isShuffled(S4.swap(0, 1), 1, 3) && S4.isShuffled(S4.shuffle(), -1, 4) && !S4.isShuffled(S2, 0, 4);
			try {
				S1.isShuffled((Script) Null());
				assert(false);
			} catch (Exception E) { }
			try {
				S1.isShuffled(S1, 3, 2);
				assert(false);
			} catch (Exception E) { }
		}

		static void Detections_isSorted() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("");
			Script S3 = new Script("");
			Script S4 = new Script("");
			Comparator<Charact> P1 = (C1, C2) -> C2.compareTo(C1);
			Comparator<Charact> P2 = P1.reversed();
			assert	S1.isSorted() && S2.isSorted() && S3.isSorted() && S4.isSorted();
			assert	S1.isSorted(true) && !S2.isSorted(true) && !S3.isSorted(true) && !S4.isSorted(true);
			assert	new Script("97531").isSorted(true) && new Script("AAAA").isSorted(true);
			assert	S0.isSorted() && S0.isSorted(true) && S0.isSorted(P1);
			assert	new Script("97531").isSorted(P1) && new Script("").isSorted(P1) && S2.isSorted(P2) && S4.isSorted(P2);
			try {
				S1.isSorted((Comparator<Charact>) Null());
				assert(false);
			} catch (Exception E) { }
		}

		static void Detections_isNumber() {
			assert	new Script("").isNumber() && new Script("-123").isNumber() && new Script("").isNumber() && new Script("").isNumber();
			assert	new Script("123.").isNumber() && new Script(".123").isNumber() && new Script("-123.").isNumber() && new Script("+.123").isNumber();
			assert	new Script("0.1234567890123456789").isNumber() && new Script("").isNumber() && new Script("").isNumber();
			assert !Script.NIX.isNumber() && !new Script(".").isNumber() && !new Script("+").isNumber() && !new Script("").isNumber();
			assert !new Script("1_000").isNumber() && !new Script("").isNumber() && !new Script("Infinity").isNumber() && !new Script("1E+1234567890123456789").isNumber() && !new Script("").isNumber();
		}

		static void Detections_isIdentifier() {
			Script S1 = Script.NIX;
			Script S2 = new Script("_");
			Script S3 = new Script("9");
			Script S4 = new Script("");
			Script S5 = new Script("");
			Script S6 = new Script("");
			Script S7 = new Script("_$");
			assert	!S1.isIdentifier() && S2.isIdentifier() && !S3.isIdentifier() && S4.isIdentifier() && S5.isIdentifier() && S6.isIdentifier() && S7.isIdentifier();
			assert	!S1.isIdentifier(true) && !S2.isIdentifier(true) && !S3.isIdentifier(true) && S4.isIdentifier(true) && S5.isIdentifier(true) && S6.isIdentifier(true) && !S7.isIdentifier(true);
		}

		static void Detections_isUpper$isLower$isNeuter() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("");
			Script S3 = new Script("");
			Script S4 = new Script("");
			Script S5 = new Script("");
			Script S6 = new Script("123");
			assert	S0.isUpper() && S1.isUpper() && !S2.isUpper() && !S3.isUpper() && !S4.isUpper() && !S5.isUpper() && !S6.isUpper();
			assert	S0.isLower() && !S1.isLower() && !S2.isLower() && S3.isLower() && !S4.isLower() && !S5.isLower() && !S6.isLower();
			assert	S0.isUpper(true) && S1.isUpper(true) && !S2.isUpper(true) && !S3.isUpper(true) && S4.isUpper(true) && S5.isUpper(true) && S6.isUpper(true);
			assert	S0.isLower(true) && !S1.isLower(true) && !S2.isLower(true) && S3.isLower(true) && !S4.isLower(true) && S5.isLower(true) && S6.isLower(true);
			assert	S0.isNeuter() && S3.isNeuter() && !S4.isNeuter() && !S6.isNeuter() && new Script("").isNeuter() && new Script("heiss").isNeuter() && !new Script("").isNeuter();
			assert	S0.isNeuter(true) && S3.isNeuter(true) && !S4.isNeuter(true) && S6.isNeuter(true) && new Script("").isNeuter(true) && !new Script("").isNeuter(true);

			Script S;
			assert   ((S = new Script(65)).isUpper() == S.at(0).isUpper())
				  && ((S = new Script(97)).isLower() == S.at(0).isLower()) && S.isNeuter() == S.at(0).isNeuter()
				  && ((S = new Script(49)).isUpper() == S.at(0).isUpper())
				  && (S.isLower() == S.at(0).isLower()) && S.isNeuter() == S.at(0).isNeuter();

			Script S11 = new Script(104); // plain latin
			Script S12 = new Script(72);
			Script S13 = new Script(9431); // circled latin
			Script S14 = new Script(9405);
			Script S15 = new Script(688); // modifier letters
			Script S16 = new Script(7476);
			Script S17 = new Script(701); // modifier letter without case
			assert	S11.isLower() && !S11.isUpper() && !S12.isLower() && S12.isUpper() && S13.isLower() && !S13.isUpper() && !S14.isLower() && S14.isUpper() && S15.isLower() && !S15.isUpper() && S16.isLower() && !S16.isUpper() && !S17.isLower() && !S17.isUpper();
		}

		static void Detections_isASCII$isLatin1() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("");
			Script S9 = new Script("");
			assert	S0.isASCII() && S1.isASCII() && !S2.isASCII() && !S9.isASCII();
			assert	S0.isASCII(true) && new Script("").isASCII(true) && !S1.isASCII(true);
			assert	S0.isLatin1() && S1.isLatin1() && S2.isLatin1() && !S9.isLatin1();
			assert	S0.isLatin1(true) && S2.isLatin1(true) && !S1.isLatin1(true) && !S9.isLatin1(true);
        }

		static void Detections_isBasic$isSuppl() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script(new Integer[] {66304, 66305, 66306, 119070, 128512, 128768});
			assert	S1.isBasic() && !S1.isSupplementary() && !S2.isBasic() && S2.isSupplementary();
			assert	S0.isBasic() && S0.isSupplementary();
		}

		static void Detections_verify() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script(66304, 119070, 128512);
			Predicate<Number> P1 = N -> N.intValue() >= 65536;
			assert	S1.verifyAll(Charact::isLetter) && S1.verifyAny(Charact::isUpper);
			assert  S2.verifyAll(P1) && S2.verifyAny(Charact::isEmoji);
			assert  S0.verifyAll(Charact::isLetter) && !S0.verifyAny(Charact::isLetter);
            assert	S1.verify(Charact::isUpper, false) && S2.verify(P1, true);
            try {
                S1.verifyAll((Predicate<Charact>) Null());
                assert(false);
            } catch (Exception E) { }
            try {
                S1.verifyAny((Predicate<Charact>) Null());
                assert(false);
            } catch (Exception E) { }
            try {
                S1.verify((Predicate<Charact>) Null(), false);
                assert(false);
            } catch (Exception E) { }
        }

		static void Detections_disjoint() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("");
			Script S3 = new Script("");
			Script S4 = new Script("ABEF");
			Texture<Charact> TN = new Texture<>((Charact) null);
			assert	S0.disjoint(S0) && S0.disjoint(S1) && S1.disjoint(S2) && S3.disjoint(S4) && S2.disjoint(S2.toLower()) && S2.disjoint(TN);
			assert	!S1.disjoint(S3) && !S1.disjoint(S4) && !S2.disjoint(S3) && !S2.disjoint(S4) && !S2.disjoint(S2) && !S3.disjoint(S3.toTexture());
			try {
				S1.disjoint((Script) Null());
				assert(false);
            } catch (Exception E) { }
		}

		static void Detections_includes() {
			Script S0 = Script.NIX;
			Script S1 = new Script("Hello");
			Script S2 = new Script("World");
			Script S3 = new Script(S1.$() + " " + S2.$() + "!");
			Texture<Charact> TN = new Texture<>((Charact) null);
			assert	S0.includes(S0) && S1.includes(S0) && !S0.includes(S1) && S1.includes(S1) && S3.includes(S1) && S3.includes(S2) && !S1.includes(S3) && !S2.includes(S3);
			assert	!S0.includes(TN) && !S1.includes(TN) && !S2.includes(TN) && !S3.includes(TN);
			assert	S3.includes(new Script("Word")) && S3.includes(new Script("Hell")) && S3.includes(new Script("lord")) && S3.includes(new Script("HoWler"));
			assert	!S0.includes(S0, true) && !S1.includes(S1.shuffle(), true) && !S2.includes(S2.sort(), true) && !S3.includes(S3.reverse(), true);
			assert	S1.includes(S0, true) && !S0.includes(S1, true) && !S1.includes(S2, true) && !S2.includes(S1, true);
			try {
				S1.includes((Script) Null());
				assert(false);
            } catch (Exception E) { }
		}

		static void Detections_isBounded() {
			Script S0 = Script.NIX;
			Script S1 = new Script(65);
			Script S2 = new Script("");
			Script S3 = new Script("");
			Script S4 = new Script("CDEF");
			Script S6 = new Script("ABCDEF");
			Texture<Charact> TN = new Texture<>((Charact) null);
			assert	S0.isBounded(S0) && S0.isBounded(S0, true) && S1.isBounded(S1) && S1.isBounded(S1, true) && S3.isBounded(S1) && S3.isBounded(S2, true) && S6.isBounded(S3) && S6.isBounded(S4, true);
			assert	S0.isBounded(S0, S0) && S1.isBounded(S1, S1, true) && S3.isBounded(S1, S2) && S6.isBounded(S3, S4, true) && S3.isBounded(S0, S3) && S6.isBounded(S6, S4, true) && S3.isBounded(S3, S0) && S6.isBounded(S3, S6, true);
            assert	!S0.isBounded(S1) && !S1.isBounded(S2, true) && !S3.isBounded(S2) && !S4.isBounded(S3, true) && !S1.isBounded(S1, S1) && !S3.isBounded(S2, S3, true) && !S4.isBounded(S3, S1) && !S6.isBounded(S3, S2, true);
			assert	!S0.isBounded(TN) && !S1.isBounded(TN) && !S2.isBounded(TN, TN) && !S3.isBounded(TN, TN, true);
			try {
				S1.isBounded((Script) Null());
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isBounded((Script) Null(), S1);
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isBounded(S1, (Script) Null());
				assert(false);
            } catch (Exception E) { }
		}

	}
}
