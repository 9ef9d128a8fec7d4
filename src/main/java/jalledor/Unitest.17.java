/*
 * Unit checks for the similarity measures of Texture and Script, written as assert statements, so
 * they take effect only when the JVM runs with assertions enabled. Each method builds small
 * textures from a Charact, a Script, nested textures and nulls. It then pins exact results of the
 * static similare and of the instance similares and similarity overloads for set-style measures,
 * sequence measures and Hamming. Each method first checks a Null() operand and mixed element
 * types, then the arguments that must throw, then computed values. The methods share no state and
 * can run in any order.
 */
package jalledor;

import talmetec.Legacy;

import static talmetec.Legacy.Similitude.*;

/**
  *  Fonctionality toward testing library:
  *  =====================================
  *
  */

class Unitest
{       
        // scoped unitest
	
        private static class TestTexture {
	/**
	 * Checks Overlap, Jaccard, SorensenDice and Cosine on textures with repeats, reordering, nulls
	 * and nesting, through every overload shape: plain, with an int argument, with a boolean flag,
	 * and with both.
	 */
	static   void Foundations_similares1 () {             
             
             Charact   C1= Charact.A;
             Script   S1= new Script("ABC");
	     
        // T1 and T2 hold equal elements and T3 adds a trailing null. T4 starts with two nulls and
        // nests T1. T6 holds the same elements as T5 in another order, so comparing T5 with T6
        // separates order-blind results from results taken with the int argument 2.
        Texture<Object>  T0= Texture.empty(),T1= new Texture<Object>(C1,S1),
                              T2= new Texture<Object>(C1,S1), T3= new Texture<Object>(C1,S1, null), 
                              T4= new Texture<Object>(null,null, S1,T1),
                              T5= new Texture<Object>(C1,S1, T1,C1,S1,T1),
			      T6= new Texture<Object>(C1,S1, T1,T1,S1,C1);
			      
	    // TN is the Null() result cast to a raw Texture. The asserts below expect 0.0 against any
	    // real texture and 1.0 only when both sides are TN.
	    Texture<Object> TN= (Texture) Null();
	    // U1 holds S1 as its single element. The assert at 51 expects 0.0 between U1 and S1 in
	    // both directions and through both static forms.
	    Texture<Charact> U1= new Texture<Charact>(S1);
            // Casting the numerator before dividing forces floating division; without the cast,
            // 1/3 is integer division and yields 0.
            double  d13= (double) 1/3,d23= (double) 2/3,d17= (double) 1/7,d47= (double) 4/7;
	    
            // unitest singularity
            
	   assert ((Texture.similare(TN, T1, Overlap, 1, false)==0.0)
		    && (Texture.similare(T1, TN, Cosine, 1, false)==0.0)
		    && (Texture.similare(TN, TN, Jaccard, 1, false)==1.0)
                    && (Texture.similare(T1, T1, SorensenDice, 1, false)==1.0));
            
	    // A texture compared with itself gives 1.0 in all four overload shapes, even when it is
	    // the empty T0.
	    assert ((T0  .similares (T0, Overlap)==1.0)
                    && (T1  .similares (T1, Cosine, 2)==1.0)
                    && (T0  .similares (T0, Jaccard, true)==1.0)
                    && (T1  .similares (T1, SorensenDice, 2, true)==1.0));
	   
           // An empty texture against TN gives 0.0, not the 1.0 that T0 gets against itself.
           assert ((T0  .similares (TN, Overlap)==0.0)
                    && (T0  .similares (TN, Cosine, 2)==0.0)
                    && (T0  .similares (TN, Jaccard, true)==0.0)
                    && (T0  .similares (TN, SorensenDice, 2, true)==0.0));
			  
           assert ((U1.similares(S1, Overlap)==0.0)
                    && (S1.similares(U1, Overlap)==0.0)
                    && (Texture.similare(S1, U1, Overlap, 1, false)==0.0)
		    && (Script.similare(U1, S1, Overlap, 1, false)==0.0));

	   // assert(false) throws AssertionError, which is an Error and not an Exception. If the call
	   // returns instead of throwing, that error escapes this catch and the check fails. With
	   // assertions off, the block passes either way.
	   try{T0  .similares (T1, (Legacy.Similitude) Null());  assert(false);}
	                      catch(Exception e){}
           // An int argument of 0 is expected to throw.
           try{T0  .similares (T1, Overlap, 0);  assert(false);}
	                      catch(Exception e){}
			      		   
	   // normal function computing
			   
            assert ((T0  .similares (T1, Overlap)==0.0)
		    && (T1  .similares (T0, Overlap, 2)==0.0)
                    && (T1  .similares (T2, Overlap)==1.0)
		    && (T2  .similares (T1, Overlap, 2)==1.0));
		   
           // T5 and T6 differ only in order. Overlap is 1.0 without the int argument but 2/3 with
           // 2, so the int argument makes the result depend on element order.
           assert ((T2  .similares (T5, Overlap)==1.0)
		    && (T5  .similares (T2, Overlap, 2)==1.0)
                    && (T5  .similares (T6, Overlap)==1.0)
		    && (T6  .similares (T5, Overlap, 2)==d23));
					  
           assert ((T0  .similares (T1, Overlap, true)==0.0)
		    && (T1  .similares (T0, Overlap, 2, true)==0.0)
                    && (T1  .similares (T2, Overlap, true)==1.0)
		    && (T2  .similares (T1, Overlap, 2, true)==1.0));
					  
           // Adding the boolean flag changes the windowed T6-to-T5 result from 2/3 to 0.4.
           assert ((T2  .similares (T5, Overlap, true)==1.0)
		    && (T5  .similares (T2, Overlap, 2, true)==1.0)
                    && (T5  .similares (T6, Overlap, true)==1.0)
		    && (T6  .similares (T5, Overlap, 2, true)==0.4));
					  
           assert ((T0  .similares (T3, Overlap)==0.0)
		    && (T1  .similares (T3, Overlap, 2)==1.0)
                    && (T3  .similares (T4, Overlap, true)==d23)
		    && (T4  .similares (T5, Overlap, 2, true)==d13));
               
           assert ((T0  .similares (T1, Jaccard)==0.0)
		    && (T1  .similares (T0, Jaccard, 2)==0.0)
                    && (T1  .similares (T2, Jaccard)==1.0)
		    && (T2  .similares (T1, Jaccard, 2)==1.0));
					  
           // Unlike Overlap, Jaccard drops below 1.0 against T5's repeated elements: 2/3 without
           // the int argument and 1/3 with 2.
           assert ((T2  .similares (T5, Jaccard)==d23)
		    && (T5  .similares (T2, Jaccard, 2)==d13)
                    && (T5  .similares (T6, Jaccard)==1.0)
		    && (T6  .similares (T5, Jaccard, 2)==d13));
		   
           assert ((T0  .similares (T1, Jaccard, true)==0.0)
		    && (T1  .similares (T0, Jaccard, 2, true)==0.0)
                    && (T1  .similares (T2, Jaccard, true)==1.0)
		    && (T2  .similares (T1, Jaccard, 2, true)==1.0));
					  
           assert ((T2  .similares (T5, Jaccard, true)==d13)
		    && (T5  .similares (T2, Jaccard, 2, true)==0.2)
                    && (T5  .similares (T6, Jaccard, true)==1.0)
		    && (T6  .similares (T5, Jaccard, 2, true)==0.25));
		   
           assert ((T0  .similares (T3, Jaccard)==0.0)
		    && (T1  .similares (T3, Jaccard, 2)==0.5)
                    && (T3  .similares (T4, Jaccard, true)==0.4)
		    && (T4  .similares (T5, Jaccard, 2, true)==d17));
						  
           assert ((T0  .similares (T1, SorensenDice)==0.0)
		    && (T1  .similares (T0, SorensenDice, 2)==0.0)
                    && (T1  .similares (T2, SorensenDice)==1.0)
		    && (T2  .similares (T1, SorensenDice, 2)==1.0));
						  
           assert ((T2  .similares (T5, SorensenDice)==0.8)
		    && (T5  .similares (T2, SorensenDice, 2)==0.5)
                    && (T5  .similares (T6, SorensenDice)==1.0)
		    && (T6  .similares (T5, SorensenDice, 2)==0.5));
						  
           assert ((T0  .similares (T1, SorensenDice, true)==0.0)
		    && (T1  .similares (T0, SorensenDice, 2, true)==0.0)
                    && (T1  .similares (T2, SorensenDice, true)==1.0)
		    && (T2  .similares (T1, SorensenDice, 2, true)==1.0));
						  
           assert ((T2  .similares (T5, SorensenDice, true)==0.5)
		    && (T5  .similares (T2, SorensenDice, 2, true)==d13)
                    && (T5  .similares (T6, SorensenDice, true)==1.0)
		    && (T6  .similares (T5, SorensenDice, 2, true)==0.4));
						  
           assert ((T0  .similares (T3, SorensenDice)==0.0)
		    && (T1  .similares (T3, SorensenDice, 2)==d23)
                    && (T3  .similares (T4, SorensenDice, true)==d47)
		    && (T4  .similares (T5, SorensenDice, 2, true)==0.25));
	   		   
            // cosine computing
	   
	    Texture<Object> T10= new Texture<Object>(C1,T1),T11= new Texture<Object>(C1,S1);
	    // Each constant has the cosine form of a count over the product of two square roots: f1 =
	    // 2/(√2·√3) ≈ 0.8165, f4 = 1/(√2·√2) = 0.5, f9 = 12/(√12·√12) = 1.0. Both sides are cast
	    // to float before ==, so differences below float precision between the library's
	    // arithmetic and these expressions do not fail a check.
	    float f1= (float) (2/(Math.sqrt(2)*Math.sqrt(3))),f2= (float) (1/(Math.sqrt(1)*Math.sqrt(3))),
			      f3= (float) (2/(Math.sqrt(3)*Math.sqrt(5))),
			      f4= (float) (1/(Math.sqrt(2)*Math.sqrt(2))),f5= (float) (2/(Math.sqrt(2)*Math.sqrt(2))),
			      f6= (float) (1/(Math.sqrt(1)*Math.sqrt(1))),
			      f7= (float) (4/(Math.sqrt(2)*Math.sqrt(12))),f8= (float) (2/(Math.sqrt(1)*Math.sqrt(9))),
			      f9= (float) (12/(Math.sqrt(12)*Math.sqrt(12))),f10= (float) (4/(Math.sqrt(9)*Math.sqrt(5))),				              f11= (float) (1/(Math.sqrt(1)*Math.sqrt(2))),
			      f12= (float) (3/(Math.sqrt(3)*Math.sqrt(6))),f13= (float) (2/(Math.sqrt(3)*Math.sqrt(9)));
			      
	    assert (((float) T1.similares(T2, Cosine)==1.0)
		   && ((float) T1.similares(T2, Cosine, 2, false)==1.0)
                    && ((float) T1.similares(T5, Cosine)==f1)
		    && ((float) T1.similares(T5, Cosine, 2, false)==f2));
		   
           // T10 nests T1 where T11 holds S1. The expected result is f4 = 0.5 without the int
           // argument and 0.0 with 2.
           assert (((float) T5.similares(T6, Cosine)==1.0)
		    && ((float) T5.similares(T6, Cosine, 2, false)==f3)
                    && ((float) T10.similares(T11, Cosine)==f4)
		    && ((float) T10.similares(T11, Cosine, 2, false)==0.0));
		   
           assert (((float) T1.similares(T2, Cosine, true)==f5)
		    && ((float) T1.similares(T2, Cosine, 2, true)==f6)
                    && ((float) T1.similares(T5, Cosine, true)==f7)
		    && ((float) T1.similares(T5, Cosine, 2, true)==f8));
		   
           assert (((float) T5.similares(T6, Cosine, true)==f9)
		    && ((float) T5.similares(T6, Cosine, 2, true)==f10)
                    && ((float) T10.similares(T11, Cosine, true)==f4)
		    && ((float) T10.similares(T11, Cosine, 2, true)==0.0));
		   
           // T3's trailing null still lets T1 reach f11 = 1/√2 against it.
           assert (((float) T0.similares(T3, Cosine)==0.0f)
		    && ((float) T1.similares(T3, Cosine, 2)==f11)
                    && ((float) T3.similares(T4, Cosine, true)==f12)
		    && ((float) T4.similares(T5, Cosine, 2, true)==f13));
  	}   
   
