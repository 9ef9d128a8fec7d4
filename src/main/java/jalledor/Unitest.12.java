package jalledor;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

class Unitest {

    /** Unit tests */
    private static class TestCharact {
    	/* Detection methods */
    	static void Detections_isXXXX() {
			Charact C1 = new Charact(65); // A
			Charact C2 = new Charact(196); // Ä
			Charact C3 = new Charact(9398); // Ⓐ
			Charact C4 = new Charact(945); // α
			Charact C5 = new Charact(9316); // ⑤
			Charact C6 = new Charact(119070); // 𝄞
			Charact C7 = new Charact(8311); // ⁷
			Charact C8 = new Charact(8551); // Ⅷ
			Charact C9 = new Charact(57); // 9
			Charact C10 = new Charact(8364); // €
			Charact C0 = new Charact(128512); // 😀
			// Block tests
			assert C1.isInBlock(Character.UnicodeBlock.BASIC_LATIN)
					&& C4.isInBlock(Character.UnicodeBlock.GREEK)
					&& C6.isInBlock(Character.UnicodeBlock.MUSICAL_SYMBOLS)
					&& C0.isInBlock(Character.UnicodeBlock.EMOTICONS)
					&& new Charact(983039).isInBlock(null); // no block
			// Script tests
			assert C1.isInScript(Character.UnicodeScript.LATIN)
					&& C2.isInScript(Character.UnicodeScript.LATIN)
					&& C9.isInScript(Character.UnicodeScript.COMMON)
					&& C0.isInScript(Character.UnicodeScript.COMMON);
			try {
				C1.isInScript((Character.UnicodeScript) Unitest.Null());
				assert false;
			} catch (Exception e) {
			}
			// Alphabetics
			assert C1.isLetter() && C2.isLetter() && C9.isDigit()
					&& new Charact(48).isDigit()
					&& C4.isLetterOrDigit() && C9.isLetterOrDigit();
			assert C3.isAlphabetic() && C4.isAlphabetic() && C8.isAlphabetic()
					&& new Charact(186).isAlphabetic()
					// º ordinal indicator, masculine
					// Numericals
					&& C5.isNumber()
					&& C7.isNumber()
					&& C8.isNumber()
					&& C9.isNumber()
					&& !C2.isNumber()
					&& !new Charact(188).isNumber()
					&& new Charact(188).isNumber(true)
					&& new Charact(43058).isNumber(true)
					&& new Charact(74842).isNumber(true);
			// ¼ fraction 1/4
			assert new Charact(36).isSymbol() && new Charact(169).isSymbol()
					&& new Charact(12295).isIdeograph()
					&& new Charact(19968).isIdeograph();
			// $ ©
			// 〇 一
			assert C1.isIdentStart() && C2.isIdentStart()
					&& Charact.LL.isIdentStart() && C10.isIdentStart()
					&& !C9.isIdentStart() && !C3.isIdentStart()
					&& C1.isIdentPart() && C2.isIdentPart()
					&& Charact.LL.isIdentPart() && C10.isIdentPart()
					&& C9.isIdentPart() && !C3.isIdentPart(); // Loose
			assert C1.isIdentStart(true) && C2.isIdentStart(true)
					&& !Charact.LL.isIdentStart(true)
					&& !C10.isIdentStart(true) && !C9.isIdentStart(true)
					&& !C3.isIdentStart(true) && C1.isIdentPart(true)
					&& C2.isIdentPart(true) && Charact.LL.isIdentPart(true)
					&& !C10.isIdentPart(true) && C9.isIdentPart(true)
					&& !C3.isIdentPart(true); // Strict
			assert !C5.isNumeral(6) && !C8.isNumeral(12) && !C7.isNumeral(8)
					&& C9.isNumeral(10)
					&& !new Charact(8556).isNumeral(64)
					&& new Charact(48).isDual() && new Charact(49).isDual()
					&& new Charact(50).isQuaternal()
					&& new Charact(51).isQuaternal()
					&& new Charact(51).isOctal()
					&& new Charact(55).isOctal()
					&& new Charact(54).isDecimal()
					&& !new Charact(8552).isDecimal()
					&& C9.isDecimal() && C1.isHexadecimal()
					&& new Charact(70).isHexadecimal() && !C7.isNumeral(6)
					&& !C8.isNumeral(8) && !C2.isNumeral(10)
					&& !C3.isNumeral(16)
					&& !new Charact(8556).isNumeral(50)
					&& !C1.isNumeral(0); // Numeral system
			assert C2.isUpper() && !C9.isUpper() && new Charact(497).isUpper()
					&& C4.isLower() && !C9.isLower() && new Charact(499).isLower()
					&& new Charact(498).isTitle() && new Charact(456).isTitle()
					&& !C9.isTitle() && !C3.isTitle() && C1.isCased()
					&& C4.isCased() && C8.isCased()
					&& !new Charact(66304).isCased(); // Case
			assert C4.isNeuter() && !C9.isNeuter()
					&& new Charact(239).isNeuter()
					&& new Charact(499).isNeuter()
					&& new Charact(223).isNeuter()
					&& !new Charact(7835).isNeuter()
					&& !C1.isNeuter() && !Charact.LL.isNeuter(); // Indifferent case
			assert new Charact(171).isMirrored()
					&& new Charact(125).isMirrored();
			assert new Charact(58).isPunctuation()
					&& new Charact(37).isPunctuation()
					&& new Charact(94).isCombiMark()
					&& new Charact(180).isCombiMark();
			assert new Charact(776).isMark() && new Charact(824).isMark()
					&& new Charact(32).isSeparator()
					&& new Charact(160).isSeparator();
			assert Charact.NUL.isControl() && new Charact(31).isControl()
					&& !new Charact(160).isSpace()
					&& new Charact(9).isSpace() && Charact.SP.isSpace()
					&& !Charact.BEL.isSpace() && !Charact.ESC.isSpace()
					&& new Charact(160).isSpace(true)
					&& Charact.SP.isSpace(true) && !Charact.BEL.isSpace(true)
					&& !Charact.ESC.isSpace(true);
			assert Charact.SP.isPrintable() && Charact.A.isPrintable()
					&& !Charact.NBSP.isPrintable()
					&& !new Charact(57344).isPrintable();
			assert C1.isBasic() && C8.isBasic() && C6.isSupplementary()
					&& C0.isSupplementary();
			assert C1.isASCII() && C9.isASCII() && !C2.isASCII()
					&& !C6.isASCII() && C1.isASCII(true)
					&& Charact.SP.isASCII(true)
					&& !Charact.HT.isASCII(true);
			assert C1.isLatin1() && C2.isLatin1()
					&& new Charact(160).isLatin1()
					&& !C6.isLatin1() && C2.isLatin1(true)
					&& Charact.SP.isLatin1(true)
					&& new Charact(160).isLatin1(true)
					&& !Charact.HT.isLatin1(true)
					&& !new Charact(159).isLatin1(true);
			assert Charact.NUL.isDefined()
					&& new Charact(65244).isDefined();
			assert new Charact(10240).isBraille()
					&& new Charact(10303).isBraille()
					&& new Charact(7424).isPhonetic()
					&& new Charact(7552).isPhonetic();
			assert C0.isEmoji() && new Charact(128576).isEmoji()
					&& C6.isMusical() && new Charact(119129).isMusical();
			assert new Charact(57344).isPrivate()
					&& new Charact(63743).isPrivate()
					&& new Charact(65520).isSpecial()
					&& new Charact(65533).isSpecial();
			assert new Charact(65535).isOther()
					&& new Charact(57344).isOther();
			assert !Charact.isLegit(-1) && Charact.isLegit(0)
					&& Charact.isLegit(1114111) && !Charact.isLegit(1114112);
			assert Charact.isLegit(55295) && !Charact.isLegit(55296)
					&& !Charact.isLegit(57343) && Charact.isLegit(57344);
			// Case of circled and modifier letters
			{
				Charact C11 = new Charact(9431); // ⓗ lower
				Charact C12 = new Charact(9405); // Ⓗ upper
				Charact C13 = new Charact(688); // ʰ lower
				Charact C14 = new Charact(7476); // ᴴ lower
				Charact C15 = new Charact(701); // ʽ neuter
				assert Charact.h.isLower() && !Charact.h.isUpper()
						&& !Charact.H.isLower() && Charact.H.isUpper()
						&& C11.isLower() && !C11.isUpper()
						&& !C12.isLower() && C12.isUpper()
						&& C13.isLower() && C14.isLower()
						&& !C15.isLower() && !C15.isUpper();
			}
		}

