package jalledor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked") 
class Unitest
{ 
	private static class TestScript
	{
		static void Detections_find2()
		{
			Charact C1 = Charact.A; // 'A'
			Charact C2 = Charact.B; // 'B'
			Charact C3 = new Charact('a');
			Charact C4 = new Charact('b');
			Charact C5 = new Charact(0x10400); // 𐐀
			Charact C6 = new Charact(0x10412); // 𐐒
			Charact C7 = new Charact(0x10428); // 𐐨
			Charact C8 = new Charact(0x1043A); // 𐐺

			var FX = Script.NonFind;
			
			var S0 = Script.NIX;
			var S1 = new Script(C5);
			var S2 = new Script(C5, C6);
			var S4 = new Script(C1, C5, C2, C6);

			Pattern R1, R2, R3, R4;
			
			R1 = Pattern.compile("");
			R2 = Pattern.compile("");
			
			var FX1 = Map.entry(0, S0);
			var FX2 = Map.entry(0, S1);
			
			assert S0.find(R1).equals(FX1) && S0.find(R2).equals(FX) && S1.find(R1).equals(FX1) && S1.find(R2).equals(FX2);

			FX1 = Map.entry(0, new Script(C5));
			FX2 = Map.entry(3, new Script(C6));

			assert S1.find("").equals(FX1) && S4.find("").equals(FX2);

			R3 = Pattern.compile("");
			R4 = Pattern.compile("");
			
			FX1 = Map.entry(1, new Script(C5, C2));
			FX2 = Map.entry(2, new Script(C2, C6));
			
			assert S4.find(R3).equals(FX1) && S4.find(R4).equals(FX2) && S4.find("").equals(FX) && S4.find("").equals(FX);

			assert S1.find("").equals(FX) && 
			S1.find("").equals(FX) && 
			S4.find("").equals(FX) && 
			S4.find(Pattern.compile("")).equals(FX);
			
			assert S1.find("").equals(FX) && 
			S1.find("").equals(FX) && 
			S4.find("").equals(FX) && 
			S4.find("").equals(FX);
			
			FX1 = Map.entry(1, S1);
			FX2 = Map.entry(0, Script.NIX);
			
			assert S4.find("").equals(FX1) && S4.find("").equals(FX2) &&
			S4.find("").equals(FX) && S4.find("").equals(FX2);
			
			assert S4.find("").equals(S4.find("")) && 
			S4.find("").equals(FX) && 
			S4.find("").equals(FX) &&
			S4.find("").equals(FX);
			
			FX2 =  Map.entry(0, Script.NIX);

			assert S2.find("").equals(FX) && 
			S2.find("").equals(FX) && 
			S2.find("").equals(FX) &&
			S2.find("").equals(FX2);

			assert S2.find("").equals(FX) && 
			S2.find("").equals(FX) &&
			S2.find("").equals(FX) && 
			S2.find("").equals(FX);
			
			FX1 = Map.entry(0, S1);
			FX2 = Map.entry(0, S4);

			assert S1.find(S1.$()).equals(FX1) && S4.find(S4.$()).equals(FX2);
			
			var S11 = new Script(C5);
			var S21 = new Script(C5, C1);
			var S3 = new Script(C6, C2);
			var S41 = S21.mul(2);
			var S5 = S3.mul(2);
			var S8 = S41.add(S5);
						
			var R11 = Pattern.compile("");
			var R21 = Pattern.compile("");
			var R31 = Pattern.compile("" + R21 + "");
			var R41 = Pattern.compile("" + S5 + "");
			var R5 = Pattern.compile("" + R21 + "");
			var R6 = Pattern.compile("");
			
			FX1 = Map.entry(0, S11);
			assert 
			S11.find(R11).equals(FX1) && 
			S21.find(R11).equals(FX1) && 
			S8.find(R11).equals(FX1);

			FX2 = Map.entry(0, S21);
			assert 
			S11.find(R21).equals(FX1) && 
			S21.find(R21).equals(FX2) && 
			S8.find(R21).equals(FX2);

			FX1 = Map.entry(0, S41);
			assert 
			S41.find(R31).equals(FX1) && 
			S8.find(R31).equals(FX1);

			FX1 = Map.entry(4, S5);
			FX2 = Map.entry(0, S41);
			assert 
			S8.find(R41).equals(FX1) &&
			S8.find(R5).equals(FX2);

			FX1 = Map.entry(0, S0);
			FX2 = Map.entry(0, S11);
			assert 
			S0.find(R5).equals(FX1) &&
			S11.find(R5).equals(FX2);

			FX1 = Map.entry(0, S41);
			FX2 = Map.entry(0, S8);
			assert 
			S41.find(R6).equals(FX1) &&
			S8.find(R6).equals(FX2);

			FX1 = Map.entry(4, S41);
			String S = "";
			assert 
			new Script("" + S41.$()).find(R6).equals(FX1) &&
			new Script(S.repeat(2) + S41.$()).find(R6).equals(FX1);			

			var S9 = S11.mul(4);
			
			FX1 = Map.entry(0, S11);
			assert S9.find("").equals(FX1) && 
			S9.find("").equals(FX) && 
			S9.find("").equals(FX) && 
			S9.find("").equals(FX);
			
			FX1 = Map.entry(0, S11);
			assert 
			S11.find("").equals(FX1) && 
			S11.find("").equals(FX) && 
			S11.find("").equals(FX);				
			
			S9 = new Script("");
			FX1 = Map.entry(0, S9);
			FX2 = Map.entry(0, new Script(""));
			
			assert S9.find("").equals(FX1) && 
			S9.find("").equals(FX1) && 
			S9.find("").equals(FX) && 
			S9.find("").equals(FX2);
			
			int Flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS;
			S1 = new Script(C1, C5, C2, C6);
			S2 = new Script(C3, C7, C4, C8);	
			
			R1 = Pattern.compile(S1.$(), Flags);
			R2 = Pattern.compile(S2.$(), Flags);
			
			FX1 = Map.entry(0, S1);
			FX2 = Map.entry(0, S2);
			
			assert 
			S1.find(R2).equals(FX1) && 
			S2.find(R1).equals(FX2);			
			
			S2 = new Script(C5, C6);
			var S2b = S2.mul(2);
			var S1a = new Script(C5);
			var S2a = new Script(C6);
			var S2c = new Script(C1, C5, C6, C2, C5, C6, C1);
			
			var R = Pattern.compile(S0.$());
			
			assert S0.find(R).getKey() == S0.find(S0) &&
			S0.find(S1a.$()).getKey() == S0.find(S1a) &&
			S1a.find(R).getKey() == S1a.find(S0) &&
			S1a.find(S1a.$()).getKey() == S1a.find(S1a);
			
			assert S2b.find(S1a.$()).getKey() == S2b.find(S1a) &&
			S2b.find(S2a.$()).getKey() == S2b.find(S2a) && 
			S2c.find(S2.$()).getKey() == S2c.find(S2) &&
			S2c.find(C2.$()).getKey() == S2c.find(new Script(C2));
					
			assert S0.find(R).getKey() == S0.find(S0) &&
			S0.find(C5.$()).getKey() == S0.find(C5) &&
			S2.find(C1.$()).getKey() == S2.find(new Script(C1)) &&
			S1a.find(C5.$()).getKey() == S1a.find(C5);					

			assert S2c.find(C1.$()).getKey() == S2c.find(C1) &&
			S2c.find(C2.$()).getKey() == S2c.find(C2) &&
			S2c.find(C5.$()).getKey() == S2c.find(C5) &&
			S2c.find(C6.$()).getKey() == S2c.find(C6);
			
			try {S0.find((String)Unitest.Null()); assert false;} catch (Exception e) {}
			try {S0.find((Pattern)Unitest.Null()); assert false;} catch (Exception e2) {}
		}