        /**
         * Checks Levenshtein, LongCommSequ and Hamming on textures of one to four elements,
         * including leading and trailing nulls, with and without the int argument. It ends with
         * the same two argument errors as the first method.
         */
        static void Foundations_similares2 () {             
             
             Charact    C1= Charact.A;
             Script   S1= new Script("ABC");
	     
        Texture<Object>  T0= Texture.empty(),T1= new Texture<Object>(C1),
                              T2= new Texture<Object>(S1,C1), T3= new Texture<Object>(T1,S1, C1), 
                              T4= new Texture<Object>(T1,S1,C1,T2),
                              T5= new Texture<Object>(null,C1, S1),
			      T6= new Texture<Object>(S1,C1, null);
			      
	    // T, TT, TTT and TTTT are built to line up position by position with T1, T2, T3 and T4,
	    // for the Hamming checks.
	    Texture<Object> TN= (Texture) Null(),
                                 T= new Texture<Object>(S1),
				 TT= new Texture<Object>(S1,S1), 
				 TTT= new Texture<Object>(T1,S1,S1),
				 TTTT= new Texture<Object>(S1,S1,C1,S1);
	    
	    Texture<Charact> U1= new Texture<Charact>(S1);
            float f13= (float) 1/3,f23= (float) 2/3;
	    
            // unitest singularity
            
	    assert ((Texture.similare(TN, T1, Levenshtein, 1, false)==0.0)
		    && (Texture.similare(T1, TN, LongCommSequ, 1, false)==0.0)
		    && (Texture.similare(TN, TN, Levenshtein, 1, false)==1.0)
                    && (Texture.similare(T1, T1, LongCommSequ, 1, false)==1.0));
			  
           // Hamming follows the same Null() rule as the other measures: 0.0 against a real
           // texture and 1.0 for TN against itself.
           assert ((Texture.similare(TN, T1, Hamming, 1, false)==0.0)
		    && (Texture.similare(TN, TN, Hamming, 1, false)==1.0));
			  
           assert ((S1.similares(U1, Levenshtein)==0.0)
                    && (U1.similares(S1, LongCommSequ)==0.0)
                    && (Texture.similare(S1, U1, Levenshtein, 1, false)==0.0)
		    && (Script.similare(U1, S1, LongCommSequ, 1, false)==0.0));
			  
           assert ((S1.similares(U1, Hamming)==0.0)
		    && (Texture.similare(S1, U1, Hamming, 1, false)==0.0));
			      		   
	   // normal function computing
						  
           assert ((T0.similares(T3, Levenshtein)==0.0)
		    && (T3.similares(T0, LongCommSequ)==0.0)
                    && (T1.similares(T2, Levenshtein)==0.5)
		    && ((float) T2.similares(T1, LongCommSequ)==f23));
		   
           // T3 and TTT agree in their first two of three positions, and the expected value is
           // 2/3.
           assert ((T1.similares(T, Hamming)==0.0)
                    && ((float) T3.similares(TTT, Hamming)==f23));
					  
           // The values match these traces. T2 to T3 needs one insertion, and 1 − 1/3 = 2/3. T3
           // and T2 share a common run of 2, and 2·2/(3+2) = 0.8. T1 to T3 needs two insertions,
           // and 1 − 2/3 = 1/3.
           assert (((float) T2.similares(T3, Levenshtein)==f23)
		    && (T3.similares(T2, LongCommSequ)==0.8)
                    && ((float) T1.similares(T3, Levenshtein)==f13)
		    && (T3.similares(T1, LongCommSequ)==0.5));
					  
           // T2 and TT agree in one of two positions (0.5). T4 and TTTT agree in the middle two of
           // four positions (0.5).
           assert ((T2.similares(TT, Hamming)==0.5)
		    && (T4.similares(TTTT, Hamming)==0.5));
               
           assert ((T0.similares(T5, Levenshtein)==0.0)
                    && (T1.similares(T5, LongCommSequ)==0.5) 
                    && ((float) T5.similares(T6, Hamming)==f13));
					  
           // Any int argument of 2 or 3 keeps the results expected at 216 unchanged.
           assert ((T0.similares(T3, Levenshtein, 2)==0.0)
		    && (T3.similares(T0, LongCommSequ,2)==0.0)
                    && (T1.similares(T2, Levenshtein, 2)==0.5)
		    && ((float) T2.similares(T1, LongCommSequ, 3)==f23));
					  
           assert ((T2.similares(T3, Levenshtein, 2)==0.5)
		    && ((float) T3.similares(T2, LongCommSequ, 2)==f23)
                    && ((float) T3.similares(T4, Levenshtein, 2)==f23)
		    && ((float) T4.similares(T3, LongCommSequ, 3)==f23));
		   
           assert ((T1.similares(T, Hamming, 1)==0.0)
                    && (T2.similares(T2, Hamming, 2)==1.0));
					  
           // With the int argument 2, T2 against TT drops from 0.5 to 0.0, and T4 against TTTT
           // drops from 0.5 to 1/3.
           assert ((T2.similares(TT, Hamming, 2)==0.0)
                    && ((float) T4.similares(TTTT, Hamming, 2)==f13));
               
           assert ((T0.similares(T5, Levenshtein, 2)==0.0)
                    && (T1.similares(T5, LongCommSequ, 2)==0.5)
                    && (T5.similares(T6, Hamming, 2)==0.0));

	   try{T1.similares(T2, (Legacy.Similitude) Null());  assert(false);}
	                      catch(Exception e){}
           try{T1.similares(T2, Levenshtein, 0);  assert(false);}
	                      catch(Exception e){}
       }
        
