/*
 * Checks NumberCD: the check digit for a digit string, the removal of non-digits from text, fixing
 * a number to a width, and neighbours that keep that width.
 */
package net.norrilor.checkdigit.computation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class NumberCDTest {

    @Test
    public void computesTheCheckDigit() {
        assertEquals("5", new NumberCD("12").getControlDigit());
        // A sum that is already a multiple of ten gives 0.
        assertEquals("0", new NumberCD("19").getControlDigit());
        // The check digit is appended after the eleven given digits.
        assertEquals("123456789015", new NumberCD("12345678901").getNumberWithControlDigit());
    }

    @Test
    public void keepsOnlyDigitsOfText() {
        assertEquals("123456", new NumberCD("12 345-6").getNumber());
        NumberCD none = new NumberCD("abc");
        assertEquals("", none.getNumber());
        assertEquals("0", none.getControlDigit());
    }

    @Test
    public void padsAndCutsToTheGivenWidth() {
        assertEquals("0042", new NumberCD(42, 4).getNumber());
        // Too many digits keep only the last four, so 12345 becomes 2345.
        assertEquals("2345", new NumberCD(12345, 4).getNumber());
    }

    @Test
    public void neighboursKeepTheWidthAndGetTheirOwnCheckDigit() {
        NumberCD n = new NumberCD(42, 4);
        // 42 plus 5 is 47, shown as 0047 at width four, with its own check digit 1 appended.
        assertEquals("00471", n.getIncreased(5).getNumberWithControlDigit());
        assertEquals("00372", n.getDecreased(5).getNumberWithControlDigit());
        // Below zero wraps round like the cut above the width does, with no minus sign.
        assertEquals("99952", new NumberCD("0000").getIncreased(-5).getNumberWithControlDigit());
    }
}
