/*
 * Prints a banner and license text, then forces initialization of three test classes whose static
 * initializers run the checks, and reports one overall pass or fail line.
 */
package brinomex;

public class Main {
    
    /**
     * Private so the class serves only as a static entry point and is never instantiated.
     */
    private Main()    {};
    private static void showInfos() {
  
        String Header = """
###########################################
Concept and Implementation: Alex Sample
Information/Computer Scientist and Linguist
Library Version: 01/2024,  Java Version: 21
License: GNU GPL v2.0  or any later version
###########################################
""";
 
       String Copyright = """
LingoLibry: Collection of enhanced data structures and algorithms.
Copyright (C) 2020-2024 Alex Sample (Bavaria/Germany).
DO NOT ALTER OR REMOVE COPYRIGHT NOTICES OR THIS FILE HEADER.

This code is free software; you can redistribute it and/or
modify it under the terms of the GNU General Public License
as published by the Free Software Foundation; either version 2
of the License, or (at your option) any later version.

This code is distributed in the hope that it will be useful,
but WITHOUT ANY WARRANTY; without even the implied warranty of
MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE. See the
GNU General Public License for more details.

You should have received a copy of the GNU General Public License
along with this work; if not, write to the Free Software
Foundation, Inc., 51 Franklin Street, Fifth Floor, Boston, MA  02110-1301, USA.
Or see online https://www.gnu.org/licenses/gpl-2.0.html.
""";
	System.out.println();
        System.out.println(Header);
        System.out.println(Copyright);
             
    }
 
    public static void main(String [] args) {   
        showInfos();
        try {
            // The one-argument Class.forName initializes the class and runs its static block; a
            // failed check or an absent class throws, and the catch below turns that into the
            // failure message.
            Class.forName("brinomex.Unitest");
            Class.forName("talmetec.Unitest");
            Class.forName("jalledor.Unitest");
            // Reached only when all three loads succeed; after the first throw, the remaining
            // classes are not loaded.
            System.out.println("\r\nAll tests passed!");
        } catch (Throwable Exce) {
            System.out.println("\r\nSome tests not passed!");
            System.out.println(Exce.getMessage());
        }
    }
}