    	/* Calculation methods */
    static void Calculations_Next$Prev() {
			Charact CN = Charact.NUL;
			Charact C5 = new Charact(53); // 5
			Charact CM = Charact.M; // M
			Charact CX = new Charact(1114111); // last legal
			// Next and previous
			assert C5.next().toCode() == 54 && CM.next().toCode() == 78
					 && C5.next(4).toCode() == 57 && CM.next(13).toCode() == 90;
			assert C5.prev().toCode() == 52 && CM.prev().toCode() == 76
					 && C5.prev(4).toCode() == 49 && CM.prev(12).toCode() == 65;
			try {
				CN.prev();
				assert false;
			} catch (Exception e) {
			}
			try {
				new Charact(57344).prev();
				assert false;
			} catch (Exception e) {
			}
			try {
				CX.next();
				assert false;
			} catch (Exception e) {
			}
			try {
				new Charact(55295).next();
				assert false;
			} catch (Exception e) {
			}
		}

    	static void Calculations_toUpper$toLower$toNeuter$toTitle() {
			// to Uppercase
			Charact C1 = Charact.A; // A
			Charact C2 = Charact.a; // a
			Charact C3 = new Charact(9398); // Ⓐ
			Charact C4 = new Charact(945); // α
			Charact C5 = new Charact(66560); // 𐐀
			Charact C6 = new Charact(66600); // 𐐨
			Locale LoclGerm = Locale.of("");
			Locale LoclTurk = Locale.of("");
			assert C2.toUpper().equals(C1) && C4.toUpper().toCode() == 913
					&& C6.toUpper().equals(C5)
					&& Charact.i.toUpper().toCode() == 73
					&& new Charact(305).toUpper().toCode() == 73
					&& new Charact(675).toUpper().toCode() == 675
					&& new Charact(454).toUpper().toCode() == 452
					&& new Charact(7835).toUpper().toCode() == 7776
					&& new Charact(223).toUpper().toCode() == 223
					&& new Charact(479).toUpper().toCode() == 478;
			// ı ʣ ǆ ẛ ß ǟ
			assert new Charact(223).toUpper(Libretto.DeflLocl).toCode() == 223
					&& new Charact(64259).toUpper(Libretto.DeflLocl).toCode() == 64259
					&& new Charact(912).toUpper(Libretto.DeflLocl).toCode() == 912
					&& Charact.i.toUpper(LoclGerm).toCode() == 73
					&& Charact.i.toUpper(LoclTurk).toCode() == 304
					&& new Charact(305).toUpper(LoclGerm).toCode() == 73
					&& new Charact(305).toUpper(LoclTurk).toCode() == 73
					&& new Charact(223).toUpper(LoclGerm).toCode() == 223;
			// ß ﬃ ΐ i i ı ı ß
			try {
				C2.toUpper((Locale) Unitest.Null());
				assert false;
			} catch (Exception e) {
			}
			// To lowercase
			assert C1.toLower().equals(C2) && C5.toLower().equals(C6)
					&& Charact.I.toLower().toCode() == 105
					&& new Charact(304).toLower().toCode() == 105
					&& new Charact(452).toLower().toCode() == 454
					&& new Charact(913).toLower().toCode() == 945
					&& new Charact(3647).toLower().toCode() == 3647
					&& new Charact(7838).toLower().toCode() == 223
					&& new Charact(7776).toLower().toCode() == 7777
					&& new Charact(478).toLower().toCode() == 479;
			assert C2.toLower(Libretto.DeflLocl).toCode() == 97
					&& new Charact(304).toLower(Libretto.DeflLocl).toCode() == 304
					&& new Charact(8710).toLower(Libretto.DeflLocl).toCode() == 8710
					&& new Charact(916).toLower(Libretto.DeflLocl).toCode() == 948
					&& new Charact(7838).toLower(Libretto.DeflLocl).toCode() == 223
					&& Charact.I.toLower(LoclGerm).toCode() == 105
					&& new Charact(304).toLower(LoclGerm).toCode() == 304
					&& Charact.I.toLower(LoclTurk).toCode() == 305
					&& new Charact(304).toLower(LoclTurk).toCode() == 105;
			try {
				C1.toLower((Locale) Unitest.Null());
				assert false;
			} catch (Exception e) {
			}
			// To neuter
			assert C1.toNeuter().equals(C2) && C2.toNeuter().equals(C2)
					&& C4.toNeuter().equals(C4)
					&& C5.toNeuter().equals(C6)
					&& Charact.I.toNeuter().toCode() == 105
					&& new Charact(304).toNeuter().toCode() == 105
					&& new Charact(7838).toNeuter().toCode() == 223
					&& new Charact(7776).toNeuter().toCode() == 7777
					&& new Charact(7835).toNeuter().toCode() == 7777
					&& new Charact(383).toNeuter().toCode() == 115
					&& new Charact(452).toNeuter().toCode() == 454
							& new Charact(8555).toNeuter().toCode() == 8571
					&& new Charact(42792).toNeuter().toCode() == 42793
					&& new Charact(306).toNeuter().toCode() == 307
					&& new Charact(498).toNeuter().toCode() == 499
					&& new Charact(920).toNeuter().toCode() == 952
					&& new Charact(1044).toNeuter().toCode() == 1076;
			assert new Charact(497).toNeuter()
					.equals(new Charact(498).toNeuter())
					&& new Charact(497).toNeuter()
							.equals(new Charact(499).toNeuter())
					&& new Charact(498).toNeuter()
							.equals(new Charact(499).toNeuter());
			// Ǳ ǲ ǳ
			assert new Charact(223).toNeuter(Libretto.DeflLocl).toCode() == 223
					&& new Charact(7838).toNeuter(Libretto.DeflLocl).toCode() == 223
					&& new Charact(304).toNeuter(Libretto.DeflLocl).toCode() == 304
					&& new Charact(64259).toNeuter(Libretto.DeflLocl).toCode() == 64259
					&& new Charact(8091).toNeuter(Libretto.DeflLocl).toCode() == 8091
					&& new Charact(73).toNeuter(LoclGerm).toCode() == 105
					&& new Charact(7838).toNeuter(LoclGerm).toCode() == 223
					&& new Charact(223).toNeuter(LoclGerm).toCode()	== 223
					&& new Charact(305).toNeuter(LoclTurk).toCode() == 305
					&& new Charact(105).toNeuter(LoclTurk).toCode() == 105
					&& new Charact(73).toNeuter(LoclTurk).toCode() == 305
					&& new Charact(304).toNeuter(LoclTurk).toCode() == 105;
			assert new Charact(458).toNeuter(Libretto.DeflLocl)
					.equals(new Charact(459).toNeuter(Libretto.DeflLocl))
					&& new Charact(458).toNeuter(Libretto.DeflLocl)
							.equals(new Charact(460).toNeuter(Libretto.DeflLocl))
					&& new Charact(459).toNeuter(Libretto.DeflLocl)
							.equals(new Charact(460).toNeuter(Libretto.DeflLocl));
			// Ǌ ǋ ǌ
			try {
				C2.toNeuter((Locale) Unitest.Null());
				assert false;
			} catch (Exception e) {
			}
			// To titlecase
			assert C2.toTitle().equals(C1) && new Charact(42803).toTitle().toCode() == 42802
					&& new Charact(9424).toTitle().toCode() == 9398
					&& new Charact(230).toTitle().toCode() == 198
					&& new Charact(181).toTitle().toCode() == 924
					&& new Charact(499).toTitle().toCode() == 498
					&& new Charact(497).toTitle().toCode() == 498
					&& new Charact(402).toTitle().toCode() == 401
					&& new Charact(307).toTitle().toCode() == 306
					&& new Charact(8571).toTitle().toCode() == 8555
					&& new Charact(383).toTitle().toCode() == 83
					&& new Charact(42793).toTitle().toCode() == 42792;
			assert C3.toTitle().equals(C3) && C5.toTitle().equals(C5)
					&& new Charact(8519).toTitle().toCode() == 8519;
		}