        /**
         * Checks the similarity method on Integer textures T1 = (1) and T2 = (1, 2). Overlap is
         * 1.0, Cosine is 1/(1·√2) = √2/2, Jaccard is 1/2, SorensenDice is 2·1/3, Levenshtein is
         * 0.5 and LongCommSequ is 2/3. Hamming on textures of unequal length is expected to give
         * NaN rather than throw. A Null() operand or measure must throw.
         */
        static  void Foundations_similarity ()  {             
             
             Texture<Integer>  T1= new Texture<Integer>(1), T2= new Texture<Integer>(1,2);
             float f23= (float) 2/3;
	     
            assert ((T1.similarity( T2, Overlap)==1.0)
                    && ((float) T1.similarity( T2, Cosine)==(float) (Math.sqrt(2)/2))
                    && (T1.similarity( T2, Jaccard)==0.5)
                    && ((float) T1.similarity( T2, SorensenDice)==f23));

            assert ((T1.similarity( T2, Levenshtein)==0.5)
                    && ((float) T1.similarity( T2, LongCommSequ)==f23)
                    && (Double.isNaN(T1.similarity( T2, Hamming))));

            try{T1.similarity((Texture) Null(), Levenshtein);  assert(false);}
	                      catch(Exception e){}
                      try{T1.similarity(T2, (Legacy.Similitude) Null());   assert(false);}
	                      catch(Exception e){}

	}
       }
       
}