		static void Detections_search1()
		{
			Charact C0 = Charact.NUL, C1 = Charact.A, C2 = Charact.B, C3 = Charact.C;					
			
			var S = Script.NIX;
			
			var S1 = new Script("");
			var S3 = new Script("ABCABC");
			var S4 = S1.add(S3);
						
			assert S.search(C0).isEmpty() && 
			S1.search(C1, true).equals(List.of(0)) && 
			S1.search(C2, 1).equals(List.of(1)) && 
			S1.search(C3, 1, true).equals(List.of(2));
			
			assert S3.search((Charact)null).isEmpty() && 
			S3.search(C1, true).equals(List.of(3, 0)) && 
			S3.search(C2, 1).equals(List.of(1)) &&
			S3.search(C3, 1, true).equals(List.of(5));
			
			assert S4.search(C0).isEmpty() && 
			S4.search(C1, true).equals(List.of(6, 3, 0)) && 
			S4.search(C2, 2).equals(List.of(1, 4)) &&
			S4.search(C3, 2, true).equals(List.of(8, 5));			
			
			assert S.search(S).equals(List.of(0)) && 
			S.search(S1, true).isEmpty() &&
			S1.search(S, 2).equals(List.of(0, 1)) &&
			S1.search(S1, -1, true).equals(List.of(0));
			
			assert S3.search(S1).equals(List.of(0, 3)) && 
			S3.search(S1, true).iterator().next().equals(3) &&
			S3.search(S1, 1).equals(List.of(0)) &&
			S3.search(S1, 1, true).iterator().next().equals(3);

			assert S4.search(S1).equals(List.of(0, 3, 6)) && 
			S4.search(S1, true).equals(List.of(6, 3, 0)) &&
			S4.search(S3, 2).equals(List.of(0)) &&
			S4.search(S3, 2, true).equals(List.of(3));

			Texture<Charact> T;
			
			assert S1.search(new Texture((Charact)null)).isEmpty() &&
			S1.search(T = S1.toTexture(), true).equals(List.of(0)) && 
			S3.search(T, 10).equals(List.of(0, 3)) && 
			S3.search(T, 1, true).equals(List.of(3));
						
			try {S1.search((Script)Unitest.Null()); assert false;} catch (Exception e2) {}
		}