    static void Calculations_toNormal$toStandard$toRegular() {
			Normalizer.Form NFD = Normalizer.Form.NFD;
			Normalizer.Form NFC = Normalizer.Form.NFC;
			Normalizer.Form NFKD = Normalizer.Form.NFKD;
			Normalizer.Form NFKC = Normalizer.Form.NFKC;
			Charact C1 = new Charact(8486); // Singleton Ohm
			Charact C2 = new Charact(937); // Omega
			assert C1.toNormal(NFD).equals(C2) && C1.toNormal(NFC).equals(C2)
					&& C1.toNormal(NFKD).equals(C2)
					&& C1.toNormal(NFKC).equals(C2); // Signs normalize
			C1 = new Charact(8491); // Angstrom
			C2 = new Charact(197); // Å
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C2)
					&& C1.toNormal(NFKD).equals(C1)
					&& C1.toNormal(NFKC).equals(C2); // Signs normalize
			C1 = new Charact(64257); // f-ligature
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C1)
					&& C1.toNormal(NFKD).equals(C1)
					&& C1.toNormal(NFKC).equals(C1);
			C1 = new Charact(8309); // Superscript 5
			C2 = new Charact(53); // 5
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C1)
					&& C1.toNormal(NFKD).equals(C2)
					&& C1.toNormal(NFKC).equals(C2); // Only K* form normalize
			C1 = new Charact(7835); // Long s with dot above
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C1)
					&& C1.toNormal(NFKD).equals(C1)
					&& C1.toNormal(NFKC).equals(new Charact(7777)); // NFKC only, to s with dot above
			C1 = new Charact(180); // Spacing acute
			// Reminder: NFD = Canonical Decomposition, NFC = Canonical Decomposition, followed by Canonical composition
			// NFKD = Compatibility Decomposition, NFKC = Compatibility Decomposition, followed by Canonical Composition
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C1)
					&& C1.toNormal(NFKD).equals(C1)
					&& C1.toNormal(NFKC).equals(C1); // No normalization
			C1 = new Charact(65398); // HALFWIDTH KATAKANA LETTER KA
			C2 = new Charact(12459); // カ
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C1) &&
					  C1.toNormal(NFKD).equals(C2) && C1.toNormal(NFKC).equals(C2);	// K* form only. Normalized to KATAKANA LETTER KA
			try { // Test for null
				Charact.A.toNormal((Normalizer.Form) Unitest.Null());
				assert false;
			} catch (Exception e) {
			}
			// To standard
			// Singletons
			assert new Charact(8460).toStandard().toCode() == 72
					&& new Charact(8461).toStandard().toCode() == 72
					&& new Charact(8469).toStandard().toCode() == 78;
			// ℌ ℍ ℕ
			// Space
			assert new Charact(160).toStandard().toCode() == 32; // nbsp > space
			// Arabic presentation forms
			assert new Charact(65257).toStandard().toCode() == 1607
					&& new Charact(65260).toStandard().toCode() == 1607
					&& new Charact(65258).toStandard().toCode() == 1607;
			// ه
			// Enclosed
			assert new Charact(9398).toStandard().toCode() == 65
					&& new Charact(9312).toStandard().toCode() == 49
					&& new Charact(12958).toStandard().toCode() == 21360;
			// Width and vertical forms
			assert new Charact(65398).toStandard().toCode() == 12459
					&& new Charact(65079).toStandard().toCode() == 123
					&& new Charact(65371).toStandard().toCode() == 123
					&& new Charact(65313).toStandard().toCode() == 65;
			// Normalization transformations
			assert new Charact(8313).toStandard().toCode() == 57
					&& new Charact(8329).toStandard().toCode() == 57
					&& new Charact(170).toStandard().toCode() == 97
					&& new Charact(8330).toStandard().toCode() == 43;
			// ⁹ ₉ ª ₊
			// East Asian
			assert new Charact(12019).toStandard().toCode() == 40863;
			// Phonetics
			assert new Charact(7469).toStandard().toCode() == 198
					&& new Charact(8337).toStandard().toCode() == 101
					&& new Charact(8544).toStandard().toCode() == 73
					&& new Charact(7594).toStandard().toCode() == 7557
					&& new Charact(8486).toStandard().toCode() == 937;
			// Other
			assert new Charact(180).toStandard().toCode() == 180 // spacing acute
					&& new Charact(64257).toStandard().toCode() == 64257 // ﬁ
					&& new Charact(8551).toStandard().toCode() == 8551;// Ⅷ
			// To regular
			assert new Charact(8491).toRegular().toCode() == 65
					&& new Charact(197).toRegular().toCode() == 65
					&& new Charact(506).toRegular().toCode() == 65
					&& new Charact(199).toRegular().toCode() == 67
					&& new Charact(8119).toRegular().toCode() == 945
					&& new Charact(8178).toRegular().toCode() == 969;
			assert new Charact(65).toRegular().toCode() == 65
					&& new Charact(776).toRegular().toCode() == 776 // no canonical decomposition
							&& new Charact(196).toRegular().toCode() == 65
					&& new Charact(478).toRegular().toCode() == 65
					&& new Charact(508).toRegular().toCode() == 198
					&& new Charact(239).toRegular().toCode() == 105
					&& new Charact(7835).toRegular().toCode() == 383
					&& new Charact(7896).toRegular().toCode() == 79;
			assert new Charact(170).toRegular().toCode() == 170
					&& new Charact(3647).toRegular().toCode() == 3647
					&& new Charact(454).toRegular().toCode() == 454;
		}

    /* Conversion methods */
    static void Conversions_toXXXX() {
			Charact C1 = new Charact(65); // A
			Charact C2 = new Charact(50); // 2
			Charact C4 = new Charact(916); // Δ
			Charact C5 = new Charact(9316); // ⑤
			Charact C6 = new Charact(119070); // 𝄞
			Charact C7 = new Charact(8311); // ⁷
			Charact C8 = new Charact(8551); // Ⅷ
			Charact C10 = new Charact(65313); // Ａ
			// To code
			assert C1.toCode() == 65 && C4.toCode() == 916
					&& C6.toCode() == 119070;
			// Char value
			assert C1.toCharacter().charValue() == 'A'
					&& C4.toCharacter().charValue() == 'Δ'
					&& C6.toCharacter().charValue() == 65533; // outside of BMP
			// To char
			assert C1.toChar() == 'A' && C4.toChar() == 'Δ'
					&& C6.toChar() == 65533; // outside of BMP
			// To chars
			assert Arrays.equals(C1.toChars(), new char[] {})
					&& Arrays.equals(C6.toChars(), new char[] {});
			// To char array
			assert Arrays.equals(C1.toCharArray(),
					new Character[] { Character.valueOf('A') })
					&& Arrays.equals(C6.toCharArray(),
							new Character[] {
									Character.valueOf((char) 0xD834),
									Character.valueOf((char) 0xDD1E) });
			// To char list
			assert C1.toCharList().equals(List.of(Character.valueOf('A')))
					&& C6.toCharList()
							.equals(List.of(Character.valueOf((char) 0xD834),
									Character.valueOf((char) 0xDD1E)));
			// To number
			assert C1.toNumber() == 10 && C2.toNumber() == 2
					&& C5.toNumber() == 5 && C7.toNumber() == 7
					&& C8.toNumber() == 8 && C10.toNumber() == 10
					&& new Charact(8556).toNumber() == 50
					&& C4.toNumber() == -1 && C6.toNumber() == -1
					&& new Charact(188).toNumber() == -2;
			assert C1.toNumeral(16) == 10 && C2.toNumeral(4) == 2
					&& C10.toNumeral(12) == 10 && C2.toNumeral(-1) == -1
					&& C2.toNumeral(1) == -1 && C8.toNumeral(10) == -1;
			// To name
			assert C1.toName().equals("LATIN CAPITAL LETTER A")
					&& C2.toName().equals("DIGIT TWO");
		}

		static void test() {
			Constructions_Constructor();
			Constructions_of();
			Constructions_X();
			Implementations_$hash$equals$compareTo$xyzValue();
			Foundations_equal$compare();
			Detections_retXXXX();
			Detections_isXXXX();
			Calculations_Next$Prev();
			Calculations_toUpper$toLower$toNeuter$toTitle();
			Calculations_toNormal$toStandard$toRegular();
			Conversions_toXXXX();
		}
	}

	private static class TestTexture {
	}
}
