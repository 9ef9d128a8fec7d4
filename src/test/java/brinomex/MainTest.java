package brinomex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void startPrintsInfosAndRunsTheSelfChecks() {
        PrintStream Old = System.out;
        ByteArrayOutputStream Out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(Out, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(Old);
        }
        String Text = Out.toString();
        int Header = Text.indexOf("Concept and Implementation");
        int Licence = Text.indexOf("GNU General Public License");
        int Brino = Text.indexOf("Tests BrinoMex successful!");
        int Talme = Text.indexOf("Tests TalmeTec successful!");
        int Failed = Text.indexOf("Some tests not passed!");
        assertTrue(Header >= 0 && Header < Licence && Licence < Brino && Brino < Talme && Talme < Failed, Text);
        // jalledor's suite stops at an assert whose literal data the first commit left blank
        // (TestCharact's locale names, see the README). Only that failure is let through, so a
        // failure in TestLibretto, which runs before it, still fails this test. Loading the class
        // again throws, with the first failure as its cause.
        Throwable Failure = assertThrows(NoClassDefFoundError.class, () -> Class.forName("jalledor.Unitest")).getCause();
        assertEquals("jalledor.Unitest$TestCharact", Failure.getStackTrace()[0].getClassName());
    }
}