		static void Detections_search2()
		{
			Charact C1 = new Charact('A');
			Charact C2 = new Charact('B');
			Charact C3 = new Charact('a');
			Charact C4 = new Charact('b');
			Charact C5 = new Charact(0x10400); // 𐐀
			Charact C6 = new Charact(0x10412); // 𐐒
			Charact C7 = new Charact(0x10428); // 𐐨
			Charact C8 = new Charact(0x1043A); // 𐐺
					
			var S = Script.NIX;
			var S1 = new Script(C5);
			var S2 = new Script(C5, C6);
			var S4 = S2.mul(3);

			Pattern R, R1, R2;
			R = Pattern.compile("");
			R1 = Pattern.compile(C5.$());
			R2 = Pattern.compile(S2.$());
			
			var FX1 = Map.entry(0, S);
			var FX2 = Map.entry(1, S);
			var FX3 = Map.entry(0, S1);
			
			assert S.search(R).equals(List.of(FX1)) &&	
			S.search(R1).equals(List.of()) &&
			S1.search(R).equals(List.of(FX1,  FX2)) &&
			S1.search(R1).equals(List.of(FX3));

			FX1 = Map.entry(0, S1);
			FX2 = Map.entry(1, new Script(C6));
			FX3 = Map.entry(0, S2);

			assert S2.search(R1.toString()).equals(List.of(FX1)) && 
			S2.search(C6.$()).equals(List.of(FX2)) && 
			S2.search(S2.$(), 1).equals(List.of(FX3)) && 
			S2.search(S4.$(), -1).equals(List.of());

			FX1 = Map.entry(0, S2);
			FX2 = Map.entry(2, S2);
			FX3 = Map.entry(4, S2);

			assert S4.search(R2, -1).equals(List.of(FX1, FX2, FX3)) && 
			S4.search(R2, 2).equals(List.of(FX1, FX2)) && 
			S4.search(R2, 1).equals(List.of(FX1)) && 
			S4.search(R2, 0).equals(List.of());

			FX1 = Map.entry(0, S1);
			FX2 = Map.entry(2, S1);
			FX3 = Map.entry(4, S1);

			assert S4.search("").equals(List.of(FX1, FX2, FX3)) && 
			S4.search("").equals(List.of()) && 		
			S4.search("").equals(List.of()) && S4.search("")
			.equals(List.of());	

			var S11 = new Script(C5);
			var S21 = new Script(C1, C5);
			var S41 = new Script(C1, C5, C2, C6);
			var S8 = S41.mul(2);

			var R11 = Pattern.compile(C5.$() + "" + C6.$());
			var R21 = Pattern.compile("" + S41.$() + "");
			var R31 = Pattern.compile("");
			var R4 = Pattern.compile("");

			FX1 = Map.entry(1, S11);
			FX2 = Map.entry(3, new Script(C6));
			FX3 = Map.entry(0, S8);

			assert S11.search(R11).equals(List.of(Map.<Integer, Script>entry(0, S11))) &&	
			S21.search(R11).equals(List.of(FX1)) &&
			S41.search(R11).equals(List.of(FX1, FX2)) &&
			S8.search(R21).equals(List.of(FX3));
			
			FX1 = Map.entry(0, S21);
			FX2 = Map.entry(0, S41);
			FX3 = Map.entry(0, S8);

			assert S.search(R31).equals(List.of()) && 
			S41.search(R31).equals(List.of(FX2)) && 
			S8.search(R31).equals(List.of(FX3)) &&		
			S41.search(R4).equals(List.of(FX1, Map.<Integer, Script>entry(2, new Script(C2, C6))));

			FX1 = Map.entry(0, S21);
			FX2 = Map.entry(2, new Script(C2, C6));
			FX3 = Map.entry(0, S11);

			assert S21.search(R11, 0).equals(List.of()) && 
			S11.search(R11, 1).equals(List.of(FX3)) && 
			S41.search(R4, 1).equals(List.of(FX1)) && 
			S8.search(R4, 2).equals(List.of(FX1, FX2));

			int Flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS;
			S1 = new Script(C1, C2, C5, C6);
			S2 = new Script(C3, C4, C7, C8);
			var S3 = S1.mul(2);
			S4 = S2.mul(2);

			R1 = Pattern.compile(S1.$(), Flags);
			R2 = Pattern.compile(S2.$(), Flags);	
			
			FX1 = Map.entry(0, S1);
			FX2 = Map.entry(0, S2);
			FX3 = Map.entry(4, S1);
			var FX4 = Map.entry(4, S2);
			
			assert S1.search(R2).equals(List.of(FX1)) && 
			S2.search(R1).equals(List.of(FX2)) && 
			S3.search(R2).equals(List.of(FX1, FX3)) && 
			S4.search(R1).equals(List.of(FX2, FX4));			

			S1 = new Script(C1, C5);
			S2 = new Script(C2, C6);
			var S5 = S1.add(S2);
			S3 = S5.mul(4);

			R1 = Pattern.compile(S1.$());
			R2 = Pattern.compile(S2.$());
			
			// collects the positions of the found entries
			final Function<List<Map.Entry<Integer, Script>>, List<Integer>> FF
			= L -> Libretto.merge(L, new ArrayList<Integer> (), (Li, En) -> Li.add(En.getKey()));
			
			var L1 = FF.apply(S5.search(R1));
			var L2 = FF.apply(S5.search(R2));

			assert S5.search(S1).equals(L1) && S5.search(S2).equals(L2);

			L1 = FF.apply(S3.search(R1));
			L2 = FF.apply(S3.search(R2));

			assert S3.search(S1).equals(L1) && S3.search(S2).equals(L2);

			L1 = FF.apply(S3.search(R1, 0));
			L2 = FF.apply(S3.search(R2, 1));

			assert S3.search(S1, 0).equals(L1) && S3.search(S2, 1).equals(L2);

			L1 = FF.apply(S3.search(R1, 2));
			L2 = FF.apply(S3.search(R2, 3));

			assert S3.search(S1, 2).equals(L1) &&
			S3.search(S2, 3).equals(L2);

			try {S.search((String)Unitest.Null()); assert false;} catch (Exception e2) {}
			try {S.search((Pattern)Unitest.Null()); assert false;} catch (Exception e2) {}
		}	
		
		static void Detections_match()
		{	
			String R1 = "", R2 = "", R3 = "", R4 = "";
			Script S = Script.NIX;
			Script S1 = new Script(""), 
			S2 = new Script("123123"), 
			S3 = new Script(""), 
			S4 = new Script("").mul(4);

			Pattern P1 = Pattern.compile(R1), P2 = Pattern.compile(""), P3 = Pattern.compile(R3, 1 << 1 | 1 << 6);

			assert S.match(R1) && S.match("") && !S.match(R4) && !S.match("");
			assert S1.match(R1) && S3.match(R1) && !S1.match(R2) && !S3.match(R2) && !S1.match(R3) && 
			!S3.match(R3) && S1.match(R4) && S3.match(R4);
			assert S.match(S) && S1.match(S1) && S3.match(S3) && S4.match(S4);

			assert S1.match(R2, true) && S3.match(R2, true) && S1.match(R3, true) &&S3.match(R3, true);		
			assert !S2.match(R3, true) && S2.match(R4, true) && !S2.match(R1, true) && S2.match("", true);		
			assert 
			S1.match(P1) && S3.match(P1) && S1.match(P3) && S3.match(P3) && 
			S.match(P1) && S.match(P2) && !S1.match(P2) && !S2.match(P2) && !S2.match(P3);		

			assert S4.match("") &&  !S4.match("") && !S4.match("") && !S4.match("");
			
			try {S1.match((String)Unitest.Null()); assert false;} catch (Exception e) {}
			try {S1.match((Pattern)Unitest.Null()); assert false;} catch (Exception e) {}
		}
	}

}
